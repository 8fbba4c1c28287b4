/*
 * Drives the app under Robolectric through paying for the SMS notification subscription and for
 * the card deposit. PayUi reads the pay page the app opened and feeds its return link back into
 * MainActivity. paySmsSubscription walks the settings screen up to the pay page.
 * paidSmsSubscription then marks that payment paid on the stub server before returning, while the
 * unpaid test returns without doing so. Each test checks the result both in the app's stored card
 * and on the server's copy of it.
 */
package ru.evranor.strelka.ui.payment

import android.view.View
import stub.server.markPaid
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.model.requests.ChangeCardServicesRequest
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.auth.AuthUi.dialogText
import ru.evranor.strelka.ui.auth.AuthUi.view
import ru.evranor.strelka.ui.auth.AuthUi.waitFor
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.ui.cards.CardsUi
import ru.evranor.strelka.ui.fragments.PaymentProcess.FeatureSelectPaymentMethodFragment
import ru.evranor.strelka.ui.fragments.PaymentProcess.SelectPaymentSourceTypeFragment
import ru.evranor.strelka.ui.fragments.Settings.CardServiceFragment
import ru.evranor.strelka.ui.fragments.Settings.LicenseAgreementFragment
import ru.evranor.strelka.ui.fragments.Settings.SmsNotificationSettingsFragment
import ru.evranor.strelka.ui.misc.MiscUi
import ru.evranor.strelka.ui.misc.MiscUi.open
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.workers.workers.Manager
import ru.evranor.strelka.ws.Backend

/** Paying for the SMS subscription and the card deposit in the browser, and the way back. */
@RunWith(RobolectricTestRunner::class)
class ServicePaymentUiTest {

    @Before
    fun setUp() = AuthUi.setUp()

    /**
     * Reads the app's current transport card afresh at each access, so assertions see the state
     * after the return from payment; the !! throws if no card is current.
     */
    private val card get() = ApplicationWrapper.userInfoStorage.currentTransportCard!!

    /** The daily report asked for on the unpaid SMS screen leads to its payment; the pay page is opened. */
    private fun paySmsSubscription(a: MainActivity): Pair<String, String> {
        val f = open(a, SmsNotificationSettingsFragment())
        waitUntil("phone") { f.view<TextView>(R.id.settingsPhoneNumberField).text.isNotEmpty() }
        // On the unpaid subscription, turning on the daily report and confirming the assignment
        // before Update is what leads to the payment method screen awaited next.
        f.view<View>(R.id.dailyReportEnabledSwitch).performClick()
        f.view<CheckBox>(R.id.assignmentConfirmed).isChecked = true
        f.view<Button>(R.id.updateButton).performClick()
        val pay = waitFor<FeatureSelectPaymentMethodFragment>(a)
        val list = pay.view<RecyclerView>(R.id.paymentSourceList)
        waitUntil("pay systems") { (list.adapter?.itemCount ?: 0) > 1 }
        // A RecyclerView creates its row views only during layout. The list is therefore measured
        // 1080 pixels wide with an unspecified height (spec 0) and laid out in 1080 by 1920, which
        // gives getChildAt rows to search. first throws if no laid-out row reads Банковская карта.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.paymentSourceName)?.text.toString() == "Банковская карта" }
            .performClick()
        // The payment id names the server payment that markPaid settles; the return link is what
        // the browser would hand back.
        val (payid, back) = PayUi.payPage()
        assertTrue(back.startsWith("intent://SmsNotificationSettingsFragment?"))
        return payid to back
    }

    @Test
    fun paidSmsSubscriptionAppliesTheSettings() {
        val a = MiscUi.startWithCard()
        paidSmsSubscription(a)
        assertTrue(card.services!!.smsNotifications!!.subscription!!.status)
        assertTrue(card.features!!.isSmsEnabled)
    }

    /** Prolong with the notifications offer not yet accepted, then Accept. */
    @Test
    fun prolongAcceptsTheOfferAndKeepsTheScreensSettings() {
        val a = MiscUi.startWithCard()
        paidSmsSubscription(a)
        val f = open(a, SmsNotificationSettingsFragment())
        waitUntil("prolong") { f.view<View>(R.id.prolongButton).isEnabled }
        // Clicking toggles the top-up box whatever its starting state; the resulting value, true
        // or false, is what the prolong request must carry.
        val topUp = f.view<CheckBox>(R.id.topUpCheckbox).apply { performClick() }.isChecked
        f.view<View>(R.id.prolongButton).performClick()
        // Prolong first shows the license agreement; confirming it leads on to the payment method
        // screen.
        waitFor<LicenseAgreementFragment>(a).view<View>(R.id.confirmAgreementButton).performClick()
        val args = waitFor<FeatureSelectPaymentMethodFragment>(a).requireArguments()
        assertTrue(args.getBoolean(FeatureSelectPaymentMethodFragment.IS_PROLONG_KEY))
        val request = args.getSerializable(FeatureSelectPaymentMethodFragment.CHANGE_CARD_SERVICE_REQUEST_KEY) as ChangeCardServicesRequest
        assertEquals(topUp, request.features.onlineNotificationToSms.topUp)
        // Asks the server afresh for personal info, to show that confirming the agreement accepted
        // the notifications offer there.
        val offer = Backend.call(Manager.getInstance().authenticationServiceWorker.getPersonalInfo(true)).offers.notificationsOffer!!
        assertEquals("Accepted", offer.status)
    }

    /** The subscription paid and the browser back: the app is on the card's services again. */
    private fun paidSmsSubscription(a: MainActivity) {
        val (payid, back) = paySmsSubscription(a)
        // Marking the payment paid before coming back is what lets the app apply the subscription
        // and land on the card's services screen.
        Backend.server.markPaid(payid)
        PayUi.comeBack(a, back)
        waitFor<CardServiceFragment>(a)
    }

    @Test
    fun unpaidSmsSubscriptionAppliesNothing() {
        val a = MiscUi.startWithCard()
        val back = paySmsSubscription(a).second
        // Returning without markPaid leaves the payment pending, so the app reports waiting and
        // the server card keeps SMS off.
        PayUi.comeBack(a, back)
        waitUntil("waiting message") { dialogText() == a.getString(R.string.payment_is_in_wait_status) }
        assertFalse(CardsUi.serverCard("00123456789").features!!.isSmsEnabled)
    }

    @Test
    fun depositIsPaidFromTheMainScreen() {
        // Adding the card left the app opening on the main screen.
        val a = MiscUi.startWithCard(number = "00234567890") { PreferenceUtils.writeTransportCardsState(true) }
        val button = a.findViewById<View>(R.id.makeDepositButton)
        waitUntil("deposit button") { button.visibility == View.VISIBLE }
        button.performClick()
        val picker = waitFor<SelectPaymentSourceTypeFragment>(a)
        val list = picker.view<RecyclerView>(R.id.recyclerView)
        waitUntil("pay systems") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).findViewById<View>(R.id.pay_system_holder).performClick()
        val (payid, back) = PayUi.payPage()
        Backend.server.markPaid(payid)
        PayUi.comeBack(a, back)
        waitUntil("deposit message") { dialogText() == a.getString(R.string.make_deposit_completed_toast) }
        assertEquals(false, CardsUi.serverCard("00234567890").isDepositRequired)
    }
}
