/*
 * Holds the block type name and its description, with type defaulting to BlockedByOperator.
 */
package ru.evranor.strelka.model.objects

data class TransportCardBlockStatus (
    val type: String = "BlockedByOperator",
    val description: String = ""
)
