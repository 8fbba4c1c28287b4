/*
 * Exercises the card-services hub and each service screen for a single card. Each test starts the
 * app through MiscUi.startWithCard, sometimes with a PIN or an extra setup block, opens a screen
 * with MiscUi.open and acts on its views. Results are read from the current card's features in
 * userInfoStorage, from dialogs, or from the last URL sent to a browser. Confirmation codes come
 * from Backend.server.lastCode, so the flow must have made the server send a code before it is
 * read.
 */
package ru.evranor.strelka.ui.misc

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.model.enums.TransportCardFeatureStatus
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.auth.AuthUi.current
import ru.evranor.strelka.ui.auth.AuthUi.view
import ru.evranor.strelka.ui.auth.AuthUi.waitFor
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.ui.fragments.Authorizatioin.InputConfirmationCodeFragment
import ru.evranor.strelka.ui.fragments.PaymentProcess.FeatureSelectPaymentMethodFragment
import ru.evranor.strelka.ui.fragments.Settings.AutoTopUpSettingsFragment
import ru.evranor.strelka.ui.fragments.Settings.CardServiceFragment
import ru.evranor.strelka.ui.fragments.Settings.IdentificationSettingsFragment
import ru.evranor.strelka.ui.fragments.Settings.PushNotificationSettingsFragment
import ru.evranor.strelka.ui.fragments.Settings.SendCurrentPinFragment
import ru.evranor.strelka.ui.fragments.Settings.SendTransportCardHistoryFragment
import ru.evranor.strelka.ui.fragments.Settings.SmsNotificationSettingsFragment
import ru.evranor.strelka.ui.fragments.Settings.TemporarilyBlockSettingsFragment
import ru.evranor.strelka.ui.misc.MiscUi.open
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.workers.workers.Manager
import ru.evranor.strelka.ws.Backend

/** Card services: the hub and each service screen against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class CardServicesTest {

    @Before
    fun setUp() = AuthUi.setUp()

    /**
     * A getter, not a stored value, so each access sees whatever card userInfoStorage holds at
     * that moment; it throws when there is none.
     */
    private val card get() = ApplicationWrapper.userInfoStorage.currentTransportCard!!

    @Test
    fun hubShowsStatesAndOpensAService() {
        val a = MiscUi.startWithCard()
        val hub = open(a, CardServiceFragment())
        // For this card both the push and block statuses read card_services_off.
        val off = a.getString(R.string.card_services_off)
        assertEquals(off, hub.view<TextView>(R.id.pushNotificationSettingsStatus).text.toString())
        assertEquals(off, hub.view<TextView>(R.id.temporarilyBlockedStatus).text.toString())
        hub.view<View>(R.id.pushNotificationSettingsButton).performClick()
        waitFor<PushNotificationSettingsFragment>(a)
    }

    @Test
    fun temporaryBlockAsksForTheCodeAndBlocks() {
        val a = MiscUi.startWithCard(pin = "4821")
        val f = open(a, TemporarilyBlockSettingsFragment())
        // Update stays disabled until the assignment checkbox is ticked.
        assertFalse(f.view<Button>(R.id.updateButton).isEnabled)
        f.view<CheckBox>(R.id.assignmentConfirmed).isChecked = true
        f.view<Button>(R.id.updateButton).performClick()
        val code = waitFor<InputConfirmationCodeFragment>(a)
        // The correct code is the server's last code for MiscUi.login.
        code.view<EditText>(R.id.pinEditText).setText(Backend.server.lastCode(MiscUi.login))
        code.view<Button>(R.id.doneButton).performClick()
        // The block shows only after the server answers and the card is refreshed, so its feature
        // status is polled.
        waitUntil("card blocked") {
            card.features?.temporarilyBlock?.settings?.featureStatus == TransportCardFeatureStatus.Active
        }
        // After success neither the code screen nor the block screen stays on top.
        waitUntil("both screens closed") { current(a) !is InputConfirmationCodeFragment && current(a) !is TemporarilyBlockSettingsFragment }
    }

    @Test
    fun unpaidSmsNotificationsGoToThePayment() {
        val a = MiscUi.startWithCard()
        val f = open(a, SmsNotificationSettingsFragment())
        // The screen loads the phone number itself, so the test waits for it before toggling.
        waitUntil("phone") { f.view<TextView>(R.id.settingsPhoneNumberField).text.isNotEmpty() }
        // Turning on the daily report and confirming leads to choosing a payment method rather
        // than saving.
        f.view<View>(R.id.dailyReportEnabledSwitch).performClick()
        f.view<CheckBox>(R.id.assignmentConfirmed).isChecked = true
        assertTrue(f.view<Button>(R.id.updateButton).isEnabled)
        f.view<Button>(R.id.updateButton).performClick()
        waitFor<FeatureSelectPaymentMethodFragment>(a)
    }

    @Test
    fun pushNotificationsAreSavedAndTheHubRefreshed() {
        val a = MiscUi.startWithCard()
        val f = open(a, PushNotificationSettingsFragment())
        f.view<CheckBox>(R.id.topUpCheckbox).isChecked = true
        f.view<Button>(R.id.updateButton).performClick()
        // Saving is asynchronous; the screen then closes, and isPushEnabled reflects the topUp
        // flag.
        waitUntil("saved") { card.features?.onlineNotificationToPush?.settings?.topUp == true }
        waitUntil("screen closed") { current(a) !is PushNotificationSettingsFragment }
        assertTrue(card.features!!.isPushEnabled)
    }

    @Test
    fun autoTopUpOpensItsLink() {
        val a = MiscUi.startWithCard()
        val f = open(a, AutoTopUpSettingsFragment())
        f.view<Button>(R.id.updateButton).performClick()
        // The assertion accepts either of the two topup links.
        MiscUi.idle()
        val url = MiscUi.lastBrowsedUrl()
        assertTrue("$url", url == a.getString(R.string.topup_link_know_more) || url == a.getString(R.string.topup_link_manage_service))
    }

    @Test
    fun cardHistoryIsSentByEmail() {
        val a = MiscUi.startWithCard(pin = "4821")
        val f = open(a, SendTransportCardHistoryFragment())
        // A valid address enables the build button; the answer comes as an alert whose message is
        // checked.
        f.view<EditText>(R.id.emailToSendReport).setText("user@mail.example")
        assertTrue(f.view<Button>(R.id.buildReport).isEnabled)
        f.view<Button>(R.id.buildReport).performClick()
        waitUntil("answer") { MiscUi.alert()?.isShowing == true }
        assertEquals(a.getString(R.string.transport_card_history_operation_succeed),
            MiscUi.alert()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun currentPinIsSentToThePhone() {
        val a = MiscUi.startWithCard(pin = "4821")
        val f = open(a, SendCurrentPinFragment())
        // The phone channel is enabled only once the phone is loaded, hence the wait.
        val phone = f.view<RadioButton>(R.id.sendPinChannelPhoneRadioButton)
        waitUntil("phone channel") { phone.isEnabled }
        phone.isChecked = true
        f.view<Button>(R.id.sendPinButton).performClick()
        waitUntil("answer") { MiscUi.alert()?.isShowing == true }
        // Success is recognised by the alert's title, not its message.
        assertEquals(a.getString(R.string.send_pin_dialog_title_succeed), MiscUi.alert()!!.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
    }

    @Test
    fun unconfirmedCardGetsThePortalLinkForItsPin() {
        val a = MiscUi.startWithCard()
        val f = open(a, SendCurrentPinFragment())
        // The unconfirmed card shows the restore layout with the portal button.
        assertEquals(View.VISIBLE, f.view<View>(R.id.unconfirmedCardCodeRestoreModeLayout).visibility)
        f.view<Button>(R.id.redirectToPortalButton).performClick()
        MiscUi.idle()
        assertEquals(a.getString(R.string.send_current_pin_restore_pin_portal_link), MiscUi.lastBrowsedUrl())
    }

    @Test
    fun identificationNeedsAnEmailInTheProfile() {
        val a = MiscUi.startWithCard(pin = "4821")
        val f = open(a, IdentificationSettingsFragment())
        // Submit turns disabled once the profile is checked and holds no e-mail; the summary then
        // says so.
        waitUntil("profile checked") { !f.view<Button>(R.id.identification_submit).isEnabled }
        assertEquals(a.getString(R.string.settings_identification_caption_no_email_assigned),
            f.view<TextView>(R.id.identification_summary).text.toString())
    }

    @Test
    fun identificationGoesToTheBrowserAndItsReturnIsShown() {
        // The block gives the profile a confirmed e-mail through setLoginInfo and confirmAccount,
        // and clears the personal-info cache so the app reads the new profile.
        val a = MiscUi.startWithCard(pin = "4821") {
            // The profile holds an e-mail besides the phone, as the profile screen leaves it.
            val auth = Manager.getInstance().authenticationServiceWorker
            Backend.call(auth.setLoginInfo("user@mail.example"))
            Backend.call(auth.confirmAccount("user@mail.example", Backend.server.lastCode("user@mail.example")))
            auth.cleanPersonalInfoCache()
            PreferenceUtils.writeTransportCardsState(true)
        }
        open(a, CardServiceFragment()).view<View>(R.id.identificationButton).performClick()
        val f = waitFor<IdentificationSettingsFragment>(a)
        // Submit is checked only after abonent has been read.
        waitUntil("profile read") { ApplicationWrapper.userInfoStorage.abonent != null }
        assertTrue(f.view<Button>(R.id.identification_submit).isEnabled)

        // Each round clicks submit on the given activity, takes the identification URL from the
        // browser intent, puts the status into its return link and starts a new MainActivity from
        // it.
        fun browse(from: MainActivity, status: String): MainActivity {
            waitFor<IdentificationSettingsFragment>(from).view<Button>(R.id.identification_submit).performClick()
            var url: String? = null
            // Only a URL containing /page/identification counts; the match is kept in url for the
            // next line.
            waitUntil("identification page") { MiscUi.lastBrowsedUrl()?.takeIf { "/page/identification" in it }?.also { url = it } != null }
            // The return parameter is a template: @@operation_status@@ becomes the status under
            // test, e.g. "canceled".
            val back = Uri.parse(url).getQueryParameter("return")!!.replace("@@operation_status@@", status)
            // A browser turns the intent: link into a view of the app's own scheme.
            val view = Intent.parseUri(back, Intent.URI_INTENT_SCHEME).addCategory(Intent.CATEGORY_BROWSABLE)
            // Each return starts a fresh MainActivity from the intent, and the next round works on
            // that one.
            return Robolectric.buildActivity(MainActivity::class.java, view).setup().get()
        }
        // Cancelled: the screen is shown again to try once more.
        val again = browse(a, "canceled")
        // Completed: the card is refreshed and the message shown over the services.
        val done = browse(again, "completed")
        // After completion the message dialog is shown, with the services hub beneath it.
        waitUntil("completed message") { AuthUi.dialogText() == done.getString(R.string.settings_identification_completed_message) }
        waitFor<CardServiceFragment>(done)
    }

    // ---- rules and error paths ----

    @Test
    fun aWrongBlockCodeIsRefusedWithTheCodesMessage() {
        val a = MiscUi.startWithCard(pin = "4821")
        val f = open(a, TemporarilyBlockSettingsFragment())
        f.view<CheckBox>(R.id.assignmentConfirmed).isChecked = true
        f.view<Button>(R.id.updateButton).performClick()
        val code = waitFor<InputConfirmationCodeFragment>(a)
        // The server refuses 0000 here, giving the code-specific error, and the block feature
        // stays Disabled.
        code.view<EditText>(R.id.pinEditText).setText("0000")
        code.view<Button>(R.id.doneButton).performClick()
        waitUntil("error") { AuthUi.dialogText() == a.getString(R.string.temporarily_block_error_wrong_confirmation_code) }
        assertEquals(TransportCardFeatureStatus.Disabled, card.features!!.temporarilyBlock!!.settings!!.featureStatus)
    }

    @Test
    fun historyNeedsAValidEmailAndAtMost180Days() {
        val a = MiscUi.startWithCard(pin = "4821")
        val f = open(a, SendTransportCardHistoryFragment())
        val send = f.view<Button>(R.id.buildReport)
        // An invalid address disables the button; a valid one enables it again.
        f.view<EditText>(R.id.emailToSendReport).setText("not-an-email")
        assertFalse(send.isEnabled)
        f.view<EditText>(R.id.emailToSendReport).setText("user@mail.example")
        assertTrue(send.isEnabled)
        val from = f.view<ru.evranor.strelka.ui.widgets.DateSelector>(R.id.filterDateFromSelector)
        // A start 181 days back exceeds the 180-day limit; the listener is then called by hand
        // with the new date so the fragment rechecks the period.
        from.date = java.util.Date(System.currentTimeMillis() - 181 * SendTransportCardHistoryFragment.DAY)
        from.onDateChangedListener!!.onDateChanged(from.date)
        assertFalse(send.isEnabled)
    }
}
