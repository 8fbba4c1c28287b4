/*
 * Parses a date string by walking a linked chain of parsers, one template each, until one
 * succeeds.
 */
package ru.evranor.strelka.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Tries its template first and falls back to the next parser in the chain on failure.
internal class DateParser(private val template: String, private val next: DateParser? = null) {

    companion object {

        /**
         * Building from the reversed list leaves the first template at the head; an empty list
         * leaves parser null, so !! throws.
         */
        fun buildChain(templates: List<String>): DateParser {
            var parser: DateParser? = null
            for (template in templates.reversed()) {
                parser = DateParser(template, parser)
            }

            return parser!!
        }
    }

    fun parse(date: String): Date? {
        try {
            // A fresh format per call picks up the current language.
            return buildSimpleDateFormat().parse(date)
        } catch (ignore: Exception) {
        }

        // The last link has no next, giving null.
        return next?.parse(date)
    }

    private fun buildSimpleDateFormat(): SimpleDateFormat =
        SimpleDateFormat(template, Locale(LanguageManager.currentLanguage))
}
