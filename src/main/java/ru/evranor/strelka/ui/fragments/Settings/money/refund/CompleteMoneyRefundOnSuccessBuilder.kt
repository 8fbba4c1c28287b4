/*
 * Holds a card id as a Serializable value; build() returns a MainActivity callback that runs
 * MoneyRefundCompleter.complete for that card.
 */
package ru.evranor.strelka.ui.fragments.Settings.money.refund

import java.io.Serializable

import ru.evranor.strelka.MainActivity

class CompleteMoneyRefundOnSuccessBuilder(
    private val currentTransportCardId: String
) : Serializable {

    fun build(): (v: MainActivity) -> Unit {
        return { mainActivity ->
            MoneyRefundCompleter(currentTransportCardId).complete(mainActivity)
        }
    }
}
