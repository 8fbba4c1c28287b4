/*
 * Shows the temporary-block status of the current transport card and lets the user request or
 * cancel a change to it. Each status check reads the feature afresh from global user storage, so
 * the screen follows card info refreshed elsewhere. A button click builds a
 * ChangeCardServicesRequest that copies the current settings with a new status and sends it
 * through the transport card service worker. Reply code 10 or 11 opens a confirmation-code screen
 * whose serializable listener resends the same request with the code. Code 0 refreshes the card
 * info and leaves the screen.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentTemporarilyBlockSettingsBinding
import ru.evranor.strelka.model.enums.ActionForConfirmLogin
import ru.evranor.strelka.model.enums.TransportCardFeatureStatus
import ru.evranor.strelka.model.enums.TransportCardFeatureStatus.Active
import ru.evranor.strelka.model.enums.TransportCardFeatureStatus.Disabled
import ru.evranor.strelka.model.enums.TransportCardFeatureStatus.PendingActive
import ru.evranor.strelka.model.enums.TransportCardFeatureStatus.PendingDisabled
import ru.evranor.strelka.model.interfaces.Callback
import ru.evranor.strelka.model.interfaces.ICallback
import ru.evranor.strelka.model.objects.Offers
import ru.evranor.strelka.model.objects.TransportCardFeature
import ru.evranor.strelka.model.objects.TransportCardTemporarilyBlockFeatureSettings
import ru.evranor.strelka.model.requests.ChangeCardServicesRequest
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.ui.fragments.Authorizatioin.InputConfirmationCodeFragment
import ru.evranor.strelka.ui.fragments.Authorizatioin.listeners.OnConfirmationCodeSubmittedSerializableListenerBase
import ru.evranor.strelka.ui.fragments.BaseFragmentForConfirmedTransportCard
import ru.evranor.strelka.utils.ktx.setVisible
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

class TemporarilyBlockSettingsFragment : BaseFragmentForConfirmedTransportCard() {
    private val binding by viewBinding(FragmentTemporarilyBlockSettingsBinding::bind)

    /**
     * Survives the trip to the license screen: onAssignmentShowClick sets it before popping, and
     * onResume copies it back onto the checkbox.
     */
    private var isAssignmentChecked = false

    /**
     * Uses plain let, not ?.let, so a missing card, feature or settings gives status null and the
     * result false.
     */
    private val isFeatureStatusPending
        get() = getCurrentCardTemporarilyBlockFeature()?.settings?.featureStatus.let { status ->
            status == PendingActive ||
                status == PendingDisabled
        }

    /**
     * Only the Disabled status, where the button turns the block on, needs the license checkbox.
     */
    private val isLicenseAgreementCheckboxNeeded: Boolean
        get() = getCurrentCardTemporarilyBlockFeature()?.settings?.featureStatus == Disabled

    /**
     * Read fresh on every call from global storage, so no copy here can go stale after
     * updateTransportCardInfo replaces the card.
     */
    private fun getCurrentCardTemporarilyBlockFeature(): TransportCardFeature<TransportCardTemporarilyBlockFeatureSettings>? =
        ApplicationWrapper.userInfoStorage.currentTransportCard?.features?.temporarilyBlock

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated by hand because the binding delegate only binds to an existing view of this
        // layout.
        return inflater.inflate(R.layout.fragment_temporarily_block_settings, container, false)
    }

    override fun onResume() {
        super.onResume()

        toolBar.run {
            setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_primary
                )
            )
            setTitle(R.string.settings_card_services_temporarily_block_title)
        }
        supportActionBar.show()

        // The checked-change listener is already attached in onViewCreated, so this also re-runs
        // the enable rule; onResume sets it again directly in case the state has not changed.
        binding.assignmentConfirmed.isChecked = isAssignmentChecked

        // Example: status Disabled with the box unchecked gives false || false, so the button is
        // disabled; status Active gives true whatever the box shows.
        binding.updateButton.isEnabled = isAssignmentChecked || !isLicenseAgreementCheckboxNeeded
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindButtons()

        initViews()
    }

    private fun initViews() {
        // When the card has no temporary-block feature, the labels and checkbox wrapper keep their
        // layout defaults.
        if (getCurrentCardTemporarilyBlockFeature() != null) {
            when (getCurrentCardTemporarilyBlockFeature()?.settings?.featureStatus) {
                // Active or PendingDisabled shows the unlock wording; PendingActive or Disabled
                // shows the apply wording, although pending states hide this button further down.
                Active, PendingDisabled -> {
                    binding.updateButton.text = getString(
                        R.string
                            .settings_card_services_temporarily_block_unlock_button
                    )
                    binding.temporarilyBlockTitle.setText(
                        R.string.settings_card_services_temporarily_block_unlock_title
                    )
                }
                PendingActive, Disabled -> {
                    binding.updateButton.text = getString(
                        R.string
                            .settings_card_services_temporarily_block_apply_button
                    )
                    binding.temporarilyBlockTitle.setText(
                        R.string.settings_card_services_temporarily_block_title
                    )
                }
                null -> {}
            }

            // The checkbox row is shown only for Disabled, matching the enable rule on the update
            // button.
            binding.assignmentConfirmedWrapper.setVisible(isLicenseAgreementCheckboxNeeded)
        }

        binding.assignmentConfirmed.setOnCheckedChangeListener { _, isChecked ->
            isAssignmentChecked = isChecked

            binding.updateButton.isEnabled =
                isAssignmentChecked || !isLicenseAgreementCheckboxNeeded
        }

        // Exactly one of the two buttons is visible: pending states offer only cancel, settled
        // states only update.
        binding.updateButton.setVisible(!isFeatureStatusPending)
        binding.cancelButton.setVisible(isFeatureStatusPending)

        if (getCurrentCardTemporarilyBlockFeature() != null) {
            // A null status, such as a feature with no settings, falls to else with the Active
            // summary.
            binding.temporaryBlockStatusSummary.setText(
                when (getCurrentCardTemporarilyBlockFeature()?.settings?.featureStatus) {
                    PendingDisabled -> R.string.temporarily_block_pending_disabled_summary
                    PendingActive -> R.string.temporarily_block_pending_active_summary
                    Disabled -> R.string.temporarily_block_disabled_summary
                    else -> R.string.temporarily_block_active_summary
                }
            )
        }
    }

    /**
     * Returns null when there is no current card. The feature settings are rebuilt as a new
     * object, so changing the status on the request leaves the stored card settings as they are.
     */
    private fun getCurrentSettings(): ChangeCardServicesRequest? {
        return ApplicationWrapper.userInfoStorage.currentTransportCard?.let {
            val settings = ChangeCardServicesRequest(it.id)

            val currentSettings = it.features?.temporarilyBlock?.settings

            currentSettings?.let { currentFeatureSettings ->
                settings.features.temporarilyBlock = TransportCardTemporarilyBlockFeatureSettings(
                    currentFeatureSettings.code,
                    currentFeatureSettings.featureStatus
                )
            }

            settings
        }
    }

    private fun getUpdatedSettings(status: TransportCardFeatureStatus): ChangeCardServicesRequest? {
        val settings = getCurrentSettings()

        // Safe calls mean that if the request has no features or temporary-block settings, the
        // status is silently not set.
        settings?.features?.temporarilyBlock?.featureStatus = status

        return settings
    }

    private fun bindButtons() {
        binding.updateButton.setOnClickListener(::applyTemporarilyBlockSettings)
        binding.cancelButton.setOnClickListener(::cancelTemporarilyBlockRequest)
        binding.assignmentHyperlink.setOnClickListener(::onAssignmentShowClick)
    }

    /**
     * Toggles a settled state: Disabled asks for Active, so the block is turned on, and every
     * other status, including Active, asks for Disabled.
     */
    private fun applyTemporarilyBlockSettings(v: View) {
        val targetStatus =
            if (getCurrentCardTemporarilyBlockFeature()?.settings?.featureStatus == Disabled) {
                Active
            } else {
                Disabled
            }
        setCardTemporarilyBlockStatus(targetStatus)
    }

    /**
     * Reverts a pending change: PendingDisabled goes back to Active, and any other status, in
     * practice PendingActive, goes back to Disabled.
     */
    private fun cancelTemporarilyBlockRequest(v: View) {
        val targetStatus =
            if (getCurrentCardTemporarilyBlockFeature()?.settings?.featureStatus == PendingDisabled) {
                Active
            } else {
                Disabled
            }
        setCardTemporarilyBlockStatus(targetStatus)
    }

    private fun setCardTemporarilyBlockStatus(targetStatus: TransportCardFeatureStatus) {
        // With no current card the click does nothing and no progress dialog appears.
        val newSettings = getUpdatedSettings(targetStatus) ?: return

        showProgressDialog()

        val subscription = Manager.getInstance().transportCardServiceWorker.changeCardServices(
            newSettings
        )

        RxUtils.comfortableSubscribe(
            subscription,
            activity,
            object : RxUtils.DefaultComfortableCallback<BaseResponse?>() {
                // A null response, as on a network error, falls to the last branch and shows the
                // network error text.
                override fun onResult(response: BaseResponse?, e: Throwable?) {
                    // 10 and 11: a confirmation code was sent by SMS or e-mail
                    if ((response?.code == 10) ||
                        (response?.code == 11)
                    ) {
                        hideProgressDialog()

                        // The listener captures newSettings, so submitting the code resends this
                        // exact request with the code filled in.
                        val listener =
                            buildOnConfirmationCodeSubmittedListenerBase(newSettings)

                        val inputConfirmationCodeFragment: InputConfirmationCodeFragment =
                            InputConfirmationCodeFragment.newInstance(
                                login = "",
                                action = ActionForConfirmLogin.CONFIRM_FOR_CHANGE_LOGIN_INFO,
                                captcha = null,
                                captchaId = null
                            )

                        // Keeps the arguments set by newInstance and adds the listener and the
                        // hint under their keys.
                        val arg = inputConfirmationCodeFragment.arguments ?: Bundle()

                        arg.putSerializable(
                            "ON_CONFIRMATION_CODE_SUBMITTED_LISTENER_PARAM",
                            listener
                        )

                        // response is non-null here because its code matched 10 or 11: 10 gives
                        // the phone hint and 11 the e-mail hint.
                        val hint = if (response.code == 10) {
                            resources.getString(R.string.input_phone_hint)
                        } else {
                            resources.getString(R.string.input_email_hint)
                        }

                        arg.putString("PIN_EDIT_TEXT_HINT_PARAM_PARAM", hint)
                        inputConfirmationCodeFragment.arguments = arg

                        addFragment(inputConfirmationCodeFragment, true)
                    } else if (response?.code == 0) {
                        // The screen is left only after the card refresh ends, on success or
                        // failure, so it reloads with the new status. The pop is skipped when no
                        // fragment manager exists or its state is saved, because popBackStack
                        // would then throw.
                        updateTransportCardInfo(mainActivity) {
                            val fragmentManager = fragmentManager
                            if (fragmentManager != null && !fragmentManager.isStateSaved) {
                                fragmentManager.popBackStack()
                                hideProgressDialog()
                            }
                        }
                    } else {
                        val fragmentManager = fragmentManager
                        if (fragmentManager != null && !fragmentManager.isStateSaved) {
                            hideProgressDialog()
                            fragmentManager.popBackStack()

                            val message: String = response?.message
                                ?: getString(R.string.network_error_toast)

                            showErrorDialog(message)
                        }
                    }
                }
            }
        )
    }

    /**
     * Functions in the companion capture no fragment instance. This matters for the listener,
     * which goes into a Bundle as Serializable and works only through the MainActivity it is
     * handed.
     */
    companion object {
        private fun buildOnConfirmationCodeSubmittedListenerBase(newSettings: ChangeCardServicesRequest): OnConfirmationCodeSubmittedSerializableListenerBase =
            object : OnConfirmationCodeSubmittedSerializableListenerBase() {
                override fun onConfirmationCodeSubmitted(mainActivity: MainActivity, pinCode: String) {
                    mainActivity.showProgressDialog()

                    // Writes the code into the captured request, mutating it so that every later
                    // submission carries the latest code.
                    newSettings.features.temporarilyBlock.code = pinCode

                    val subscription = Manager.getInstance().transportCardServiceWorker.changeCardServices(
                        newSettings
                    )

                    RxUtils.comfortableSubscribe(
                        subscription,
                        mainActivity,
                        object : RxUtils.DefaultComfortableCallback<BaseResponse?>() {
                            override fun onResult(response: BaseResponse?, e: Throwable?) {
                                // On success, two back-stack entries are popped so the user leaves
                                // both the code screen and the screen beneath it, and only after
                                // the card info has been refreshed.
                                if (response?.code == 0) {
                                    updateTransportCardInfo(mainActivity) {
                                        mainActivity.supportFragmentManager.popBackStack()
                                        mainActivity.supportFragmentManager.popBackStack()
                                        mainActivity.hideProgressDialog()
                                    }
                                } else if (response?.code == 6) {
                                    // 6: the entered confirmation code is wrong
                                    mainActivity.hideProgressDialog()
                                    // On a wrong code the code screen stays open so the user can
                                    // try again with the same request.
                                    mainActivity.showErrorDialog(R.string.temporarily_block_error_wrong_confirmation_code)
                                } else {
                                    // Any other reply, including a null response, also pops both
                                    // entries before the error is shown.
                                    mainActivity.supportFragmentManager.popBackStack()
                                    mainActivity.supportFragmentManager.popBackStack()
                                    mainActivity.hideProgressDialog()

                                    val message: String = response?.message
                                        ?: mainActivity.getString(R.string.network_error_toast)

                                    mainActivity.showErrorDialog(message)
                                }
                            }
                        }
                    )
                }
            }

        /**
         * Calls the callback on both success and failure, so callers such as the progress-dialog
         * handling continue whatever the refresh outcome.
         */
        private fun updateTransportCardInfo(mainActivity: MainActivity, callback: ICallback) {
            mainActivity.updateTransportCardInfo(
                object : Callback {
                    override fun onSuccess() {
                        callback.onCallback()
                    }

                    override fun onFailure() {
                        callback.onCallback()
                    }
                }, succeedOnGetBalanceFailed = true, true
            )
        }
    }

    /**
     * After acceptance the flag is set first, then the license screen is popped; onResume then
     * ticks the box and enables the button.
     */
    private fun onAssignmentShowClick(v: View) {
        showTemporarilyBlockLicenseAgreement {
            isAssignmentChecked = true

            val fragmentManager = fragmentManager
            if (fragmentManager != null && !fragmentManager.isStateSaved) {
                fragmentManager.popBackStack()
            }
        }
    }

    private fun showTemporarilyBlockLicenseAgreement(
        onLicenseAccepted: () -> Unit
    ) {
        // The license URL comes from the notifications offer in the settings manager's offers
        // info, and the screen title is the SMS consignment string.
        val fragment = LicenseAgreementFragment().apply {
            val args = arguments ?: Bundle()

            val offersInfo: Offers? = ApplicationWrapper.settingsManager.offersInfo
            val url = offersInfo?.notificationsOffer?.url ?: ""

            args.putString("license_url", url)
            args.putInt("title_resource", R.string.sms_consignment_title)

            arguments = args
        }

        // Acceptance runs the given callback, so this fragment never reads the result back from
        // the license screen.
        fragment.setOnAcceptButtonClickListener(onLicenseAccepted)

        addFragment(fragment, true)
    }
}
