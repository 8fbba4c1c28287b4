/*
 * Starts a payment by first fetching the minimum payment amount. A progress dialog is shown, and
 * the receiver then either opens the fixed-values balance screen with that amount or reports a
 * network error.
 */
package ru.evranor.strelka.ui.widgets.cards

import android.os.Bundle

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.ui.fragments.PaymentProcess.FixedValuesBalanceFragment
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.OnMinPaymentReceiver
import ru.evranor.strelka.utils.PaySystemsManager

object StartPaymentHelper {

    fun startPaymentProcess(activity: MainActivity) {
        activity.showProgressDialog()

        PaySystemsManager(object : OnMinPaymentReceiver() {

            // A null amount is treated as a failed request. A non-null amount goes to the fragment
            // under the MIN_PAYMENT_KEY argument, so 50 is stored as MIN_PAYMENT_KEY = 50.
            override fun onMinPaymentReceived(minPayment: Int?) {
                if (minPayment != null) {
                    val f = FixedValuesBalanceFragment()
                    val args = Bundle()
                    args.putInt("MIN_PAYMENT_KEY", minPayment)
                    f.setArguments(args)
                    activity.addFragment(f, true)
                } else {
                    // Only this branch hides the dialog, and it clears the lost-connection flag
                    // before showing the error.
                    activity.hideProgressDialog()
                    ApplicationWrapper.isLostConnection = false
                    activity.showErrorDialog(R.string.network_error_toast)
                }
            }
        }).receive(activity)
    }

}
