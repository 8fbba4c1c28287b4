/*
 * A parameterless request whose only content is the integer action code passed to BaseRequest.
 */
package ru.evranor.strelka.model.requests

class GetPaymentSystemsRequest : BaseRequest(GET_PAYMENT_SYSTEMS) {

    companion object {
        const val GET_PAYMENT_SYSTEMS = 24
    }

}
