/*
 * Lets the user pay for the SMS notification service of the current transport card, either with a
 * saved payment card or through a pay system. newInstance packs the prolong flag and the
 * ChangeCardServicesRequest into the arguments, and parseArguments reads them back into isProlong
 * and changeCardServicesRequest. Both payment paths go through the lazily built paymentHelper with
 * one shared success listener. That listener hands the stored request back through
 * getUpdatedSettings and, on success, clears the card's deposit flag and returns to the main
 * screen.
 */
package ru.evranor.strelka.ui.fragments.PaymentProcess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import kotlin.lazy
import ru.evranor.strelka.BaseActivity
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentFeatureSelectPaymentMethodBinding
import ru.evranor.strelka.model.objects.PaySystem
import ru.evranor.strelka.model.objects.PaymentCard
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.model.requests.ChangeCardServicesRequest
import ru.evranor.strelka.utils.ServiceBrowserPaymentHelper
import ru.evranor.strelka.utils.ServicePaymentHelper

class FeatureSelectPaymentMethodFragment : SelectPaymentMethodFragmentBase() {
    private lateinit var binding: FragmentFeatureSelectPaymentMethodBinding

    var isProlong = false
    lateinit var changeCardServicesRequest: ChangeCardServicesRequest

    /**
     * Built on first use rather than at construction, so mainActivity is read only when a payment
     * or a pay-system list is first requested.
     */
    val paymentHelper: ServicePaymentHelper by lazy {
        ServiceBrowserPaymentHelper(mainActivity as BaseActivity)
    }

    private val onPaymentSucceedListener = object : ServicePaymentHelper.IOnServicePaymentSucceedListener {
        override fun onServicePaymentSucceed(tCard: TransportCard) {
            // The paid card is marked as not needing a deposit before the main screen is shown.
            tCard.depositRequired = false
            mainActivity!!.showMainFragment()
        }

        override fun getUpdatedSettings(): ChangeCardServicesRequest = changeCardServicesRequest
    }

    override fun onResume() {
        super.onResume()
        supportActionBar!!.title = getString(R.string.feature_payment_title)

        binding.serviceNameTitleTextView.apply {
            // isProlong picks the prolongation title instead of the first-purchase one.
            setText(if (isProlong) R.string.feature_payment_service_sms_prolong else R.string.feature_payment_service_sms_primary)
        }

        // Price is stored in kopecks; 6000 is used when the card has no SMS service info
        binding.serviceNameCostTextView.text =
            String.format(getString(R.string.discount_info_current_discount_template),
                (currentTransportCard.services?.smsNotifications?.price ?: 6000) / 100)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFeatureSelectPaymentMethodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun parseArguments(bundle: Bundle?) {
        super.parseArguments(bundle)
        // A missing bundle or key leaves isProlong false.
        isProlong = bundle?.getBoolean(IS_PROLONG_KEY) ?: false
        changeCardServicesRequest = bundle?.getSerializable(CHANGE_CARD_SERVICE_REQUEST_KEY) as ChangeCardServicesRequest
    }

    override fun processAssignedPayment(paymentCard: PaymentCard) {
        // Both payment paths hand the helper the same success listener and the same isProlong
        // flag.
        paymentHelper.doPaymentByPaymentCard(onPaymentSucceedListener, paymentCard, isProlong)
    }

    /**
     * Returns false, opting this screen out of the minimum-payment check.
     */
    override fun isCheckMinPaymentNeeded() = false

    override fun processUnassignedPayment(paySystem: PaySystem) {
        paymentHelper.doPaymentByPaySystem(onPaymentSucceedListener, paySystem, isProlong)
    }

    /**
     * The pay systems from the helper are forwarded to the caller's callback unchanged.
     */
    override fun getPaySystems(onPaySystemsReceived: (List<PaySystem>) -> Unit) {
        paymentHelper.getPaySystems {
            onPaySystemsReceived(it)
        }
    }

    companion object {
        const val IS_PROLONG_KEY = "IS_PROLONG"
        const val CHANGE_CARD_SERVICE_REQUEST_KEY = "CHANGE_CARD_SERVICE_REQUEST"

        @JvmStatic
        fun newInstance(changeCardServicesRequest: ChangeCardServicesRequest, isProlong: Boolean) =
            FeatureSelectPaymentMethodFragment().apply {
                // These keys are the ones parseArguments reads, and the request is read back with
                // getSerializable.
                arguments = bundleOf(
                    IS_PROLONG_KEY to isProlong,
                    CHANGE_CARD_SERVICE_REQUEST_KEY to changeCardServicesRequest
                )
            }
    }
}
