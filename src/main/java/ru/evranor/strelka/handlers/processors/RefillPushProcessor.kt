/*
 * Handles remote messages whose "action" is "refill": build reads subject, body and the "tcardnum"
 * card number into a RefillPushModel, and setUpNotificationBuilder keeps the base setup, then adds
 * a refill button. The button's PendingIntent comes from one TopUpPendingIntentFactory per
 * processor, tagged LOW_BALANCE_PUSH and carrying the card number.
 */
package ru.evranor.strelka.handlers.processors

import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat

import ru.evranor.strelka.R
import ru.evranor.strelka.handlers.models.RefillPushModel
import ru.evranor.strelka.ui.fragments.PaymentProcess.TopUpIntentCategory
import ru.evranor.strelka.ui.fragments.PaymentProcess.TopUpPendingIntentFactory
import ru.evranor.strelka.utils.push.RemoteMessage

class RefillPushProcessor(context: Context) : BasePushProcessor<RefillPushModel>(context) {
    private val topUpFactory = TopUpPendingIntentFactory(context)

    override fun isSuitable(message: RemoteMessage) = REFILL_ACTION == message.data.get("action")

    override fun build(message: RemoteMessage) =
            RefillPushModel(
                    getSubject(message),
                    message.data["body"] ?: "",
                    message.data["tcardnum"] ?: ""
            )

    override fun setUpNotificationBuilder(builder: NotificationCompat.Builder, model: RefillPushModel) {
        // The base configuration is applied first and the action button is added on top of it.
        super.setUpNotificationBuilder(builder, model)
        val intent: PendingIntent = topUpFactory.newInstance(TopUpIntentCategory.LOW_BALANCE_PUSH, model.transportCardNum)
        builder.addAction(R.drawable.ic_add_black, context.resources.getString(R.string.notification_action_refill_text), intent)
    }

    companion object {
        const val REFILL_ACTION = "refill"
        const val TRANSPORT_CARD_NUM_PARAM = "TRANSPORT_CARD_NUM"
        const val TARGET_CATEGORY_PARAM = "TARGET_CATEGORY_PARAM"
    }
}
