/*
 * Runs a two-step Google Wallet payment for the price given at construction and hands back a
 * Base64 payment token. processPayment builds one cart, sets a result listener on the MainActivity
 * and asks Wallet for a masked wallet under maskedWalletRequestCode. When that result comes back,
 * the listener sets a second listener and asks for the full wallet under fullWalletRequestCode,
 * using the masked wallet's transaction id and the same cart. The full-wallet listener trims the
 * network token, encodes its UTF-8 bytes as unwrapped Base64 and passes the string to the caller's
 * callback. At each step the listener is set before its Wallet request is sent.
 */
package ru.evranor.strelka.utils

import android.app.Activity
import android.content.Intent
import android.util.Base64
import com.google.android.gms.wallet.Cart
import com.google.android.gms.wallet.FullWallet
import com.google.android.gms.wallet.FullWalletRequest
import com.google.android.gms.wallet.LineItem
import com.google.android.gms.wallet.MaskedWallet
import com.google.android.gms.wallet.MaskedWalletRequest
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Random
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.utils.interfaces.IAndroidPayProcessor

class AndroidPayProcessor(val mainActivity: MainActivity, val price: String): IAndroidPayProcessor {
    /**
     * Each Wallet step has its own request code, and each listener reports the code it answers to.
     */
    private val maskedWalletRequestCode: Int
    private val fullWalletRequestCode: Int

    /**
     * Both codes are drawn once per instance, each from 0 to 9998.
     */
    init {
        val random = Random()
        maskedWalletRequestCode = random.nextInt(9999)
        fullWalletRequestCode = random.nextInt(9999)
    }

    private fun getPaymentMethodTokenizationParameters() =
            PaymentMethodTokenizationParameters.newBuilder()
                    .setPaymentMethodTokenizationType(
                            WalletConstants.PAYMENT_METHOD_TOKENIZATION_TYPE_NETWORK_TOKEN
                    )
                    .addParameter("publicKey", publicKey)
                    .build()


    /**
     * The same price string is the cart total and the single line item's unit and total price, so
     * the quantity stays at 1.
     */
    private fun buildCart() = Cart.newBuilder()
        .setCurrencyCode(currencyCode)
        .setTotalPrice(price)
        .addLineItem(
                LineItem.newBuilder()
                        .setCurrencyCode(currencyCode)
                        .setDescription("Пополнение карты Стрелка")
                        .setQuantity("1")
                        .setUnitPrice(price)
                        .setTotalPrice(price)
                        .build()
        ).build()


    private fun createMaskedWalletRequest(paymentMethodTokenizationParameters: PaymentMethodTokenizationParameters,
                                          cart: Cart) =
            MaskedWalletRequest.newBuilder()
                    .setMerchantName(merchantName)
                    .setCurrencyCode(currencyCode)
                    .setEstimatedTotalPrice(price)
                    .setCart(cart)
                    .setPaymentMethodTokenizationParameters(paymentMethodTokenizationParameters)
                    .build()

    /**
     * The full request refers back to the masked wallet only through its Google transaction id,
     * and it reuses the cart built in processPayment.
     */
    private fun createFullWalletRequest(maskedWallet: MaskedWallet,
                                        cart: Cart) =
            FullWalletRequest.newBuilder()
                    .setGoogleTransactionId(maskedWallet.googleTransactionId)
                    .setCart(cart)
                    .build()

    private fun buildOnActivityResultListener(requestCode: Int, onActivitySucceed: (Intent) -> Unit) = object: MainActivity.IOnActivityResultListener {
        override fun getRequestCode(): Int {
            return requestCode
        }

        // Only RESULT_OK and WalletConstants.RESULT_ERROR are handled; any other result code, such
        // as a cancel, ends the flow with no callback and no dialog.
        override fun onActivityResult(resultCode: Int, data: Intent) {
            when(resultCode){
                Activity.RESULT_OK->{onActivitySucceed(data)}
                WalletConstants.RESULT_ERROR->{mainActivity.showErrorDialog(R.string.android_pay_error)}
            }
        }
    }

    override fun processPayment(onPaymentTokenReceived: (String) -> Unit) {
        val cart = buildCart()
        mainActivity.setOnActivityResultListener(buildMaskedWalletResultListener(onPaymentTokenReceived,cart))

        Wallet.Payments.loadMaskedWallet(mainActivity.googleApiClient,
                createMaskedWalletRequest(getPaymentMethodTokenizationParameters(),cart), maskedWalletRequestCode)
    }

    private fun buildMaskedWalletResultListener(onPaymentTokenReceived: (String) -> Unit, cart: Cart) = buildOnActivityResultListener(maskedWalletRequestCode) { data->
        val maskedWallet = data.getParcelableExtra<MaskedWallet>(WalletConstants.EXTRA_MASKED_WALLET)
        if (maskedWallet != null) {
            // The full-wallet listener replaces this one before loadFullWallet runs, so it is
            // already in place for that request's result. A null masked wallet ends the flow
            // silently.
            mainActivity.setOnActivityResultListener(buildFullWalletResultListener(onPaymentTokenReceived))
            Wallet.Payments.loadFullWallet(mainActivity.googleApiClient,
                    createFullWalletRequest(maskedWallet,cart),
                    fullWalletRequestCode)
        }
    }

    private fun buildFullWalletResultListener(onPaymentTokenReceived: (String) -> Unit) = buildOnActivityResultListener(fullWalletRequestCode) { data->
        val fullWallet = data.getParcelableExtra<FullWallet>(WalletConstants.EXTRA_FULL_WALLET)
        if (fullWallet != null) {
            try{
                // For example, a token " abc\n" is trimmed to "abc" and sent as "YWJj". NO_WRAP
                // keeps line breaks out of the Base64 string.
                val token = fullWallet.paymentMethodToken.token.trim().toByteArray(Charset.forName("UTF-8"))
                onPaymentTokenReceived(Base64.encodeToString(token,Base64.NO_WRAP))
            }catch (e:UnsupportedEncodingException){
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * These values are shared by all instances: publicKey is sent as the tokenization
         * parameter, and merchantName and currencyCode go into the masked request and the cart.
         */
        val publicKey = "BJ740ZVXJBhuClgirwYNe/VvDtLTjSUeQ1AfC3MN8ZIPSLB8Ps/eVavlshwbgti/r4umHeyXMuc/kYjGf4RqeXY="
        val merchantName = "strelkacard"
        val currencyCode = "RUB"
    }

}
