/*
 * Turns an incoming push message into a user notification. tryProcess asks the subclass's
 * isSuitable, then passes build's result to process. It returns false without building anything
 * when the message is rejected. The default process makes sure the notification channel exists on
 * API 26 and later, then posts a notification showing the subject and body. After that it asks
 * BalanceUpdateService.updater to redraw widgets. Subclasses choose messages and build models, and
 * they may change the tap action through setUpNotificationBuilder.
 */
package ru.evranor.strelka.handlers.processors

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.handlers.models.BasePushModel
import ru.evranor.strelka.handlers.update.BalanceUpdateService
import ru.evranor.strelka.utils.push.RemoteMessage

abstract class BasePushProcessor<T : BasePushModel> constructor(val context: Context) :
    IPushProcessor {
    companion object {
        const val DEFAULT_CHANNEL_ID = "strelka_default"
        const val DEFAULT_NOTIFICATION_ID = 1
    }

    /**
     * The manager is fetched during construction, so the context must be usable then.
     */
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Returns true once the message is accepted, even when process posts nothing further.
     */
    override fun tryProcess(message: RemoteMessage): Boolean {
        if (!isSuitable(message)) {
            return false
        }

        process(build(message))
        return true
    }

    protected abstract fun isSuitable(message: RemoteMessage): Boolean

    protected abstract fun build(message: RemoteMessage): T

    protected open fun process(model: T) {
        // Creating a channel whose id already exists does not add a second one, so repeating this
        // on every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.application_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(DEFAULT_CHANNEL_ID, name, importance)
            notificationManager.createNotificationChannel(mChannel)
        }

        NotificationCompat
            .Builder(context, DEFAULT_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_strelka_notification)
            .setStyle(NotificationCompat.BigTextStyle().bigText(model.body))
            .setContentTitle(model.subject)
            .setContentText(model.body)
            .setAutoCancel(true)
            .also { setUpNotificationBuilder(it, model) }
            .let {
                // Every notification uses id 1, so a new one replaces the previous one instead of
                // stacking.
                notificationManager.notify(DEFAULT_NOTIFICATION_ID, it.build())
            }

        // Widgets are redrawn after every notification, whatever the model holds.
        BalanceUpdateService.updater.redrawWidgets(context)
    }

    protected fun getSubject(message: RemoteMessage): String {
        return message.data["subject"]
            .let {
                // This return exits getSubject itself. A null, empty or blank subject such as "  "
                // yields the application name.
                if (it.isNullOrBlank()) {
                    return context.getString(R.string.application_name)
                }
                it
            }
    }

    /**
     * Tapping opens MainActivity. Request code 0 with FLAG_UPDATE_CURRENT makes all notifications
     * share one PendingIntent, and FLAG_ONE_SHOT lets it fire once.
     */
    protected open fun setUpNotificationBuilder(builder: NotificationCompat.Builder, model: T) {
        builder
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    0,
                    Intent(context, MainActivity::class.java),
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
    }
}
