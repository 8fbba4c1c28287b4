/*
 * Contract for a crash reporter: one-time setup, then error logging.
 */
package ru.evranor.strelka.utils.logger

interface CrashLogger {
    fun setup()
    fun loge(msg: String, th: Throwable)
}
