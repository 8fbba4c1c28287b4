package ru.evranor.strelka.model.objects

/**
 * A bank account number as the user typed it.
 */
class BankAccountNumber(val value: String) {
    /**
     * A 20-digit account in its usual groups, e.g. "40817 810 0 0000 0000000"; any other length
     * as it is.
     */
    fun format(): String {
        if (value.length != 20) return value
        return listOf(value.substring(0, 5), value.substring(5, 8), value.substring(8, 9),
            value.substring(9, 13), value.substring(13)).joinToString(" ")
    }
}
