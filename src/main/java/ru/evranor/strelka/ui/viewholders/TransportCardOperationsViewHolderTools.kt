/*
 * Extension functions that move an operation row between two display states. fillViewHolder writes
 * the title, the date, a signed and coloured amount and a type icon, and clears the placeholder
 * backgrounds with a transparent colour. resetViewHolder blanks the same texts, puts placeholder
 * backgrounds back and shows a gray circle icon. Both functions touch the same four views, so a
 * recycled holder fully leaves whichever state it was in.
 */
package ru.evranor.strelka.ui.viewholders

import android.text.Spannable
import android.text.SpannableStringBuilder
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.model.interfaces.TransportCardOperation
import ru.evranor.strelka.model.objects.PaymentOperation
import ru.evranor.strelka.model.objects.TransportCardOperationType
import ru.evranor.strelka.utils.DateFormatter

const val emptyString: String = ""

/**
 * Resolved on first access from the application context, then reused for every row.
 */
val transparentColor by lazy {
    ApplicationWrapper.context.resources.getColor(android.R.color.transparent)
}

fun TransportCardOperationsViewHolder.fillViewHolder(item: TransportCardOperation, isStrictDateMode: Boolean = false) {
    titleTextView.text = item.title
    titleTextView.setBackgroundColor(transparentColor)
    // Strict mode formats the raw dateTime through DateFormatter; otherwise the operation's own
    // dateFormatted text is shown.
    dateTextView.text = if (isStrictDateMode)  {
        DateFormatter.formatDateToTextDatetime( item.dateTime)
    } else {
        item.dateFormatted
    }
    dateTextView.setBackgroundColor(transparentColor)

    // PaymentOperation amounts are shown in blue and all other operations in orange; the same flag
    // also chooses the sign prefix.
    val isPayment = item is PaymentOperation
    amountTextView.text = getAmountAsSpannable(item.sum, isPayment)
    val amountTextColor = amountTextView.context.resources.getColor(
            if (isPayment) R.color.main_blue_color else R.color.btn_add_funds_orange)
    amountTextView.setTextColor(amountTextColor)
    amountTextView.setBackgroundColor(transparentColor)

    operationsIconImageView.setImageResource(item.getImageResource())
}

fun TransportCardOperationsViewHolder.resetViewHolder() {
    titleTextView.text = emptyString
    titleTextView.setBackgroundResource(R.drawable.default_placeholder_background)
    dateTextView.text = emptyString
    dateTextView.setBackgroundResource(R.drawable.default_placeholder_background)
    amountTextView.text = emptyString
    amountTextView.setBackgroundResource(R.drawable.default_placeholder_background)
    operationsIconImageView.setImageResource(R.drawable.gray_circle_shape)
}

/**
 * Operation types that are not listed, non-trip types included, fall back to the plus icon.
 */
private fun TransportCardOperation.getImageResource(): Int {
    return when(operationType) {
        TransportCardOperationType.TRIP_COMMON       -> R.drawable.ic_vehicle_bus
        TransportCardOperationType.TRIP_RIVER_BUS    -> R.drawable.ic_vehicle_river_motor_ship
        TransportCardOperationType.TRIP_TROLLEYBUS   -> R.drawable.ic_vehicle_trolleybus
        TransportCardOperationType.TRIP_TRAM         -> R.drawable.ic_vehicle_tram
        TransportCardOperationType.TRIP_TRAIN        -> R.drawable.ic_vehicle_train

        else -> R.drawable.ic_plus
    }
}

/**
 * For example, a non-payment of 150 gets an en dash before the formatted amount, a payment of 150
 * gets "+", and a payment of 0 or less gets no prefix.
 */
private fun getAmountAsSpannable(amount: Int, isPayment: Boolean): Spannable {
    val text = SpannableStringBuilder()
    when {
        !isPayment -> {
            text.append("\u2013")
        }
        amount > 0 -> text.append("+")
    }
    text.append(ApplicationWrapper.textFormatter.formatAmount(amount, mainScreenMode = false, skipRoublePostfix = false))
    return text
}
