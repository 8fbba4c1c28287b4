/*
 * Tests the payment-card screen: linking a card through the pay page, listing, deleting,
 * confirming with card digits, renaming and trip history. account prepares server state through
 * the same cardServiceWorker the app uses, with Backend.call giving each result synchronously.
 * openBankCards then starts the activity, pushes BankCardsFragment and waits until the list has
 * loaded and the pager has the expected number of pages. The pager holds one page per card plus a
 * page with the add form, so no cards give 1 page and one linked card gives 2. Checks then read
 * the server with serverCards rather than trusting the screen.
 */
package ru.evranor.strelka.ui.bankcards

import android.content.Intent
import stub.server.markPaid
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.DialogAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.model.objects.PaymentCard
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.auth.AuthUi.current
import ru.evranor.strelka.ui.auth.AuthUi.latestDialog
import ru.evranor.strelka.ui.auth.AuthUi.view
import ru.evranor.strelka.ui.auth.AuthUi.waitFor
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add.AddTransportCardFragment
import ru.evranor.strelka.ui.fragments.bankcards.BankCardHistoryFragment
import ru.evranor.strelka.ui.fragments.bankcards.BankCardsFragment
import ru.evranor.strelka.ui.fragments.bankcards.CardTripDetailsFragment
import ru.evranor.strelka.ui.fragments.bankcards.EditCardFragment
import ru.evranor.strelka.ui.payment.PayUi
import ru.evranor.strelka.utils.ExternalIntentCallHelper
import ru.evranor.strelka.workers.workers.Manager
import ru.evranor.strelka.ws.Backend

@RunWith(RobolectricTestRunner::class)
class BankCardsUiTest {
    /**
     * Fetched from the Manager singleton on each access.
     */
    private val bankCards get() = Manager.getInstance().cardServiceWorker

    @Before
    fun setUp() = AuthUi.setUp()

    /** A signed-in account; with [linked] the world's MIR card is linked through its pay page. */
    private fun account(linked: Boolean) {
        AuthUi.signedUp()
        // The bank issues the world's cards in turn; the MIR card (2200 12…4242) is the one with trips.
        if (linked) {
            // Links cards until one ends in 4242, removing each other card, so exactly one card
            // stays linked. The later single() calls rely on that.
            while (true) {
                val link = Backend.call(bankCards.addCard(null, "bankcard", null, "Зарплатная"))
                // Marking the payment paid plays the bank's answer to the pay page, after which
                // the card shows in the server's list.
                Backend.server.markPaid(link.payment.payid)
                val card = Backend.call(bankCards.getPaymentCards(true)).cards.single()
                if (card.number == "4242") break
                Backend.call(bankCards.removeCard(card.id))
            }
        }
        // Unblocked so the app opens on the main screen without a PIN.
        ApplicationWrapper.setAppBlocked(false)
    }

    /**
     * Reads the server's cards directly, independent of what the screen shows.
     */
    private fun serverCards(): List<PaymentCard> = Backend.call(bankCards.getPaymentCards(true)).cards

    /**
     * Starts the app and opens the payment sources screen; waits, as a user sees the spinner stop,
     * until the server's first list has replaced the stored one, and the card pager is filled.
     */
    private fun openBankCards(pages: Int): Pair<MainActivity, BankCardsFragment> {
        val a = AuthUi.start()
        waitFor<AddTransportCardFragment>(a)
        val stored = ApplicationWrapper.userInfoStorage.paymentCards
        a.addFragment(BankCardsFragment(), true)
        val f = waitFor<BankCardsFragment>(a)
        // Compares by identity: the server list may equal the stored one in content, so only a new
        // list object shows that the load finished.
        waitUntil("first list") { ApplicationWrapper.userInfoStorage.paymentCards !== stored }
        waitUntil("$pages card pages") { pager(f).adapter?.itemCount == pages }
        return a to f
    }

    private fun pager(f: BankCardsFragment): ViewPager2 = f.view(R.id.pager)

    /**
     * Page views exist only once the pager has bound them, so this waits for the page's view
     * holder.
     */
    private fun page(f: BankCardsFragment, position: Int): View {
        waitUntil("page $position") { pageOrNull(f, position) != null }
        return pageOrNull(f, position)!!
    }

    /**
     * ViewPager2's first child is its internal RecyclerView. This returns null until the holder
     * for that position is bound.
     */
    private fun pageOrNull(f: BankCardsFragment, position: Int): View? =
        (pager(f).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView

    private fun openCardMenu(f: BankCardsFragment, item: Int) {
        // Page 0 is the linked card, so the menu acts on it. item is a view id inside the menu
        // dialog's custom view.
        page(f, 0).findViewById<View>(R.id.cardMenu).performClick()
        latestDialog()!!.customView!!.findViewById<View>(item).performClick()
    }

    @Test
    fun listShowsLinkedCardWaitingForConfirmation() {
        account(linked = true)
        val (_, f) = openBankCards(pages = 2)
        // The number is shown masked except for its last four digits.
        assertEquals("****  ****  ****  4242", page(f, 0).findViewById<TextView>(R.id.cardNumber).text.toString())
        // A freshly linked card is unconfirmed: the confirmed widget hides and the unconfirmed one
        // stays visible.
        waitUntil("confirm widget") { f.view<View>(R.id.widgetHistoryConfirmed).visibility == View.GONE }
        assertEquals(View.VISIBLE, f.view<View>(R.id.widgetHistoryUnconfirmed).visibility)
    }

    @Test
    fun addCardThroughPayPageComesBackToRefreshedList() {
        account(linked = false)
        val (a, f) = openBankCards(pages = 1)
        val add = page(f, 0)
        add.findViewById<EditText>(R.id.cardAlias).setText("Новая")
        add.findViewById<Button>(R.id.btnAdd).performClick()
        // The pay page opens outside the app; the bank answers, then the return URL comes back.
        val (payid, _) = PayUi.payPage()
        Backend.server.markPaid(payid)
        // Delivers the return URL made for BankCardsFragment, as the browser would after payment.
        PayUi.comeBack(a, ExternalIntentCallHelper.generateResponseUrl(BankCardsFragment::class.java))
        // The returned screen is a new fragment instance (not f) whose pager holds the new card
        // plus the add page.
        waitUntil("returned list") {
            (current(a) as? BankCardsFragment)?.let { it !== f && pager(it).adapter?.itemCount == 2 } == true
        }
        assertEquals("Новая", serverCards().single().cardAlias)
    }

    @Test
    fun deleteCardFromItsMenu() {
        account(linked = true)
        val (_, f) = openBankCards(pages = 2)
        openCardMenu(f, R.id.deleteTextView)
        // Confirms the deletion dialog. Afterwards only the add page is left.
        latestDialog()!!.getActionButton(DialogAction.POSITIVE).performClick()
        waitUntil("card removed") { pager(f).adapter?.itemCount == 1 }
        assertTrue(serverCards().isEmpty())
    }

    @Test
    fun confirmCardWithDigitsFiveToTwelve() {
        account(linked = true)
        val (_, f) = openBankCards(pages = 2)
        // Digits are typed only once the field shows its mask.
        waitUntil("digits mask") { f.view<EditText>(R.id.digits).text.isNotEmpty() }
        f.view<EditText>(R.id.digits).setText("12345678")
        f.view<Button>(R.id.btnConfirm).performClick()
        // After confirmation the unconfirmed widget hides and the trips list fills with three
        // trips.
        waitUntil("last trips") { f.view<View>(R.id.widgetHistoryUnconfirmed).visibility == View.GONE &&
            f.view<RecyclerView>(R.id.trips).adapter!!.itemCount == 3 }
        assertTrue(serverCards().single().isConfirmed)
    }

    @Test
    fun wrongDigitsAreRefusedBeforeAnyRequest() {
        account(linked = true)
        val (_, f) = openBankCards(pages = 2)
        waitUntil("digits mask") { f.view<EditText>(R.id.digits).text.isNotEmpty() }
        // Differs from 12345678 in the last digit and is refused with error_incorrect_card_number.
        // The server card stays unconfirmed.
        f.view<EditText>(R.id.digits).setText("12345679")
        f.view<Button>(R.id.btnConfirm).performClick()
        waitUntil("error") { AuthUi.dialogText() == f.getString(R.string.error_incorrect_card_number) }
        assertTrue(!serverCards().single().isConfirmed)
    }

    @Test
    fun mistypedDigitIsErasedAndTypedAgain() {
        account(linked = true)
        val (_, f) = openBankCards(pages = 2)
        waitUntil("digits mask") { f.view<EditText>(R.id.digits).text.isNotEmpty() }
        val digits = f.view<EditText>(R.id.digits)
        digits.setText("12345679")
        // Backspace at the cursor, which stands after the mask's last known digits.
        digits.text!!.delete(digits.selectionStart - 1, digits.selectionStart)
        // Replaces the trailing 9 with 8, so the field ends as 12345678, which the server accepts.
        digits.text!!.insert(digits.selectionStart, "8")
        f.view<Button>(R.id.btnConfirm).performClick()
        waitUntil("card confirmed") { serverCards().single().isConfirmed }
    }

    @Test
    fun renameCard() {
        account(linked = true)
        val (a, f) = openBankCards(pages = 2)
        openCardMenu(f, R.id.editTextView)
        val edit = waitFor<EditCardFragment>(a)
        // Leading and trailing spaces are dropped on save: "  Проездная " reaches the server as
        // "Проездная".
        edit.view<EditText>(R.id.cardName).setText("  Проездная ")
        edit.view<Button>(R.id.saveButton).performClick()
        waitUntil("saved") { serverCards().single().cardAlias == "Проездная" }
    }

    @Test
    fun tripHistoryAndTripDetails() {
        account(linked = true)
        val id = serverCards().single().id
        // Confirms through the worker directly, bypassing the UI, so the screen opens with the
        // history button available.
        bankCards.confirmCard(id, "1234").blockingGet()
        assertTrue(serverCards().single().isConfirmed)
        val (a, f) = openBankCards(pages = 2)
        waitUntil("history button") { f.view<View>(R.id.widgetHistoryUnconfirmed).visibility == View.GONE }
        f.view<View>(R.id.btnHistory).performClick()
        val history = waitFor<BankCardHistoryFragment>(a)
        val trips = history.view<RecyclerView>(R.id.trips)
        waitUntil("history trips") { (trips.adapter?.itemCount ?: 0) > 0 }
        // Gives the RecyclerView a size so it creates view holders. Without a layout,
        // findViewHolderForAdapterPosition finds nothing.
        trips.measure(0, 0); trips.layout(0, 0, 1080, 1920)
        trips.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = waitFor<CardTripDetailsFragment>(a)
        waitUntil("trip route") { details.view<TextView>(R.id.route).text.isNotEmpty() }
        assertEquals("Маршрут 22", details.view<TextView>(R.id.route).text.toString())
        // The fiscal receipt (op 105) shows as a QR code.
        waitUntil("receipt QR code") { details.view<android.widget.ImageView>(R.id.qrCode).drawable != null }
        assertEquals(View.VISIBLE, details.view<View>(R.id.checkTitle).visibility)
    }
}
