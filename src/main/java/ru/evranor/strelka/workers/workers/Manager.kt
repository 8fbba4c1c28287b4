/*
 * Holds one worker per backend service as replaceable singleton fields; getInstance returns the
 * object itself for Java callers.
 */
package ru.evranor.strelka.workers.workers

object Manager {
    var authenticationServiceWorker = AuthenticationServiceWorker()
    var cardServiceWorker = CardServiceWorker()
    var paymentServiceWorker = PaymentServiceWorker()
    var referenceServiceWorker = ReferenceServiceWorker()
    var transportCardServiceWorker = TransportCardServiceWorker()
    var qrTicketServiceWorker = QrTicketServiceWorker()

    @JvmStatic
    fun getInstance(): Manager = Manager

    /**
     * Swaps every worker for a new instance; code that kept a reference to an old worker keeps
     * using it, and the payment-card cache in CardServiceWorker's companion is not reset.
     */
    fun reinit() {
        authenticationServiceWorker = AuthenticationServiceWorker()
        cardServiceWorker = CardServiceWorker()
        paymentServiceWorker = PaymentServiceWorker()
        referenceServiceWorker = ReferenceServiceWorker()
        transportCardServiceWorker = TransportCardServiceWorker()
        qrTicketServiceWorker = QrTicketServiceWorker()
    }
}
