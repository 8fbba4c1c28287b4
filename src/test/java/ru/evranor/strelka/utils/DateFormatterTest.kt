/*
 * parseDate accepts a T-separated form, a space-separated 24-hour form and a 12-hour form with PM,
 * all for the same local time, and gives null for a dotted day-first date; requestDateFormat
 * writes the T form back.
 */
package ru.evranor.strelka.utils

import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateFormatterTest {

    @Test
    fun serverDatesParseInEitherFormAndOthersGiveNull() {
        // GregorianCalendar months count from zero, so 2 is March, matching the 03 in each string.
        val date = GregorianCalendar(2021, 2, 5, 14, 30).time
        assertEquals(date, DateFormatter.parseDate("2021-03-05T14:30:00"))
        assertEquals(date, DateFormatter.parseDate("2021-03-05 14:30"))
        assertEquals(date, DateFormatter.parseDate("2021-03-05 02:30 PM"))
        assertNull(DateFormatter.parseDate("05.03.2021"))

        assertEquals("2021-03-05T14:30:00", DateFormatter.requestDateFormat.format(date))
        assertNull(DateFormatter.formatDateToTextDatetime(null))
    }
}
