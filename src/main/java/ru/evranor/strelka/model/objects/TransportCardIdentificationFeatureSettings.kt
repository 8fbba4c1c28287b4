/*
 * Settings of the identification feature; adds nothing to TransportCardFeatureSettings.
 */
package ru.evranor.strelka.model.objects

class TransportCardIdentificationFeatureSettings : TransportCardFeatureSettings()
