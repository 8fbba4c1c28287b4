/*
 * Base screen for choosing how to pay an amount held in kopecks. onCreate reads the amount from
 * the arguments, and onViewCreated builds a list of saved cards (when there are any) and the pay
 * systems supplied by the subclass, separated by title rows. Picking an entry sends analytics,
 * shows a progress dialog and checks the pay system's minimum against the amount. If the amount is
 * below that minimum, the user is asked to raise it first. The subclass then finishes the payment
 * through processUnassignedPayment or processAssignedPayment.
 */
package ru.evranor.strelka.ui.fragments.PaymentProcess

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import java.util.Locale

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.model.interfaces.IPaymentSource
import ru.evranor.strelka.model.objects.Money
import ru.evranor.strelka.model.objects.PaySystem
import ru.evranor.strelka.model.objects.PaymentCard
import ru.evranor.strelka.model.objects.PaymentSourceSpinnerTitle
import ru.evranor.strelka.model.objects.hasCents
import ru.evranor.strelka.ui.adapters.PaymentSourceSpinnerAdapter
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.OnDefaultPaySystemReceiver
import ru.evranor.strelka.utils.PaySystemsManager
import ru.evranor.strelka.utils.analytics.AnalyticsEventBuilder
import ru.evranor.strelka.utils.analytics.AppTracker

/**
 * Предаставляет базовый функционал, необходимый для выбора способа оплаты.
 */
abstract class SelectPaymentMethodFragmentBase : PaymentFragmentBase() {

    /**
     * Read from the arguments in onCreate. If the user accepts the raise dialog, it is overwritten
     * with the pay system's minimum.
     */
    protected var value: Int = 0 /* Коп*/
    lateinit var paymentSources: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parseArguments(arguments)
    }

    override fun onResume() {
        super.onResume()
        supportActionBar.setDisplayHomeAsUpEnabled(true)
    }

    protected open fun parseArguments(arguments: Bundle?) {
        // Both a null bundle and a missing key give 0.
        value = arguments?.getInt(VALUE_KEY) ?: 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindParentViews(view)

        val paymentSourcesList: MutableList<IPaymentSource> = mutableListOf()

        // The cards section and its title are added only when the stored card list is non-null and
        // non-empty. The pay-systems title below is added in every case.
        if(ApplicationWrapper.userInfoStorage.paymentCards?.isNotEmpty() == true) {
            paymentSourcesList.add(PaymentSourceSpinnerTitle(requireContext().resources.getString(R.string.balance_payment_method_assigned_credit_cards)))
            ApplicationWrapper.userInfoStorage.paymentCards?.let {
                paymentSourcesList.addAll(it)
            }
        }
        paymentSourcesList.add(PaymentSourceSpinnerTitle(requireContext().resources.getString(R.string.balance_payment_method_paysystems)))

        // The adapter is attached only when the subclass calls back, so the list stays empty until
        // the pay systems arrive.
        getPaySystems { list ->
            paymentSourcesList.addAll(list)
            val adapter = PaymentSourceSpinnerAdapter(paymentSourcesList, ::onPaymentSourceSelected)
            paymentSources.layoutManager= LinearLayoutManager(context)
            paymentSources.adapter = adapter
        }
    }

    private fun bindParentViews(view: View)
    {
        paymentSources = view.findViewById(R.id.paymentSourceList)
    }

    protected abstract fun getPaySystems(onPaySystemsReceived: (List<PaySystem>) -> Unit)

    /**
     * startPayment returns Unit, so run just runs its block afterwards: analytics and the progress
     * dialog come before the selection handler. Title rows match neither branch and are ignored.
     */
    fun onPaymentSourceSelected(paymentSource: IPaymentSource) {
        when (paymentSource) {
            is PaySystem ->
                startPayment(paymentSource.psname).run {
                    onPaySystemSelected(paymentSource)
                }
            is PaymentCard -> {
                // A card with a null type is logged under the label "card".
                startPayment(paymentSource.type ?: "card").run {
                    onPaymentCardSelected(paymentSource)
                }
            }
        }
    }

    private fun onPaySystemSelected(paySystem: PaySystem) {
        // Example: psmin 10000 with value 5000 shows the dialog, while a value of exactly 10000
        // goes straight to processing. Subclasses can turn the check off with
        // isCheckMinPaymentNeeded.
        if (isCheckMinPaymentNeeded() && paySystem.psmin > value)
            showAlertOnAmountLessThenMin(paySystem, object : IOnIncreaseAndContinueListener {
                override fun onIncreaseAndContinue() {
                    processUnassignedPayment(paySystem)
                }
            })
        else
            processUnassignedPayment(paySystem)
    }

    private fun onPaymentCardSelected(paymentCard: PaymentCard) {
        // A card's minimum is taken from the default pay system, which PaySystemsManager fetches
        // asynchronously.
        PaySystemsManager(object : OnDefaultPaySystemReceiver() {
            override fun onDefaultPaySystemReceived(paySystem: PaySystem) {
                if (isCheckMinPaymentNeeded() && paySystem.psmin > value)
                    showAlertOnAmountLessThenMin(paySystem, object : IOnIncreaseAndContinueListener {
                        override fun onIncreaseAndContinue() {
                            processAssignedPayment(paymentCard)
                        }
                    })
                else
                    processAssignedPayment(paymentCard)
            }

            override fun onNoDefaultPaySystem() {
                // Hides the progress dialog that startPayment showed, so the error is not left
                // behind a spinner.
                hideProgressDialog()
                showErrorDialog(R.string.error_failed_to_update_pay_systems)
            }
        }).receive(mainActivity)
    }

    /**
     * Hook that subclasses override to skip the minimum-amount check.
     */
    protected open fun isCheckMinPaymentNeeded(): Boolean {
        return true
    }

    companion object {
        const val VALUE_KEY: String = "VALUE_KEY"
    }

    protected abstract fun processUnassignedPayment(paySystem: PaySystem)
    protected abstract fun processAssignedPayment(paymentCard: PaymentCard)

    /**
     * Sends the payment event, plus a second event when Money(value).hasCents() is true, then
     * shows the progress dialog. Later steps must hide it.
     */
    private fun startPayment(paymentType: String) {
        AppTracker.send(
            AnalyticsEventBuilder()
                .setCategory("balance")
                .setAction("payment")
                .setLabel(paymentType)
                .setValue(value.toLong())
                .build()
        )
        if (Money(value).hasCents()) {
            AppTracker.send(
                AnalyticsEventBuilder()
                    .setCategory("balance")
                    .setAction("SomebodyUsedCents")
                    .setValue(value.toLong())
                    .build()
            )
        }
        showProgressDialog()
    }

    private fun showAlertOnAmountLessThenMin(
        paySystem: PaySystem,
        listener: IOnIncreaseAndContinueListener
    ) {
        // The progress dialog is hidden so the warning is visible. The OK button shows it again
        // before continuing.
        hideProgressDialog()
        MaterialDialog.Builder(requireActivity())
            .content(
                String.format(
                    Locale.getDefault(),
                    getString(R.string.payment_not_enough_money_warning),
                    ApplicationWrapper.textFormatter.formatAmountAsString(
                        paySystem.psmin,
                        false
                    )
                )
            )
            .positiveText(getString(R.string.ok))
            .negativeText(R.string.cancel)
            .onPositive { _, _ ->
                showProgressDialog()
                // Set before the listener runs, so the subclass processes the raised amount.
                // Cancel leaves value unchanged and returns to the main fragment.
                value = paySystem.psmin
                listener.onIncreaseAndContinue()
            }
            .onNegative { _: MaterialDialog, _: DialogAction ->
                mainActivity.showMainFragment()
            }
            .show()
    }

    /**
     * Lets the two selection paths share one warning dialog while each continues with its own
     * processing method.
     */
    private interface IOnIncreaseAndContinueListener {
        fun onIncreaseAndContinue()
    }
}
