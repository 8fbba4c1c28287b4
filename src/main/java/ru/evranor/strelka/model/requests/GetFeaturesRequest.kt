/*
 * Builds a GetFeatures request from a card id and a feature name, each wrapped in its own object.
 */
package ru.evranor.strelka.model.requests

import com.google.gson.annotations.SerializedName

import ru.evranor.strelka.model.objects.GetFeaturesFilter
import ru.evranor.strelka.model.objects.TransportCard

class GetFeaturesRequest(cardId: String, feature: String): BaseRequest("GetFeatures") {

    /**
     * Gson writes this under the key tcard.
     */
    @SerializedName("tcard")
    val transportCard: TransportCard = TransportCard(cardId)

    val filter: GetFeaturesFilter = GetFeaturesFilter(feature)
}
