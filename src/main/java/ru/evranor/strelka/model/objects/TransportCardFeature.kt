/*
 * A feature that adds an availability flag and settings of a given type to the shared feature
 * fields.
 */
package ru.evranor.strelka.model.objects

import com.google.gson.annotations.SerializedName

class TransportCardFeature<out T : TransportCardFeatureSettings> : TransportCardFeatureBase() {
    @SerializedName("isavailable")
    var isAvailable: Boolean? = null
        private set

    override val settings: T? = null
}
