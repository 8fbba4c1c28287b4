/*
 * Results of checking an account number and BIC. Each result carries flags that say whether the
 * error view should be refreshed, whether it is visible and which message it shows.
 */
package ru.evranor.strelka.utils.bank

import android.view.View
import ru.evranor.strelka.R

/**
 * Статусы проверки банковского счета из 20 символов
 */
enum class BicAndAccountState {

    /**
     * The two length results keep errorViewMustBeUpdated false, unlike the check-sum and transfer
     * results.
     */
    INCORRECT_ACCOUNT_NUMBER_LENGTH,
    INCORRECT_BIC_LENGTH,
    INCORRECT_CHECK_SUM {
        override val errorViewMustBeUpdated = true
        override val errorMsgRes = R.string.money_refund_client_account_validation_text
    },
    MONEY_TRANSFER_IMPOSSIBLE {
        override val errorViewMustBeUpdated = true
        override val errorMsgRes = R.string.money_refund_client_account_validation_custom_text
    },
    /**
     * OK still asks for an update, with GONE visibility and the default empty-string message.
     */
    OK {
        override val isOk = true
        override val errorViewMustBeUpdated = true
        override val errorVisibility: Int = View.GONE
    };

    open val isOk = false
    open val errorViewMustBeUpdated = false
    open val errorVisibility: Int = View.VISIBLE
    open val errorMsgRes: Int = R.string.empty_string
}
