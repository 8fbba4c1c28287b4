/*
 * Formats dates into several display patterns and parses date strings received elsewhere. Each
 * pattern text comes from an app string resource and becomes a SimpleDateFormat on first use, with
 * the locale of LanguageManager.currentLanguage at that moment. A built format is then reused, so
 * a later language change does not affect it. The format helpers return null for a null date, and
 * parseDate hands off to a DateParser chain.
 */
package ru.evranor.strelka.utils

import androidx.annotation.StringRes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R

object DateFormatter {

    /**
     * Lazy because reading the resource needs ApplicationWrapper.context, which must be ready at
     * first access.
     */
    val dateFormat by lazy { buildSimpleDateFormat(R.string.server_date_format) }
    val mobileDateFormat by lazy { buildSimpleDateFormat(R.string.mobile_date_format) }
    val textDateFormat by lazy { buildSimpleDateFormat(R.string.text_date_format) }
    val friendlyDateFormat by lazy { buildSimpleDateFormat(R.string.friendly_date_format) }
    val textDatetimeFormat by lazy { buildSimpleDateFormat(R.string.text_datetime_format) }
    val shortTextDateFormat by lazy { buildSimpleDateFormat(R.string.short_text_date_format) }
    val timeFormat by lazy { buildSimpleDateFormat(R.string.time_format) }
    val requestDateFormat by lazy { buildSimpleDateFormat(R.string.request_date_format) }
    val infoBalanceDiscountPeriodFormat by
    lazy { buildSimpleDateFormat(R.string.info_balance_discount_period_format) }

    private fun buildSimpleDateFormat(
        @StringRes resId: Int
    ): SimpleDateFormat =
        SimpleDateFormat(ApplicationWrapper.context.getString(resId), Locale(LanguageManager.currentLanguage))

    /**
     * Templates are tried in listed order; input without 'T' and without an am/pm marker falls
     * through to the third one, and null comes back if none match.
     */
    @JvmStatic
    fun parseDate(source: String) =
        DateParser.buildChain(listOf(
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd hh:mm aa",
            "yyyy-MM-dd HH:mm"
        )).parse(source)

    /**
     * A null date skips formatting and yields null rather than a string.
     */
    private fun format(date: Date?, format: SimpleDateFormat) = date?.let { format.format(it) }

    @JvmStatic
    fun formatDate(date: Date?) =
        format(date, mobileDateFormat)

    @JvmStatic
    fun formatDateToText(date: Date?) =
        format(date, textDateFormat)

    @JvmStatic
    fun formatDateToFriendlyText(date: Date?) =
        format(date, friendlyDateFormat)

    @JvmStatic
    fun formatDateToTextDatetime(date: Date?) =
        format(date, textDatetimeFormat)

    @JvmStatic
    fun formatDateToShortText(date: Date?) =
        format(date, shortTextDateFormat)

    @JvmStatic
    fun formatDateToTime(date: Date?) =
        format(date, timeFormat)

    @JvmStatic
    fun formatDiscountPeriod(date: Date?) =
        format(date, infoBalanceDiscountPeriodFormat)

}
