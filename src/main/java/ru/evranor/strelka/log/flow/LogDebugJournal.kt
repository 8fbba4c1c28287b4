/*
 * A journal that stores each message and notifies subscribers through the base class, then also
 * prints it to Logcat under its tag.
 */
package ru.evranor.strelka.log.flow

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

class LogDebugJournal(val context: Context) : LogJournal() {
    override fun writeLogMessage(logMessage: LogMessage) {
        super.writeLogMessage(logMessage)

        showLogMessage(logMessage)
    }

    private fun showLogMessage(logMessage: LogMessage) {
        // Posting to the main looper means the Logcat line appears later, after writeLogMessage
        // has returned.
        Handler(Looper.getMainLooper()).post {
            Log.d(logMessage.tag, logMessage.message)
        }
    }
}
