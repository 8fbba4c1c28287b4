/*
 * Keeps every written message in memory in arrival order and forwards each one to the current
 * subscribers.
 */
package ru.evranor.strelka.log.flow

open class LogJournal : ILogger {
    private val subscribers = mutableListOf<IJournalSubscriber>()
    private val _logMessageList = mutableListOf<LogMessage>()

    fun addSubscriber(subscriber: IJournalSubscriber) {
        subscribers.add(subscriber)
    }

    fun removeSubscriber(subscriber: IJournalSubscriber) {
        subscribers.remove(subscriber)
    }

    val logMessageList: List<LogMessage>
        get() = _logMessageList.toList()

    override fun writeLogMessage(logMessage: LogMessage) {

        _logMessageList.add(logMessage)

        // Iterating a copy lets a subscriber add or remove subscribers inside onNewLogEvent
        // without breaking this loop.
        for (subscriber in subscribers.toList()) // получаем копию списка
        {
            subscriber.onNewLogEvent(logMessage)
        }
    }
}
