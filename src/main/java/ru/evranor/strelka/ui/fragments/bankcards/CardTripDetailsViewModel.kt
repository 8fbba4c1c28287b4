/*
 * Gives the UI the injected trip details fetch operation as a ViewModel and keeps no state of its
 * own.
 */
package ru.evranor.strelka.ui.fragments.bankcards

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.evranor.strelka.ui.fragments.bankcards.operations.FetchTripDetailsOperation

class CardTripDetailsViewModel @Inject constructor(
    val fetchDetails: FetchTripDetailsOperation
) : ViewModel()
