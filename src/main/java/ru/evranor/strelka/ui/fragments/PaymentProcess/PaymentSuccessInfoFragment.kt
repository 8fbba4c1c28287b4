/*
 * Shows the screen that follows a successful top-up payment and offers to bind the bank card used
 * in that payment. The payment id arrives in the fragment arguments, is read in onStart and is
 * sent to the card service only when the user presses OK with the confirm checkbox ticked. The
 * checkbox state is kept in PreferenceUtils, so the last choice is restored the next time the
 * screen opens. After a successful bind the payment cards are refreshed, a sole card is made the
 * default, and then the card-bind listener runs.
 */
package ru.evranor.strelka.ui.fragments.PaymentProcess

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentPaymentWasSuccessBinding
import ru.evranor.strelka.log.LogManager
import ru.evranor.strelka.model.interfaces.CallBackHandler
import ru.evranor.strelka.model.interfaces.Callback
import ru.evranor.strelka.model.responses.AddCardResponse
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.browserprocessors.BrowserProcessorFactory
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

class PaymentSuccessInfoFragment : BaseFragment(R.layout.fragment_payment_was_success) {

    private val binding by viewBinding { view -> FragmentPaymentWasSuccessBinding.bind(view) }

    /**
     * Stays null until onStart reads it from the arguments; addCard receives whatever value it
     * holds when OK is clicked.
     */
    private var paymentId: String? = null

    /**
     * Default listener, replaceable through setOnCardBindListener; it does nothing if the fragment
     * is no longer attached to a MainActivity.
     */
    private var onCardBindListener: IOnCardBindListener = object : IOnCardBindListener {
        override fun onCardBind() {
            mainActivity?.showMainFragment()
        }
    }

    companion object {
        const val PAYMENT_ID_KEY = "PAYMENT_ID_KEY"

        @JvmStatic
        fun newInstance(paymentId: String): PaymentSuccessInfoFragment =
            PaymentSuccessInfoFragment().apply {
                // The id is stored in the arguments bundle so it survives fragment recreation;
                // onStart reads it back under the same key.
                arguments = bundleOf(PAYMENT_ID_KEY to paymentId)
            }
    }

    override fun onStart() {
        super.onStart()

        // requireArguments throws if the fragment was created without arguments, so instances must
        // come from newInstance.
        paymentId = requireArguments().getString(PAYMENT_ID_KEY)
    }

    override fun onResume() {
        super.onResume()
        toolBar.setTitle(R.string.replenishment)
        supportActionBar.show()
    }

    /**
     * Both non-null assertions throw if no current transport card or its features are loaded when
     * the view is created.
     */
    private fun isAutoTopUpEnabled(): Boolean =
        ApplicationWrapper.userInfoStorage.currentTransportCard!!.features!!.isAutoTopUpEnabled

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindButtons()
        setupCheckbox()
        setupAutoPaymentLink()
    }

    private fun setupAutoPaymentLink() {
        // For example, when auto top-up is already enabled the link is GONE, because there is
        // nothing left to promote.
        binding.autoPaymentLink.setVisibility(
            if (isAutoTopUpEnabled()) View.GONE else View.VISIBLE
        )
    }

    private fun setupCheckbox() {
        with(binding.confirmCheckbox) {
            // The saved value is applied before the listener is attached, so restoring it does not
            // write it straight back to preferences.
            isChecked = PreferenceUtils.readAssignBankCardCheckboxChecked()

            setOnCheckedChangeListener { _, isChecked ->
                PreferenceUtils.writeAssignBankCardCheckboxChecked(isChecked)
            }
        }
    }

    private fun bindButtons() {
        binding.autoPaymentLink.setOnClickListener { view -> onAutoPaymentLinkClick(view) }
        binding.buttonOk.setOnClickListener { view -> onButtonOkClick(view) }
    }

    private fun onAutoPaymentLinkClick(v: View) {
        BrowserProcessorFactory.instance.getBrowserProcessor(requireContext()).openBrowser(
            getString(R.string.topup_link_know_more)
        )
    }

    private fun onButtonOkClick(v: View) {
        // With the box unchecked, no request is made and the listener fires at once.
        if (binding.confirmCheckbox.isChecked) {
            val observable = Manager.getInstance().cardServiceWorker.addCard(paymentId, null)
            // The dialog is hidden first in onResult, whatever the outcome.
            showProgressDialog()
            RxUtils.comfortableSubscribe2(
                    observable,
                    activity as MainActivity?,
                    object : RxUtils.DefaultComfortableCallback<AddCardResponse?>() {
                        // A null data means the request itself failed and e goes to
                        // catchNetworkError; a non-null response that is not ok is logged and its
                        // message is shown.
                        override fun onResult(data: AddCardResponse?, e: Throwable?) {
                            hideProgressDialog()
                            if (data != null) {
                                if (data.isOk) {
                                    Toast.makeText(
                                        ApplicationWrapper.context,
                                        ApplicationWrapper.context
                                            .getString(R.string.bind_success),
                                        Toast.LENGTH_SHORT
                                    ).show()

                                    refreshPaymentCards(object : Callback {
                                        override fun onSuccess() {
                                            // A single bound card is made the default one
                                            if (1 == ApplicationWrapper.userInfoStorage.paymentCards!!.size) {
                                                // With two or more cards the default is left
                                                // unchanged and the listener fires directly; if
                                                // setting the default fails, only a toast is shown
                                                // and the user stays on this screen.
                                                setPaymentCardAsDefault(
                                                    ApplicationWrapper.userInfoStorage.paymentCards!![0].id,
                                                    object : CallBackHandler() {
                                                        override fun onSuccess() {
                                                            onCardBindListener.onCardBind()
                                                        }

                                                        override fun onFailure() {
                                                            Toast.makeText(
                                                                ApplicationWrapper.context,
                                                                ApplicationWrapper.context
                                                                    .getString(R.string.error_set_default_bank_card),
                                                                Toast.LENGTH_SHORT
                                                            ).show()
                                                        }
                                                    }
                                                )
                                            } else {
                                                onCardBindListener.onCardBind()
                                            }
                                        }

                                        // A failed refresh shows a toast without calling the
                                        // listener, even though the card was already bound.
                                        override fun onFailure() {
                                            Toast.makeText(
                                                ApplicationWrapper.context,
                                                ApplicationWrapper.context
                                                    .getString(R.string.error_bank_card_refreshing),
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    })
                                } else {
                                    LogManager.error(data)

                                    showErrorDialog(data.message)
                                }
                            } else {
                                catchNetworkError(e)
                            }
                        }
                    }
                )
        } else {
            onCardBindListener.onCardBind()
        }
    }

    /**
     * Must be called before OK is pressed, since every path reads the field at that moment.
     */
    fun setOnCardBindListener(onCardBindListener: IOnCardBindListener) {
        this.onCardBindListener = onCardBindListener
    }

    interface IOnCardBindListener {
        fun onCardBind()
    }
}
