/*
 * Feeds NFC tag intents carrying a card number to the running MainActivity through the controller
 * stored by startWithCards, so each test must start the app before tapping. A known card becomes
 * current and the selector scrolls to it. An unknown card produces a dialog with its balance, and
 * accepting it opens the add screen with the number filled in. The add screen also takes a tapped
 * number directly.
 */
package ru.evranor.strelka.ui.cards

import android.widget.EditText
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.auth.AuthUi.latestDialog
import ru.evranor.strelka.ui.auth.AuthUi.view
import ru.evranor.strelka.ui.auth.AuthUi.waitFor
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.ui.cards.CardsUi.mainScreen
import ru.evranor.strelka.ui.cards.CardsUi.pager
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add.AddTransportCardFragment
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add.AddTransportCardRealPageFragment
import stub.nfc.MifareClassicCardTag

/**
 * A card held to the phone, played by the stand-in tag. The tag's intent
 * reaches the activity as a new intent, as foreground dispatch delivers it.
 */
@RunWith(RobolectricTestRunner::class)
class NfcCardTest {

    @Before
    fun setUp() = AuthUi.setUp()

    private fun tap(number: String) {
        // Goes to the activity most recently started by startWithCards; tapping before any start
        // fails on the uninitialised lateinit controller.
        CardsUi.controller.newIntent(MifareClassicCardTag.tapIntent(number))
    }

    @Test
    fun knownCardBecomesCurrent() {
        val a = CardsUi.startWithCards("00123456789", "00345678901")
        val f = mainScreen(a)
        tap("00345678901")
        // Storage and pager are checked separately, and the expected position comes from
        // sortedTransportCards, the order the test takes the pager to follow.
        waitUntil("tapped card current") { ApplicationWrapper.userInfoStorage.currentTransportCard?.cardNum == "00345678901" }
        val index = ApplicationWrapper.userInfoStorage.sortedTransportCards.indexOfFirst { it.cardNum == "00345678901" }
        waitUntil("selector scrolled to it") { pager(f).currentItem == index }
    }

    @Test
    fun unknownCardShowsItsBalanceAndOffersToAddIt() {
        val a = CardsUi.startWithCards("00123456789")
        mainScreen(a)
        // This number is not on the account, so the app shows a dialog with the card's balance
        // instead of switching cards.
        tap("00456789012")
        waitUntil("balance in the dialog") {
            latestDialog()?.customView?.findViewById<TextView>(R.id.credits_num)?.visibility == android.view.View.VISIBLE
        }
        latestDialog()!!.getActionButton(DialogAction.POSITIVE).performClick()
        waitFor<AddTransportCardFragment>(a)
        val page = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<AddTransportCardRealPageFragment>().first()
        // Accepting the dialog opens the add screen, and the number arrives formatted 4-4-3.
        waitUntil("number filled in") { page.view<EditText>(R.id.card_number).text.toString() == "0045 6789 012" }
    }

    @Test
    fun addScreenTakesTheTappedNumber() {
        val a = CardsUi.startWithCards()
        waitFor<AddTransportCardFragment>(a)
        val page = a.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<AddTransportCardRealPageFragment>().first()
        // The test waits for the page to be resumed before tapping; the field is then asserted
        // without polling, so the number must be set while the new intent is delivered.
        waitUntil("page resumed") { page.isResumed }
        tap("00345678901")
        assertEquals("0034 5678 901", page.view<EditText>(R.id.card_number).text.toString())
    }
}
