package ru.evranor.strelka.model.objects

import ru.evranor.strelka.model.enums.TransportCardFeatureStatus

/**
 * code is the confirmation code sent with a change of the block.
 */
class TransportCardTemporarilyBlockFeatureSettings(
    var code: String? = null,
    featureStatus: TransportCardFeatureStatus? = null
) : TransportCardFeatureSettings() {
    init {
        this.featureStatus = featureStatus
    }
}
