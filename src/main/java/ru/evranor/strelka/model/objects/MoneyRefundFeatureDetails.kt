/*
 * Refund details adding bank account, commission and a correction-required flag, all nullable.
 */
package ru.evranor.strelka.model.objects

class MoneyRefundFeatureDetails : MoneyMoveFeatureDetailsBase() {
    val bankAccount: BankInfo? = null
    val commission: Int? = null
    val correctionRequired: Boolean? = null
}
