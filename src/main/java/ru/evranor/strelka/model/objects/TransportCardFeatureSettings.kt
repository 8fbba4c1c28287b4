/*
 * Stores a feature's status and offers a Boolean view of it.
 */
package ru.evranor.strelka.model.objects

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ru.evranor.strelka.model.enums.TransportCardFeatureStatus

open class TransportCardFeatureSettings : Serializable {
    @SerializedName("featurestatus")
    var featureStatus: TransportCardFeatureStatus? = null

    /**
     * Reads true only when the status is Active, so pending or null states read false. Writing
     * true sets Active, and writing false sets Disabled, which replaces any pending state.
     */
    var status: Boolean
    get() {
        return this.featureStatus == TransportCardFeatureStatus.Active
    }

    set(status) {
        this.featureStatus = if (status) {
            TransportCardFeatureStatus.Active
        } else {
            TransportCardFeatureStatus.Disabled
        }
    }
}
