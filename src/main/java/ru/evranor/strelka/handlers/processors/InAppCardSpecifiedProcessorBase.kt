/*
 * Handles in-app URIs that point at one transport card. A URI matches when it contains "inapp" and
 * ends with the subclass's uriEndPart. process takes the card id from the second-to-last path
 * segment and looks it up among the stored cards. If no card matches, it shows an error dialog.
 * Otherwise it makes that card the current one and lets the subclass open its screen.
 */
package ru.evranor.strelka.handlers.processors

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.handlers.interfaces.IInAppUrlProcessor
import ru.evranor.strelka.model.objects.TransportCard

abstract class InAppCardSpecifiedProcessorBase : IInAppUrlProcessor {
    protected abstract val uriEndPart: String

    override fun isSuitable(uri: String): Boolean {
        // This is a plain suffix test, so ".../myservices" also matches "services".
        return uri.contains("inapp") && uri.endsWith(uriEndPart)
    }

    override fun process(uri: String, activity: MainActivity) {
        val split = uri.split("/")
        // For "x/inapp/card/42/services" the id is "42". The URI needs at least one "/" before the
        // end part.
        val cardId = split[split.size - 2]
        val transportCard =
            ApplicationWrapper.userInfoStorage.transportCards?.firstOrNull { it.id == cardId }

        if (transportCard == null) {
            activity.showErrorDialog(R.string.in_app_card_not_found_error)
            return
        }

        val currentTransportCard = ApplicationWrapper.userInfoStorage.currentTransportCard
        // Moves the current-card flag from the old card (if any) to the matched card before opening
        // the target screen.
        currentTransportCard?.currentCard = false
        // This runs even if the matched card is already current.
        transportCard.currentCard = true
        openTargetFragment(transportCard, activity)
    }

    abstract fun openTargetFragment(transportCard: TransportCard, activity: MainActivity)
}
