/*
 * Holds the raw card name, number and default-name template that AddCardController reads.
 */
package ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add

data class AddCardDto(
    val name: String,
    val number: String,
    val defaultNameTemplate: String,
)
