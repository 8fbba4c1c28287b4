/*
 * Lets the user view and change the SMS notification services of the current transport card, and
 * pay for or renew them. It builds on NotificationSettingsFragmentBase by pointing the base's get
 * and set hooks at the SMS variants of the card features and the change request. The update button
 * is enabled only when the assignment is accepted and a phone number is shown. While the service
 * is unpaid, the daily report switch must also be on. Before an update is sent, the preparer lets
 * it through when the service is paid and otherwise opens the payment method screen. The
 * companion's restorer resumes after a browser payment: it sends the stored change request,
 * refreshes the card and opens CardServiceFragment.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.afollestad.materialdialogs.MaterialDialog
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentSmsNotificationSettingsBinding
import ru.evranor.strelka.model.LoginFormatter
import ru.evranor.strelka.model.enums.ActionForConfirmLogin
import ru.evranor.strelka.model.enums.OfferType
import ru.evranor.strelka.model.interfaces.IFragmentRestorer
import ru.evranor.strelka.model.objects.Abonent
import ru.evranor.strelka.model.objects.Offer
import ru.evranor.strelka.model.objects.TransportCardDailyReportFeatureSettings
import ru.evranor.strelka.model.objects.TransportCardFeatures
import ru.evranor.strelka.model.objects.TransportCardLowBalanceFeatureSettings
import ru.evranor.strelka.model.objects.TransportCardOnlineNotificationFeatureSettings
import ru.evranor.strelka.model.requests.ChangeCardServicesRequest
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.model.responses.GetPersonalInfoResponse
import ru.evranor.strelka.storage.ChangeCardServicesRequestStorage
import ru.evranor.strelka.ui.fragments.Authorizatioin.InputConfirmationCodeFragment
import ru.evranor.strelka.ui.fragments.Authorizatioin.listeners.OnOperationConfirmedSerializableListenerBase
import ru.evranor.strelka.ui.fragments.PaymentProcess.FeatureSelectPaymentMethodFragment
import ru.evranor.strelka.utils.DialogUtils
import ru.evranor.strelka.utils.PersonalInfoManager
import ru.evranor.strelka.utils.ServiceBrowserPaymentHelper
import ru.evranor.strelka.utils.ktx.isIllegalState
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.RxUtils.DefaultComfortableCallback
import ru.evranor.strelka.workers.workers.Manager

/**
 * The SMS flavour of the notification settings screen; it is open, and onPersonalInfoReceived and
 * requestForChangePhoneNumberInfo can be overridden.
 */
open class SmsNotificationSettingsFragment :
    NotificationSettingsFragmentBase() {

    /**
     * Binds the layout that onCreateView inflates by resource id, so the binding is only read from
     * onViewCreated onwards.
     */
    private val binding: FragmentSmsNotificationSettingsBinding by viewBinding(FragmentSmsNotificationSettingsBinding::bind)

    /**
     * Whether the user has accepted the notifications assignment. The checkbox listener, an
     * accepted license in onAssignmentShowClick, or a paid service sets it. It is kept in a field
     * so that onResume can put the checkbox back after the license fragment is popped.
     */
    private var isAssignmentChecked: Boolean = false

    /**
     * Installed in init so the base has a preparer before any view exists. A paid service calls
     * the listener and the update goes on. Otherwise the payment method screen opens with
     * updatedSettings and false for the prolong flag, and the listener is not called on that path.
     */
    init {
        onUpdateSettingsPreparer = object : IOnUpdateSettingsPreparer {
            override fun prepare(listener: IOnUpdateSettingsPrepareListener) {
                if (isSmsNotificationsPaid) {
                    listener.updateSettingsPrepared()
                } else {
                    addFragment(
                        FeatureSelectPaymentMethodFragment.newInstance(
                            updatedSettings,
                            false
                        ), true
                    )
                }
            }
        }
    }

    /**
     * Reads the subscription status of the current card from userInfoStorage; a null anywhere in
     * the chain counts as unpaid.
     */
    private val isSmsNotificationsPaid: Boolean
        get() {
            return with(ApplicationWrapper.userInfoStorage) {
                currentTransportCard?.services?.smsNotifications?.subscription?.status ?: false
            }
        }

    /**
     * Each feature has three hooks: read from a change request, read from the card's features with
     * a default, and write into a request; all of them use the SMS fields.
     */
    override fun getOnlineNotificationsSettings(features: ChangeCardServicesRequest.Features): TransportCardOnlineNotificationFeatureSettings {
        return features.onlineNotificationToSms
    }

    override fun getOnlineNotificationsSettings(features: TransportCardFeatures): TransportCardOnlineNotificationFeatureSettings {
        // A card without SMS online notification settings gets a fresh default settings object
        // instead of null.
        return features.onlineNotificationToSms?.settings ?: TransportCardOnlineNotificationFeatureSettings()
    }

    override fun setOnlineNotificationsSettings(
        features: ChangeCardServicesRequest.Features,
        settings: TransportCardOnlineNotificationFeatureSettings
    ) {
        features.onlineNotificationToSms = settings
    }

    override fun getLowBalanceSettings(features: ChangeCardServicesRequest.Features): TransportCardLowBalanceFeatureSettings {
        return features.lowBalanceToSms
    }

    override fun getLowBalanceSettings(features: TransportCardFeatures): TransportCardLowBalanceFeatureSettings {
        // With no SMS low balance settings on the card, the default is a threshold of 0.
        return features.lowBalanceToSms?.settings ?: TransportCardLowBalanceFeatureSettings().apply { threshold = 0 }
    }

    override fun setLowBalanceSettings(
        features: ChangeCardServicesRequest.Features,
        settings: TransportCardLowBalanceFeatureSettings
    ) {
        features.lowBalanceToSms = settings
    }

    override fun getDailyReportSettings(features: ChangeCardServicesRequest.Features): TransportCardDailyReportFeatureSettings {
        return features.dailyReportToSms
    }

    override fun getDailyReportSettings(features: TransportCardFeatures): TransportCardDailyReportFeatureSettings {
        // With no SMS daily report settings on the card, the default send time is midnight,
        // "00:00:00".
        return features.dailyReportToSms?.settings ?: TransportCardDailyReportFeatureSettings().apply { sendTime = "00:00:00" }
    }

    override fun setDailyReportSettings(
        features: ChangeCardServicesRequest.Features,
        settings: TransportCardDailyReportFeatureSettings
    ) {
        features.dailyReportToSms = settings
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated by resource id; the viewBinding delegate binds this view later.
        return inflater.inflate(R.layout.fragment_sms_notification_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached first, so they are already in place when the state below is
        // applied.
        bindButtons()

        with(binding) {
            // Only one of the two settings blocks is shown, chosen by the companion constant.
            base.onlineNotificationAndLowBalanceSettings.isVisible =
                !DAILY_REPORTS_INSTEAD_OF_COMMON_NOTIFICATIONS

            base.dailyReportSettings.isVisible =
                DAILY_REPORTS_INSTEAD_OF_COMMON_NOTIFICATIONS

            // Inside this block, services refers to the current card's services; a card without
            // services counts as not prolongable and falls into the unpaid branch.
            with(currentTransportCard) {
                val isProlongAvailable: Boolean =
                    services?.smsNotifications?.isProlongAvailable ?: false

                // The prolong button stays visible but is disabled and greyed out when prolonging
                // is not offered.
                prolongButton.apply {
                    isEnabled = isProlongAvailable
                    setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (isProlongAvailable) {
                                R.color.main_orange_color
                            } else {
                                R.color.progress_background
                            }
                        )
                    )
                }

                smsProlongContainerLayout.isVisible = isProlongAvailable

                if (!isSmsNotificationsPaid) {
                    // A suspended unpaid subscription leaves the update button disabled and hides
                    // the assignment checkbox. No listeners are set here, so nothing in this
                    // method enables the button later.
                    if (services?.smsNotifications?.subscription?.isSuspended == true) {
                        updateButton.isEnabled = false
                        assignmentConfirmedWrapper.isVisible = false

                        smsProlongSummary.setText(R.string.sms_prolong_summary_suspended)
                    } else {
                        updateButton.isEnabled = false
                        // Recomputes the enable rule from the new checkbox state, the phone field
                        // and the current switch state.
                        assignmentConfirmed.setOnCheckedChangeListener { _, isChecked ->
                            isAssignmentChecked = isChecked

                            updateButton.isEnabled =
                                isAssignmentChecked && isPhoneNumberFilled && base.dailyReportEnabledSwitch.isChecked
                        }

                        smsProlongSummary.setText(R.string.sms_prolong_summary_default)
                        // The switch listener updates the switch title with the on or off word and
                        // applies the same rule, using the switch's new state.
                        base.dailyReportEnabledSwitch.setOnCheckedChangeListener { _, isChecked ->
                            base.dailyReportEnabledSwitchTitle.text =
                                String.format(getString(R.string.daily_report_on_off_switch), getString(
                                    if (isChecked) R.string.switcher_on else R.string.switcher_off))

                            updateButton.isEnabled =
                                isAssignmentChecked && isPhoneNumberFilled && isChecked
                        }
                    }
                } else {
                    // A paid service needs no assignment. The flag is forced true so that
                    // onResume's rule and checkbox agree, and the button starts enabled.
                    isAssignmentChecked = true

                    updateButton.isEnabled = true
                    assignmentConfirmedWrapper.isVisible = false

                    smsProlongSummary.text = buildSmsProlongSummary(isProlongAvailable)
                }
            }
        }
    }

    /**
     * For example, a paid-till string "31.12" gives the base summary with that date, plus the
     * additional text when prolonging is available; a missing date shows "??".
     */
    private fun buildSmsProlongSummary(isProlongEnabled: Boolean) = buildString {
        val transportCard = currentTransportCard
        val paidTillAsString = transportCard.services?.smsNotifications?.paidTillAsString ?: "??"

        append(getString(R.string.sms_prolong_summary, paidTillAsString))
        if (isProlongEnabled) {
            append(getString(R.string.sms_prolong_summary_additional))
        }
    }

    private val isPhoneNumberFilled: Boolean
        get() {
            // Null text counts as empty.
            return binding.settingsPhoneNumberField.text?.isNotEmpty() ?: false
        }

    override fun onResume() {
        super.onResume()

        refreshPersonalInfo()

        // If this changes the checked state, it fires the checkbox listener set in onViewCreated,
        // when one was set.
        binding.assignmentConfirmed.isChecked = isAssignmentChecked

        // This rule uses the assignment flag, the phone field and, when unpaid, the daily report
        // switch. The phone may still be empty here, because refreshPersonalInfo fills it
        // asynchronously; onPersonalInfoReceived applies the rule again.
        binding.updateButton.isEnabled = isAssignmentChecked && isPhoneNumberFilled &&
            (isSmsNotificationsPaid || binding.base.dailyReportEnabledSwitch.isChecked)
    }

    private fun refreshPersonalInfo() {
        // Fetches personal info asynchronously and calls onPersonalInfoReceived with the result.
        PersonalInfoManager(this::onPersonalInfoReceived).receive(requireContext())
    }

    protected open fun onPersonalInfoReceived(abonent: Abonent?) {
        // Nothing happens when no abonent came back or when isIllegalState reports true, so the
        // views are not touched then.
        if (abonent != null && !isIllegalState()) {
            binding.settingsPhoneNumberField.setText(LoginFormatter.toDisplayablePhone(abonent.dn))

            // Re-applies the same rule as onResume now that the phone is known.
            binding.updateButton.isEnabled = isAssignmentChecked && isPhoneNumberFilled &&
                (isSmsNotificationsPaid || binding.base.dailyReportEnabledSwitch.isChecked)
        }
    }

    private fun bindButtons() {
        with(binding) {
            // Each handler is a method reference that takes the clicked View.
            settingsPhoneNumberField.setOnClickListener(this@SmsNotificationSettingsFragment::showChangePhoneNumberDialog)

            prolongButton.setOnClickListener(this@SmsNotificationSettingsFragment::prolongService)
            dropButton.setOnClickListener(this@SmsNotificationSettingsFragment::removeServiceInfo)
            assignmentHyperlink.setOnClickListener(this@SmsNotificationSettingsFragment::onAssignmentShowClick)
        }
    }

    private fun showChangePhoneNumberDialog(view: View) {
        // Opens the login edit dialog prefilled with the shown phone number; the entered value
        // goes to requestForChangePhoneNumberInfo.
        EditLoginDialog.create(
            "PHONE",
            binding.settingsPhoneNumberField.text.toString(),
            this::requestForChangePhoneNumberInfo
        ).show(requireActivity())
    }

    /**
     * Asks the server to change the login. If it accepts, the confirmation code screen opens. A
     * rejected request shows the server's message, or a generic error when the message is null. A
     * null response is passed to catchNetworkError with the throwable.
     */
    protected open fun requestForChangePhoneNumberInfo(login: String) {
        showProgressDialog()

        RxUtils.comfortableSubscribe(
            Manager.getInstance().authenticationServiceWorker.setLoginInfo(login),
            ApplicationWrapper.context,
            object : DefaultComfortableCallback<BaseResponse?>() {
                override fun onResult(
                    baseResponse: BaseResponse?,
                    throwable: Throwable?
                ) {
                    hideProgressDialog()

                    if (baseResponse != null) {
                        if (baseResponse.isOk) {
                            val fragment: InputConfirmationCodeFragment =
                                InputConfirmationCodeFragment.newInstance(
                                    login,
                                    ActionForConfirmLogin.CONFIRM_FOR_CHANGE_LOGIN_INFO,
                                    null,
                                    null
                                )
                            // The listener goes into the arguments Bundle after newInstance, so it
                            // must be serializable; building it in the companion keeps the
                            // fragment out of its captured state.
                            fragment.requireArguments()
                                .putSerializable(
                                    "ON_OPERATION_CONFIRMED_LISTENER_PARAM",
                                    buildOnOperationConfirmedListener(login)
                                )
                            addFragment(fragment, true)
                        } else {
                            // The error dialog is skipped when the fragment is no longer attached
                            // to an activity.
                            activity?.let { activity ->
                                MaterialDialog.Builder(activity)
                                    .title(R.string.error)
                                    .content(
                                        baseResponse.message ?: activity.getString(R.string.unknown_error)
                                    )
                                    .positiveText(R.string.ok)
                                    .show()
                            }
                        }
                    } else {
                        catchNetworkError(throwable)
                    }
                }
            }
        )
    }

    private fun prolongService(view: View) {
        // Captured before the asynchronous calls, so the payment screen receives the settings as
        // they were at the moment of the click.
        val settings = updatedSettings
        showProgressDialog()

        RxUtils.comfortableSubscribe(
            Manager.getInstance().authenticationServiceWorker.getPersonalInfo(),
            context,
            object : DefaultComfortableCallback<GetPersonalInfoResponse?>() {
                override fun onResult(
                    getPersonalInfoResponse: GetPersonalInfoResponse?,
                    throwable: Throwable?
                ) {
                    // A failed or rejected personal info request still leads to the payment
                    // screen, through the else branch below.
                    if (getPersonalInfoResponse != null && getPersonalInfoResponse.isOk) {
                        val notificationsOffer: Offer =
                            getPersonalInfoResponse.offers.notificationsOffer!!

                        // An offer already accepted goes straight to payment. Otherwise the
                        // license is shown first, and accepting it sends acceptOffer.
                        if ("Accepted" == notificationsOffer.status) {
                            hideProgressAndGoToProlongPaymentScreen(settings)
                        } else {
                            hideProgressDialog()

                            showNotificationsLicenseAgreement {
                                showProgressDialog()

                                RxUtils.comfortableSubscribe(
                                    Manager.getInstance().authenticationServiceWorker.acceptOffer(
                                        OfferType.NOTIFICATIONS
                                    ),
                                    activity,
                                    object : DefaultComfortableCallback<BaseResponse?>() {
                                        override fun onResult(
                                            response: BaseResponse?,
                                            throwable: Throwable?
                                        ) {
                                            // The acceptOffer result is ignored: payment follows
                                            // on success and on failure alike.
                                            hideProgressAndGoToProlongPaymentScreen(settings)
                                        }
                                    })
                            }
                        }
                    } else {
                        hideProgressAndGoToProlongPaymentScreen(settings)
                    }
                }
            })
    }

    /**
     * Shared by every prolong path; it passes true as the prolong flag, where the update preparer
     * passes false.
     */
    internal fun hideProgressAndGoToProlongPaymentScreen(settings: ChangeCardServicesRequest) {
        hideProgressDialog()

        addFragment(
            FeatureSelectPaymentMethodFragment.newInstance(
                settings,
                true
            ), true
        )
    }

    /**
     * Tells the base whether the SMS service is paid, using the same subscription status.
     */
    override val isServicePaid: Boolean
        get() = isSmsNotificationsPaid

    /**
     * Asks the server to remove the card's services. Whatever the response, the card info is
     * refreshed, this screen is popped and CardServiceFragment is added.
     */
    private fun removeServiceInfo(view: View) {
        val observable = Manager.getInstance().cardServiceWorker.removeServices(currentTransportCardId)

        showProgressDialog()

        RxUtils.comfortableSubscribe2(
            observable,
            activity as MainActivity?,
            object : DefaultComfortableCallback<BaseResponse?>() {
                override fun onResult(
                    response: BaseResponse?,
                    throwable: Throwable?
                ) {
                    showProgressDialog()
                    mainActivity.updateTransportCardInfo {
                        hideProgressDialog()

                        fragmentManager?.popBackStack()

                        addFragment(CardServiceFragment(), false)
                    }
                }
            })
    }

    private fun onAssignmentShowClick(view: View) {
        // On accept, the assignment flag is set and the license fragment is popped; onResume then
        // ticks the checkbox from the flag.
        showNotificationsLicenseAgreement {
            isAssignmentChecked = true

            fragmentManager?.popBackStack()
        }
    }

    private fun showNotificationsLicenseAgreement(onLicenseAccepted: () -> Unit) {
        val fragment = LicenseAgreementFragment()
        // Throws if offersInfo or its notifications offer has not been loaded into
        // settingsManager.
        fragment.requireArguments()
            .putString(
                "license_url",
                ApplicationWrapper.settingsManager.offersInfo!!.notificationsOffer!!.url
            )
        fragment.requireArguments().putInt(
            "title_resource",
            R.string.sms_consignment_title
        )
        // The callback runs when the license fragment's accept button is clicked.
        fragment.setOnAcceptButtonClickListener(onLicenseAccepted)

        addFragment(fragment, true)
    }

    override val titleResId: Int get() {
        return R.string.settings_sms_notifications
    }

    companion object {
        // Shows the daily report block in place of the online notification and low balance block
        private const val DAILY_REPORTS_INSTEAD_OF_COMMON_NOTIFICATIONS = true

        /**
         * Key names exposed as static Java fields; the restorer reads the change request key as a
         * query parameter of the return URI.
         */
        @JvmField
        var PAYMENT_ID_KEY_PARAM = "paymentIdKey"
        @JvmField
        var IS_PROLONG_PARAM = "isProlong"
        @JvmField
        var CHANGE_CARD_SERVICE_REQUEST_KEY_PARAM = "changeCardServiceRequestKey"
        @JvmField
        var TRANSPORT_CARD_ID_PARAM = "transportCardId"

        /**
         * Built in the companion, so the serializable object captures only the login and not the
         * fragment. On confirmation it stores the new login in server format as the cached
         * abonent's dn, and does nothing when no abonent is cached.
         */
        private fun buildOnOperationConfirmedListener(login: String) =
            object : OnOperationConfirmedSerializableListenerBase() {
                override fun onOperationConfirmed() {
                    ApplicationWrapper.userInfoStorage.abonent
                        ?.dn = LoginFormatter.toServerFormat(login)
                }
            }

        /**
         * Each read returns a new restorer object.
         */
        @JvmStatic
        val restorer: IFragmentRestorer
            get() {
                return object : IFragmentRestorer {
                    // Settings are applied only once the payment is paid.
                    override fun restore(activity: MainActivity, uri: Uri) =
                        ServiceBrowserPaymentHelper.whenPaid(activity, uri) { restorePaid(activity, uri) }

                    /**
                     * Loads the change request saved under the key from the URI and sends it.
                     * Whatever the response, the card info is refreshed, the progress dialog is
                     * dismissed and CardServiceFragment opens.
                     */
                    fun restorePaid(activity: MainActivity, uri: Uri) {
                        val progressDialog = DialogUtils.getProgressDialog(activity, null)
                        progressDialog.show()

                        val changeCardServicesRequest =
                            ChangeCardServicesRequestStorage(activity).get(
                            uri.getQueryParameter(
                                CHANGE_CARD_SERVICE_REQUEST_KEY_PARAM
                            )
                        )

                        RxUtils.comfortableSubscribe(
                            Manager.getInstance().transportCardServiceWorker.changeCardServices(changeCardServicesRequest!!),
                            activity,
                            object : DefaultComfortableCallback<BaseResponse?>() {
                                override fun onResult(
                                    response: BaseResponse?,
                                    throwable: Throwable?
                                ) {
                                    activity.updateTransportCardInfo {
                                        progressDialog.dismiss()

                                        activity.addFragment(CardServiceFragment(), true)
                                    }
                                }
                            })
                    }
                }
            }
    }
}
