/*
 * Loads the user's payment cards, starting from the stored list and replacing it with the server's
 * list on success.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.model.objects.PaymentCard
import ru.evranor.strelka.workers.workers.Manager

class LoadCardsOperation @Inject constructor() : Operation<List<PaymentCard>>(
        initData = ApplicationWrapper.userInfoStorage.paymentCards ?: emptyList(),
        operation = Single.defer {
            Manager.getInstance()
                    .cardServiceWorker
                    .getPaymentCards(false)
                    .singleOrError()
                    .map {
                        if (!it.isOk || it.cards == null) {
                            throw ServerError(it)
                        }

                        ApplicationWrapper.userInfoStorage.paymentCards = it.cards
                        it.cards
                    }
        }
)
