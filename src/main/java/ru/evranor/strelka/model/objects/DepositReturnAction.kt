/*
 * A deposit return action: the base money action plus coupon and bank account.
 */
package ru.evranor.strelka.model.objects

class DepositReturnAction(action: String) : MoneyMoveActionBase(action) {
    var coupon: String? = null
    var bankAccount: BankInfo? = null
}
