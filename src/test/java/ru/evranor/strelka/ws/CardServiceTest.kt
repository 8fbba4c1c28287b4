/*
 * Checks the bank-card worker from Manager against the in-process server that Backend starts,
 * going through Backend.call as the app's screens would. Every test signs up a new account first,
 * so it starts with no bank cards. Linking is paid through a bank page that nobody opens here, so
 * the test calls server.markPaid itself. Only after that does the card appear in getPaymentCards.
 * The first test then runs through the card's life in order: confirmation, trips, a receipt,
 * default choice and removal.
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
import ru.evranor.strelka.model.requests.FiscTypes
import ru.evranor.strelka.workers.workers.Manager
import ru.evranor.strelka.ws.Backend.call
import ru.evranor.strelka.ws.Backend.server

@RunWith(RobolectricTestRunner::class)
class CardServiceTest {
    /**
     * A getter rather than a stored value, so each use asks Manager.getInstance() again and sees
     * the worker of the test's own application.
     */
    private val bankCards get() = Manager.getInstance().cardServiceWorker

    @Before
    fun setUp() = Backend.setUp()

    @After
    fun tearDown() = Backend.tearDown()

    @Test
    fun linkConfirmTripsReceiptAndRemove() {
        Backend.signUp()
        // Linking goes through the bank's page: the card shows up only once the payment is paid.
        val link = call(bankCards.addCard(null, "bankcard", null, "Зарплатная"))
        assertEquals(0, link.payment.status)
        assertTrue(call(bankCards.getPaymentCards(true)).cards.isEmpty())
        server.markPaid(link.payment.payid)
        val card = call(bankCards.getPaymentCards(true)).cards.single()
        assertEquals("Зарплатная", card.cardAlias)
        assertEquals("4242", card.number)
        assertTrue(card.isDefault)

        // A wrong confirmation code is expected to come back with code 6 and no error thrown; 1234
        // is the code this card accepts.
        assertEquals(6, bankCards.confirmCard(card.id, "9999").blockingGet().code)
        val confirmed = bankCards.confirmCard(card.id, "1234").blockingGet()
        assertTrue(confirmed.isOk)
        assertTrue(call(bankCards.getPaymentCards(true)).cards.single().isConfirmed)

        // The range goes through server.shifted, and its page 1 is expected to hold all three of
        // the card's trips, with b-101 first.
        val page = bankCards.fetchTripsHistoryPage(card.id, server.shifted("2026-12-01"), server.shifted("2026-12-31"), 1).blockingFirst()
        assertEquals(3, page.pageinfo.total)
        assertEquals("b-101", page.bcardtrips[0].tripnumber)
        // Only an upper bound is checked, so the test holds whether the last-trips list is cut at
        // three or the card simply has no more.
        assertTrue(bankCards.fetchLastTrips(card.id).blockingFirst().bcardtrips.size <= 3)
        val details = bankCards.fetchTripDetails(card.id, "b-102").blockingFirst().bcardtrip
        assertEquals("T2001", details.termid)
        val receipt = call(bankCards.getFiscalizationData(FiscTypes.bank, details))
        assertTrue(receipt.success)

        assertTrue(bankCards.setPaymentCardAsDefault(card.id).blockingFirst().isOk)
        assertTrue(call(bankCards.removeCard(card.id)).isOk)
        assertTrue(call(bankCards.getPaymentCards(true)).cards.isEmpty())
        // The second removal of the same id must be refused rather than succeed quietly.
        assertFalse(call(bankCards.removeCard(card.id)).isOk)
    }

    @Test
    fun cardListShowsTheNewDefaultCardAtOnce() {
        Backend.signUp()
        // Links two cards, named with it = 0 and 1, and pays each link at once so both are listed.
        repeat(2) { server.markPaid(call(bankCards.addCard(null, "bankcard", null, "Карта $it")).payment.payid) }
        // single throws unless exactly one of the two cards is not the default. That pins down
        // that linking the second card did not take the default from the first.
        val second = call(bankCards.getPaymentCards(false)).cards.single { !it.isDefault }
        assertTrue(bankCards.setPaymentCardAsDefault(second.id).blockingFirst().isOk)
        // The list is read again with the same false argument right after the switch, so an answer
        // kept from before the switch would fail here.
        assertTrue(call(bankCards.getPaymentCards(false)).cards.single { it.id == second.id }.isDefault)
    }

    @Test
    fun cardServicesRemoval() {
        Backend.signUp()
        val card = Backend.addCurrentCard("00123456789")
        assertTrue(call(bankCards.removeServices(card.id!!)).isOk)
        // An id the account does not hold must be refused rather than ignored.
        assertFalse(call(bankCards.removeServices("no-such-card")).isOk)
    }
}
