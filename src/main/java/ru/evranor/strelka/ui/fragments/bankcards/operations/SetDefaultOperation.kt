/*
 * Marks a payment card as default on the server and, on success, updates the isDefault flags of
 * the locally stored cards.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import javax.inject.Inject

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.workers.workers.Manager

class SetDefaultOperation @Inject constructor():Operation<Unit>(null, null) {

    fun doOperation(cardId: String) {

        operation = Manager.getInstance().cardServiceWorker
            .setPaymentCardAsDefault(cardId)
            .singleOrError()
            .map { response: BaseResponse ->
                if (!response.isOk) {
                    throw ServerError(response)
                }
                // Returns Unit, which becomes the Success result.
                updateLocalDefaultStates(cardId)
            }
        doOperation()
    }

    private fun updateLocalDefaultStates(newDefaultCardId: String) {
        ApplicationWrapper.userInfoStorage.paymentCards?.let { cards ->
            cards.forEach { card -> card.isDefault = card.id.equals(newDefaultCardId) }
        }
    }
}
