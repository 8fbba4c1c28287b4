/*
 * Collects a four-character PIN for a transport card and sends it to the card service to confirm
 * the card with the base class's transportCardId. The save button and the keyboard done action
 * both run one submit path, gated on PIN length. On an OK response the card info is refreshed and
 * the main screen shown; otherwise an error is reported. Each outcome hides the progress dialog
 * shown before the request.
 */
package ru.evranor.strelka.ui.fragments.TranspoprtCardOperations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentConfirmPinTransportCardBinding
import ru.evranor.strelka.model.interfaces.Callback
import ru.evranor.strelka.model.objects.StrelkaCard
import ru.evranor.strelka.model.objects.TCardBinding
import ru.evranor.strelka.model.responses.ConfirmTransportCardResponse
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.utils.ktx.onTextChange
import ru.evranor.strelka.utils.ktx.setActionDone
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

class ConfirmTransportCardWithPinFragment : ConfirmTransportCardFragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_confirm_pin_transport_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
        setupCardCode()
    }

    /**
     * Bound to the view inflated in onCreateView, so it is read from onViewCreated onward and in
     * the listeners registered there.
     */
    private val binding by viewBinding(FragmentConfirmPinTransportCardBinding::bind)

    private fun setupCardCode() {
        // Re-evaluated on every edit, so "123" disables the button and "1234" enables it.
        binding.cardPin.onTextChange { binding.saveButton.isEnabled = isPinValid() }
        // Passes null because no view was clicked; submits only with a valid PIN.
        binding.cardPin.setActionDone { if (isPinValid()) onSaveButtonClick(null) }
    }

    private fun bindButtons() {
        binding.saveButton.setOnClickListener(this::onSaveButtonClick)
        // Stays disabled until a text change yields four characters.
        binding.saveButton.isEnabled = false
    }

    /**
     * Checks length only, so any four characters pass here.
     */
    internal fun isPinValid() = binding.cardPin.text.toString().length == 4

    private fun onSaveButtonClick(ignored: View?) {
        // The base-class check on the length must pass before any request is sent.
        if (checkTransportCardPinCode(binding.cardPin.length())) {
            showProgressDialog()
            val cardPin = binding.cardPin.text.toString()
            val cardBinding = TCardBinding(StrelkaCard(cardPin))
            RxUtils.comfortableSubscribe(
                Manager.getInstance().transportCardServiceWorker
                    .confirmTransportCard(transportCardId, cardBinding),
                activity, object :
                    RxUtils.DefaultComfortableCallback<ConfirmTransportCardResponse?>() {
                    override fun onResult(
                        baseResponse: ConfirmTransportCardResponse?,
                        e: Throwable?
                    ) {
                        // A null response is treated as a transport failure and the throwable goes
                        // to the base-class network error handling.
                        if (baseResponse != null) {
                            if (baseResponse.isOk) {
                                mainActivity.updateTransportCardInfo(object : Callback {
                                    override fun onSuccess() {
                                        hideProgressDialog()
                                        mainActivity.showMainFragment()
                                    }

                                    override fun onFailure() {
                                        // A failed refresh is handled like a successful one, so
                                        // the user still leaves this screen.
                                        onSuccess()
                                    }
                                }, true, true)
                            } else {
                                hideProgressDialog()
                                showErrorDialog(baseResponse.message)
                            }
                        } else {
                            hideProgressDialog()
                            catchNetworkError(e)
                        }
                    }
                })
        }
    }
}
