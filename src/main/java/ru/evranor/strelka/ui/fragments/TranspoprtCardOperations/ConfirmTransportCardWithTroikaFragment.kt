/*
 * Lets the user enter a Troika card number and confirm it against the transport card whose
 * `transportCardId` comes from the base class. The input is reformatted while typing. The save
 * button is enabled only when the number has ten characters without spaces and the abonent's
 * profile has a phone number. Saving sends a `TCardBinding`, and a reply with code 10 opens
 * `InputConfirmationCodeFragment` with a serializable listener that resends the same binding with
 * the entered code. When that second request succeeds, the listener refreshes transport card info
 * and returns to the main fragment.
 */
package ru.evranor.strelka.ui.fragments.TranspoprtCardOperations

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentConfirmTroikaTransportCardBinding
import ru.evranor.strelka.model.enums.ActionForConfirmLogin
import ru.evranor.strelka.model.interfaces.Callback
import ru.evranor.strelka.model.objects.Abonent
import ru.evranor.strelka.model.objects.TCardBinding
import ru.evranor.strelka.model.objects.TroikaCard
import ru.evranor.strelka.model.responses.ConfirmTransportCardResponse
import ru.evranor.strelka.ui.fragments.Authorizatioin.InputConfirmationCodeFragment
import ru.evranor.strelka.ui.fragments.Authorizatioin.listeners.OnConfirmationCodeSubmittedSerializableListenerBase
import ru.evranor.strelka.ui.fragments.Settings.ProfileFragment
import ru.evranor.strelka.utils.IOnPersonalInfoReceiver
import ru.evranor.strelka.utils.PersonalInfoManager
import ru.evranor.strelka.utils.ktx.setActionDone
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.RxUtils.DefaultComfortableCallback
import ru.evranor.strelka.workers.workers.Manager

class ConfirmTransportCardWithTroikaFragment : ConfirmTransportCardFragmentBase() {
    private val binding by viewBinding(FragmentConfirmTroikaTransportCardBinding::bind)

    /**
     * Starts as true, so until personal info arrives the button depends only on the number; a null
     * abonent leaves it true.
     */
    private var abonentHasPhone: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_confirm_troika_transport_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTroikaNumber()
    }

    override fun onResume() {
        super.onResume()

        // Click listeners are reattached on every resume, before personal info is fetched again.
        bindButtons()

        fetchPersonalInfo()
        updateSendButton()
    }

    private fun setupTroikaNumber() = with(binding) {
        troikaNumber.addTextChangedListener(object : TextWatcher {
            // Skips the change caused by our own reformatting setText call
            private var isListenerBlocked = false
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!isListenerBlocked) {
                    // Only at lengths 5 and 9 is the whole text passed through the formatter;
                    // other lengths are left as typed.
                    if (troikaNumber.length() == 5 || troikaNumber.length() == 9) {
                        // The `setText` below triggers a nested `onTextChanged` that sees the flag
                        // set. That call takes the else branch and clears the flag, so exactly one
                        // change is skipped.
                        isListenerBlocked = !isListenerBlocked

                        val newValue =
                            ApplicationWrapper.textFormatter.formatTroikaCardNumber(s.toString())
                        troikaNumber.setText(newValue)

                        // Moves the cursor to the end after `setText`, so typing continues after
                        // the reformatted text.
                        troikaNumber.setSelection(newValue.length)
                    }
                } else {
                    isListenerBlocked = !isListenerBlocked
                }
                // Runs on every change, including the skipped nested one, so the button follows
                // the current text.
                updateSendButton()
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
        // The keyboard Done action submits only under the same condition as the button and passes
        // a null view.
        troikaNumber.setActionDone {
            if (isSendButtonEnabled) {
                onSaveButtonClick(null)
            }
        }
    }

    private fun fetchPersonalInfo() = with(binding) {
        PersonalInfoManager(object : IOnPersonalInfoReceiver {
            override fun onPersonalInfoReceived(abonent: Abonent?) {
                if (abonent == null) {
                    return
                }
                // The reply can arrive after the fragment has left the resumed state; views are
                // then left untouched.
                if (!isResumed) {
                    return
                }
                val dn = abonent.dn
                // A null or empty `dn` counts as no phone. This both disables saving and reveals
                // the link to the profile screen.
                abonentHasPhone = dn != null && dn.isNotEmpty()

                if (!abonentHasPhone) {
                    setPhoneLink.visibility = View.VISIBLE
                }
                updateSendButton()
            }
        }).receive(requireContext())
    }

    fun updateSendButton() {
        binding.saveButton.isEnabled = isSendButtonEnabled
    }

    private val isSendButtonEnabled: Boolean
        get() = abonentHasPhone && isTroikaNumberValid

    private fun bindButtons() = with(binding) {
        setPhoneLink.setOnClickListener { onSetPhoneClick(it) }
        saveButton.setOnClickListener { onSaveButtonClick(it) }
    }

    private fun onSetPhoneClick(view: View) {
        addFragment(ProfileFragment(), true)
    }

    private val isTroikaNumberValid: Boolean
        get() {
            // Spaces are removed before counting, so "1234 567 890" counts as ten characters.
            val troikaNumber = binding.troikaNumber.text.toString().replace(" ", "")
            return troikaNumber.length == 10
        }

    private fun onSaveButtonClick(view: View?) {
        val troikaNumber = binding.troikaNumber.text.toString().replace(" ", "")
        // Repeats the length check regardless of button state; the phone condition is not
        // rechecked here.
        if (troikaNumber.length != 10) return

        showProgressDialog()

        // This same binding object is later handed to the confirmation listener, which sets its
        // code and sends it again.
        val tcardbinding = TCardBinding(TroikaCard(troikaNumber))

        RxUtils.comfortableSubscribe(
            Manager.getInstance().transportCardServiceWorker.confirmTransportCard(
                transportCardId, tcardbinding
            ), context, object : DefaultComfortableCallback<ConfirmTransportCardResponse>() {
                override fun onResult(
                    baseResponse: ConfirmTransportCardResponse?, e: Throwable?
                ) {
                    if (baseResponse != null) {
                        // Code 10: the server asks for a confirmation code
                        if (baseResponse.code == 10) {
                            hideProgressDialog()

                            val fragment = InputConfirmationCodeFragment.newInstance(
                                "", ActionForConfirmLogin.CONFIRM_FOR_CHANGE_LOGIN_INFO
                            )
                            // The listener travels in the new fragment's argument `Bundle`, so it
                            // must be `Serializable`. It captures only the binding and card id,
                            // not this fragment.
                            fragment.requireArguments().putSerializable(
                                "ON_CONFIRMATION_CODE_SUBMITTED_LISTENER_PARAM",
                                buildOnConfirmationCodeSubmittedListener(
                                    tcardbinding, transportCardId
                                )
                            )

                            addFragment(fragment, true)
                        } else {
                            hideProgressDialog()
                            // Any response code other than 10 shows the server's message.
                            showErrorDialog(baseResponse.message)
                        }
                    } else {
                        hideProgressDialog()
                        // A null response is treated as a network failure and the throwable is
                        // passed on.
                        catchNetworkError(e)
                    }
                }
            })
    }

    companion object {
        /**
         * Declared in the companion so the anonymous listener holds no reference to the fragment;
         * it receives `MainActivity` when invoked.
         */
        private fun buildOnConfirmationCodeSubmittedListener(
            tcardbinding: TCardBinding, transportCardId: String
        ): OnConfirmationCodeSubmittedSerializableListenerBase =
            object : OnConfirmationCodeSubmittedSerializableListenerBase() {
                override fun onConfirmationCodeSubmitted(
                    mainActivity: MainActivity, pinCode: String
                ) {
                    mainActivity.showProgressDialog()
                    // Mutates the shared binding, then repeats the first request with the code
                    // attached.
                    tcardbinding.code = pinCode
                    RxUtils.comfortableSubscribe(
                        Manager.getInstance().transportCardServiceWorker.confirmTransportCard(
                            transportCardId, tcardbinding
                        ), mainActivity, object : DefaultComfortableCallback<ConfirmTransportCardResponse>() {
                            override fun onResult(
                                baseResponse: ConfirmTransportCardResponse?, e: Throwable?
                            ) {
                                if (baseResponse != null) {
                                    // Success here is judged by `isOk`, not by a specific code as
                                    // in the first request.
                                    if (baseResponse.isOk) {
                                        mainActivity.updateTransportCardInfo(object :
                                            Callback {
                                            override fun onSuccess() {
                                                mainActivity.hideProgressDialog()
                                                mainActivity.showMainFragment()
                                            }

                                            // Failure to refresh is handled like success, so the
                                            // progress dialog always closes and the main fragment
                                            // is shown.
                                            override fun onFailure() {
                                                onSuccess()
                                            }
                                        }, true, true)
                                    } else {
                                        // A response that is not OK keeps the user on the current
                                        // screen and shows the server message.
                                        mainActivity.hideProgressDialog()
                                        mainActivity.showErrorDialog(baseResponse.message)
                                    }
                                } else {
                                    mainActivity.hideProgressDialog()
                                    mainActivity.catchNetworkError(e)
                                }
                            }
                        })
                }
            }
    }
}
