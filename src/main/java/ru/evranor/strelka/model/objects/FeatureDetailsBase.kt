package ru.evranor.strelka.model.objects

import ru.evranor.strelka.model.enums.TransportCardFeatureStatus

/**
 * The state of a feature and the reasons the server gives why it can't change state.
 */
open class FeatureDetailsBase {
    val featureStatus: TransportCardFeatureStatus? = null
    val transitionErrors: Array<String>? = null
}
