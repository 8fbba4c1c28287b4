/*
 * Confirms a payment card on the server with a PAN fragment. After an OK answer it marks the
 * locally stored card with that id as confirmed, and it emits Unit.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import javax.inject.Inject
import kotlin.Unit
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.workers.workers.Manager

class ConfirmCardOperation @Inject constructor(): Operation<Unit>() {

    fun doOperation(cardId: String, panfragment: String){
        operation = Manager.getInstance().cardServiceWorker
            .confirmCard(cardId, panfragment)
            .map {
                if(!it.isOk){
                    throw ServerError(it)
                }
                // The local flag is set only after an OK answer, so a failed confirmation leaves
                // the stored card unchanged.
                updateLocalConfirmedState(cardId)
                return@map Unit
            }
        doOperation()
    }

    /**
     * If no cards are stored or none has this id, the ?. chain does nothing.
     */
    private fun updateLocalConfirmedState(cardId: String){
        ApplicationWrapper.userInfoStorage.paymentCards
            ?.find { it.id == cardId }
            ?.apply { isConfirmed = true }
    }
}
