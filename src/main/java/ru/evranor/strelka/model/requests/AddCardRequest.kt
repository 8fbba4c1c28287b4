/*
 * Builds a request to add a payment card, choosing its operation code by constructor and filling
 * the payment object.
 */
package ru.evranor.strelka.model.requests

import ru.evranor.strelka.model.objects.Payment

class AddCardRequest : BaseRequest {
    constructor(paymentId: String, paySystem: String?) : super(ADD_PAYMENT_CARD) {
        payment.payid = paymentId
        payment.setPaysystem(paySystem)
    }

    constructor(paySystem: String?) : super(ADD_PAYMENT_CARD_FORCIBLY) {
        payment.returnurl = ANDROID_RETURN_URL
        payment.setPaysystem(paySystem)
    }

    var bcard: BCard = BCard("")
    /**
     * Initialized before either constructor body runs, even though it is declared after them, so
     * both constructors can set fields on it.
     */
    val payment: Payment = Payment()

    companion object {
        private const val ADD_PAYMENT_CARD = 22
        private const val ADD_PAYMENT_CARD_FORCIBLY = 44
        const val ANDROID_RETURN_URL = "https://android_return_url.com"
    }
}
