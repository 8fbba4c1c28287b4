/*
 * Maps the checked refund-reason radio button to its reason string. Any other id gives null.
 */
package ru.evranor.strelka.ui.fragments.Settings.money

import ru.evranor.strelka.R

internal fun getRefundReason(checkedRadioButtonId: Int): String? {
    return when (checkedRadioButtonId) {
        R.id.moneyTransferReason_Broken -> "Broken"
        R.id.moneyTransferReason_Lost -> "Lost"
        R.id.moneyTransferReason_Refused -> "Refused"
        else -> null
    }
}
