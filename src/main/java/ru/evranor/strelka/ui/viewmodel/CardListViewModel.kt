/*
 * Holds the card-list screen state as LiveData: the card models paired with a position, plus two
 * flags for the NFC and app-setup prompt cards. updateCards maps each TransportCard to a
 * TCardModel and posts the list with the position, and resetViewModel posts null and false to
 * clear everything. Every update goes through postValue, so callers may run off the main thread
 * and observers get the values asynchronously.
 */
package ru.evranor.strelka.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.ui.widgets.VirtualState
import ru.evranor.strelka.ui.widgets.selector.TCardModel

class CardListViewModel(context: Application) : AndroidViewModel(context) {
    private val _cards = MutableLiveData<Pair<List<TCardModel>, Int>?>()
    private val _showTurnOnNfcCard: MutableLiveData<Boolean> = MutableLiveData()
    private val _showSetupAppCard: MutableLiveData<Boolean> = MutableLiveData()
    val cards: LiveData<Pair<List<TCardModel>, Int>?> = _cards
    val showTurnOnNfcCard: LiveData<Boolean> = _showTurnOnNfcCard
    val showSetupAppCard: LiveData<Boolean> = _showSetupAppCard

    fun updateNfcSettingsFor(current: TCardModel) {
        _showSetupAppCard.postValue(false)
        _showTurnOnNfcCard.postValue(false)
    }

    fun updateCards(sorted: List<TransportCard>, position: Int) {
        val list = sorted.map { calculateTCard(it) }
        _cards.postValue(Pair(list, position))
    }

    /**
     * A card whose isVirtual is false or null gets VirtualState.NONE; only isVirtual == true gets
     * ERROR.
     */
    private fun calculateTCard(card: TransportCard) =
        TCardModel.create(card, if (card.isVirtual != true) VirtualState.NONE else VirtualState.ERROR)

    fun resetViewModel() {
        _cards.postValue(null)
        _showTurnOnNfcCard.postValue(false)
        _showSetupAppCard.postValue(false)
    }
}
