/*
 * Shows a top-up summary with the current balance, the amount to pay and the balance after
 * payment, and carries out the payment method the base class lets the user choose. Pay systems
 * without a saved card go to sendUnassignedPaymentRequest, passing first through
 * GooglePayProcessor for the two Google Pay types. A saved card calls doPayment with a return URL
 * that carries a random paymentIdKey; the returned payment is saved in PaymentStorage under that
 * key before its payurl opens in a browser. When the app is reopened with that URL, the restorer
 * from getRestorer loads the payment by the same key, asks the server for its state and shows a
 * waiting, error or success result.
 */
package ru.evranor.strelka.ui.fragments.PaymentProcess

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf

import java.util.UUID

import kotlin.jvm.JvmStatic

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentResultBalanceBinding
import ru.evranor.strelka.log.LogManager
import ru.evranor.strelka.model.interfaces.IFragmentRestorer
import ru.evranor.strelka.model.objects.PaySystem
import ru.evranor.strelka.model.objects.PaymentCard
import ru.evranor.strelka.model.responses.CheckPaymentStateResponse
import ru.evranor.strelka.model.responses.PaymentResponse
import ru.evranor.strelka.storage.PaymentStorage
import ru.evranor.strelka.utils.ExternalIntentCallHelper
import ru.evranor.strelka.utils.GooglePayProcessor
import ru.evranor.strelka.utils.PaySystemsManager
import ru.evranor.strelka.utils.browserprocessors.BrowserProcessorFactory
import ru.evranor.strelka.utils.ktx.isIllegalState
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

class ResultBalanceFragment : SelectPaymentMethodFragmentBase() {
    companion object {
        /**
         * Argument key for the balance before top-up; the payment amount sits beside it under the
         * literal "VALUE_KEY".
         */
        const val CURRENT_VALUE_KEY = "CURRENT_VALUE_KEY"
        fun newInstance(currentBalance: Int, paymentAmount: Int) = ResultBalanceFragment()
            .apply {
                arguments = bundleOf(
                    CURRENT_VALUE_KEY to currentBalance,
                    "VALUE_KEY" to paymentAmount
                )
            }
        @JvmStatic
        fun getRestorer(): IFragmentRestorer = object:IFragmentRestorer {
            override fun restore(activity: MainActivity, uri: Uri) {
                Log.d("BALANCE_RESTORER", "Restore: uri = $uri")
                // достаём сохранённые данные платежа
                val payment = PaymentStorage(activity).get(uri.getQueryParameter("paymentIdKey"))
                    ?: return
                // The stored payment must carry a payid, because the !! in the state request
                // throws otherwise.
                val payid = payment.payid
                // запрашиваем текущий статус
                RxUtils.comfortableSubscribe2(
                    Manager.getInstance().paymentServiceWorker.checkState(payid!!)
                    ,activity
                    ,object : RxUtils.ComfortableCallback<CheckPaymentStateResponse>{
                        override fun onResult(
                            it: CheckPaymentStateResponse?,
                            t: Throwable?
                        ) {
                            Log.d("BALANCE_RESTORER", "onResult: $it")
                            // A null response, or one with no paymentStatus, ends in a short error
                            // toast and no dialog.
                            if(it?.paymentStatus == null){
                                Toast.makeText(
                                    ApplicationWrapper.context,
                                    ApplicationWrapper.context.getString(R.string.error),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                            when {
                                // Status 0 means the payment is still waiting, so only an info
                                // dialog is shown.
                                it.paymentStatus.status == 0 -> {
                                    activity.showInfoDialog(
                                        R.string.operation_details_dialog_title
                                        , R.string.payment_is_in_wait_status
                                    )
                                }
                                // Any status above 1 counts as a failure, and the dialog text
                                // includes the payment's paystatus; status 1 and anything below 0
                                // fall through to the success branch.
                                it.paymentStatus.status > 1 -> {
                                    activity.showErrorDialog(
                                        ApplicationWrapper.context.getString(
                                            R.string.payment_was_bad, it.payment?.paystatus
                                        )
                                    )
                                }
                                else -> {
                                    // A missing parameter gives false, because toBoolean on null
                                    // returns false; processAssignedPayment always puts "true"
                                    // here.
                                    val assigned = uri.getQueryParameter("isAssigned").toBoolean()
                                    val defaultPsid = ApplicationWrapper.userInfoStorage.defaultPaySystem?.psid
                                    val defaultCard =
                                        defaultPsid != null && payment.paysystemId == defaultPsid
                                    // The detailed success screen opens only for a payment without
                                    // a saved card whose paysystemId equals the default pay
                                    // system's psid. With no default pay system, defaultCard is
                                    // false and the plain success dialog appears instead.
                                    if(!assigned && defaultCard) {
                                        activity.addFragment(
                                            PaymentSuccessInfoFragment.newInstance(payid)
                                            , true
                                        )
                                    } else {
                                        activity.showInfoDialog(
                                            R.string.operation_details_dialog_title
                                            ,R.string.payment_success
                                        )
                                    }
                                }
                            }

                        }

                        override fun onError(t: Throwable) {
                        }

                    }
                )
            }
        }
    }
    private lateinit var binding: FragmentResultBalanceBinding
    /**
     * Balance before the top-up, filled in by parseArguments.
     */
    private var currentValue: Int = 0
    override fun parseArguments(args: Bundle?) {
        super.parseArguments(args)
        // Falls back to 0 when there are no arguments or the key is absent.
        currentValue = args?.getInt(CURRENT_VALUE_KEY) ?: 0
    }

    override fun onResume() {
        super.onResume()
        supportActionBar.setTitle(getString(R.string.replenishment))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResultBalanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.resultToPayTextView.text = ApplicationWrapper.textFormatter.formatAmount(value, true)
        binding.beforeTextView.text = ApplicationWrapper.textFormatter.formatAmount(currentValue, true, true)
        // The resulting balance is the plain sum: a currentValue of 5000 and a value of 15000 give
        // 20000 before formatting.
        binding.afterTextView.text = ApplicationWrapper.textFormatter.formatAmount(value + currentValue, true, true)

    }

    override fun processUnassignedPayment(paySystem: PaySystem) {
        // Returns before any dialog or request when isIllegalState reports true.
        if (isIllegalState()) return
        if (paySystem.psTypeId == PaySystem.ANDROID_PAY_PAYSYSTEM_TYPE || paySystem.psTypeId == PaySystem.GOOGLE_PAY_PAYSYSTEM_TYPE) {
            // The progress dialog is hidden before the Google Pay flow starts, so it does not stay
            // over that flow.
            hideProgressDialog()
            // The amount goes to Google Pay as value divided by 100 in text form: 15000 becomes
            // "150.0". The request is sent only from the processor's callback, together with the
            // result that callback receives.
            GooglePayProcessor(mainActivity, (value / 100.0).toString()).processPayment {
                sendUnassignedPaymentRequest(
                    paySystem,
                    value,
                    it
                )
            }
        } else {
            sendUnassignedPaymentRequest(paySystem, value, null)
        }
    }

    override fun processAssignedPayment(paymentCard: PaymentCard) {
        if(isIllegalState()) return
        val payUid = paymentCard.id
        // A fresh random key ties this payment to the return URL, which lets the restorer find the
        // stored payment after the browser step.
        val paymentIdKey = UUID.randomUUID().toString()
        // A current transport card with a non-null id is required here, because both !! throw
        // otherwise.
        RxUtils
            .comfortableSubscribe(
                Manager.getInstance().paymentServiceWorker.doPayment(
                    ApplicationWrapper.userInfoStorage.currentTransportCard!!.id!!,
                    payUid,
                    value,
                    ExternalIntentCallHelper.generateResponseUrl(
                        javaClass,
                        hashMapOf(
                            "isAssigned" to "true",
                            "paymentIdKey" to paymentIdKey
                        )
                    )
                )
                ,activity
                ,object : RxUtils.DefaultComfortableCallback<PaymentResponse>() {
                    override fun onResult(it: PaymentResponse?, t: Throwable?) {
                        hideProgressDialog()
                       // A null response hands the throwable to catchNetworkError, and a response
                       // that is not ok shows its message. An ok response with a null payResult
                       // does nothing beyond hiding the progress dialog.
                       if(it!=null){
                           if(it.isOk){
                               if( it.payResult != null ){
                                   if( it.payment != null ) {
                                       val payment = it.payment
                                       // The payment is saved before the browser opens, so it is
                                       // already stored when the return URL brings the user back.
                                       PaymentStorage(requireContext()).put(
                                           paymentIdKey,
                                           payment!!
                                       )
                                       BrowserProcessorFactory.instance
                                           .getBrowserProcessor(requireContext()).openBrowser(payment.payurl)
                                   } else {
                                       // ссылки на оплату нет — платёж считается проведённым
                                       onInstantSucceedPayment()
                                   }
                               }
                           } else {
                               showErrorDialog(it.message)
                           }
                       }else{
                           catchNetworkError(t)
                       }
                    }
                }
            )
    }

    /**
     * If the manager delivers a null list, the callback is never called.
     */
    override fun getPaySystems(onPaySystemsReceived: (List<PaySystem>) -> Unit) {
        PaySystemsManager( object:PaySystemsManager.IPaySystemsReceiver {
            override fun onPaySystemsReceived(paySystems: List<PaySystem>?) {
                if (paySystems != null) onPaySystemsReceived(paySystems)
            }
        }).receive(mainActivity)
    }

    override fun printMessage() {
        // Writes a log entry saying the result balance screen was opened.
        LogManager.log(getString(R.string.log_open_screen, getString(R.string.screen_result_balance)))
    }
}
