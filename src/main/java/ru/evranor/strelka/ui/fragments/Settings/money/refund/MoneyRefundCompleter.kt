/*
 * Requests a web action link for the card from the transport card service worker, passing the
 * "moneyRefund" action and a return URL. The return URL targets MoneyRefundSettingsFragment and
 * carries an operation status placeholder plus the card id. The request is subscribed through
 * RxUtils with the MainActivity. The callback hides the progress dialog and, if the response is
 * not accepted, reports the error. On an accepted response it opens the returned link in the
 * browser processor that BrowserProcessorFactory picks for the activity.
 */
package ru.evranor.strelka.ui.fragments.Settings.money.refund

import java.io.Serializable

import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.model.responses.GetWebActionLinkResponse
import ru.evranor.strelka.ui.fragments.Settings.money.MoneyRefundSettingsFragment
import ru.evranor.strelka.utils.ExternalIntentCallHelper
import ru.evranor.strelka.utils.browserprocessors.BrowserProcessorFactory
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

class MoneyRefundCompleter(
    private val currentTransportCardId: String
) : Serializable {

    fun complete(mainActivity: MainActivity) {
        RxUtils.comfortableSubscribe(
            Manager.transportCardServiceWorker.getWebActionLink(
                currentTransportCardId,
                buildReturnUrlTemplate(),
                "moneyRefund"
            ),
            mainActivity, object : RxUtils.DefaultComfortableCallback<GetWebActionLinkResponse>() {
                override fun onResult(
                    getWebActionLinkResponse: GetWebActionLinkResponse?,
                    throwable: Throwable?
                ) {
                    // The dialog is hidden before any branching, so it closes on the network error
                    // path, the refusal path and the success path alike.
                    mainActivity.hideProgressDialog()
                    // A network error or a refusal is shown; only an accepted answer opens a link.
                    if (getWebActionLinkResponse?.isOk != true) {
                        // A null response means no answer arrived, so the throwable goes to the
                        // network error handler; a non-null refusal shows the server's own message
                        // instead.
                        if (getWebActionLinkResponse == null) mainActivity.catchNetworkError(throwable)
                        else mainActivity.showErrorDialog(getWebActionLinkResponse.message)
                        return
                    }
                    val browserProcessor =
                        BrowserProcessorFactory.instance.getBrowserProcessor(
                            mainActivity
                        )
                    browserProcessor.openBrowser(getWebActionLinkResponse.link!!.url!!)
                }
            }
        )
    }

    private fun buildReturnUrlTemplate(): String {
        return ExternalIntentCallHelper.generateResponseUrl(
            MoneyRefundSettingsFragment::class.java,
            hashMapOf(
                "operationStatus" to "@@operation_status@@",
                "transportCardId" to currentTransportCardId
            )
        )
    }
}
