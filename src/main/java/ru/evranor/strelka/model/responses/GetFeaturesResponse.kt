package ru.evranor.strelka.model.responses

import ru.evranor.strelka.model.objects.FeatureDetails

/**
 * Response with all features details [features]
 */
class GetFeaturesResponse : BaseResponse() {
    /**
     * Null until set; callers only read it.
     */
    var features: FeatureDetails? = null
        private set
}
