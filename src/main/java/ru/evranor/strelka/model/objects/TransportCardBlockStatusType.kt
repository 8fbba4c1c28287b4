/*
 * Lists the block states a card can report. fromString matches enum names exactly and returns
 * BlockedByOperator for any other string.
 */
package ru.evranor.strelka.model.objects

enum class TransportCardBlockStatusType {
    Unblocked,
    LowBalance,
    BlockedByOperator,
    TemporarilyBlocked,
    MoneyTransferInProgress;

    companion object {
        fun fromString(name: String): TransportCardBlockStatusType {
            return values().firstOrNull { it.name == name } ?: BlockedByOperator
        }
    }
}
