/*
 * Holds the state of the bank card screen and exposes the injected card operations for the screen
 * to call directly. Creating the model starts a card load straight away. The screen reports the
 * selected card through setCurrent, which publishes both that card and a title derived from it as
 * LiveData.
 */
package ru.evranor.strelka.ui.fragments.bankcards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.evranor.strelka.model.objects.PaymentCard
import ru.evranor.strelka.ui.fragments.bankcards.operations.AddCardOperation
import ru.evranor.strelka.ui.fragments.bankcards.operations.ConfirmCardOperation
import ru.evranor.strelka.ui.fragments.bankcards.operations.DeleteCardOperation
import ru.evranor.strelka.ui.fragments.bankcards.operations.FetchLastTripsOperation
import ru.evranor.strelka.ui.fragments.bankcards.operations.LoadCardsOperation
import ru.evranor.strelka.ui.fragments.bankcards.operations.SetDefaultOperation

class BankCardsViewModel @Inject constructor(
    val updateCards: LoadCardsOperation,
    val addCard: AddCardOperation,
    val deleteCard: DeleteCardOperation,
    val setDefault: SetDefaultOperation,
    val confirmCard: ConfirmCardOperation,
    val lastTrips: FetchLastTripsOperation
) : ViewModel() {
    /**
     * Kotlin runs initializers in declaration order, so this runs before _current and _title exist
     * and must not touch them.
     */
    init {
        updateCards.doOperation()
    }

    private val _current = MutableLiveData<PaymentCard>()
    val current: LiveData<PaymentCard> = _current

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    /**
     * postValue hands the value to the main thread later, so this can be called from any thread. A
     * null card clears current and sets an empty title.
     */
    fun setCurrent(card: PaymentCard?) {
        this._current.postValue(card)
        this._title.postValue(card?.displayTitle() ?: defaultTitle())
    }

    companion object {
        private fun defaultTitle(): String = ""
    }

    /**
     * Uses the alias first, then the type. For example, a null alias with type "VISA" gives
     * "VISA", and both null gives "".
     */
    private fun PaymentCard.displayTitle(): String =
        this.cardAlias ?: this.type ?: defaultTitle()
}
