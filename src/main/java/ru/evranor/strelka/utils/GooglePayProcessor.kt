/*
 * Requests a card payment through the Google Pay payment sheet for the given price in the
 * companion's currency, and passes the resulting gateway token to a callback. processPayment
 * builds a payments client and a payment data request from lazily created parts. It hands the load
 * task to AutoResolveHelper under this instance's request code, then registers a result listener
 * on MainActivity that reports the same code. On success the token is Base64-encoded before the
 * callback runs; an error shows a dialog, and a cancel does nothing.
 */
package ru.evranor.strelka.utils

import android.app.Activity
import android.content.Intent
import android.util.Base64

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.CardRequirements
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.TransactionInfo
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants

import java.nio.charset.Charset
import java.util.Random

import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.utils.interfaces.IAndroidPayProcessor

class GooglePayProcessor(val mainActivity: MainActivity, val price : String) : IAndroidPayProcessor {
    /**
     * Chosen once per instance, in the range 0 to 9998, and used both to start the payment sheet
     * and to identify its result in the listener.
     */
    private var loadPaymentDataRequestCode = Random().nextInt(9999)

    override fun processPayment(onPaymentTokenReceived : (String) -> Unit) {
        // Each lazy value is built on first access, so reading paymentDataRequest in resolveTask
        // pulls in the transaction info, card requirements and tokenization parameters in turn.
        val walletOptions: Wallet.WalletOptions? by lazy {
            Wallet.WalletOptions.Builder()
                    .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                    .build()
        }
        val paymentsClient: PaymentsClient? by lazy {
            Wallet.getPaymentsClient(mainActivity, walletOptions!!)
        }
        // The price string is passed unchanged; the FINAL status marks the total as fixed rather
        // than estimated.
        val transactionInfo: TransactionInfo? by lazy {
            TransactionInfo.newBuilder()
                    .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                    .setTotalPrice(price)
                    .setCurrencyCode(currencyCode)
                    .build()
        }

        // Only the Visa and Mastercard card networks are accepted.
        val cardRequirements: CardRequirements? by lazy {
            CardRequirements.newBuilder()
                    .addAllowedCardNetwork(WalletConstants.CARD_NETWORK_VISA)
                    .addAllowedCardNetwork(WalletConstants.CARD_NETWORK_MASTERCARD)
                    .build()
        }

        // Gateway tokenization makes the returned token addressed to the companion's gateway under
        // its merchant id.
        val paymentMethodTokenizationParameters: PaymentMethodTokenizationParameters? by lazy {
            PaymentMethodTokenizationParameters.newBuilder()
                    .setPaymentMethodTokenizationType(WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_PAYMENT_GATEWAY)
                    .addParameter("gateway", gateway)
                    .addParameter("gatewayMerchantId", merchantId)
                    .build()
        }

        val paymentDataRequest: PaymentDataRequest? by lazy {
            PaymentDataRequest.newBuilder()
                    .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
                    .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
                    .setTransactionInfo(transactionInfo!!)
                    .setCardRequirements(cardRequirements!!)
                    .setPaymentMethodTokenizationParameters(paymentMethodTokenizationParameters!!)
                    .build()
        }

        // resolveTask shows the payment sheet and delivers its outcome to mainActivity's activity
        // result under loadPaymentDataRequestCode.
        AutoResolveHelper.resolveTask(
                paymentsClient!!.loadPaymentData(paymentDataRequest!!),
                mainActivity, loadPaymentDataRequestCode)

        // The listener returns the same request code passed to resolveTask, so the payment sheet's
        // result can be matched to this call.
        mainActivity.setOnActivityResultListener(object : MainActivity.IOnActivityResultListener {
            override fun getRequestCode() = loadPaymentDataRequestCode

            override fun onActivityResult(resultCode: Int, data: Intent?) {
                // Any result code other than these three cases is ignored.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // On RESULT_OK the intent, the payment data and its token are all expected
                        // to be present; a missing one throws.
                        val paymentData = PaymentData.getFromIntent(data!!)!!
                        val token = paymentData.paymentMethodToken!!.token
                        // The trimmed token is passed on Base64-encoded without line breaks
                        val encodedToken = Base64.encodeToString(token.trim().toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
                        onPaymentTokenReceived(encodedToken)
                    }
                    // Cancelling neither calls the callback nor shows an error.
                    Activity.RESULT_CANCELED -> {
                    }
                    AutoResolveHelper.RESULT_ERROR -> {
                        mainActivity.showErrorDialog(R.string.android_pay_error)
                    }
                }
            }
        })

    }
    /**
     * These values are shared by every instance and go into the request built above.
     */
    companion object {
        val currencyCode = "RUB"
        val gateway = "sberbank"
        val merchantId = "strelkacard_pay"
    }
}
