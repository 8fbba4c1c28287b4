/*
 * Models the single status banner drawn over a card and derives it from a TCardModel by a fixed
 * priority order. Extension functions map each status to its label string and overlay drawable.
 * Others report whether its text or its icon is clickable and which listener handles a click. NONE
 * means no banner, and every other value is visible.
 */
package ru.evranor.strelka.ui.widgets.selector

import ru.evranor.strelka.R
import ru.evranor.strelka.model.objects.TransportCardBlockStatusType
import ru.evranor.strelka.model.objects.virtualCantBeUsedForPayment

//состояние карты, отображаемое поверх неё в селекторе
enum class TCardOverflow {
    BLOCKED_BY_USER,                 //карта заблокирована пользователем
    DEPOSIT_REQUIRED,                //активировать карту
    RIGHT_CONFIRMATION_REQUIRED,     //требуется подтверждение права
    VIRTUAL_BLOCKED_FOREVER,         //виртуальная карта заблокирована навсегда
    BLOCKED_BY_OPERATOR,             //карта заблокирована оператором
    MONEY_TRANSFER_IN_PROGRESS,      //идёт перенос средств
    NOT_CONFIRMED,                   //карта не подтверждена

    VIRTUAL_ANOTHER_DEVICE,          //виртуальная карта другого устройства
    LOW_BALANCE,                     //низкий баланс

    /**
     * The only value for which isVisible is false and imageRes returns the empty overlay.
     */
    NONE
}

fun TCardOverflow.isVisible() = this != TCardOverflow.NONE

/**
 * The when has no else branch, so a new enum constant will not compile until it is given a string.
 */
fun TCardOverflow.textRes(): Int {
    return when (this) {
        TCardOverflow.BLOCKED_BY_USER -> R.string.card_status_temporarily_blocked
        TCardOverflow.DEPOSIT_REQUIRED -> R.string.card_status_deposit_required
        TCardOverflow.RIGHT_CONFIRMATION_REQUIRED -> R.string.card_status_right_confirm_required
        TCardOverflow.VIRTUAL_BLOCKED_FOREVER -> R.string.card_status_blocked_forever
        TCardOverflow.BLOCKED_BY_OPERATOR -> R.string.card_status_blocked
        TCardOverflow.MONEY_TRANSFER_IN_PROGRESS -> R.string.card_status_money_transfer
        TCardOverflow.NOT_CONFIRMED -> R.string.card_status_not_confirmed
        TCardOverflow.VIRTUAL_ANOTHER_DEVICE -> R.string.virtual_card_issued_on_another_device
        TCardOverflow.LOW_BALANCE -> R.string.card_status_blocked_lowbalance
        TCardOverflow.NONE -> R.string.card_status_none
    }
}

fun TCardOverflow.imageRes(): Int {
    // Deposit-required and not-confirmed get the yellow overlay, NONE gets the empty one, and
    // every other status gets the orange one.
    val isYellow = this == TCardOverflow.DEPOSIT_REQUIRED || this == TCardOverflow.NOT_CONFIRMED
    val isNone = this == TCardOverflow.NONE

    return if (isYellow)
        R.drawable.strelka_card_old_yellow_overflow
    else if (isNone.not())
        R.drawable.strelka_card_old_orange_overflow
    else
        R.drawable.strelka_card_empty_overflow
}

/**
 * The four statuses whose text is tappable; each one has a listener in onClicked.
 */
fun TCardOverflow.isStatusClickable(): Boolean =
    this == TCardOverflow.DEPOSIT_REQUIRED
            || this == TCardOverflow.RIGHT_CONFIRMATION_REQUIRED
            || this == TCardOverflow.NOT_CONFIRMED
            || this == TCardOverflow.LOW_BALANCE

/**
 * This status is handled through its icon rather than its text, and onClicked sends it to
 * deleteStatusClicked.
 */
fun TCardOverflow.isIconClickable(): Boolean =
    this == TCardOverflow.VIRTUAL_BLOCKED_FOREVER

fun TCardOverflow.isIconVisible(): Boolean =
    this == TCardOverflow.VIRTUAL_BLOCKED_FOREVER

// Conditions are checked in priority order; the first match wins.
val TCardModel.overflow: TCardOverflow get() {
    // For example, a temporarily blocked card that also needs a deposit shows BLOCKED_BY_USER. An
    // unconfirmed virtual card from another device shows NOT_CONFIRMED, because confirmation is
    // checked before device ownership. LOW_BALANCE appears only when no earlier rule matches.
    return when {
        cardBlockStatusType == TransportCardBlockStatusType.TemporarilyBlocked -> TCardOverflow.BLOCKED_BY_USER
        isDepositRequired -> TCardOverflow.DEPOSIT_REQUIRED
        rightConfirmRequired -> TCardOverflow.RIGHT_CONFIRMATION_REQUIRED
        virtualCantBeUsedForPayment -> TCardOverflow.VIRTUAL_BLOCKED_FOREVER
        cardBlockStatusType == TransportCardBlockStatusType.BlockedByOperator -> TCardOverflow.BLOCKED_BY_OPERATOR
        cardBlockStatusType == TransportCardBlockStatusType.MoneyTransferInProgress -> TCardOverflow.MONEY_TRANSFER_IN_PROGRESS
        isCardConfirmed.not() -> TCardOverflow.NOT_CONFIRMED
        isVirtual && virtualCardOfDevice.not() -> TCardOverflow.VIRTUAL_ANOTHER_DEVICE
        cardBlockStatusType == TransportCardBlockStatusType.LowBalance -> TCardOverflow.LOW_BALANCE
        else -> TCardOverflow.NONE
    }
}

/**
 * Returns the listener for the five statuses that have a clickable text or icon; every other
 * status, including NONE, gets noAction.
 */
fun TCardOverflow.onClicked(listeners: TransportCardListeners): ITCardClicked {
    return when(this) {
        TCardOverflow.DEPOSIT_REQUIRED -> listeners.depositRequiredStatusClicked
        TCardOverflow.RIGHT_CONFIRMATION_REQUIRED -> listeners.rightConfirmRequiredStatusClicked
        TCardOverflow.VIRTUAL_BLOCKED_FOREVER -> listeners.deleteStatusClicked
        TCardOverflow.NOT_CONFIRMED -> listeners.confirmStatusClicked
        TCardOverflow.LOW_BALANCE -> listeners.topUpClicked
        else -> noAction
    }
}
