/*
 * Date-range filter with optional ride and top-up flags; Date arguments are first formatted into
 * request strings.
 */
package ru.evranor.strelka.model.objects

import ru.evranor.strelka.utils.DateFormatter
import java.util.Date

class Filter : FilterBase {
    var includeRides: Boolean? = null
    var includeTopUps: Boolean? = null

    constructor(dateFrom: String, dateTo: String) : super(dateFrom, dateTo)

    constructor(dateFrom: Date, dateTo: Date) : this(DateFormatter.requestDateFormat.format(dateFrom), DateFormatter.requestDateFormat.format(dateTo))

    /**
     * Yields null when both dates are null, otherwise a FilterBase with the same range but without
     * the flags.
     */
    fun FilterBase(): FilterBase? {
        return if (dateFrom == null && dateTo == null) {
            null
        } else FilterBase(dateFrom, dateTo)
    }
}
