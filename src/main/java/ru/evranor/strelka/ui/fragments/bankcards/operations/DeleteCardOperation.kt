/*
 * Removes a card on the server, then reloads the whole payment card list. The list is stored
 * locally and emitted as the result.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import javax.inject.Inject
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.model.objects.PaymentCard
import ru.evranor.strelka.workers.workers.Manager

class DeleteCardOperation @Inject constructor(): Operation<List<PaymentCard>>() {

    fun doOperation(card: PaymentCard){
        operation = Manager.getInstance().cardServiceWorker
            .removeCard(card.id)
            .switchMap {
                if(!it.isOk){
                    throw ServerError(it)
                }
                Manager.getInstance().cardServiceWorker.getPaymentCards(true)
            }
            .singleOrError()
            .map {
                // A null card list also counts as a failure, so the stored list is never replaced
                // with null.
                if(!it.isOk || it.cards == null){
                    throw ServerError(it)
                }
                ApplicationWrapper.userInfoStorage.paymentCards = it.cards
                return@map it.cards
            }
        doOperation()
    }
}
