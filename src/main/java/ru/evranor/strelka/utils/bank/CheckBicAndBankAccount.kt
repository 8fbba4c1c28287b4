package ru.evranor.strelka.utils.bank

import ru.evranor.strelka.model.objects.BankAccountNumber
import ru.evranor.strelka.model.objects.Bic

/**
 * Class для проверки номера и БИК Клиента на корректность.
 */

class CheckBicAndBankAccount private constructor(
    private val accountNumber: String,
    private val bic: String) {

    constructor(accountNumber: BankAccountNumber, bic: Bic) : this(accountNumber.value, bic.value)

    // веса цифр для расчета контрольного значения
    private val accountNumberWeightIndices = arrayOf(
        7, 1, 3, 7, 1, 3, 7, 1, 3, 7, 1, 3,
        7, 1, 3, 7, 1, 3, 7, 1, 3, 7, 1)

    // префиксы счетов, на которые перевод невозможен
    private val forbiddenAccounts = listOf("423", "40820", "40823", "30", "40703")

    /**
     * The order matters. Length checks come first because the checksum reads bic characters 6 to 8
     * and all 20 account characters. A forbidden-prefix account with a bad checksum reports
     * INCORRECT_CHECK_SUM.
     */
    operator fun invoke(): BicAndAccountState {

        if (incorrectAccountNumber())
            return BicAndAccountState.INCORRECT_ACCOUNT_NUMBER_LENGTH

        if (incorrectBic())
            return BicAndAccountState.INCORRECT_BIC_LENGTH

        if (incorrectControlSum())
            return BicAndAccountState.INCORRECT_CHECK_SUM

        if (forbiddenAccountNumber())
            return BicAndAccountState.MONEY_TRANSFER_IMPOSSIBLE

        return BicAndAccountState.OK
    }

    // проверить корректность номера счета
    private fun incorrectAccountNumber(): Boolean = accountNumber.length != 20

    // проверить корректность БИК
    private fun incorrectBic(): Boolean = bic.length != 9

    // проверить контрольную сумму счета
    private fun incorrectControlSum(): Boolean = !isControlSumCorrect()

    // проверить номер счета
    private fun isControlSumCorrect(): Boolean {
        // три последних знака из кода банка (БИК)
        var result = false
        // The three BIC characters plus the 20 account characters make 23, one for each weight.
        val lastBicPart = bic.substring(6, 9)

        // десятичные значения кодов для поля аккаунт номера
        val stringBuilder = StringBuilder(lastBicPart).append(accountNumber)
        val charCodes = stringBuilder.toString().toCharArray().map { it.code }.toIntArray()

        // сумма по формуле Сумма((x[i]*y[i]) % 10)
        var sum = 0
        for (i in accountNumberWeightIndices.indices)
            // Each product is reduced modulo 10 before it is added. For example, '5' has code 53,
            // and with weight 7 this adds 371 % 10 = 1.
            sum += charCodes[i] * accountNumberWeightIndices[i] % 10

        // проверка по последней десятичной цифре
        if (sum % 10 == 0)
            result = true

        return result
    }

    // этим счетам отключен перевод
    private fun forbiddenAccountNumber() = forbiddenAccounts.any { accountNumber.startsWith(it) }
}
