/*
 * Base log entry that pairs a tag and text with the time it was created.
 */
package ru.evranor.strelka.log.flow

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class LogMessage(val tag: String, val message: String) {
    /**
     * Time is captured at construction with no day part, for example "14:03:07.250".
     */
    val date: String = dateFormat.format(Date())

    companion object {
        val dateFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)
    }
}
