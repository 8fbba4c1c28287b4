package ru.evranor.strelka.model.objects

/**
 * amount is paid in whenever the balance falls under threshold; both in kopecks.
 */
class AutoTopUpFeatureSettings : TransportCardFeatureSettings() {
    var amount: Long = 0
    var threshold: Long = 0
}
