/*
 * Drives the sign-in, registration, reauthorization, password restore, profile change and logout
 * flows through their views, against the server object AuthUi.server. The helpers read that
 * object's captcha answers and last sent codes back from it. Each private helper handles one
 * screen, so tests chain them in the order the app shows the screens. waitFor and waitUntil hold a
 * test until the asynchronous step has landed. Tests end by checking the stored token, the blocked
 * flag, the stored login and the current fragment.
 */
package ru.evranor.strelka.ui.auth

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import io.reactivex.rxjava3.core.Observable
import okhttp3.ResponseBody.Companion.toResponseBody
import com.afollestad.materialdialogs.DialogAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.ui.auth.AuthUi.current
import ru.evranor.strelka.ui.auth.AuthUi.dialogText
import ru.evranor.strelka.ui.auth.AuthUi.field
import ru.evranor.strelka.ui.auth.AuthUi.latestDialog
import ru.evranor.strelka.ui.auth.AuthUi.server
import ru.evranor.strelka.ui.auth.AuthUi.view
import ru.evranor.strelka.ui.auth.AuthUi.waitFor
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.ui.fragments.Authorizatioin.AfterAuthInfoFragment
import ru.evranor.strelka.ui.fragments.Authorizatioin.AuthorizationFragment
import ru.evranor.strelka.ui.fragments.Authorizatioin.ConfirmExistingAccountFragment
import ru.evranor.strelka.ui.fragments.Authorizatioin.CreateNewAccountFragment
import ru.evranor.strelka.ui.fragments.Authorizatioin.InputConfirmationCodeFragment
import ru.evranor.strelka.ui.fragments.Authorizatioin.login.LoginFragment
import ru.evranor.strelka.ui.fragments.Settings.PreferencesFragment
import ru.evranor.strelka.ui.fragments.Settings.ProfileFragment
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add.AddTransportCardFragment
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.workers.AppIdManager
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.SimpleTokenManager

@RunWith(RobolectricTestRunner::class)
class AccountsTest {

    /**
     * Every test starts from the state that AuthUi.setUp prepares.
     */
    @Before
    fun setUp() = AuthUi.setUp()

    /** Fills the login screen as a user does and sends it. */
    private fun signIn(a: MainActivity, login: String, acceptOffers: Boolean = true): LoginFragment {
        val f = waitFor<LoginFragment>(a)
        // The captcha id arrives asynchronously and sits in a private field, so the test waits for
        // it and reads it through reflection. An answer typed before it arrives would match no
        // captcha.
        waitUntil("captcha") { field<String?>(f, "captchaId") != null }
        f.view<EditText>(R.id.inputLogin).setText(login)
        // The server gives the right answer for the id that the screen currently holds.
        f.view<EditText>(R.id.captchaText).setText(server.captchaText(field(f, "captchaId")))
        // acceptOffers set to false leaves the sign-in button disabled, so the click does nothing,
        // and signInNeedsTheOffersAccepted relies on that.
        f.view<CheckBox>(R.id.argeementCheckbox).isChecked = acceptOffers
        f.view<Button>(R.id.loginSignIn).performClick()
        return f
    }

    private fun enterCode(a: MainActivity, address: String): InputConfirmationCodeFragment {
        val f = waitFor<InputConfirmationCodeFragment>(a)
        // The code last sent to this phone or e-mail address is the one typed in.
        f.view<EditText>(R.id.pinEditText).setText(server.lastCode(address))
        f.view<Button>(R.id.doneButton).performClick()
        return f
    }

    private fun newPassword(a: MainActivity, password: String) {
        val f = waitFor<CreateNewAccountFragment>(a)
        f.view<EditText>(R.id.password).setText(password)
        f.view<EditText>(R.id.confirmPassword).setText(password)
        f.view<Button>(R.id.resumeButton).performClick()
    }

    /** Answers the captcha dialog that the screen has opened and presses OK. */
    private fun answerCaptchaDialog(before: String?, captchaId: () -> String?) {
        // The dialog must be showing and hold a captcha id other than before. Otherwise the answer
        // could belong to an earlier captcha, such as the login captcha that
        // resendConfirmationCode passes in.
        waitUntil("captcha dialog") { latestDialog()?.isShowing == true && captchaId().let { it != null && it != before } }
        val dialog = latestDialog()!!
        dialog.customView!!.findViewById<EditText>(R.id.captchaText).setText(server.captchaText(captchaId()))
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
    }

    @Test
    fun registerNewAccount() {
        val a = AuthUi.start()
        val phone = AuthUi.randomPhone()
        signIn(a, phone)
        enterCode(a, phone)
        newPassword(a, "secret1")
        val done = waitFor<AfterAuthInfoFragment>(a)
        // The screen shows the phone in groups. For 79001234567 it shows +7 900 123 45 67.
        assertEquals("+7 " + phone.substring(1, 4) + " " + phone.substring(4, 7) + " " + phone.substring(7, 9) + " " + phone.substring(9),
            done.view<TextView>(R.id.login).text.toString())
        assertNotNull(SimpleTokenManager.getToken())
        assertFalse(ApplicationWrapper.isAppBlocked())
        done.view<Button>(R.id.done).performClick()
        waitFor<AddTransportCardFragment>(a)
    }

    @Test
    fun logInToExistingAccount() {
        // The account exists and signedUp leaves it signed in. Clearing the tokens makes the start
        // open the login screen instead of reauthorization.
        val login = AuthUi.signedUp("secret1")
        SimpleTokenManager.clearTokens()
        val a = AuthUi.start()
        signIn(a, login)
        // A login that already has an account leads to the password screen, not to a confirmation
        // code.
        val f = waitFor<ConfirmExistingAccountFragment>(a)
        f.view<EditText>(R.id.edit_text_password).setText("secret1")
        f.view<Button>(R.id.resume_button).performClick()
        waitFor<AddTransportCardFragment>(a)
        assertNotNull(SimpleTokenManager.getToken())
        assertFalse(ApplicationWrapper.isAppBlocked())
    }

    @Test
    fun reauthorizeWithPassword() {
        val login = AuthUi.signedUp("secret1")
        val a = AuthUi.start()
        // With the token kept, the start opens reauthorization with the last login already filled
        // in.
        val f = waitFor<AuthorizationFragment>(a)
        assertEquals(login, f.view<EditText>(R.id.loginEditText).text.toString())
        f.view<EditText>(R.id.passwordEditText).setText("secret1")
        f.view<Button>(R.id.resumeButton).performClick()
        waitFor<AddTransportCardFragment>(a)
        assertFalse(ApplicationWrapper.isAppBlocked())
    }

    @Test
    fun signUpFromReauthorizationWipesUserData() {
        val login = AuthUi.signedUp()
        val a = AuthUi.start()
        waitFor<AuthorizationFragment>(a).view<TextView>(R.id.signUpButton).performClick()
        val f = waitFor<LoginFragment>(a)
        // Choosing sign-up from reauthorization drops the token and the stored PIN state and
        // blocks the app again.
        assertNull(SimpleTokenManager.getToken())
        assertNull(ApplicationWrapper.settingsManager.readString("PIN_STATE"))
        assertTrue(ApplicationWrapper.isAppBlocked())
        // The last login stays, to be offered on the login screen.
        assertEquals(login, f.view<EditText>(R.id.inputLogin).text.toString())
    }

    @Test
    fun restorePassword() {
        val login = AuthUi.signedUp("secret1")
        val a = AuthUi.start()
        val auth = waitFor<AuthorizationFragment>(a)
        auth.view<TextView>(R.id.forgetButton).performClick()
        // No earlier captcha exists on this screen, so any id counts as fresh.
        answerCaptchaDialog(null) { auth.captchaId }
        enterCode(a, login)
        newPassword(a, "newpass2")
        waitFor<AfterAuthInfoFragment>(a)
        assertFalse(ApplicationWrapper.isAppBlocked())
        assertNotNull(SimpleTokenManager.getToken())
    }

    @Test
    fun captchaOkBeforeTheCaptchaArrivesSendsNothing() {
        AuthUi.signedUp("secret1")
        val a = AuthUi.start()
        val auth = waitFor<AuthorizationFragment>(a)
        auth.view<TextView>(R.id.forgetButton).performClick()
        // OK is pressed at once, while the captcha is still on its way.
        latestDialog()!!.getActionButton(DialogAction.POSITIVE).performClick()
        // Once the captcha has come, the screen is still reauthorization, so the early OK sent no
        // request.
        waitUntil("captcha") { auth.captchaId != null }
        assertTrue(current(a) is AuthorizationFragment)
    }

    @Test
    fun resendConfirmationCode() {
        val a = AuthUi.start()
        val phone = AuthUi.randomPhone()
        signIn(a, phone)
        val code = waitFor<InputConfirmationCodeFragment>(a)
        val first = server.lastCode(phone)
        // The code screen still holds the login captcha's id. Passing it as before forces the wait
        // for the new captcha.
        val loginCaptchaId = code.captchaId
        code.view<TextView>(R.id.sendAgainButton).performClick()
        answerCaptchaDialog(loginCaptchaId) { code.captchaId }
        // The send-again button hides itself once the new code has been sent.
        waitUntil("code sent again") { code.view<View>(R.id.sendAgainButton).visibility == View.INVISIBLE }
        assertNotNull(server.lastCode(phone))
        // The code sent last is the one that is accepted.
        if (first != server.lastCode(phone)) {
            // The earlier code must now be refused with an error dialog. This is only checked when
            // the server sent a different code.
            code.view<EditText>(R.id.pinEditText).setText(first)
            code.view<Button>(R.id.doneButton).performClick()
            waitUntil("error") { dialogText() != null }
        }
        enterCode(a, phone)
        waitFor<CreateNewAccountFragment>(a)
    }

    @Test
    fun changeEmailInProfile() {
        val phone = AuthUi.signedUp()
        // Unblocking the app lets the start skip authorization and open the screen for adding a
        // card.
        ApplicationWrapper.setAppBlocked(false)
        val a = AuthUi.start()
        waitFor<AddTransportCardFragment>(a)
        a.addFragment(PreferencesFragment(), true)
        waitFor<PreferencesFragment>(a).view<View>(R.id.profile).performClick()
        val profile = waitFor<ProfileFragment>(a)
        waitUntil("profile") { profile.view<TextView>(R.id.phoneInfo).text.isNotEmpty() }
        assertEquals(View.GONE, profile.view<View>(R.id.emailInfo).visibility)
        profile.view<View>(R.id.emailButton).performClick()
        // Built from the random phone, so each run uses a new address.
        val email = "u$phone@mail.example"
        latestDialog()!!.customView!!.findViewById<EditText>(R.id.editText).setText(email)
        latestDialog()!!.getActionButton(DialogAction.POSITIVE).performClick()
        enterCode(a, email)
        // Confirming the code brings the profile back as a resumed fragment, possibly as a new
        // instance, so it is looked up again.
        waitUntil("profile again") { current(a) is ProfileFragment && (current(a) as ProfileFragment).isResumed }
        val again = current(a) as ProfileFragment
        waitUntil("new e-mail") { again.view<TextView>(R.id.emailInfo).text.toString() == email }
        // The login was a phone, so the stored login stays the phone.
        assertEquals(phone, PreferenceUtils.readUserLogin())
    }

    /** An update leaves a token and no app-id mark; each of the start's renewals succeeds. */
    @Test
    fun updatedAppRenewsItsTokenAtStart() {
        AuthUi.signedUp()
        AppIdManager.putAppId(null)
        ApplicationWrapper.setAppBlocked(false)
        // Clearing the card types makes their reload at the start the sign that the start's
        // requests have finished.
        ApplicationWrapper.userInfoStorage.transportCardTypes = null
        val a = AuthUi.start()
        waitFor<AddTransportCardFragment>(a)
        waitUntil("card types") { ApplicationWrapper.userInfoStorage.transportCardTypes != null }
        // No error dialog appeared, so none of the renewals failed.
        assertNull(dialogText())
        assertEquals("YOUR_APP_ID", AppIdManager.getAppId())
    }

    @Test
    fun logOutFromSettings() {
        AuthUi.signedUp()
        ApplicationWrapper.setAppBlocked(false)
        val a = AuthUi.start()
        waitFor<AddTransportCardFragment>(a)
        a.addFragment(PreferencesFragment(), true)
        // Logout returns to the login screen, blocks the app and drops both the token and the PIN
        // code.
        waitFor<PreferencesFragment>(a).view<View>(R.id.logout).performClick()
        waitFor<LoginFragment>(a)
        assertTrue(ApplicationWrapper.isAppBlocked())
        assertNull(SimpleTokenManager.getToken())
        assertNull(ApplicationWrapper.settingsManager.readPinCode())
    }

    // ---- rules and error paths ----

    @Test
    fun signInNeedsTheOffersAccepted() {
        val a = AuthUi.start()
        val f = signIn(a, AuthUi.randomPhone(), acceptOffers = false)
        // The box is unticked, so the click made in signIn was ignored.
        assertFalse(f.view<Button>(R.id.loginSignIn).isEnabled)
        // The keyboard's done action on the login field takes another path, which shows a toast
        // instead of signing in.
        f.view<EditText>(R.id.inputLogin).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        assertEquals(a.getString(R.string.must_accept_license), ShadowToast.getTextOfLatestToast())
        assertTrue(current(a) is LoginFragment)
    }

    @Test
    fun acceptingEachOfferTicksTheCombinedBox() {
        val a = AuthUi.start()
        val f = waitFor<LoginFragment>(a)
        // Sends the acceptance result once for each of the three offer types, as each license
        // screen would when accepted.
        for (type in listOf("GENERAL", "NKO", "PERSONALDATA")) {
            f.parentFragmentManager.setFragmentResult("strelka_license_accepted", bundleOf("TYPE" to type))
        }
        waitUntil("combined box") { f.view<CheckBox>(R.id.argeementCheckbox).isChecked }
        assertTrue(f.view<Button>(R.id.loginSignIn).isEnabled)
    }

    @Test
    fun wrongCaptchaShowsServerMessageAndNewCaptcha() {
        val a = AuthUi.start()
        val f = waitFor<LoginFragment>(a)
        waitUntil("captcha") { field<String?>(f, "captchaId") != null }
        val firstId = field<String>(f, "captchaId")
        f.view<EditText>(R.id.inputLogin).setText(AuthUi.randomPhone())
        // An answer that does not match the captcha is refused by the server. The screen shows its
        // message and loads a new captcha.
        f.view<EditText>(R.id.captchaText).setText("WRONG")
        f.view<CheckBox>(R.id.argeementCheckbox).isChecked = true
        f.view<Button>(R.id.loginSignIn).performClick()
        waitUntil("error") { dialogText() != null }
        waitUntil("new captcha") { field<String?>(f, "captchaId") != firstId }
        assertTrue(current(a) is LoginFragment)
    }

    @Test
    fun wrongPasswordOfExistingAccountIsRefused() {
        val login = AuthUi.signedUp("secret1")
        SimpleTokenManager.clearTokens()
        val a = AuthUi.start()
        signIn(a, login)
        val f = waitFor<ConfirmExistingAccountFragment>(a)
        f.view<EditText>(R.id.edit_text_password).setText("other1")
        f.view<Button>(R.id.resume_button).performClick()
        waitUntil("error") { dialogText() != null }
        assertNull(SimpleTokenManager.getToken())
        assertTrue(current(a) is ConfirmExistingAccountFragment)
    }

    @Test
    fun weakOrMismatchedNewPasswordIsRefused() {
        val a = AuthUi.start()
        val phone = AuthUi.randomPhone()
        signIn(a, phone)
        enterCode(a, phone)
        val f = waitFor<CreateNewAccountFragment>(a)
        f.view<EditText>(R.id.password).setText("abc")
        // Two different passwords keep the button disabled. Two equal ones enable it, even when
        // they are short.
        f.view<EditText>(R.id.confirmPassword).setText("abd")
        assertFalse(f.view<Button>(R.id.resumeButton).isEnabled)
        f.view<EditText>(R.id.confirmPassword).setText("abc")
        f.view<Button>(R.id.resumeButton).performClick()
        // The short password is refused with a dialog, no token is stored, and the screen stays on
        // password creation.
        waitUntil("error") { dialogText() != null }
        assertNull(SimpleTokenManager.getToken())
        assertTrue(current(a) is CreateNewAccountFragment)
    }

    @Test
    fun wrongConfirmationCodeIsRefused() {
        val a = AuthUi.start()
        val phone = AuthUi.randomPhone()
        signIn(a, phone)
        val f = waitFor<InputConfirmationCodeFragment>(a)
        // Three digits are too few for the button to enable.
        f.view<EditText>(R.id.pinEditText).setText("123")
        assertFalse(f.view<Button>(R.id.doneButton).isEnabled)
        // The chosen code is never the one sent: "1111" when the real code is "0000", and "0000"
        // otherwise.
        f.view<EditText>(R.id.pinEditText).setText(if (server.lastCode(phone) == "0000") "1111" else "0000")
        f.view<Button>(R.id.doneButton).performClick()
        waitUntil("error") { dialogText() != null }
        // The cast yields null if another screen is current, so the test checks that the code
        // screen is still shown.
        assertNotEquals(null, current(a) as? InputConfirmationCodeFragment)
    }
    @Test
    fun restoringUnknownLoginOffersRegistration() {
        AuthUi.signedUp()
        val a = AuthUi.start()
        val auth = waitFor<AuthorizationFragment>(a)
        val unknown = AuthUi.randomPhone()
        auth.view<EditText>(R.id.loginEditText).setText(unknown)
        auth.view<TextView>(R.id.forgetButton).performClick()
        answerCaptchaDialog(null) { auth.captchaId }
        // Restoring a login that has no account offers registration. OK sends a code to that login
        // and leads on to password creation.
        waitUntil("offer to register") { dialogText() == a.getString(R.string.nonexistent_user_hint) }
        latestDialog()!!.getActionButton(DialogAction.POSITIVE).performClick()
        enterCode(a, unknown)
        waitFor<CreateNewAccountFragment>(a)
    }

    @Test
    fun changedPhoneOfPhoneLoginIsStored() {
        AuthUi.signedUp()
        ApplicationWrapper.setAppBlocked(false)
        val a = AuthUi.start()
        waitFor<AddTransportCardFragment>(a)
        a.addFragment(ProfileFragment(), true)
        val profile = waitFor<ProfileFragment>(a)
        waitUntil("profile") { profile.view<TextView>(R.id.phoneInfo).text.isNotEmpty() }
        profile.view<View>(R.id.phoneButton).performClick()
        val phone = AuthUi.randomPhone()
        latestDialog()!!.customView!!.findViewById<EditText>(R.id.editText).setText(phone)
        latestDialog()!!.getActionButton(DialogAction.POSITIVE).performClick()
        enterCode(a, phone)
        waitUntil("profile again") { current(a) is ProfileFragment }
        // For a phone login, the confirmed new phone is stored as the login with a "+" in front.
        assertEquals("+$phone", PreferenceUtils.readUserLogin())
    }

    @Test
    fun lostSessionWhileOnlineOpensLoginAgain() {
        AuthUi.signedUp()
        ApplicationWrapper.setAppBlocked(false)
        val a = AuthUi.start()
        waitFor<AddTransportCardFragment>(a)
        // A login-screen request answered 401: the session has expired on the server.
        val expired = HttpException(Response.error<Any>(401, "".toResponseBody()))
        var told = false
        // Subscribes the error through comfortableSubscribe2, the way a screen's request would be.
        // The callback only sets a flag.
        RxUtils.comfortableSubscribe2(Observable.error(expired), a, object : RxUtils.DefaultComfortableCallback<Any>() {
            override fun onResult(t: Any?, throwable: Throwable?) { told = true }
        })
        waitFor<LoginFragment>(a)
        // A 401 answer goes to the login screen with a toast and clears the token. It does not
        // reach the callback.
        assertFalse("the caller is not told", told)
        assertEquals(a.getString(R.string.login_again_lost_session), ShadowToast.getTextOfLatestToast())
        assertNull(SimpleTokenManager.getToken())
    }
}
