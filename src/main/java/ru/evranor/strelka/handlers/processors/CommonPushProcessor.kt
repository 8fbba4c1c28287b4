/*
 * Catch-all processor: it accepts every message and posts it with the base notification, using an
 * empty body when none is given.
 */
package ru.evranor.strelka.handlers.processors

import android.content.Context

import ru.evranor.strelka.handlers.models.BasePushModel
import ru.evranor.strelka.utils.push.RemoteMessage

class CommonPushProcessor(context: Context) : BasePushProcessor<BasePushModel>(context) {
    override fun isSuitable(message: RemoteMessage) = true

    override fun build(message: RemoteMessage) =
        BasePushModel(getSubject(message), message.data["body"] ?: "")
}
