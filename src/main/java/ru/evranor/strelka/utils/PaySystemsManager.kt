/*
 * Fetches the payment systems available to the user and hands them to a receiver. The server is
 * asked to include "googlepay" only when Google Play services are available and the device reports
 * that it is ready to pay. Every path ends in the private receive. It subscribes through RxUtils,
 * stores a non-null list in userInfoStorage, and calls the receiver with that list, or with null
 * when the response is missing or not ok.
 */
package ru.evranor.strelka.utils

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet

import io.reactivex.rxjava3.core.Observable

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.model.objects.PaySystem
import ru.evranor.strelka.model.responses.GetAvailablePaySystemsResponse
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

class PaySystemsManager(val receiver : IPaySystemsReceiver) {

    /**
     * Only the response decides the outcome; the error argument is not consulted.
     */
    private fun receive(context: Context, observable: Observable<GetAvailablePaySystemsResponse>) {
        RxUtils.comfortableSubscribe(observable, context, object : RxUtils.DefaultComfortableCallback<GetAvailablePaySystemsResponse>() {
            override fun onResult(response: GetAvailablePaySystemsResponse?, error: Throwable?) {
                // An ok response whose list is null leaves the stored list unchanged and still
                // passes null to the receiver.
                if (response != null && response.isOk) {
                    val paySystems = response.paySystems
                    paySystems?.let {
                        ApplicationWrapper.userInfoStorage.paySystems = it.toMutableList()
                    }

                    receiver.onPaySystemsReceived(paySystems)
                }
                else {
                    receiver.onPaySystemsReceived(null)
                }
            }
        })
    }

    fun receive(context: MainActivity) {

        // Any availability status other than SUCCESS skips the readiness check and requests the
        // default list.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            val request = IsReadyToPayRequest.newBuilder().build()
            // Google Pay is requested only when the device is ready to pay with it
            Wallet.Payments.isReadyToPay(context.googleApiClient, request)
                    .setResultCallback {
                        // Both a successful status and a true value are needed; a successful check
                        // that returns false falls back to the default list.
                        if (it.status.isSuccess && it.value) {
                            receive(context, Manager.getInstance().paymentServiceWorker.refreshAvailablePaySystems(arrayOf("googlepay")))
                        }
                        else {
                            receive(context, Manager.getInstance().paymentServiceWorker.refreshAvailablePaySystems())
                        }
                    }
        }
        else {
            receive(context, Manager.getInstance().paymentServiceWorker.refreshAvailablePaySystems())
        }
    }

    /**
     * The receiver gets null both on failure and when an ok response carries no list.
     */
    interface IPaySystemsReceiver {
        fun onPaySystemsReceived(paySystems: List<PaySystem>?)
    }
}
