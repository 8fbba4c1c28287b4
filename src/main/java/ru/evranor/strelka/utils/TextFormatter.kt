/*
 * Builds display text for kopeck amounts, card numbers and strings that hold whole-rouble numbers.
 * Amounts go through formatAmountAsString, which splits off the kopecks, groups thousands with
 * spaces, picks the decimal separator from the app language and appends the rouble sign. The
 * spannable variants wrap that string.
 */
package ru.evranor.strelka.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class TextFormatter {

    /**
     * Each space-separated token that parses as an Int is taken as whole roubles, scaled to
     * kopecks and formatted without decimals. Other tokens are kept as they are. A space follows
     * every token, including the last, so "Pay 100" becomes "Pay 100 ₽ ".
     */
    fun signStringForCurrency(source: String): Spannable {
        val spannableString = SpannableStringBuilder()
        val strings = source.split(" ")
        for(string in strings) {
            try {
                val roubles = string.toInt()
                spannableString.append(formatAmountAsString(roubles * 100, false))
            } catch (nfe: NumberFormatException) {
                spannableString.append(string)
            }
            spannableString.append(" ")
        }
        return spannableString
    }

    /**
     * Needs at least eleven characters, or substring throws. It keeps only the first eleven, in
     * groups of 4, 4 and 3, joined by six spaces each.
     */
    fun formatCardNumber(cardNumber: String): String {
        val part1 = cardNumber.substring(0, 4)
        val part2 = cardNumber.substring(4, 8)
        val part3 = cardNumber.substring(8, 11)
        return String.format("%s      %s      %s", part1, part2, part3)
    }

    fun formatNormalCardNumber(cardNumber: String) =
            formatCardNumber(cardNumber, 4, 8)

    fun formatTroikaCardNumber(cardNumber: String) =
            formatCardNumber(cardNumber, 4, 7)

    /**
     * Strips whitespace, then adds a space after sep1 characters and another after sep2. Each
     * space is added only when the number is long enough for substring to reach that position.
     * With 4 and 7, "1234567890" becomes "1234 567 890", and a number shorter than sep1 comes back
     * without spaces.
     */
    private fun formatCardNumber(cardNumber: String, sep1: Int, sep2: Int): String {
        val number = cardNumber.replace("\\s".toRegex(), "")
        val firstGroup = try { number.substring(0, sep1) } catch (ex: StringIndexOutOfBoundsException) { null }
        val secondGroup = if(firstGroup != null) {
            try {
                number.substring(sep1, sep2)
            } catch (ex: StringIndexOutOfBoundsException) {
                null
            }
        } else null
        val formatted = StringBuilder(number)
        if(firstGroup != null) {
            formatted.insert(sep1, " ")
            if(secondGroup != null) {
                formatted.insert(sep2 + 1, " ")
            }
        }
        return formatted.toString();
    }

    fun signStringForRouble(source: String): Spannable {
        return signStringForCurrency(source)
    }

    @JvmOverloads
    fun formatAmount(amount: Int,
                     mainScreenMode: Boolean,
                     skipRoublePostfix: Boolean = false): Spannable {
        val spannableString = SpannableStringBuilder()
        spannableString.append(formatAmountAsString(amount, mainScreenMode, skipRoublePostfix))
        // With mainScreenMode the decimals are always present. So for "1 234,56 ₽" the span covers
        // ",56" (length minus 5 to length minus 2), or the last three characters when the postfix
        // is skipped.
        if (mainScreenMode) {
            // Shrink the decimal part, leaving the rouble postfix untouched
            spannableString.setSpan(RelativeSizeSpan(0.5f),
                    spannableString.length - (if (skipRoublePostfix) 3 else 5),
                    spannableString.length - (if (skipRoublePostfix) 0 else 2),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }

    @JvmOverloads
    fun formatAmountAsString(amount: Int,
                             mainScreenMode: Boolean,
                             skipRoublePostfix: Boolean = false): String {
        val roubles = amount / 100
        val kopecks = Math.abs(amount % 100)
        // Integer division truncates toward zero, so -50 gives roubles 0 and loses its sign. The
        // explicit "-" restores it, giving "–0,50", and every hyphen then becomes an en dash.
        var result = ((if (amount < 0 && roubles == 0) "-" else "") + separateThousands(roubles)).replace('-', '\u2013')
        if (kopecks != 0 || mainScreenMode) {
            val language = LanguageManager.currentLanguage.lowercase(Locale.getDefault())
            val decimalSeparator = if (language.startsWith("ru")) "," else "."
            result = String.format(Locale.getDefault(), "%s" + decimalSeparator + "%02d", result, kopecks)
        }
        if (!skipRoublePostfix) {
            result += ROUBLE_POSTFIX
        }
        return result
    }

    private fun separateThousands(amount: Int): String {
        val otherSymbols = DecimalFormatSymbols()
        otherSymbols.groupingSeparator = ' '
        val formatter = DecimalFormat("###,###", otherSymbols)
        formatter.groupingSize = 3
        return formatter.format(amount)
    }

    companion object {
        const val ROUBLE_POSTFIX = " \u20BD"
    }
}
