package ru.evranor.strelka.model.objects

/**
 * A bank identification code as the user typed it.
 */
class Bic(val value: String)
