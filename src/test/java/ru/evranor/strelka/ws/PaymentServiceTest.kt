/*
 * Checks the payment worker against the in-process server: pay-system lists, top-ups, amount
 * limits and paid services. Every test signs up a new account and adds a world card with
 * Backend.addCurrentCard. Payments are created unpaid, and the test pays them with
 * server.markPaid. Only after that call must the effect show: a higher balance, a history entry,
 * or an active SMS subscription.
 */
package ru.evranor.strelka.ws

import org.junit.Assert.assertEquals
import stub.server.markPaid
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.model.requests.AddCardRequest
import ru.evranor.strelka.model.requests.PaymentForServiceType
import ru.evranor.strelka.workers.workers.Manager
import ru.evranor.strelka.ws.Backend.call
import ru.evranor.strelka.ws.Backend.server

@RunWith(RobolectricTestRunner::class)
class PaymentServiceTest {
    private val payments get() = Manager.getInstance().paymentServiceWorker
    private val cards get() = Manager.getInstance().transportCardServiceWorker
    private val returnUrl = AddCardRequest.ANDROID_RETURN_URL

    @Before
    fun setUp() = Backend.setUp()

    @After
    fun tearDown() = Backend.tearDown()

    /**
     * Looks the balance up by type and number, so it needs no session. It is tied to 00456789012,
     * the card of the top-up test.
     */
    private fun balance() = call(cards.getBalance(TransportCard.STRELKA_CARD_ID, "00456789012")).tcard.balance.toInt()

    @Test
    fun topUpStaysUnpaidUntilTheBankPays() {
        Backend.signUp()
        val card = Backend.addCurrentCard("00456789012")
        assertTrue(call(payments.getPaySystems()).paysystems.any { it.psid == "bankcard" })
        // With googlepay in the argument array, googlepay must be offered and samsungpay must not,
        // so the list depends on what the caller passes.
        val forTopUp = call(payments.refreshAvailablePaySystems(arrayOf("googlepay"))).paySystems!!.map { it.psid }
        assertTrue("googlepay" in forTopUp)
        assertFalse("samsungpay" in forTopUp)

        val before = balance()
        val payment = call(payments.doPayment(20000, card.id!!, "bankcard", returnUrl)).payment
        assertEquals(0, payment.status)
        // The pay page is served by the same server, so the flow never leaves the test process.
        assertTrue(payment.payurl.startsWith(server.url()))
        assertEquals(0, call(payments.checkState(payment.payid)).paymentStatus.status)
        // Creating the payment and polling checkState must not touch the balance while the status
        // is 0.
        assertEquals(before, balance())

        server.markPaid(payment.payid)
        assertEquals(1, call(payments.checkState(payment.payid)).paymentStatus.status)
        // A top-up of 20000 must raise the balance by exactly 20000. Example: a balance of 1000
        // becomes 21000.
        assertEquals(before + 20000, balance())
        assertTrue(call(cards.getPaymentsHistory()).payments.any { it.payid == payment.payid })
    }

    @Test
    fun amountsOutsideThePaySystemLimitsAreRefused() {
        Backend.signUp()
        val card = Backend.addCurrentCard("00345678901")
        // For bankcard 500 is refused. For mobile on the same card number 200000 is refused while
        // 20000 passes, so amounts below and above a pay system's range both fail.
        assertFalse(call(payments.doPayment(500, card.id!!, "bankcard", returnUrl)).isOk)
        // An unassigned payment names the card by number and type instead of by the account's card
        // id.
        assertFalse(call(payments.doPaymentForUnassignedCard(200000, "00345678901", TransportCard.STRELKA_CARD_ID, "mobile", returnUrl)).isOk)
        assertTrue(call(payments.doPaymentForUnassignedCard(20000, "00345678901", TransportCard.STRELKA_CARD_ID, "mobile", returnUrl)).isOk)
    }

    @Test
    fun paidSmsNotificationsBecomeActive() {
        Backend.signUp()
        val card = Backend.addCurrentCard("00123456789")
        // The service code is read from the card as the list returned it, so 00123456789 must come
        // with an SMS notification service.
        val code = card.services!!.smsNotifications!!.serviceCode
        assertTrue(call(payments.getPaySystemsForService(code)).paySystems!!.any { it.psid == "mobile" })
        val payment = call(payments.doUnassignedPaymentForService(card.id!!, "mobile", false, returnUrl,
                PaymentForServiceType.SmsNotifications)).payment
        // cards[0] is safe because the new account holds only this card. Before markPaid the
        // subscription must still be off.
        assertFalse(call(cards.getVezdehodCardsList("device-1", true)).cards[0].services!!.smsNotifications!!.subscription.status)
        server.markPaid(payment.payid)
        assertTrue(call(cards.getVezdehodCardsList("device-1", true)).cards[0].services!!.smsNotifications!!.subscription.status)
    }
}
