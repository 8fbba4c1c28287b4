/*
 * Turns the raw input in AddCardDto into the values used for a new card. buildName returns the
 * trimmed user name if it is not blank, else fills the default-name template with the number's
 * last three characters; clearedNumber removes whitespace from the number.
 */
package ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add

import ru.evranor.strelka.utils.ktx.removeWhitespace

class AddCardController(
    private val dto: AddCardDto,
) {
    /**
     * Return final card name.
     */
    fun buildName(): String {
        val clearedName = clearName(dto.name)
        if (clearedName.isNotEmpty()) {
            return clearedName
        }

        return defaultName(dto.defaultNameTemplate, clearNumber(dto.number))
    }

    /**
     * Return card number without spaces.
     */
    fun clearedNumber(): String {
        return clearNumber(dto.number)
    }

    private fun clearName(rawName: String): String {
        return rawName.trim()
    }

    private fun clearNumber(rawNumber: String): String {
        return rawNumber.removeWhitespace()
    }

    private fun defaultName(
        template: String,
        clearedNumber: String
    ): String {
        // Example: the number "1234 567" becomes "1234567", so "567" is passed as the template
        // argument.
        return String.format(template, clearedNumber.substring(clearedNumber.length - 3))
    }
}
