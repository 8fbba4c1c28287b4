/*
 * Carries a card alias in a one-field data class.
 */
package ru.evranor.strelka.model.requests

data class BCard (
    val cardalias: String,
)
