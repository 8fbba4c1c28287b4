/*
 * Tests the PIN and fingerprint flows of MainActivity under Robolectric: creating a PIN after
 * sign-in, unlocking, forgetting it, changing it from settings, the inactivity lock, blocking
 * after wrong PINs and when the fingerprint prompt is offered. Each test first seeds the account,
 * the stored PIN, the blocked flag and the preferences, then starts the activity. The screen it
 * opens on depends on that state, as the fingerprint test shows by starting a second activity
 * after changing a preference. The tests drive the keypad and buttons, then use AuthUi.waitFor,
 * which turns the main looper until the expected fragment is resumed. Assertions check both the
 * screen reached and what was persisted in settingsManager, PreferenceUtils and
 * ApplicationWrapper's blocked flag.
 */
package ru.evranor.strelka.ui.auth

import android.Manifest
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowToast
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.ui.auth.AuthUi.current
import ru.evranor.strelka.ui.auth.AuthUi.dialogText
import ru.evranor.strelka.ui.auth.AuthUi.latestDialog
import ru.evranor.strelka.ui.auth.AuthUi.typeOnKeypad
import ru.evranor.strelka.ui.auth.AuthUi.view
import ru.evranor.strelka.ui.auth.AuthUi.waitFor
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.ui.fragments.Authorizatioin.AuthorizationFragment
import ru.evranor.strelka.ui.fragments.PinCode.CreatePinCodeFragment
import ru.evranor.strelka.ui.fragments.PinCode.InputPinCodeFragment
import ru.evranor.strelka.ui.fragments.PinCode.PinCodeSettingsFragment
import ru.evranor.strelka.ui.fragments.Settings.FingerprintManagementFragment
import ru.evranor.strelka.ui.fragments.Settings.PreferencesFragment
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add.AddTransportCardFragment
import ru.evranor.strelka.utils.CryptoUtils
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.workers.AppIdManager
import ru.evranor.strelka.workers.SimpleTokenManager
import ru.evranor.strelka.ws.Backend

@RunWith(RobolectricTestRunner::class)
class PinTest {

    /**
     * Runs before every test; AuthUi.setUp leaves the app blocked, so tests that must open past
     * the lock call setAppBlocked(false) themselves.
     */
    @Before
    fun setUp() = AuthUi.setUp()

    /**
     * A getter, so each use reads whatever settingsManager ApplicationWrapper holds at that moment
     * rather than one captured at construction.
     */
    private val settings get() = ApplicationWrapper.settingsManager

    /** A signed-in account whose PIN 1234 was set earlier. */
    private fun withPin() {
        AuthUi.signedUp()
        // Stores the PIN in the encrypted form that readPinCode returns. Other tests compare
        // CryptoUtils.encrypt output with assertArrayEquals, so encrypting the same text must give
        // the same bytes.
        settings.writePinCode(CryptoUtils.encrypt("1234"))
    }

    /**
     * Needs an unlocked app: it waits for the main screen, pushes PreferencesFragment on top and
     * clicks the row whose view id is item.
     */
    private fun openFromSettings(a: MainActivity, item: Int) {
        waitFor<AddTransportCardFragment>(a)
        a.addFragment(PreferencesFragment(), true)
        waitFor<PreferencesFragment>(a).view<View>(item).performClick()
    }

    @Test
    fun createPinAfterSignIn() {
        // Same steps as AuthUi.signedUp, with addCurrentCard added after sign-up so the account
        // has a current card before the app starts.
        Backend.setUp()
        val login = Backend.signUp("secret1")
        Backend.addCurrentCard("00123456789")
        AuthUi.setUp()
        AppIdManager.putAppId("YOUR_APP_ID")
        PreferenceUtils.writeUserLogin(login)
        val a = AuthUi.start()
        val auth = waitFor<AuthorizationFragment>(a)
        // With this box checked, a successful sign-in leads to CreatePinCodeFragment instead of
        // the main screen.
        auth.view<CheckBox>(R.id.setPinCodeCheckbox).isChecked = true
        auth.view<EditText>(R.id.passwordEditText).setText("secret1")
        auth.view<Button>(R.id.resumeButton).performClick()
        val create = waitFor<CreatePinCodeFragment>(a)
        val grid = create.view<GridView>(R.id.grid)
        // The first four taps fill the PIN and the next four fill the repeat field, which the
        // assertion reads back as 1234.
        typeOnKeypad(grid, "1234")
        typeOnKeypad(grid, "1234")
        assertEquals("1234", create.view<EditText>(R.id.repeatPinCodeEditText).text.toString())
        // Cell 11 comes after '0' at cell 10. With both entries matching it saves the PIN, shown
        // by the pin_code_exist toast and the stored bytes.
        AuthUi.tapCell(grid, 11)
        assertEquals(a.getString(R.string.pin_code_exist), ShadowToast.getTextOfLatestToast())
        assertArrayEquals(CryptoUtils.encrypt("1234"), settings.readPinCode())
        // The PIN is already stored when tapCell returns, but leaving the create screen happens on
        // a later looper turn, so it is waited for.
        waitUntil("main screen") { current(a) !is CreatePinCodeFragment }
    }

    @Test
    fun unlockWithPin() {
        withPin()
        val a = AuthUi.start()
        val pin = waitFor<InputPinCodeFragment>(a)
        // The fourth digit alone unlocks; no confirm key is tapped. The blocked flag that setUp
        // set is then cleared.
        typeOnKeypad(pin.view(R.id.grid), "1234")
        waitFor<AddTransportCardFragment>(a)
        assertFalse(ApplicationWrapper.isAppBlocked())
    }

    @Test
    fun forgotPin() {
        withPin()
        val a = AuthUi.start()
        waitFor<InputPinCodeFragment>(a).view<TextView>(R.id.forgotPinButton).performClick()
        // The positive button of the dialog that asks whether the PIN was forgotten.
        latestDialog()!!.getActionButton(DialogAction.POSITIVE).performClick()
        waitFor<AuthorizationFragment>(a)
        // Forgetting deletes the stored PIN and writes PIN_BLOCKED under PIN_STATE, leaving
        // password sign-in as the way back in.
        assertNull(settings.readPinCode())
        assertEquals("PIN_BLOCKED", settings.readString("PIN_STATE"))
    }

    @Test
    fun changePinFromSettings() {
        withPin()
        // Unblocked, so the app opens on the main screen and the settings can be reached without
        // entering the PIN.
        ApplicationWrapper.setAppBlocked(false)
        val a = AuthUi.start()
        openFromSettings(a, R.id.pin)
        val f = waitFor<PinCodeSettingsFragment>(a)
        // With a PIN stored, the button reads pin_code_change. mismatchedRepeatIsNotSaved shows it
        // reads pin_code_set when no PIN is stored.
        assertEquals(a.getString(R.string.pin_code_change), f.view<Button>(R.id.changePincode).text.toString())
        f.view<EditText>(R.id.editTextPassword).setText("secret1")
        f.view<Button>(R.id.changePincode).performClick()
        val create = waitFor<CreatePinCodeFragment>(a)
        typeOnKeypad(create.view(R.id.grid), "5678")
        typeOnKeypad(create.view(R.id.grid), "5678")
        AuthUi.tapCell(create.view(R.id.grid), 11)
        // The new PIN replaces 1234 in storage.
        assertArrayEquals(CryptoUtils.encrypt("5678"), settings.readPinCode())
    }

    @Test
    fun fingerprintSetting() {
        AuthUi.signedUp()
        ApplicationWrapper.setAppBlocked(false)
        val a = AuthUi.start()
        openFromSettings(a, R.id.fingerprintManagement)
        val box = waitFor<FingerprintManagementFragment>(a).view<CheckBox>(R.id.enableFingerprintCheckbox)
        // A freshly signed-up account starts with fingerprint access enabled, and each click
        // writes the preference at once, with no save button.
        assertTrue(box.isChecked)
        box.performClick()
        assertFalse(PreferenceUtils.readFingerprintAccessEnabledCheckboxChecked())
        box.performClick()
        assertTrue(PreferenceUtils.readFingerprintAccessEnabledCheckboxChecked())
    }

    @Test
    fun inactivityLocksTheApp() {
        withPin()
        ApplicationWrapper.setAppBlocked(false)
        val a = AuthUi.start()
        waitFor<AddTransportCardFragment>(a)
        // Advances the main looper's clock by 600000 ms (ten minutes) and runs everything due by
        // then. That sets the blocked flag and brings up PIN entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600000))
        assertTrue(ApplicationWrapper.isAppBlocked())
        waitFor<InputPinCodeFragment>(a)
    }

    // ---- rules and error paths ----

    @Test
    fun inactivityLocksTheAppAfterItWasRecreated() {
        withPin()
        ApplicationWrapper.setAppBlocked(false)
        // The controller is kept because recreate is called on it; AuthUi.start would return only
        // the activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor<AddTransportCardFragment>(controller.get())
        // A rotation: the new activity keeps the screen and counts the inactivity itself.
        val a = controller.recreate().get()
        waitFor<AddTransportCardFragment>(a)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600000))
        // The lock must still fire for the recreated activity, not only for the first one.
        waitFor<InputPinCodeFragment>(a)
    }

    @Test
    fun threeWrongPinsBlockThePin() {
        withPin()
        val a = AuthUi.start()
        val pin = waitFor<InputPinCodeFragment>(a)
        typeOnKeypad(pin.view(R.id.grid), "1111")
        // Each wrong PIN clears the field and counts down the tries left: wrong_pin_2 after the
        // first, wrong_pin_1 after the second.
        assertEquals(a.getString(R.string.wrong_pin_2), ShadowToast.getTextOfLatestToast())
        assertEquals("", pin.view<EditText>(R.id.pinCodeEditText).text.toString())
        typeOnKeypad(pin.view(R.id.grid), "2222")
        assertEquals(a.getString(R.string.wrong_pin_1), ShadowToast.getTextOfLatestToast())
        typeOnKeypad(pin.view(R.id.grid), "3333")
        // The third wrong PIN drops to password sign-in, deletes the stored PIN and leaves the app
        // blocked.
        waitFor<AuthorizationFragment>(a)
        assertNull(settings.readPinCode())
        assertTrue(ApplicationWrapper.isAppBlocked())
    }

    @Test
    fun mismatchedRepeatIsNotSaved() {
        AuthUi.signedUp()
        ApplicationWrapper.setAppBlocked(false)
        val a = AuthUi.start()
        openFromSettings(a, R.id.pin)
        val f = waitFor<PinCodeSettingsFragment>(a)
        // With no PIN stored, the same button reads pin_code_set.
        assertEquals(a.getString(R.string.pin_code_set), f.view<Button>(R.id.changePincode).text.toString())
        f.view<EditText>(R.id.editTextPassword).setText("secret1")
        f.view<Button>(R.id.changePincode).performClick()
        val create = waitFor<CreatePinCodeFragment>(a)
        typeOnKeypad(create.view(R.id.grid), "1234")
        // A repeat that differs from the first entry shows wrong_code_repeat.
        typeOnKeypad(create.view(R.id.grid), "4321")
        assertEquals(a.getString(R.string.wrong_code_repeat), ShadowToast.getTextOfLatestToast())
        // Without a match the last key stays backspace, so no PIN is saved.
        AuthUi.tapCell(create.view(R.id.grid), 11)
        assertNull(settings.readPinCode())
    }

    @Test
    fun wrongPasswordInPinSettingsKeepsTheSession() {
        AuthUi.signedUp()
        ApplicationWrapper.setAppBlocked(false)
        // Captured before the wrong password is sent. An unchanged token afterwards shows the
        // session was not dropped.
        val token = SimpleTokenManager.getToken()
        val a = AuthUi.start()
        openFromSettings(a, R.id.pin)
        val f = waitFor<PinCodeSettingsFragment>(a)
        f.view<EditText>(R.id.editTextPassword).setText("wrong1")
        f.view<Button>(R.id.changePincode).performClick()
        // Any dialog text counts as the error. The screen must then still be the PIN settings.
        waitUntil("error") { dialogText() != null }
        assertEquals(token, SimpleTokenManager.getToken())
        assertTrue(current(a) is PinCodeSettingsFragment)
    }

    /** A PIN is set, and the device has a permitted fingerprint reader with a finger enrolled. */
    private fun withPinAndFingerprint(): ShadowFingerprintManager {
        withPin()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT)
        // Shadow.extract gives the Robolectric shadow of the system FingerprintManager, whose
        // state the test can set.
        val fm = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        // Hardware present with one enrolled fingerprint. Together with the permission above, the
        // device side is ready, and only the app preference decides.
        fm.setIsHardwareDetected(true)
        fm.setDefaultFingerprints(1)
        return fm
    }

    @Test
    fun fingerprintIsOfferedOnlyWhenEnabledPermittedAndPresent() {
        val fm = withPinAndFingerprint()
        // Preference off: the fingerprint layout stays hidden even though hardware, permission and
        // a finger are all present.
        PreferenceUtils.writeFingerprintAccessEnabledCheckboxChecked(false)
        val a = AuthUi.start()
        val pin = waitFor<InputPinCodeFragment>(a)
        assertEquals(View.GONE, pin.view<View>(R.id.fingerprintInfoLayout).visibility)
        PreferenceUtils.writeFingerprintAccessEnabledCheckboxChecked(true)
        // A new activity is started after switching the preference on, and this time the prompt is
        // shown.
        val b = AuthUi.start()
        val pin2 = waitFor<InputPinCodeFragment>(b)
        assertEquals(View.VISIBLE, pin2.view<View>(R.id.fingerprintInfoLayout).visibility)
        assertEquals(b.getString(R.string.fingerprint_info_common), pin2.view<TextView>(R.id.fingerprintTextView).text.toString())
        // Simulates a recognised finger, which unlocks the app just as a correct PIN does.
        fm.authenticationSucceeds()
        waitFor<AddTransportCardFragment>(b)
        assertFalse(ApplicationWrapper.isAppBlocked())
    }

    @Test
    fun fingerprintStillUnlocksAfterTheAppWasLeft() {
        val fm = withPinAndFingerprint()
        PreferenceUtils.writeFingerprintAccessEnabledCheckboxChecked(true)
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor<InputPinCodeFragment>(c.get())
        // Takes the same activity through pause, stop, restart, start and resume, as when the user
        // leaves and comes back. The fingerprint prompt must still be listening afterwards.
        c.pause().stop().restart().start().resume()
        fm.authenticationSucceeds()
        waitFor<AddTransportCardFragment>(c.get())
    }
}
