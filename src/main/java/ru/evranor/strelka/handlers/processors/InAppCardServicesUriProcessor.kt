/*
 * Handles in-app URIs ending in "services". After the base selects the card, it opens
 * CardServiceFragment without passing the card.
 */
package ru.evranor.strelka.handlers.processors

import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.ui.fragments.Settings.CardServiceFragment

class InAppCardServicesUriProcessor : InAppCardSpecifiedProcessorBase() {
    override val uriEndPart: String = "services"

    override fun openTargetFragment(transportCard: TransportCard, activity: MainActivity) {
        activity.addFragment(CardServiceFragment(), true)
    }
}
