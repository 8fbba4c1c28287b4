/*
 * Holds the injected card-edit operation that EditCardFragment observes and runs on save.
 */
package ru.evranor.strelka.ui.fragments.bankcards

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.evranor.strelka.ui.fragments.bankcards.operations.EditCardOperation

class EditCardViewModel @Inject constructor(val editCard: EditCardOperation) : ViewModel()
