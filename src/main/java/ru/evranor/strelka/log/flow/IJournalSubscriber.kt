/*
 * Callback through which a journal pushes each newly written message to listeners.
 */
package ru.evranor.strelka.log.flow

interface IJournalSubscriber {
    fun onNewLogEvent(logMessage: LogMessage)
}
