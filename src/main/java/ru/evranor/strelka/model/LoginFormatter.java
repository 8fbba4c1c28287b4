/*
 * Sorts a login into formattable phone, digits-only phone, email or unknown, and rewrites it for
 * display or for the server. clearPhone is the shared normaliser that findLoginType,
 * toDisplayablePhone and toServerFormat run before pattern checks. Every member is static and the
 * patterns are compiled once.
 */
package ru.evranor.strelka.model;

import java.util.regex.Pattern;

public class LoginFormatter {

    /**
     * Checked with matches, so the whole string must fit these eleven characters; clearPhone
     * output such as "79123456789" passes.
     */
    private static final Pattern withCountryCode = Pattern.compile("[7,8][0-9]{10}");
    private static final Pattern withoutCountryCode = Pattern.compile("[0-6,9][0-9]{9}");
    private static final Pattern email = Pattern.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    private static final Pattern onlyDigits = Pattern.compile("[0-9]+");

    /**
     * Null or blank input gives "", and input that doesn't clean to the eleven-digit form comes
     * back unchanged. For example, "8 (912) 3456789" cleans to "79123456789" and is shown as "+7
     * 912 345 67 89".
     */
    public static String toDisplayablePhone(String phone) {
        if (isNullOrBlank(phone)) {
            return "";
        }

        String clearPhone = clearPhone(phone);
        if (matches(withCountryCode, clearPhone)) {
            // Each %.Ns keeps only the first N characters of its suffix, so substring(1), (4), (7)
            // and (9) give the 3, 3, 2 and 2 digit groups.
            return String.format("+7 %1$.3s %2$.3s %3$.2s %4$.2s",
                    clearPhone.substring(1), clearPhone.substring(4),
                    clearPhone.substring(7), clearPhone.substring(9));
        }

        return phone;
    }

    private static boolean isNullOrBlank(String string) {
        return string == null || string.trim().isEmpty();
    }

    private static String clearPhone(String phone) {
        // Only whitespace and parentheses are removed, so a hyphenated number stays unmatched by
        // the digit patterns.
        String clearPhone = phone.replaceAll("[\\s|\\(|\\)]", "");

        // The 8-to-7 swap runs before the plus is stripped, so "+8..." keeps its 8.
        if (clearPhone.startsWith("8")) {
            clearPhone = "7" + clearPhone.substring(1);
        }

        if (clearPhone.startsWith("+")) {
            clearPhone = clearPhone.substring(1);
        }

        // A ten-digit number such as "9123456789" gains a leading 7 here and becomes
        // "79123456789".
        if (matches(withoutCountryCode, clearPhone)) {
            clearPhone = "7" + clearPhone;
        }

        return clearPhone;
    }

    private static boolean matches(Pattern pattern, String string) {
        return pattern.matcher(string).matches();
    }

    /**
     * The order matters. A value that cleans to a valid phone is caught before the broader
     * digits-only test, and only after that is email tried. For example, "12345" ends as
     * UNFORMATTABLE_PHONE.
     */
    public static Type findLoginType(String value) {
        if (isNullOrBlank(value)) {
            return Type.UNKNOWN;
        }

        if (isFormattablePhone(value)) {
            return Type.FORMATTABLE_PHONE;
        }

        if (isUnformattablePhone(value)) {
            return Type.UNFORMATTABLE_PHONE;
        }

        if (isEmail(value)) {
            return Type.EMAIL;
        }

        return Type.UNKNOWN;
    }

    private static boolean isFormattablePhone(String phone) {
        String clearPhone = clearPhone(phone);
        return matches(withCountryCode, clearPhone) || matches(withoutCountryCode, clearPhone);
    }

    private static boolean isUnformattablePhone(String phone) {
        String clearPhone = clearPhone(phone);
        return matches(onlyDigits, clearPhone);
    }

    private static boolean isEmail(String phone) {
        return matches(email, clearEmail(phone));
    }

    /*
        null или пустая строка = ""
        номер телефона с +7 в начале = 7ХХХХХХХХХХ
        email = xxx@xxxx.xx
        Просто строка - как есть
     */
    public static String toServerFormat(String login) {
        Type type = findLoginType(login);

        if (type == Type.FORMATTABLE_PHONE) {
            return clearPhone(login);
        }

        if (type == Type.EMAIL) {
            return clearEmail(login);
        }

        // A blank non-null login reaches this line as UNKNOWN and is returned as given, while null
        // becomes "".
        return login == null ? "" : login;
    }

    private static String clearEmail(String email) {
        return email.trim();
    }

    /*
        null или пустая строка = ""
        номер телефона с +7 в начале = ХХХХХХХХХХ
        email = xxx@xxxx.xx
        Просто строка - как есть
     */
    public static String getDigits(String login) {
        String format = toServerFormat(login);
        // Drops the leading 7 of a formattable phone only. For example, "79123456789" becomes
        // "9123456789".
        if (findLoginType(login) == Type.FORMATTABLE_PHONE
                && format.length() > 1 && format.charAt(0) == '7') {
            return format.substring(1);
        }

        return format;
    }


    public enum Type {
        FORMATTABLE_PHONE,
        UNFORMATTABLE_PHONE,
        EMAIL,
        UNKNOWN
    }
}
