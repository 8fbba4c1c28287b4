/*
 * Adds a payment card. The Single from defaultPaySystem supplies the pay system for
 * cardServiceWorker.addCard, along with the return URL and alias. An OK answer yields its Payment,
 * and the chain is assigned to operation before the inherited doOperation() is called.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import javax.inject.Inject
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.model.objects.Payment
import ru.evranor.strelka.workers.workers.Manager

class AddCardOperation @Inject constructor(): Operation<Payment>() {

    fun doOperation(activity: MainActivity, returnUrl: String, alias: String){
        // singleOrError turns the addCard stream into a Single for flatMap, failing if the stream
        // emits no item or more than one.
        operation = defaultPaySystem(activity)
            .flatMap { Manager.getInstance().cardServiceWorker
                .addCard(null, it, returnUrl, alias)
                .singleOrError()
            }.map {
                // A non-OK answer is thrown as ServerError, which RxJava passes downstream as an
                // error instead of a Payment.
                if(!it.isOk){
                    throw ServerError(it)
                }

                return@map it.payment
            }
        doOperation()
    }
}
