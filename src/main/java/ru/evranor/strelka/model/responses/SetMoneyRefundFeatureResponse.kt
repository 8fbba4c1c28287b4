package ru.evranor.strelka.model.responses

import ru.evranor.strelka.model.objects.BankInfo

/**
 * Response with [bankInfo] and [transitionErrors]
 */
class SetMoneyRefundFeatureResponse: SetMoneyMoveFeatureResponseBase() {

    /**
     * Null until set; callers only read it.
     */
    val bankInfo: BankInfo? = null
}
