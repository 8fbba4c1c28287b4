package ru.evranor.strelka.ui.misc

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.model.objects.StrelkaCard
import ru.evranor.strelka.model.objects.TCardBinding
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.utils.browserprocessors.fallback.CustomWebViewActivity
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.workers.AppIdManager
import ru.evranor.strelka.workers.workers.Manager
import ru.evranor.strelka.ws.Backend

/** A signed-in account with a world card, the app started on it as the earlier screens leave it. */
object MiscUi {
    lateinit var login: String

    /**
     * Signs up, adds [number] as the current card (confirmed with its PIN when [pin] is given), runs
     * [before] while the workers still answer on the calling thread, then starts the app.
     */
    fun startWithCard(number: String = "00123456789", pin: String? = null, before: () -> Unit = {}): MainActivity {
        Backend.setUp()
        login = Backend.signUp()
        val card = Backend.addCurrentCard(number)
        if (pin != null) {
            val cards = Manager.getInstance().transportCardServiceWorker
            Backend.call(cards.confirmTransportCard(card.id!!, TCardBinding(StrelkaCard(pin))))
            val list = Backend.call(cards.getVezdehodCardsList("device-1", true)).cards
            ApplicationWrapper.userInfoStorage.transportCards = list.toMutableList()
            list.first { it.cardNum == number }.currentCard = true
        }
        before()
        // The token was already renewed for this app version, as an earlier run leaves it.
        AppIdManager.putAppId("YOUR_APP_ID")
        AuthUi.setUp()
        PreferenceUtils.writeUserLogin(login)
        ApplicationWrapper.setAppBlocked(false)
        val a = AuthUi.start()
        AuthUi.waitUntil("cards loaded") { AuthUi.current(a)?.isResumed == true && ApplicationWrapper.userInfoStorage.currentTransportCard != null }
        return a
    }

    /** Opens [f] the way the app's menus do and waits for it to be shown. */
    inline fun <reified T : Fragment> open(a: MainActivity, f: T): T {
        a.addFragment(f, true)
        return AuthUi.waitFor(a)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The title of the latest MaterialDialog. */
    fun dialogTitle(): String? = AuthUi.latestDialog()?.let { AuthUi.field<CharSequence?>(AuthUi.field<Any>(it, "mBuilder"), "title")?.toString() }

    fun alert(): AlertDialog? = ShadowAlertDialog.getLatestDialog() as? AlertDialog

    /** The URL the app last handed to a browser (a custom tab or an ACTION_VIEW intent). */
    fun lastBrowsedUrl(): String? {
        var intent: Intent? = shadowOf(ApplicationWrapper.context as android.app.Application).nextStartedActivity
        var url: String? = null
        while (intent != null) {
            url = intent.dataString ?: intent.getStringExtra(CustomWebViewActivity.EXTRA_URL) ?: url
            intent = shadowOf(ApplicationWrapper.context as android.app.Application).nextStartedActivity
        }
        return url
    }
}
