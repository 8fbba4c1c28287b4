/*
 * Lets the user confirm a transport card by typing four digits into btcLastDigits, then sends them
 * to the server through the transport card service worker. Each resume disables the save button
 * and asks PersonalInfoManager for the abonent. The save button and the keyboard Done action are
 * allowed only when the abonent has a phone number and exactly four characters are entered. Saving
 * wraps the digits in a TCardBinding and calls confirmTransportCard. A code 10 reply opens
 * InputConfirmationCodeFragment, which carries a listener from the companion object; that listener
 * resends the same binding with the entered code through MainActivity and returns to the main
 * screen.
 */
package ru.evranor.strelka.ui.fragments.TranspoprtCardOperations

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentConfirmBtcTransportCardBinding
import ru.evranor.strelka.model.enums.ActionForConfirmLogin
import ru.evranor.strelka.model.interfaces.Callback
import ru.evranor.strelka.model.objects.BtcCard
import ru.evranor.strelka.model.objects.TCardBinding
import ru.evranor.strelka.model.responses.ConfirmTransportCardResponse
import ru.evranor.strelka.ui.fragments.Authorizatioin.InputConfirmationCodeFragment
import ru.evranor.strelka.ui.fragments.Authorizatioin.listeners.OnConfirmationCodeSubmittedSerializableListenerBase
import ru.evranor.strelka.ui.fragments.Settings.ProfileFragment
import ru.evranor.strelka.utils.FragmentViewBindingDelegate
import ru.evranor.strelka.utils.PersonalInfoManager
import ru.evranor.strelka.utils.ktx.setActionDone
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

class ConfirmTransportCardWithBtcFragment : ConfirmTransportCardFragmentBase() {

    private val bindingDelegate: FragmentViewBindingDelegate<FragmentConfirmBtcTransportCardBinding> =
        viewBinding { FragmentConfirmBtcTransportCardBinding.bind(it) }
    private val binding: FragmentConfirmBtcTransportCardBinding by bindingDelegate

    /**
     * Starts true, so until fetchPersonalInfo reports otherwise only the digit count decides
     * whether the save button and the Done action are enabled.
     */
    private var abonentHasPhone = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_confirm_btc_transport_card,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBtcLastDigits()
    }

    override fun onResume() {
        super.onResume()
        // bindButtons must run before fetchPersonalInfo: it disables the save button, and the
        // asynchronous callback in fetchPersonalInfo then turns it back on through updateSaveBtn
        // if the conditions hold.
        bindButtons()
        fetchPersonalInfo()
    }

    private fun setupBtcLastDigits() {
        binding.btcLastDigits.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                    // Each edit re-evaluates the save button, so it switches on as soon as the
                    // fourth character is typed.
                    updateSaveBtn()
                }

                override fun afterTextChanged(editable: Editable) {

                }
            }
        )

        binding.btcLastDigits.setActionDone {
            // Applies the same two conditions as updateSaveBtn, because the Done action skips the
            // button's enabled state.
            if (abonentHasPhone && isBtcNumberValid()) {
                onSaveButtonClick(null)
            }
        }
    }

    private fun fetchPersonalInfo() {
        PersonalInfoManager { abonent ->
            if (abonent == null || !isResumed) return@PersonalInfoManager
            abonentHasPhone = !abonent.dn.isNullOrEmpty()
            // The link is only ever made visible here, never hidden again.
            if (!abonentHasPhone) binding.setPhoneLink.visibility = View.VISIBLE
            updateSaveBtn()
        }.receive(requireContext())
    }

    private fun updateSaveBtn() {
        binding.saveButton.isEnabled = abonentHasPhone && isBtcNumberValid()
    }

    private fun isBtcNumberValid(): Boolean {
        // Only the length is checked, not the characters: "123" fails and "12a4" passes.
        return binding.btcLastDigits.text.toString().length == 4
    }

    private fun bindButtons() {
        binding.saveButton.setOnClickListener(::onSaveButtonClick)
        binding.saveButton.isEnabled = false
        binding.setPhoneLink.setOnClickListener(::onSetPhoneClick)
    }

    private fun onSetPhoneClick(v: View?) {
        addFragment(ProfileFragment(), true)
    }

    private fun onSaveButtonClick(v: View?) {
        val btcNumber = binding.btcLastDigits.text.toString()
        // Repeats the length check because this method is also reached from the Done action.
        if (btcNumber.length != 4) return
        showProgressDialog()
        // This single TCardBinding is also handed to the confirmation listener, which later sets
        // its code and resends it.
        val tCardBinding = TCardBinding(BtcCard(btcNumber))
        val request = Manager.getInstance().transportCardServiceWorker
            .confirmTransportCard(transportCardId, tCardBinding)
        RxUtils.comfortableSubscribe(request, context, object : RxUtils.DefaultComfortableCallback<ConfirmTransportCardResponse>() {
            override fun onResult(confirmTransportCardResponse: ConfirmTransportCardResponse?, error: Throwable?) {
                if (confirmTransportCardResponse != null) {
                    // Code 10: the server asks for a confirmation code
                    if (confirmTransportCardResponse.code == 10) {
                        hideProgressDialog()
                        val inputConfirmationCodeFragment = InputConfirmationCodeFragment
                            .newInstance(
                                "",
                                ActionForConfirmLogin.CONFIRM_FOR_CHANGE_LOGIN_INFO
                            )
                        // The listener is added to the Bundle created by newInstance, so it must
                        // be Serializable; if arguments is null, no listener is attached.
                        inputConfirmationCodeFragment.arguments?.putSerializable(
                            "ON_CONFIRMATION_CODE_SUBMITTED_LISTENER_PARAM",
                            buildOnConfirmationCodeSubmittedListener(tCardBinding, transportCardId)
                        )
                        addFragment(
                            inputConfirmationCodeFragment,
                            true
                        )
                    } else {
                        // Any non-null reply whose code is not 10 ends here, and its message is
                        // shown as an error.
                        hideProgressDialog()
                        showErrorDialog(confirmTransportCardResponse.message)
                    }
                } else {
                    hideProgressDialog()
                    // A null reply means the request failed, and the throwable goes to
                    // catchNetworkError.
                    catchNetworkError(error)
                }
            }
        })
    }

    companion object {
        /**
         * The listener captures only the card binding and the card id, not the fragment. It works
         * through the MainActivity passed in when the code is submitted.
         */
        fun buildOnConfirmationCodeSubmittedListener(
            serializableCard: TCardBinding, transportCardId: String
        ): OnConfirmationCodeSubmittedSerializableListenerBase {
            return object : OnConfirmationCodeSubmittedSerializableListenerBase() {
                override fun onConfirmationCodeSubmitted(mainActivity: MainActivity, pinCode: String) {
                    mainActivity.showProgressDialog()
                    // Mutates the shared binding, so the second request is the first one plus the
                    // entered pin code.
                    serializableCard.code = pinCode
                    val request = Manager.getInstance().transportCardServiceWorker
                        .confirmTransportCard(transportCardId, serializableCard)
                    RxUtils.comfortableSubscribe(
                        request,
                        mainActivity,
                        object : RxUtils.DefaultComfortableCallback<ConfirmTransportCardResponse>() {
                            override fun onResult(
                                confirmTransportCardResponse: ConfirmTransportCardResponse?,
                                error: Throwable?
                            ) {
                                if (confirmTransportCardResponse != null) {
                                    if (confirmTransportCardResponse.isOk) {
                                        // On success the card info is refreshed before leaving.
                                        // The progress dialog stays up until that refresh calls
                                        // back.
                                        mainActivity.updateTransportCardInfo(object : Callback {
                                            override fun onSuccess() {
                                                mainActivity.hideProgressDialog()
                                                mainActivity.showMainFragment()
                                            }

                                            override fun onFailure() {
                                                // Failure of the refresh is treated like success:
                                                // the dialog is hidden and the main fragment is
                                                // shown either way.
                                                onSuccess(); }
                                        }, true, true)
                                    } else {
                                        // A non-null reply that is not ok shows the server's
                                        // message, and the user stays on the code screen.
                                        mainActivity.hideProgressDialog()
                                        mainActivity.showErrorDialog(confirmTransportCardResponse.message)
                                    }
                                } else {
                                    mainActivity.hideProgressDialog()
                                    // A null reply hands the throwable to the activity's
                                    // catchNetworkError.
                                    mainActivity.catchNetworkError(error)
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
