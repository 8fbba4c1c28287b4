/*
 * Drives the card money screens against the fake backend: refund to a bank account, deposit
 * return, and balance transfer to another of the account's cards. Setup signs up, adds cards,
 * confirms the current one with PIN 4821, and may plan features through the transport card worker
 * before the app starts. The screens are then filled and submitted, and where the server asks,
 * confirmed with Backend.server.lastCode for the login. Outcomes are checked on the stored current
 * card's feature status, on dialogs, or on the URL last handed to a browser.
 */
package ru.evranor.strelka.ui.money

import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.model.enums.TransportCardFeatureStatus
import ru.evranor.strelka.model.objects.BankInfo
import ru.evranor.strelka.model.objects.MoneyRefundAction
import ru.evranor.strelka.model.objects.MoneyTransferAction
import ru.evranor.strelka.model.objects.StrelkaCard
import ru.evranor.strelka.model.objects.TCardBinding
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.auth.AuthUi.current
import ru.evranor.strelka.ui.auth.AuthUi.dialogText
import ru.evranor.strelka.ui.auth.AuthUi.latestDialog
import ru.evranor.strelka.ui.auth.AuthUi.view
import ru.evranor.strelka.ui.auth.AuthUi.waitFor
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.ui.fragments.Authorizatioin.InputConfirmationCodeFragment
import ru.evranor.strelka.ui.fragments.Settings.money.DepositReturnSettingsFragment
import ru.evranor.strelka.ui.fragments.Settings.money.MoneyRefundSettingsFragment
import ru.evranor.strelka.ui.fragments.Settings.money.MoneyTransferSettingsFragment
import ru.evranor.strelka.ui.misc.MiscUi
import ru.evranor.strelka.ui.misc.MiscUi.open
import ru.evranor.strelka.ui.payment.PayUi
import ru.evranor.strelka.ui.widgets.MoneyTransferErrorList
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.workers.AppIdManager
import ru.evranor.strelka.workers.workers.Manager
import ru.evranor.strelka.ws.Backend

/** Money refund to a bank account and deposit return against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class MoneyMoveUiTest {

    @Before
    fun setUp() = AuthUi.setUp()

    /**
     * Reads the current card from storage at each use, so each check sees whatever card object
     * storage holds at that moment.
     */
    private val card get() = ApplicationWrapper.userInfoStorage.currentTransportCard!!

    /** A Sberbank BIC and an account whose control digit fits it. */
    private val bic = "044525225"
    /**
     * This account goes with bic. wrongAccountControlDigitIsPointedOut changes its last digit from
     * 5 to 6 so that the control check fails.
     */
    private val account = "40817810000000000015"

    /**
     * As MiscUi.startWithCard(pin = "4821"), the account also holding 00234567890 to send the balance
     * to; [before] gets the current card's id while the workers still answer on the calling thread.
     */
    private fun startWithTwoCards(before: (String) -> Unit = {}): MainActivity {
        // Follows startWithCard with two cards. 00234567890 is added first, then 00123456789,
        // which is confirmed with the PIN and made the current card.
        Backend.setUp()
        MiscUi.login = Backend.signUp()
        Backend.addCurrentCard("00234567890")
        val id = Backend.addCurrentCard("00123456789").id!!
        val cards = Manager.getInstance().transportCardServiceWorker
        Backend.call(cards.confirmTransportCard(id, TCardBinding(StrelkaCard("4821"))))
        // before runs after the confirmation and before the card list is fetched, so any feature
        // it plans is already in the list that storage receives.
        before(id)
        val list = Backend.call(cards.getVezdehodCardsList("device-1", true)).cards
        ApplicationWrapper.userInfoStorage.transportCards = list.toMutableList()
        // Marks the stored copy as current so the app starts on 00123456789.
        list.first { it.cardNum == "00123456789" }.currentCard = true
        // These are the same steps startWithCard takes before starting the app.
        AppIdManager.putAppId("YOUR_APP_ID")
        AuthUi.setUp()
        PreferenceUtils.writeUserLogin(MiscUi.login)
        ApplicationWrapper.setAppBlocked(false)
        val a = AuthUi.start()
        waitUntil("cards loaded") { current(a)?.isResumed == true && ApplicationWrapper.userInfoStorage.currentTransportCard != null }
        return a
    }

    @Test
    fun refundIsPlannedAfterTheCode() {
        val a = MiscUi.startWithCard(pin = "4821")
        val f = open(a, MoneyRefundSettingsFragment())
        // The plan button needs a reason, a BIC that resolves to a bank, a valid account and the
        // confirmation box before it is enabled.
        f.view<RadioButton>(R.id.moneyTransferReason_Lost).isChecked = true
        f.view<EditText>(R.id.bicEditText).setText(bic)
        // The bank name is filled asynchronously from the BIC lookup, so the test polls for it.
        waitUntil("bank found") { f.view<EditText>(R.id.bankNameEditText).text.toString() == "Сбербанк" }
        f.view<EditText>(R.id.clientAccountEditText).setText(account)
        f.view<CheckBox>(R.id.assignmentConfirmed).isChecked = true
        assertTrue(f.view<Button>(R.id.planRefundButton).isEnabled)
        f.view<Button>(R.id.planRefundButton).performClick()
        val code = waitFor<InputConfirmationCodeFragment>(a)
        // The code screen takes the code the server last issued for this login.
        code.view<EditText>(R.id.pinEditText).setText(Backend.server.lastCode(MiscUi.login))
        code.view<Button>(R.id.doneButton).performClick()
        // After the code is confirmed, the stored card's refund feature is expected to be
        // PendingActive.
        waitUntil("refund planned") {
            card.features?.moneyRefund?.settings?.featureStatus == TransportCardFeatureStatus.PendingActive
        }
    }

    @Test
    fun unknownBicIsPointedOutAndPlanStaysOff() {
        val a = MiscUi.startWithCard(pin = "4821")
        val f = open(a, MoneyRefundSettingsFragment())
        f.view<RadioButton>(R.id.moneyTransferReason_Lost).isChecked = true
        f.view<EditText>(R.id.clientAccountEditText).setText(account)
        f.view<CheckBox>(R.id.assignmentConfirmed).isChecked = true
        // The BIC is typed last, after every other field is valid, so only the refused BIC can
        // keep the button disabled.
        f.view<EditText>(R.id.bicEditText).setText("049999999")
        waitUntil("BIC refused") { f.view<TextView>(R.id.bicValidatorTextView).visibility == View.VISIBLE }
        // When the bank is not found, its additional requisites stay hidden.
        assertEquals(View.GONE, f.view<View>(R.id.bankAdditionalRequisitesLayout).visibility)
        assertFalse(f.view<Button>(R.id.planRefundButton).isEnabled)
    }

    @Test
    fun wrongAccountControlDigitIsPointedOut() {
        val a = MiscUi.startWithCard(pin = "4821")
        val f = open(a, MoneyRefundSettingsFragment())
        f.view<EditText>(R.id.bicEditText).setText(bic)
        waitUntil("bank found") { f.view<EditText>(R.id.bankNameEditText).text.isNotEmpty() }
        // The validation text is checked right after setText, so this relies on the account being
        // validated as the text changes.
        f.view<EditText>(R.id.clientAccountEditText).setText("40817810000000000016")
        assertEquals(a.getString(R.string.money_refund_client_account_validation_text),
            f.view<TextView>(R.id.clientAccountValidatorTextView).text.toString())
        assertEquals(View.VISIBLE, f.view<View>(R.id.clientAccountValidatorTextView).visibility)
    }

    @Test
    fun depositIsReturnedToTheBankAccount() {
        val a = MiscUi.startWithCard(number = "00234567890")
        val f = open(a, DepositReturnSettingsFragment())
        // A user waits until the screen has filled the names from the personal info.
        waitUntil("profile read") { ApplicationWrapper.userInfoStorage.abonent != null }
        // The coupon and names are filled by hand after the profile has loaded.
        f.view<EditText>(R.id.couponEditText).setText("1234567890")
        f.view<EditText>(R.id.clientLastNameEditText).setText("Иванов")
        f.view<EditText>(R.id.clientFirstNameEditText).setText("Иван")
        f.view<EditText>(R.id.bicEditText).setText(bic)
        waitUntil("bank found") { f.view<EditText>(R.id.bankNameEditText).text.toString() == "Сбербанк" }
        f.view<EditText>(R.id.clientAccountEditText).setText(account)
        f.view<CheckBox>(R.id.assignmentConfirmed).isChecked = true
        assertTrue(f.view<Button>(R.id.depositReturnCompleteButton).isEnabled)
        f.view<Button>(R.id.depositReturnCompleteButton).performClick()
        // Submitting is expected to set the deposit return to PendingActive and then close the
        // screen.
        waitUntil("return requested") {
            card.features?.depositReturn?.settings?.featureStatus == TransportCardFeatureStatus.PendingActive
        }
        waitUntil("screen closed") { current(a) !is DepositReturnSettingsFragment }
    }

    @Test
    fun transferToAnotherOwnCardIsPlannedAfterTheCode() {
        val a = startWithTwoCards()
        val f = open(a, MoneyTransferSettingsFragment())
        val target = f.view<Spinner>(R.id.targetCardSpinner)
        // The target spinner is filled asynchronously with the account's other card.
        waitUntil("target card") { (target.adapter?.count ?: 0) > 0 }
        f.view<RadioButton>(R.id.moneyTransferReason_Refused).isChecked = true
        f.view<CheckBox>(R.id.assignmentConfirmed).isChecked = true
        // The plan button may become enabled only after the selections are processed, so the test
        // polls for it.
        waitUntil("plan enabled") { f.view<Button>(R.id.planTransferButton).isEnabled }
        f.view<Button>(R.id.planTransferButton).performClick()
        val code = waitFor<InputConfirmationCodeFragment>(a)
        code.view<EditText>(R.id.pinEditText).setText(Backend.server.lastCode(MiscUi.login))
        code.view<Button>(R.id.doneButton).performClick()
        waitUntil("transfer planned") {
            card.features?.moneyTransfer?.settings?.featureStatus == TransportCardFeatureStatus.PendingActive
        }
    }

    /** The refund screen of a card whose refund was planned with the code. */
    private fun plannedRefund(): Pair<MainActivity, MoneyRefundSettingsFragment> {
        // Plans the refund through the worker in two steps, as the screen and code flow would. The
        // first call makes the server issue a code, and the second call sends the plan again with
        // that code to confirm it.
        val a = MiscUi.startWithCard(pin = "4821") {
            val cards = Manager.getInstance().transportCardServiceWorker
            val plan = MoneyRefundAction("plan").apply { reason = "Lost"; bankAccount = BankInfo(bic, account) }
            Backend.call(cards.setMoneyRefundFeature(card.id!!, plan))
            plan.code = Backend.server.lastCode(MiscUi.login)
            Backend.call(cards.setMoneyRefundFeature(card.id!!, plan))
        }
        val f = open(a, MoneyRefundSettingsFragment())
        // The cancel layout appears when the card has a pending refund, which is the state the
        // tests start from.
        waitUntil("pending refund") { f.view<View>(R.id.moneyTransferCancelLayout).visibility == View.VISIBLE }
        return a to f
    }

    @Test
    fun completedRefundComesBackFromTheBankPage() {
        val (a, f) = plannedRefund()
        f.view<Button>(R.id.completeRefundButton).performClick()
        var page: String? = null
        // lastBrowsedUrl drains the started activities, so the test keeps polling until a
        // moneyRefund page URL appears and keeps it.
        waitUntil("bank page") { MiscUi.lastBrowsedUrl()?.takeIf { "/page/moneyRefund" in it }?.also { page = it } != null }
        // The bank sends the browser to the return template with the operation's status.
        PayUi.comeBack(a, Uri.parse(page).getQueryParameter("return")!!.replace("@@operation_status@@", "success"))
        // A success status in the return URL is expected to end in the refund completed message.
        waitUntil("refund completed") { dialogText() == a.getString(R.string.money_refund_completed_message) }
    }

    @Test
    fun refusedRefundLinkIsShown() {
        val (a, f) = plannedRefund()
        // The card was removed from the account on another device meanwhile.
        Backend.call(Manager.getInstance().transportCardServiceWorker.removeCard(card.id!!))
        // Since the card was removed, completing the refund is expected to show a refusal dialog
        // and start no browser.
        f.view<Button>(R.id.completeRefundButton).performClick()
        waitUntil("refusal shown") { dialogText() != null }
        assertNull(MiscUi.lastBrowsedUrl())
    }

    @Test
    fun emptyCardGetsTheTransitionErrorsList() {
        // An earlier transfer already sent the whole balance to the other card.
        val a = startWithTwoCards { id ->
            val cards = Manager.getInstance().transportCardServiceWorker
            // Plans a transfer of the balance to 00234567890, confirms it with the issued code,
            // and then activates it before the app starts.
            val plan = MoneyTransferAction("plan").apply { reason = "Lost"; cardNum = "00234567890" }
            Backend.call(cards.setMoneyTransferFeature(id, plan))
            plan.code = Backend.server.lastCode(MiscUi.login)
            Backend.call(cards.setMoneyTransferFeature(id, plan))
            Backend.call(cards.setMoneyTransferFeature(id, MoneyTransferAction("activate")))
        }
        val f = open(a, MoneyTransferSettingsFragment())
        waitUntil("target card") { (f.view<Spinner>(R.id.targetCardSpinner).adapter?.count ?: 0) > 0 }
        f.view<RadioButton>(R.id.moneyTransferReason_Refused).isChecked = true
        f.view<CheckBox>(R.id.assignmentConfirmed).isChecked = true
        waitUntil("plan enabled") { f.view<Button>(R.id.planTransferButton).isEnabled }
        f.view<Button>(R.id.planTransferButton).performClick()
        var list: MoneyTransferErrorList? = null
        // Polls until the latest dialog contains the transfer errors list and keeps a reference to
        // it.
        waitUntil("errors dialog") { latestDialog()?.findViewById<MoneyTransferErrorList>(R.id.moneyTransferErrorsListView).also { list = it } != null }
        val errors = (list!!.adapter as MoneyTransferErrorList.MoneyTransferErrorAdapter).values.map { it.text.toString() }
        // The list must hold exactly one error: the source card's low balance.
        assertEquals(listOf(a.getString(R.string.money_transfer_error_source_card_low_balance)), errors)
    }
}
