/*
 * Builds a GetPaymentSystemsForTopUp request for the user's current transport card, optionally
 * limited to a list of pay-system names that Gson writes under includepaysystems.
 */
package ru.evranor.strelka.model.requests

import com.google.gson.annotations.SerializedName

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.model.objects.TransportCard

class GetTransportCardPaysystemsRequest : BaseRequest {

    @SerializedName("tcard")
    val transportCard: TransportCard

    var filter: Filter? = null

    /**
     * Delegates to the no-argument constructor first, so the card is set before the filter is
     * added; without this call, filter stays null.
     */
    constructor(includePaySystems: Array<String>) : this() {
        filter = Filter(includePaySystems)
    }

    constructor() : super(GET_PAYSYSTEMS_FOR_TRANSPORT_CARD) {
        // Throws NullPointerException if no current card is stored or its id is null.
        transportCard = TransportCard(ApplicationWrapper.userInfoStorage.currentTransportCard?.id!!)
    }

    class Filter(@SerializedName("includepaysystems") val includePaySystems: Array<String>)

    companion object {
        const val GET_PAYSYSTEMS_FOR_TRANSPORT_CARD = "GetPaymentSystemsForTopUp"
        const val ANDROID_PAY_SYSTEM = "googlepay"
        const val SAMSUNG_PAY_SYSTEM = "samsungpay"
    }

}
