/*
 * Holds a funding card whose expiry arrives as yyyy-MM-dd and is read back in month-year MMyy
 * form.
 */
package ru.evranor.strelka.model.objects

import java.text.SimpleDateFormat
import java.util.Locale

class FundingCard(val pan: String, private val expDate: String) {
    val expireDate: String get() {
        // Parsed anew on each access, and a malformed string makes parse throw.
        val date = inputExpDateFormat.parse(expDate)

        return outputExpDateFormat.format(date)
    }

    companion object {
        val inputExpDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val outputExpDateFormat = SimpleDateFormat("MMyy", Locale.US)
    }
}
