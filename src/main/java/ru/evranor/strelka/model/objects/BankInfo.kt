package ru.evranor.strelka.model.objects

/**
 * The client's bank account; the server adds the bank's title and correspondent account.
 */
class BankInfo(val bic: String?, val clientAccount: String?) {
    constructor(bic: Bic, accountNumber: BankAccountNumber) : this(bic.value, accountNumber.value)

    var title: String? = null
    var correspondentAccount: String? = null
    var lastName: String? = null
    var firstName: String? = null
    var middleName: String? = null
}
