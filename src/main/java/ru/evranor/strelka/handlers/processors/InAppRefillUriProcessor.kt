/*
 * Supplies "topup" as the URI end part for InAppCardSpecifiedProcessorBase and answers it by
 * adding a FixedValuesBalanceFragment to MainActivity, without reading the given card.
 */
package ru.evranor.strelka.handlers.processors

import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.ui.fragments.PaymentProcess.FixedValuesBalanceFragment

class InAppRefillUriProcessor : InAppCardSpecifiedProcessorBase() {
    override val uriEndPart: String = "topup"

    override fun openTargetFragment(transportCard: TransportCard, activity: MainActivity) {
        activity.addFragment(FixedValuesBalanceFragment(), true)
    }
}
