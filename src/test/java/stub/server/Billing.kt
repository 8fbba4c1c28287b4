package stub.server

/**
 * Tests only: plays the bank taking the money for a payment that the server replacement keeps
 * unpaid, so that the app's logic for a paid payment can run. The server itself never pays one:
 * a top-up then raises the balance, a card binding adds the card, a service payment extends the
 * service, a QR ticket becomes valid.
 */
fun StubServer.markPaid(payid: String) {
    synchronized(this) {
        val pay = state.payments[payid] ?: throw IllegalArgumentException("no payment $payid")
        if (pay.status != 0) return
        pay.status = 1
        pay.onPaid.run()
        StubServer.log("payment $payid marked paid by a test")
    }
}
