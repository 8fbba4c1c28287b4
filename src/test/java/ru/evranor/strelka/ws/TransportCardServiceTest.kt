/*
 * Checks the transport-card worker against the in-process server: lookups, adding cards,
 * confirmation, balance, history, editing, removal and card services. The tests sign up new
 * accounts and add cards through Backend.addCurrentCard, which stores the card list and marks one
 * card current. Confirming a Strelka card needs its PIN. A Troika card and a temporary block both
 * need a code that the server sends to the login, and the test reads that code back with
 * server.lastCode. Calls that need a session fail with Backend.sessionError after logout.
 */
package ru.evranor.strelka.ws

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evranor.strelka.model.enums.TransportCardFeatureStatus
import ru.evranor.strelka.model.objects.Filter
import ru.evranor.strelka.model.objects.StrelkaCard
import ru.evranor.strelka.model.objects.TCardBinding
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.model.objects.TransportCardTemporarilyBlockFeatureSettings
import ru.evranor.strelka.model.objects.TroikaCard
import ru.evranor.strelka.model.requests.ChangeCardServicesRequest
import ru.evranor.strelka.workers.SimpleTokenManager
import ru.evranor.strelka.workers.workers.Manager
import ru.evranor.strelka.ws.Backend.call
import ru.evranor.strelka.ws.Backend.server

@RunWith(RobolectricTestRunner::class)
class TransportCardServiceTest {
    private val cards get() = Manager.getInstance().transportCardServiceWorker

    @Before
    fun setUp() = Backend.setUp()

    @After
    fun tearDown() = Backend.tearDown()

    @Test
    fun cardListConfirmationBalanceAndHistory() {
        // A card not added yet is looked up by type and number, without a session.
        SimpleTokenManager.clearTokens()
        // Runs before signUp, so the lookup by type and number works without a session.
        val byNumber = call(cards.getBalance(TransportCard.STRELKA_CARD_ID, "00123456789")).tcard
        assertNotNull(byNumber.balance)
        // A number the server does not know is refused even in this lookup that needs no session.
        assertFalse(call(cards.getBalance(TransportCard.STRELKA_CARD_ID, "99999999999")).isOk)
        Backend.signUp()
        assertFalse(call(cards.addCard("99999999999", "Нет такой")).isOk)
        val card = Backend.addCurrentCard("00123456789")
        // The first card added to a new account becomes its default.
        assertTrue(card.isDefault)
        assertFalse(card.isCardConfirmed)
        // Adding a number the account already holds is refused.
        assertFalse(call(cards.addCard("00123456789", "Снова")).isOk)

        // The card asks to be confirmed with its PIN; a wrong PIN is refused.
        val ask = call(cards.confirmTransportCard(card.id!!, null))
        // A null binding only asks which form the card needs; it confirms nothing.
        assertEquals(47, ask.code)
        assertEquals(TCardBinding.FORM_STRELKA_CARD_PIN, ask.transportCardBinding.form)
        // 0000 is a wrong PIN and is refused; 4821 is the PIN this card accepts.
        assertFalse(call(cards.confirmTransportCard(card.id!!, TCardBinding(StrelkaCard("0000")))).isOk)
        assertTrue(call(cards.confirmTransportCard(card.id!!, TCardBinding(StrelkaCard("4821")))).isOk)
        // cards[0] is the only card of this account, now shown as confirmed.
        assertTrue(call(cards.getVezdehodCardsList("device-1", true)).cards[0].isCardConfirmed)

        // The balance by card id after signUp must match the one read by number before signUp.
        assertEquals(byNumber.balance, call(cards.getBalance(card.id!!)).tcard.balance)

        // World.json's December holds three of the card's four trips, newest first.
        val trips = call(cards.getTripHistory(Filter(server.shifted("2026-12-01"), server.shifted("2026-12-31")))).tcardTrips
        assertEquals(listOf("9002", "9001", "9003"), trips.map { it.tripnumber })
        assertTrue(call(cards.getPaymentsHistory()).payments.any { it.payid == "p-0001" })
        // Only checks that the list of card types is present, not what it holds.
        assertNotNull(call(cards.getAvailableCardTypesResponse()).tcardtypes)
    }

    @Test
    fun editDefaultAndRemove() {
        Backend.signUp()
        val first = Backend.addCurrentCard("00123456789")
        // This replaces the stored card list and marks only the second card current.
        // getTripHistory without a filter is then asked about 00345678901, which has no trips.
        val second = Backend.addCurrentCard("00345678901")
        // A card without trips answers 43.
        assertEquals(43, call(cards.getTripHistory()).code)
        assertTrue(call(cards.changeCardAlias(second.id!!, "Студенческая")).isOk)
        // The alias change and the default switch are both expected to show in the next list.
        assertTrue(call(cards.selectDefaultCard(second.id!!)).isOk)
        val list = call(cards.getVezdehodCardsList("device-1", true)).cards
        assertEquals("Студенческая", list.first { it.id == second.id }.cardAlias)
        assertTrue(list.first { it.id == second.id }.isDefault)
        assertTrue(call(cards.removeCard(first.id!!)).isOk)
        // After removing the first card, only the second card is left, so removing a card does not
        // bring the first back as default.
        assertEquals(listOf(second.id), call(cards.getVezdehodCardsList("device-1", true)).cards.map { it.id })
        // Removing the same card again must fail.
        assertFalse(call(cards.removeCard(first.id!!)).isOk)
    }

    @Test
    fun troikaConfirmationAndTemporaryBlockWaitForTheSmsCode() {
        val login = Backend.signUp()
        val card = Backend.addCurrentCard("00234567890")
        // A Troika card asks for its number, unlike the PIN form of a Strelka card.
        assertEquals(TCardBinding.FORM_TROIKA_CARD_NUMBER, call(cards.confirmTransportCard(card.id!!, null)).transportCardBinding.form)
        val binding = TCardBinding(TroikaCard("0123456789"))
        // A correct number without a code gets 10 and makes the server send a code to the login.
        assertEquals(10, call(cards.confirmTransportCard(card.id!!, binding)).code)
        // The same binding is sent again with the code read from the server, so the number stays
        // the same across both steps.
        binding.code = server.lastCode(login)
        assertTrue(call(cards.confirmTransportCard(card.id!!, binding)).isOk)

        val request = ChangeCardServicesRequest(card.id!!)
        // A temporary block set Active with a null code: the first request only makes the server
        // send a code.
        request.features.temporarilyBlock = TransportCardTemporarilyBlockFeatureSettings(null, TransportCardFeatureStatus.Active)
        assertEquals(10, call(cards.changeCardServices(request)).code)
        request.features.temporarilyBlock.code = "x"
        // The code steps follow the Troika ones: no code gives 10, a wrong code "x" gives 6, and
        // the last sent code is accepted.
        assertEquals(6, call(cards.changeCardServices(request)).code)
        request.features.temporarilyBlock.code = server.lastCode(login)
        assertTrue(call(cards.changeCardServices(request)).isOk)
        val blocked = call(cards.getVezdehodCardsList("device-1", true)).cards[0]
        // Blocking must show both in the feature's settings and in the card's cardBlocked flag.
        assertEquals(TransportCardFeatureStatus.Active, blocked.features!!.temporarilyBlock!!.settings!!.featureStatus)
        assertTrue(blocked.cardBlocked!!)
    }

    @Test
    fun callsWithoutSessionGetTheSessionError() {
        Backend.signUp()
        val card = Backend.addCurrentCard("00123456789")
        // Logout must succeed and end the session that signUp stored.
        assertTrue(call(Manager.getInstance().authenticationServiceWorker.logout()).isOk)
        // Selecting the default card afterwards is expected to give the expired-session message
        // instead of throwing.
        assertEquals(Backend.sessionError, call(cards.selectDefaultCard(card.id!!)).message)
    }
}
