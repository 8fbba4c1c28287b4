package ru.evranor.strelka.model.requests

import com.google.gson.annotations.SerializedName

/**
 * Asks which pay systems can pay for the service with this code.
 */
class GetServicePaySystemsRequest(@SerializedName("servicecode") val serviceCode: String) :
    BaseRequest(GET_PAYSYSTEMS_FOR_SERVICE) {

    companion object {
        const val GET_PAYSYSTEMS_FOR_SERVICE = "GetPaymentSystemsForService"
    }
}
