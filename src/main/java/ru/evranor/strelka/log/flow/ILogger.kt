/*
 * Contract for any sink that accepts a LogMessage for writing.
 */
package ru.evranor.strelka.log.flow

interface ILogger {
    fun writeLogMessage(logMessage: LogMessage)
}
