/*
 * Shared payment logic for payment-process screens: sending a payment that is not tied to a saved
 * card and reacting to the server status. Each request gets a fresh id, which is put into the
 * return URL and used as the local storage key, so the result screen can match a returning browser
 * redirect to the stored payment. Status 0 hands off to the browser, 1 finishes at once, and 3
 * reports a rejection.
 */
package ru.evranor.strelka.ui.fragments.PaymentProcess

import android.widget.Toast
import java.util.HashMap
import java.util.UUID
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.model.objects.PaySystem
import ru.evranor.strelka.model.responses.PaymentResponse
import ru.evranor.strelka.storage.PaymentStorage
import ru.evranor.strelka.ui.fragments.TransportCardFragmentBase
import ru.evranor.strelka.utils.ExternalIntentCallHelper
import ru.evranor.strelka.utils.browserprocessors.BrowserProcessorFactory
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

/**
 * базовый класс для всех фрагментов процесса оплаты
 * */
abstract class PaymentFragmentBase : TransportCardFragmentBase() {

    /**
     * Return URL aimed at ResultBalanceFragment, carrying isAssigned=false and the payment id as
     * parameters.
     */
    private fun generateResponseUri(paymentId: String): String {
        val map = HashMap<String, String>()
        map[IS_ASSIGNED_PARAM] = false.toString()
        map[PAYMENT_ID_KEY_PARAM] = paymentId
        return ExternalIntentCallHelper.generateResponseUrl(ResultBalanceFragment::class.java, map)
    }

    /**
     * не привязанная оплата - отправить запрос
     * */
    fun sendUnassignedPaymentRequest(paySystem: PaySystem, amount: Int, paymentToken: String?) {
        showProgressDialog()
        // A new random id per call, so repeated attempts never share a storage key.
        val paymentId = UUID.randomUUID().toString()
        val transportCardId = ApplicationWrapper.userInfoStorage.currentTransportCard?.id
        // Without a current card no request is sent, so the dialog is closed at once.
        if (transportCardId == null) hideProgressDialog()
        transportCardId?.let {
            val subscription = Manager.getInstance().paymentServiceWorker
                .doPayment(amount, transportCardId, paySystem.psid, generateResponseUri(paymentId), paymentToken)
            RxUtils.comfortableSubscribe(subscription, activity, object : RxUtils.DefaultComfortableCallback<PaymentResponse>() {
                override fun onResult(paymentResponse: PaymentResponse?, e: Throwable?) {
                    // The dialog is closed before any branch, so it never stays open after a reply
                    // or a failure.
                    hideProgressDialog()
                    if (paymentResponse == null) {
                        catchNetworkError(e)
                        return
                    }
                    val payment = paymentResponse.payment
                    if (payment == null) {
                        showErrorDialog(paymentResponse.message)
                        return
                    }
                    // Only statuses 0, 1 and 3 are handled. Any other status closes the dialog and
                    // does nothing more.
                    when (payment.status) {
                        0 -> {
                            payment.setPaysystem(paySystem.psid)
                            // Stored under the same id that went into the return URL, together
                            // with the pay system id.
                            PaymentStorage(mainActivity).put(paymentId, payment)
                            // открыть окно оплаты в браузере
                            BrowserProcessorFactory.instance.getBrowserProcessor(requireContext()).openBrowser(payment.payurl)
                        }
                        1 -> onInstantSucceedPayment()
                        3 -> showErrorDialog(R.string.payment_rejected_error)
                    }
                }
            })
        }
    }

    protected fun onInstantSucceedPayment() {
        // Uses the application context, so the toast can still be shown after the fragment has
        // left its activity. Navigation happens only while an activity is attached.
        Toast.makeText(ApplicationWrapper.context, ApplicationWrapper.context.getString(R.string.payment_success), Toast.LENGTH_SHORT).show()
        if (activity != null) {
            mainActivity.showMainFragment()
        }
    }

    companion object {
        const val PAYMENT_ID_KEY_PARAM = "paymentIdKey"
        const val IS_ASSIGNED_PARAM = "isAssigned"
    }
}
