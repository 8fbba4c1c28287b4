package ru.evranor.strelka.model.enums;

/**
 * The four feature states: two settled and two pending transitions.
 */
public enum  TransportCardFeatureStatus
{
	Disabled,
	Active,
	PendingActive,
	PendingDisabled;
}
