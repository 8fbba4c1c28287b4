/*
 * Implementations return whether they accepted and handled the message.
 */
package ru.evranor.strelka.handlers.processors

import ru.evranor.strelka.utils.push.RemoteMessage

interface IPushProcessor {
    fun tryProcess(message: RemoteMessage):Boolean
}
