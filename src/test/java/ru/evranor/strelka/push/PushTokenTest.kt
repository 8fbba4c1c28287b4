package ru.evranor.strelka.push

import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.push.Push.startOnMainScreen
import ru.evranor.strelka.ui.misc.MiscUi
import ru.evranor.strelka.utils.preferences.PreferenceUtils

/** The push token: sent with op 40 when the main screen loads, again only once it changed. */
@RunWith(RobolectricTestRunner::class)
class PushTokenTest {

    @Before
    fun setUp() = AuthUi.setUp()

    private fun reloadMainScreen(a: MainActivity) {
        val shown = ApplicationWrapper.userInfoStorage.transportCards
        a.updateMainUI()
        waitUntil("main screen reloaded") { ApplicationWrapper.userInfoStorage.transportCards !== shown }
    }

    @Test
    fun tokenIsSentWhenTheMainScreenLoadsAndAgainWhenItChanged() {
        val a = startOnMainScreen()
        val token = FirebaseMessaging.getInstance().token.result
        waitUntil("token on the server") { Push.serverToken() == token }
        waitUntil("token kept") { PreferenceUtils.readPushToken() == token }

        // The server forgets it; an unchanged token is not sent again.
        Push.setServerToken(null)
        reloadMainScreen(a)
        Thread.sleep(300); MiscUi.idle()
        assertNull(Push.serverToken())

        // The token kept from before differs from the current one: it is sent.
        PreferenceUtils.writePushData("earlier-token")
        reloadMainScreen(a)
        waitUntil("new token on the server") { Push.serverToken() == token }
        waitUntil("new token kept") { PreferenceUtils.readPushToken() == token }
    }

}
