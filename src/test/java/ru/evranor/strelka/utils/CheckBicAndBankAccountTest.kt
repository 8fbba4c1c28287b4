/*
 * Checks CheckBicAndBankAccount against BIC 044525225. A 20-digit account passes or fails its
 * checksum depending on both its last digit and the BIC, and an account starting 40820 is refused
 * for transfers. A 19-digit account and an 8-digit BIC are each reported by their own length
 * state.
 */
package ru.evranor.strelka.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evranor.strelka.model.objects.BankAccountNumber
import ru.evranor.strelka.model.objects.Bic
import ru.evranor.strelka.utils.bank.BicAndAccountState
import ru.evranor.strelka.utils.bank.CheckBicAndBankAccount

class CheckBicAndBankAccountTest {
    private val bic = Bic("044525225")

    private fun check(account: String, bic: Bic = this.bic) =
        CheckBicAndBankAccount(BankAccountNumber(account), bic).invoke()

    @Test
    fun accountIsCheckedAgainstTheBic() {
        assertEquals(BicAndAccountState.OK, check("40702810400000000005"))
        assertEquals(BicAndAccountState.INCORRECT_CHECK_SUM, check("40702810400000000006"))
        // The same account fails with another BIC, so the checksum takes in the BIC.
        assertEquals(BicAndAccountState.INCORRECT_CHECK_SUM, check("40702810400000000005", Bic("044525974")))
        // Individual entrepreneurs' transit accounts take no transfers even with a right checksum.
        assertEquals(BicAndAccountState.MONEY_TRANSFER_IMPOSSIBLE, check("40820810400000000000"))
    }

    @Test
    fun lengthsAreCheckedFirst() {
        assertEquals(BicAndAccountState.INCORRECT_ACCOUNT_NUMBER_LENGTH, check("4070281040000000000"))
        assertEquals(BicAndAccountState.INCORRECT_BIC_LENGTH, check("40702810400000000005", Bic("04452522")))
    }
}
