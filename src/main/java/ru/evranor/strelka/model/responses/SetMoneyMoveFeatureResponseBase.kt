package ru.evranor.strelka.model.responses

/**
 * [BaseResponse] with [transitionErrors] field
 */
open class SetMoneyMoveFeatureResponseBase: BaseResponse() {
    /**
     * Shared by AllocateFundingCardResponse and SetMoneyRefundFeatureResponse; null when not set.
     */
    val transitionErrors: Array<String>? = null
}
