/*
 * Handles remote messages whose "type" is "inapp": build reads the subject, body, topic id and
 * message id from the data map into an InAppPushModel, and setUpNotificationBuilder turns the
 * non-blank ids into a response URL for InAppTopicListFragment that the notification tap delivers
 * to MainActivity.
 */
package ru.evranor.strelka.handlers.processors

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import java.util.Random

import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.handlers.models.InAppPushModel
import ru.evranor.strelka.ui.fragments.InAppMessages.InAppTopicListFragment
import ru.evranor.strelka.utils.ExternalIntentCallHelper
import ru.evranor.strelka.utils.push.RemoteMessage

class InAppPushProcessor(context: Context) : BasePushProcessor<InAppPushModel>(context) {
    override fun isSuitable(message: RemoteMessage) = IN_APP_TYPE == message.data.get("type")

    override fun build(message: RemoteMessage): InAppPushModel {
        val topicId: String? = message.data[TOPIC_ID_PARAM]
        val messageId: String? = message.data[MESSAGE_ID_PARAM]
        // A missing body becomes an empty string, while missing topic and message ids stay null.
        return InAppPushModel(getSubject(message), message.data["body"] ?: "", topicId, messageId)
    }

    override fun setUpNotificationBuilder(builder: NotificationCompat.Builder, model: InAppPushModel) {
        val parameters = HashMap<String, String>()
        val topicId: String? = model.topicId
        // Null or blank ids are left out, so topicid "  " with messageid "42" yields only
        // messageid=42 in the parameters.
        if (topicId != null && topicId.isNotBlank()) {
            parameters.put(TOPIC_ID_PARAM, topicId)
        }
        val messageId: String? = model.messageId
        if (messageId != null && messageId.isNotBlank()) {
            parameters.put(MESSAGE_ID_PARAM, messageId)
        }
        val uri = ExternalIntentCallHelper.generateResponseUrl(InAppTopicListFragment::class.java, parameters)

        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("EXTERNAL_CALL_URI", uri)
        // PendingIntents match on intent and request code but not extras, so a random code keeps
        // earlier notifications' intents from being cancelled by FLAG_CANCEL_CURRENT;
        // FLAG_IMMUTABLE keeps the intent unchanged by others.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
                context,
                Random().nextInt(),
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setContentIntent(pendingIntent)
    }

    companion object {
        const val IN_APP_TYPE = "inapp"
        /**
         * These keys name both the push data fields and the URL parameters.
         */
        const val MESSAGE_ID_PARAM = "messageid"
        const val TOPIC_ID_PARAM = "topicid"
    }
}
