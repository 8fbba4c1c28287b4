/*
 * Money-refund settings that add a correction flag and a client account to the shared feature
 * settings.
 */
package ru.evranor.strelka.model.objects

class TransportCardMoneyRefundFeatureSettings : TransportCardFeatureSettings() {
    var correctionRequired: Boolean? = null
    var clientAccount: String? = null
}
