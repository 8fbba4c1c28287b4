package ru.evranor.strelka.model.enums;

/**
 * Names the kinds of offer a user can be shown.
 */
public enum OfferType {
    GENERAL,
    NOTIFICATIONS,
    AUTOTOPUP,
    NKO,
    PERSONALDATA;
}
