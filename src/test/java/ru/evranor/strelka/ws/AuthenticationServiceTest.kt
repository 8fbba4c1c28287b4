/*
 * Calls the authentication worker directly against the stub server through Backend.call and reads
 * each result by its numeric code. The codes are 8 for a wrong captcha, 10 for a code sent, 6 for
 * a wrong code, 13 for a taken login, 11 for a code sent to a new e-mail, 4 for a wrong password
 * and 2 for an unknown login. The first test registers a fresh login, then runs profile, offers,
 * e-mail change, token renewal and logout in order, each step relying on the session stored before
 * it. The second test resets a password.
 */
package ru.evranor.strelka.ws

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evranor.strelka.model.enums.OfferType
import ru.evranor.strelka.workers.SimpleTokenManager
import ru.evranor.strelka.workers.workers.Manager
import ru.evranor.strelka.ws.Backend.call
import ru.evranor.strelka.ws.Backend.server

@RunWith(RobolectricTestRunner::class)
class AuthenticationServiceTest {
    private val auth get() = Manager.getInstance().authenticationServiceWorker

    @Before
    fun setUp() = Backend.setUp()

    @After
    fun tearDown() = Backend.tearDown()

    @Test
    fun registrationProfileOffersAndLogout() {
        val captcha = call(auth.getCaptcha()).captchaBlock!!
        assertTrue(captcha.captchaImage!!.isNotEmpty())
        // A random 11-digit login: nextInt(8999999) gives 0 to 8999998, so the suffix runs from
        // 1000000 to 9999998, always seven digits after 7911.
        val login = "7911" + (1000000 + java.util.Random().nextInt(8999999))
        // A wrong captcha is refused; the right one sends a code by SMS (10).
        assertEquals(8, call(auth.checkAccountState(login, false, "wrong", captcha.captchaKey)).code)
        val fresh = call(auth.getCaptcha()).captchaBlock!!
        val state = call(auth.checkAccountState(login, false, server.captchaText(fresh.captchaKey), fresh.captchaKey))
        assertEquals(10, state.code)
        assertTrue(state.isOk)
        val code = server.lastCode(login)
        // The wrong code is chosen so that it never equals the real one.
        assertEquals(6, call(auth.confirmAccount(login, if (code == "0000") "1111" else "0000", null, false)).code)
        assertTrue(call(auth.confirmAccount(login, code, null, false)).isOk)
        assertFalse(call(auth.checkPassword("abc")).isOk)
        assertTrue(call(auth.checkPassword("secret1")).isOk)
        // Confirming again with the code and a password completes registration and returns the
        // session; storing it makes the later calls signed in.
        val session = call(auth.confirmAccount(login, code, "secret1", false))
        assertNotNull(session.accessToken)
        SimpleTokenManager.put(session)
        // The login is now taken.
        assertEquals(13, call(auth.checkAccountState(login, false)).code)

        assertTrue(call(auth.setPersonalInfo("Иван", "Петров", "Сергеевич")).isOk)
        val info = call(auth.getPersonalInfo(true))
        assertEquals("Иван", info.abonent.nameFirst)
        assertEquals(login, info.abonent.dn)
        assertEquals("NotAccepted", info.offers.generalOffer!!.status)
        assertTrue(call(auth.acceptOffer(listOf(OfferType.GENERAL, OfferType.NKO))).isOk)
        assertEquals("Accepted", call(auth.getPersonalInfo(true)).offers.generalOffer!!.status)
        assertNotNull(call(auth.getPreferences()).settings.password)
        assertTrue(call(auth.setPushNotificationToken("push-1")).isOk)

        // A new login (e-mail) gets its own code (11) and replaces nothing until confirmed.
        val email = "user$login@mail.example"
        assertEquals(11, call(auth.setLoginInfo(email)).code)
        assertTrue(call(auth.confirmAccount(email, server.lastCode(email))).isOk)
        assertEquals(email, call(auth.getPersonalInfo(true)).abonent.email)

        // The renewed token differs from the first and replaces it before logout. Afterwards a
        // call in that session is answered with Backend.sessionError.
        val renewed = call(auth.updateTokenOnNewAppVersion())
        assertNotEquals(session.accessToken, renewed.accessToken)
        SimpleTokenManager.put(renewed)
        assertTrue(call(auth.logout()).isOk)
        assertEquals(Backend.sessionError, call(auth.getPersonalInfo(true)).message)
    }

    @Test
    fun passwordResetAndLogin() {
        val login = Backend.signUp()
        assertEquals(4, call(auth.authFromAccount(login, "wrong1")).code)
        assertEquals(2, call(auth.authFromAccount("79000000000", "secret1")).code)
        assertEquals(2, call(auth.checkAccountState("79000000000", true)).code)

        assertEquals(10, call(auth.checkAccountState(login, true)).code)
        val code = server.lastCode(login)
        // A reset confirms the code first, then again with the new password, after which the old
        // password is refused with 4.
        assertTrue(call(auth.confirmAccount(login, code, null, true)).isOk)
        assertTrue(call(auth.confirmAccount(login, code, "newpass2", true)).isOk)
        assertEquals(4, call(auth.authFromAccount(login, "secret1")).code)
        val session = call(auth.authFromAccount(login, "newpass2"))
        assertTrue(session.isOk)
        assertNotNull(session.accessToken)
    }
}
