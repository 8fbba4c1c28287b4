/*
 * Null-safe boolean views of a TransportCard's virtual and deletion flags, plus card number
 * formatting and shortening. It also detects a balance crossing the lock threshold and moves the
 * "current" flag between cards.
 */
@file:JvmName("TransportCardKtxKt")

package ru.evranor.strelka.model.objects

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.ui.widgets.selector.TCardModel

val TransportCard.isVirtualNonNull
    get() : Boolean {
        val realIsVirtual = isVirtual
        return if (realIsVirtual == null) false else realIsVirtual
    }

val TransportCard.canBeDeletedNonNull
    get() : Boolean {
        // A non-virtual card is always deletable. A virtual one is deletable only when
        // virtualCanBeDeleted is explicitly true.
        return if (isVirtualNonNull && !(virtualCanBeDeleted ?: false)) {
            false
        } else {
            true
        }
    }

val TransportCard.virtualCanBeDeletedNonNull
    get() : Boolean {
        return virtualCanBeDeleted ?: false
    }

val TransportCard.virtualCantBeUsedForPayment
    get() : Boolean {
        return virtualCanBeDeletedNonNull && isVirtualNonNull
                && this.cardBlockStatusType == TransportCardBlockStatusType.BlockedByOperator
    }

/**
 * Same rule as above, applied to TCardModel's non-null flags.
 */
val TCardModel.virtualCantBeUsedForPayment
    get() : Boolean {
        return virtualCanBeDeleted && isVirtual
                && this.cardBlockStatusType == TransportCardBlockStatusType.BlockedByOperator
    }

/**
 * A null number is formatted as an empty string instead of failing.
 */
fun TransportCard.format() = ApplicationWrapper.textFormatter.formatNormalCardNumber(cardNum ?: "")

private const val SHORT_STRELKA_NUMBER_LENGTH = 11
/**
 * Keeps the last 11 characters. A 16-character number keeps characters 5 through 15, an
 * 11-character number comes back whole, and anything shorter is returned unchanged.
 */
fun shortenNumber(cardNumber: String): String =
    if (cardNumber.length < SHORT_STRELKA_NUMBER_LENGTH) {
        cardNumber
    } else {
        cardNumber.substring(cardNumber.length - SHORT_STRELKA_NUMBER_LENGTH)
    }

val TransportCard.balanceSignificantlyChanged: Boolean
    get() {
        return when {
            balance == null -> false
            // Without a previous balance, any known balance counts as a significant change.
            prevBalance == null -> true
            else -> {
                // Changed significantly when the balance crossed the lock threshold
                val threshold = minbalancebeforelock ?: 18 * 100

                ((balance!!.toInt() >= threshold) != (prevBalance!!.toInt() >= threshold))
            }
        }
    }

/**
 * Clears the flag on the card stored as current in userInfoStorage before setting this one, so two
 * cards are not both marked current. If this card is already current, nothing changes.
 */
fun TransportCard.setAsCurrent() {
    if (currentCard != true) {
        ApplicationWrapper.userInfoStorage.currentTransportCard?.currentCard = false
        currentCard = true
    }
}
