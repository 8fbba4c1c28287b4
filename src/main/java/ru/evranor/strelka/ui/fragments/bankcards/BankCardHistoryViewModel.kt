/*
 * Holds the filter manager and the paginated history operation for the card history screen, so
 * both outlive configuration changes through the ViewModel.
 */
package ru.evranor.strelka.ui.fragments.bankcards

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.FilterManager
import ru.evranor.strelka.ui.fragments.bankcards.operations.FetchHistoryOperation

class BankCardHistoryViewModel @Inject constructor(
    val filterManager: FilterManager,
    val historyOperation: FetchHistoryOperation
) : ViewModel()
