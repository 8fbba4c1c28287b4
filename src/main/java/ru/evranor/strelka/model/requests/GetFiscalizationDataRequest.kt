/*
 * Carries a Tran and an Auth built in init from GET_FISCALIZATION_DATA, without extending
 * BaseRequest.
 */
package ru.evranor.strelka.model.requests

class GetFiscalizationDataRequest(val tran: Tran) {
    val auth: Auth
    companion object {
        const val GET_FISCALIZATION_DATA = 105
    }
    init {
        this.auth = Auth(GET_FISCALIZATION_DATA)
    }
}
