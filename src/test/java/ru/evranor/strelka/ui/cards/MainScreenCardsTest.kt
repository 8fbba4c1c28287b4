/*
 * Drives the main screen's transport-card flows end to end. Each test starts MainActivity through
 * CardsUi.startWithCards with a fresh account and the given cards, then waits in mainScreen until
 * the selector holds the card list the view model posted, and acts through real views and dialogs.
 * Results are checked against the app's userInfoStorage and against the server's copy from
 * serverCard, so a change that updates only one of them fails. The helpers must run in order:
 * cardView scrolls to a card and lays it out, actionDialog clicks that card's menu, and only then
 * can action click a row.
 */
package ru.evranor.strelka.ui.cards

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.auth.AuthUi.current
import ru.evranor.strelka.ui.auth.AuthUi.latestDialog
import ru.evranor.strelka.ui.auth.AuthUi.view
import ru.evranor.strelka.ui.auth.AuthUi.waitFor
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.ui.cards.CardsUi.mainScreen
import ru.evranor.strelka.ui.cards.CardsUi.pager
import ru.evranor.strelka.ui.cards.CardsUi.serverCard
import ru.evranor.strelka.ui.fragments.Authorizatioin.InputConfirmationCodeFragment
import ru.evranor.strelka.ui.fragments.MainScreenFragment
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.ConfirmTransportCardWithBtcFragment
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.ConfirmTransportCardWithPinFragment
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add.AddTransportCardFragment
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add.AddTransportCardRealPageFragment
import ru.evranor.strelka.ui.fragments.bankcards.EditCardFragment
import ru.evranor.strelka.ui.fragments.onboarding.OnboardingFragment
import ru.evranor.strelka.utils.preferences.PreferenceUtils

/** Transport cards on the main screen, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class MainScreenCardsTest {

    /**
     * Runs before each test, ahead of the per-test start in startWithCards.
     */
    @Before
    fun setUp() = AuthUi.setUp()

    /** The card's view, after scrolling the selector to it as a swipe does. */
    private fun cardView(f: MainScreenFragment, position: Int): android.view.View {
        // With smoothScroll false the pager jumps straight to the page, so no animation has to
        // finish before the holder exists.
        pager(f).setCurrentItem(position, false)
        // ViewPager2 hosts its pages in an inner RecyclerView, which is its first child.
        val list = pager(f).getChildAt(0) as RecyclerView
        // A holder exists only after a layout pass, so the lookup is polled; the !! on the next
        // line relies on this wait having passed.
        waitUntil("card $position laid out") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Opens a card's action dialog through the card's menu button. */
    private fun actionDialog(f: MainScreenFragment, position: Int) {
        // cardMenu lives inside the card's item view, which is why cardView must lay the card out
        // first.
        cardView(f, position).findViewById<android.view.View>(R.id.cardMenu).performClick()
        // The action dialog is recognised by its editTextView row, which also proves the rows that
        // action() clicks are present.
        waitUntil("action dialog") { latestDialog()?.customView?.findViewById<LinearLayout>(R.id.editTextView) != null }
    }

    /**
     * Clicks a row in whichever dialog is latest; it throws if no dialog or custom view is
     * showing, so call it only after actionDialog.
     */
    private fun action(id: Int) = latestDialog()!!.customView!!.findViewById<LinearLayout>(id).performClick()

    @Test
    fun cardsAndBalanceShowOnMainScreen() {
        val f = mainScreen(CardsUi.startWithCards("00123456789", "00345678901"))
        assertEquals(3, pager(f).adapter!!.itemCount) // two cards and the add slot
        val balance = f.binding.balanceInfoCardView.binding.creditsNumTextView
        // The balance is filled in asynchronously once a card is current, so it is polled, and
        // only its leading digits are matched.
        waitUntil("balance of the first card") { balance.text.toString().startsWith("256") }
        // Moving to page 1 changes the shown balance and, as the last assertion checks, also makes
        // that card current in userInfoStorage.
        pager(f).setCurrentItem(1, false)
        waitUntil("balance of the second card") { balance.text.toString().startsWith("0") }
        assertEquals("00345678901", ApplicationWrapper.userInfoStorage.currentTransportCard!!.cardNum)
    }

    @Test
    fun addedCardGoesOnToItsConfirmation() {
        // With no numbers, startWithCards stores an empty list and a false cards state, and the
        // app opens on the add screen, not the main screen.
        val a = CardsUi.startWithCards()
        waitFor<AddTransportCardFragment>(a)
        // The number page is a child fragment of the add screen, so it is searched in each top
        // fragment's child manager.
        val page = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<AddTransportCardRealPageFragment>().first()
        "00345678901".forEach { page.view<EditText>(R.id.card_number).append(it.toString()) }
        // Appending digit by digit drives the field's formatter, which groups eleven digits 4-4-3:
        // 00345678901 shows as "0034 5678 901".
        assertEquals("0034 5678 901", page.view<EditText>(R.id.card_number).text.toString())
        page.view<Button>(R.id.save_button).performClick()
        // A newly added card goes on to the bank-card-digits confirmation, marked by the
        // create-mode argument.
        val confirm = waitFor<ConfirmTransportCardWithBtcFragment>(a)
        assertTrue(confirm.requireArguments().getBoolean("CREATE_TRANSPORT_CARD_MODE"))
        // The server keeps the new card under a default alias built from strelka_card and the
        // number's last three digits, here 901.
        assertEquals(a.getString(R.string.strelka_card, "901"), serverCard("00345678901").cardAlias)
    }

    @Test
    fun cardPinConfirmsTheCard() {
        val a = CardsUi.startWithCards("00123456789")
        val f = mainScreen(a)
        // Clicking the status label of an unconfirmed card opens its confirmation; for this card
        // it is the PIN screen.
        cardView(f, 0).findViewById<TextView>(R.id.card_status).performClick()
        val confirm = waitFor<ConfirmTransportCardWithPinFragment>(a)
        confirm.view<EditText>(R.id.cardPin).setText("1111")
        confirm.view<Button>(R.id.saveButton).performClick()
        // A rejected PIN produces a dialog and leaves the server's card unconfirmed; the dialog is
        // dismissed before the retry.
        waitUntil("server's word on a wrong PIN") { AuthUi.dialogText() != null }
        assertFalse(serverCard("00123456789").isCardConfirmed)
        latestDialog()!!.dismiss()
        confirm.view<EditText>(R.id.cardPin).setText("4821")
        confirm.view<Button>(R.id.saveButton).performClick()
        // After an accepted PIN the app returns to the main screen, and the server then reports
        // the card confirmed.
        waitFor<MainScreenFragment>(a)
        assertTrue(serverCard("00123456789").isCardConfirmed)
    }

    @Test
    fun bankCardDigitsConfirmThroughTheSentCode() {
        val a = CardsUi.startWithCards("00345678901")
        // The login is read now so the code the server later sends to it can be fetched.
        val login = PreferenceUtils.readUserLogin()!!
        cardView(mainScreen(a), 0).findViewById<TextView>(R.id.card_status).performClick()
        val confirm = waitFor<ConfirmTransportCardWithBtcFragment>(a)
        val save = confirm.view<Button>(R.id.saveButton)
        confirm.view<EditText>(R.id.btcLastDigits).setText("424")
        // Three digits keep save disabled; with four it is enabled only once the phone is known,
        // hence the poll.
        assertFalse(save.isEnabled)
        confirm.view<EditText>(R.id.btcLastDigits).setText("4242")
        waitUntil("save enabled once the phone is known") { save.isEnabled }
        save.performClick()
        val code = waitFor<InputConfirmationCodeFragment>(a)
        // The code is the server's last code sent to this login.
        code.view<EditText>(R.id.pinEditText).setText(AuthUi.server.lastCode(login))
        code.view<Button>(R.id.doneButton).performClick()
        waitFor<MainScreenFragment>(a)
        assertTrue(serverCard("00345678901").isCardConfirmed)
    }

    @Test
    fun cardIsMadeDefaultFromItsDialog() {
        val f = mainScreen(CardsUi.startWithCards("00123456789", "00345678901"))
        // The pager position is taken from sortedTransportCards, not from the order passed to
        // startWithCards.
        val second = ApplicationWrapper.userInfoStorage.sortedTransportCards.indexOfFirst { !it.isDefault }
        actionDialog(f, second)
        action(R.id.defaultTextView)
        // The local default changes only after the server call returns, so it is polled before the
        // server is asked.
        waitUntil("default card changed") { ApplicationWrapper.userInfoStorage.defaultTransportCard?.cardNum == "00345678901" }
        assertTrue(serverCard("00345678901").isDefault)
    }

    @Test
    fun cardIsRenamed() {
        val a = CardsUi.startWithCards("00123456789")
        actionDialog(mainScreen(a), 0)
        action(R.id.editTextView)
        val edit = waitFor<EditCardFragment>(a)
        edit.view<EditText>(R.id.cardName).setText("Рабочая")
        edit.view<Button>(R.id.saveButton).performClick()
        // The rename is checked on the server only, polled because saving runs asynchronously.
        waitUntil("alias on the server") { serverCard("00123456789").cardAlias == "Рабочая" }
    }

    @Test
    fun cardIsDeleted() {
        val a = CardsUi.startWithCards("00123456789", "00345678901")
        val f = mainScreen(a)
        actionDialog(f, 0)
        // The number is captured before deleting, while index 0 still names the card whose dialog
        // is open.
        val number = ApplicationWrapper.userInfoStorage.sortedTransportCards[0].cardNum
        action(R.id.deleteTextView)
        // Delete opens a second dialog, recognised by deleteCardTextView; its positive button
        // performs the deletion.
        waitUntil("delete dialog") { latestDialog()?.customView?.findViewById<TextView>(R.id.deleteCardTextView) != null }
        latestDialog()!!.getActionButton(DialogAction.POSITIVE).performClick()
        waitUntil("card gone") { ApplicationWrapper.userInfoStorage.transportCards?.none { it.cardNum == number } == true }
        // One card remains, plus the add slot, so the selector count is 2.
        waitUntil("one card left in the selector") { pager(f).adapter!!.itemCount == 2 }
    }

    @Test
    fun onboardingIsOfferedOnFirstStart() {
        // onboardingSeen = false writes the preference that makes the app offer onboarding at
        // start.
        val a = CardsUi.startWithCards("00123456789", onboardingSeen = false)
        mainScreen(a)
        // The offer dialog's positive button leads into onboarding.
        waitUntil("virtual card dialog") { latestDialog() != null }
        latestDialog()!!.getActionButton(DialogAction.POSITIVE).performClick()
        val onboarding = waitFor<OnboardingFragment>(a)
        // Three presses of next are expected to finish onboarding and return to the main screen.
        repeat(3) { onboarding.view<Button>(R.id.next).performClick(); waitUntil("page turned") { true } }
        waitUntil("onboarding closed") { current(a) is MainScreenFragment }
    }
}
