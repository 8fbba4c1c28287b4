/*
 * Refund action extending the money-move action with an optional bank account.
 */
package ru.evranor.strelka.model.objects

open class MoneyRefundAction(action: String) : MoneyMoveActionBase(action) {
    var bankAccount: BankInfo? = null
}
