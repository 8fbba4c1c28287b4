/*
 * Holds the feature fields common to all features, filled from JSON keys. Private setters make
 * them read-only to Kotlin code, and each subclass supplies settings with a concrete type.
 */
package ru.evranor.strelka.model.objects

import com.google.gson.annotations.SerializedName

abstract class TransportCardFeatureBase {
    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("featurecode")
    var featureCode: String? = null
        private set

    abstract val settings: TransportCardFeatureSettings?

    @SerializedName("subscriptionstatus")
    var subscriptionStatus: String? = null
        private set
}
