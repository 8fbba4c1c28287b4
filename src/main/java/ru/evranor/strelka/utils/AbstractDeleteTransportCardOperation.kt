/*
 * Base for deleting a transport card: subclasses implement deleteTransportCard and call
 * performDeleteRequest to do the server work. That method sends the removal request through the
 * transport card worker, subscribed via RxUtils with the activity. If the server accepts, it
 * refreshes card info through the activity and runs onSucceed only after that refresh succeeds.
 */
package ru.evranor.strelka.utils

import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.model.interfaces.Callback
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

abstract class AbstractDeleteTransportCardOperation {

    abstract fun deleteTransportCard(
        context: MainActivity,
        transportCard: TransportCard,
        onSucceed: () -> Unit
    )

    /**
     * The card's id must be non-null, or `!!` throws before any request is sent.
     */
    protected fun performDeleteRequest(
        context: MainActivity,
        transportCard: TransportCard,
        onSucceed: () -> Unit
    ) {
        RxUtils.comfortableSubscribe2(
            Manager.transportCardServiceWorker.removeCard(transportCard.id!!),
            context,
            object : RxUtils.DefaultComfortableCallback<BaseResponse?>() {
                override fun onResult(result: BaseResponse?, error: Throwable?) {
                    // A null result means the request failed, so the error goes to
                    // catchNetworkError. A non-OK result closes the progress dialog and shows the
                    // server's message.
                    if (result != null) {
                        if (result.isOk) {
                            // Deletion counts as complete only after this refresh succeeds. On
                            // refresh failure the dialog closes but onSucceed is skipped.
                            context.updateTransportCardInfo(object : Callback {
                                override fun onSuccess() {
                                    context.hideProgressDialog()
                                    onSucceed()
                                }

                                override fun onFailure() {
                                    context.hideProgressDialog()
                                }
                            }, true, true)
                        } else {
                            context.hideProgressDialog()
                            context.showErrorDialog(result.message)
                        }
                    } else {
                        context.catchNetworkError(error)
                    }
                }
            }
        )
    }
}
