package ru.evranor.strelka.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.cards.CardsUi
import ru.evranor.strelka.utils.push.firebase.FirebaseNotificationService
import ru.evranor.strelka.workers.SimpleTokenManager

/** Push messages handed to the app's service the way Android hands them over. */
object Push {
    /** A signed-in account with one card, the app started on its main screen. */
    fun startOnMainScreen(): MainActivity = CardsUi.startWithCards("00123456789").also { CardsUi.mainScreen(it) }

    fun deliver(vararg data: Pair<String, String>) {
        Robolectric.setupService(FirebaseNotificationService::class.java).onMessageReceived(RemoteMessage(mapOf(*data)))
    }

    fun notifications(): List<Notification> =
        shadowOf(ApplicationWrapper.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** Opens what a notification's intent names, as the system does on a tap. */
    fun tap(intent: PendingIntent): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(intent).savedIntent).setup().get()

    /** The server's account signed in now, and its push token field. */
    private fun tokenField(): Pair<Any, java.lang.reflect.Field> {
        val sessions: Map<String, Any> = AuthUi.field(AuthUi.field<Any>(AuthUi.server, "state"), "sessions")
        val account = sessions.getValue(SimpleTokenManager.getToken()!!)
        return account to account.javaClass.getDeclaredField("pushToken").apply { isAccessible = true }
    }

    /** The push token the server holds for the signed-in account. */
    fun serverToken(): String? = tokenField().let { (a, f) -> f.get(a) as String? }

    fun setServerToken(token: String?) = tokenField().let { (a, f) -> f.set(a, token) }
}
