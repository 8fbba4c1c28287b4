/*
 * Extension helpers for PaymentCard that pick a card image from its type, mask its number for
 * display and check digits the user typed against the known prefix and last digits. checkUserInput
 * runs the quick overlap check first and runs the Luhn checksum over the rebuilt full number only
 * if that passes.
 */
package ru.evranor.strelka.ui.widgets.bankcards

import ru.evranor.strelka.R
import ru.evranor.strelka.model.objects.PaymentCard

fun PaymentCard.imageRes(): Int {
    return when (type) {
        TYPE_VISA -> R.drawable.ic_bank_card_visa
        TYPE_MIR -> R.drawable.ic_bank_card_mir
        TYPE_MASTERCARD -> R.drawable.ic_bank_card_mastercard
        TYPE_MAESTRO -> R.drawable.ic_bank_card_maestro
        else -> R.drawable.ic_bank_card_unknown
    }
}

fun PaymentCard.format(): String = formatPcardNumber(number)

/**
 * Appends the first four characters of lastDigits to the masked template and pads with '*' when
 * there are fewer. For example, "12" gives "****  ****  ****  12**", and null gives four stars.
 */
fun formatPcardNumber(lastDigits: String?): String {
    val builder = StringBuilder(pcardNumberTemplate)
    if (lastDigits != null) {
        for (i in 0..3) {
            val c = lastDigits.charAtIndexOrStar(i)
            builder.append(c)
        }
    } else {
        builder.append("****")
    }
    return builder.toString()
}

private const val STAR_CHAR: Char = '*'

private fun String.charAtIndexOrStar(index: Int): Char = if (index < length) get(index) else STAR_CHAR

fun PaymentCard.checkUserInput(input: String) = simpleCheck(input) && checkLuhnAlgorithm(input)

// Digits 5-6 of the known PAN prefix must match the first two digits entered by the user
private fun PaymentCard.simpleCheck(userInput: String): Boolean {
    // Any failure, such as a null beginPan or a string shorter than the requested range, returns
    // false instead of throwing.
    return try {
        beginPan!!.substring(4, 6) == userInput.substring(0, 2)
    } catch (ignore: Throwable) {
        false
    }
}

private fun PaymentCard.checkLuhnAlgorithm(userInput: String): Boolean {
    // This is reached only when simpleCheck has passed, so the input has at least two characters
    // and substring(2) succeeds.
    return checkLuhn(buildCompleteNumber(userInput))
}

// Known prefix + user-entered middle part (without the two overlapping digits) + known last digits
private fun PaymentCard.buildCompleteNumber(userInput: String): String {
    return beginPan + userInput.substring(2) + number
}

fun checkLuhn(number: String): Boolean {
    val length = number.length
    var sum = 0
    for ((i, c) in number.withIndex()) {
        var value = Character.getNumericValue(c)
        // Doubles every second digit counting from the right, leaving the rightmost digit
        // undoubled. For "18", the 1 is doubled to 2 and added to 8, and the sum of 10 passes.
        if ((length - i) % 2 == 0) {
            value *= 2
            if (value > 9) value -= 9
        }
        sum += value
    }
    return sum % 10 == 0
}

private const val pcardNumberTemplate: String = "****  ****  ****  "

private const val TYPE_MIR: String = "МИР"
private const val TYPE_VISA: String = "VISA"
private const val TYPE_MASTERCARD: String = "Master card"
private const val TYPE_MAESTRO: String = "Maestro"
