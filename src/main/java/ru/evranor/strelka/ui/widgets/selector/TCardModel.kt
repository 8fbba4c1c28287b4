/*
 * Holds a non-null copy of a TransportCard for the card selector pages. The overflow property in
 * TCardOverflow.kt derives the card's status banner from these fields.
 */
package ru.evranor.strelka.ui.widgets.selector

import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.model.objects.TransportCardBlockStatusType
import ru.evranor.strelka.ui.widgets.VirtualState

data class TCardModel(
    val id: String,
    val cardNum: String,
    val isCardConfirmed: Boolean,
    val isDepositRequired: Boolean,
    val isVirtual: Boolean,
    val virtualCardOfDevice: Boolean,
    val cardBlocked: Boolean,
    val cardBlockStatusType: TransportCardBlockStatusType,
    val cardCategory: String,
    val rightConfirmRequired: Boolean,
    val virtualCanBeDeleted: Boolean,
    val virtualState: VirtualState
) {
    //общая модель для использования в CardSelector, с ней работает Pager и дочерние данные
    companion object {
        /**
         * Replaces null text fields with an empty string and null flags with false, and copies
         * isCardConfirmed, isDepositRequired and cardBlockStatusType as they are. virtualState
         * comes from the caller, not from the card. For example, a card with a null isVirtual
         * becomes a non-virtual model, so overflow never reports VIRTUAL_ANOTHER_DEVICE for it.
         */
        fun create(tcard: TransportCard, virtualState: VirtualState) : TCardModel {
            return TCardModel(
                id = tcard.id ?: "",
                cardNum= tcard.cardNum ?: "",
                isCardConfirmed  = tcard.isCardConfirmed,
                isDepositRequired  = tcard.isDepositRequired,
                isVirtual = tcard.isVirtual ?: false,
                virtualCardOfDevice = tcard.virtualCardOfDevice ?: false,
                cardBlocked = tcard.cardBlocked ?: false,
                cardBlockStatusType = tcard.cardBlockStatusType,
                cardCategory = tcard.cardCategory ?: "",
                rightConfirmRequired = tcard.rightConfirmRequired ?: false,
                virtualCanBeDeleted = tcard.virtualCanBeDeleted ?: false,
                virtualState = virtualState
            )
        }
    }

}
