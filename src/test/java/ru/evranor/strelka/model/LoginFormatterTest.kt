/*
 * Pins how LoginFormatter handles logins. Phones in each tested form reach the server as eleven
 * digits starting with 7, emails are only trimmed, and other inputs keep their form.
 */
package ru.evranor.strelka.model

import org.junit.Assert.assertEquals
import org.junit.Test

class LoginFormatterTest {

    @Test
    fun phonesGoToTheServerAsElevenDigitsAndShowGrouped() {
        assertEquals(LoginFormatter.Type.FORMATTABLE_PHONE, LoginFormatter.findLoginType("8 (912) 345 67 89"))
        // The leading 8 becomes 7 and brackets and spaces go, so "8 (912) 345 67 89" gives
        // "79123456789".
        assertEquals("79123456789", LoginFormatter.toServerFormat("8 (912) 345 67 89"))
        assertEquals("79123456789", LoginFormatter.toServerFormat("+7 912 345 67 89"))
        // Ten bare digits get a 7 put in front.
        assertEquals("79123456789", LoginFormatter.toServerFormat("9123456789"))
        assertEquals("+7 912 345 67 89", LoginFormatter.toDisplayablePhone("89123456789"))
        // getDigits drops the +7 prefix and leaves the ten local digits.
        assertEquals("9123456789", LoginFormatter.getDigits("+79123456789"))
    }

    @Test
    fun otherLoginsKeepTheirForm() {
        assertEquals(LoginFormatter.Type.EMAIL, LoginFormatter.findLoginType(" user@mail.ru "))
        assertEquals("user@mail.ru", LoginFormatter.toServerFormat(" user@mail.ru "))
        // Hyphens are not cleared, so such a number is neither formattable nor plain digits.
        assertEquals(LoginFormatter.Type.UNKNOWN, LoginFormatter.findLoginType("912-345-67-89"))
        assertEquals(LoginFormatter.Type.UNFORMATTABLE_PHONE, LoginFormatter.findLoginType("12345"))
        assertEquals("912-345", LoginFormatter.toDisplayablePhone("912-345"))
        // Null gives an empty string instead of throwing.
        assertEquals("", LoginFormatter.toServerFormat(null))
        // Only brackets and spaces clean to nothing.
        assertEquals(LoginFormatter.Type.UNKNOWN, LoginFormatter.findLoginType("( )"))
        // Input that is not a phone comes back unchanged, leading 7 included.
        assertEquals("7user@mail.ru", LoginFormatter.getDigits("7user@mail.ru"))
    }
}
