/*
 * Shows the identification status of the current transport card and lets the user start
 * identification in a browser. On view creation, an optional card number argument picks which
 * stored card is marked current; the status label is then built and the submit button is hidden
 * unless the status is Disabled. On resume, personal info is fetched, and a blank phone or email
 * replaces the summary with a hint that opens the profile and disables the button. The button asks
 * for a web action link whose return URL carries the operation status and card id, and the
 * companion restorer handles that URL when the browser comes back.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentIdentificationSettingsBinding
import ru.evranor.strelka.model.enums.TransportCardFeatureStatus
import ru.evranor.strelka.model.interfaces.IFragmentRestorer
import ru.evranor.strelka.model.objects.Link
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.model.responses.GetWebActionLinkResponse
import ru.evranor.strelka.ui.fragments.BaseFragmentForConfirmedTransportCard
import ru.evranor.strelka.utils.ExternalIntentCallHelper
import ru.evranor.strelka.utils.PersonalInfoManager
import ru.evranor.strelka.utils.browserprocessors.BrowserProcessorFactory
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

class IdentificationSettingsFragment : BaseFragmentForConfirmedTransportCard() {
    private val binding by viewBinding(FragmentIdentificationSettingsBinding::bind)

    /**
     * Evaluated once, on first access, and then kept for the fragment's lifetime; the !! throws if
     * no current card is set at that moment.
     */
    val transportCard: TransportCard by lazy {
        ApplicationWrapper.userInfoStorage.currentTransportCard!!
    }

    /**
     * Null when any link in the features chain is missing. Null shows the "off" label but is not
     * equal to Disabled, so the submit button is hidden. The value is first read after the
     * card-selection loop in onViewCreated.
     */
    private val transportCardIdentificationStatus: TransportCardFeatureStatus? by lazy {
        transportCard.features?.identification?.settings?.featureStatus
    }

    override fun onResume() {
        super.onResume()
        toolBar.setTitle(R.string.settings_identification)
        supportActionBar?.show()
        val personalInfoManager = PersonalInfoManager { abonent ->
            if (view != null && (abonent?.dn.orEmpty().isBlank() || abonent?.email.orEmpty().isBlank())) {
                // For example, a phone present with a blank email gives the "no email" caption. A
                // blank phone gives the "no phone" caption whatever the email holds.
                val errText = if (abonent?.dn.orEmpty().isNotBlank()) {
                    R.string.settings_identification_caption_no_email_assigned
                } else {
                    R.string.settings_identification_caption_no_phone_assigned
                }
                showProfileIncompleteError(errText)
            }
        }
        personalInfoManager.receive(requireContext())
    }

    private fun showProfileIncompleteError(@StringRes textResource: Int) {
        binding.apply {
            identificationSummary.setText(textResource)
            // Tapping the hint opens the profile screen so the missing contact can be filled in.
            identificationSummary.setOnClickListener {
                addFragment(ProfileFragment(), true)
            }
            identificationSubmit.isEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindButtons()

        val transportCardNum = arguments?.getString(TRANSPORT_CARD_NUM_ARG_NAME)

        // With the argument present, only stored cards whose number matches get currentCard = true
        // and all others are cleared. With no match, no card is marked current.
        if(transportCardNum != null) {
         ApplicationWrapper.userInfoStorage.transportCards?.forEach {
            it.currentCard = it.cardNum == transportCardNum
            }
        }

        // Disabled and null both fall into the "off" label.
        val transportCardIdentificationStatusResourceId = when (transportCardIdentificationStatus) {
            TransportCardFeatureStatus.Active -> R.string.settings_identification_status_on
            TransportCardFeatureStatus.PendingDisabled ->
                R.string.card_services_pending_disabled
            TransportCardFeatureStatus.PendingActive -> R.string.card_services_pending_active
            else -> R.string.settings_identification_status_off
        }
        val onOffString = getString(R.string.settings_identification_on_off_switch)
        binding.identificationTitle.text =
                 onOffString.format(getString(transportCardIdentificationStatusResourceId))

        // Only Disabled keeps the button visible. Active, both pending states and null hide it.
        if(transportCardIdentificationStatus != TransportCardFeatureStatus.Disabled) {
            binding.identificationSubmit.visibility = View.GONE
        }
    }

    private fun bindButtons() {
        binding.apply {
            identificationSubmit.setOnClickListener(::onIdentificationButtonClick)
        }
    }

     override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding delegate binds to the view inflated here.
        return inflater.inflate(R.layout.fragment_identification_settings, container, false)
    }

    companion object {
        /**
         * These parameter names are shared by the return URL built below and by the restorer that
         * parses it.
         */
        const val OPERATION_STATUS_PARAM = "operationStatus"
        const val TRANSPORT_CARD_ID_PARAM = "transportCardId"
        const val TRANSPORT_CARD_NUM_ARG_NAME = "TRANSPORT_CARD_NUM"

        /**
         * The getter builds a new restorer object on each access. It handles the URI the app
         * receives when the browser returns.
         */
        @JvmStatic
        val restorer: IFragmentRestorer
            get() = object : IFragmentRestorer {
                override fun restore(activity: MainActivity, uri: Uri) {
                    // On "canceled", the card service screen is reopened with this screen on top
                    // of it, so the user can retry.
                    if (uri.getQueryParameter(OPERATION_STATUS_PARAM) == "canceled") {
                        activity.addFragment(CardServiceFragment(), true)
                        activity.addFragment(IdentificationSettingsFragment(), true)
                    } else {
                        // The refresh runs from the message queue of the current thread's looper
                        // rather than inline. Returning true marks the message as handled.
                        Handler {
                            activity.showProgressDialog()
                            // The progress dialog stays up until card info is refreshed. Then the
                            // completion message and the card service screen are shown.
                            activity.updateTransportCardInfo {
                                activity.hideProgressDialog()
                                activity.showInfoDialog(
                                    R.string.settings_identification,
                                    R.string.settings_identification_completed_message)
                                activity.addFragment(CardServiceFragment(), true)
                            }
                            true
                        }.sendEmptyMessage(0)
                    }
                }
            }
    }

    private fun buildReturnUrlTemplate(): String {
        val params = HashMap<String, String>()
        // The status is left as a template token in the URL. The restorer reads this parameter
        // back and treats only "canceled" specially.
        params[OPERATION_STATUS_PARAM] = "@@operation_status@@"
        // The !! throws if the current card has no id.
        params[TRANSPORT_CARD_ID_PARAM] = transportCard.id!!
        return ExternalIntentCallHelper.generateResponseUrl(
            IdentificationSettingsFragment::class.java,
            params
        )
    }

    /**
     * Asks the service worker for a link for the "identification" action on this card, with the
     * return URL attached.
     */
    private fun requestWebActionLink(onFeatureReceived: (Link?) -> Unit) {
        val transportCardServiceWorker = Manager.getInstance().transportCardServiceWorker
        RxUtils.comfortableSubscribe(
            transportCardServiceWorker
                .getWebActionLink(transportCard.id!!, buildReturnUrlTemplate(), "identification"),
            mainActivity,
            object : RxUtils.DefaultComfortableCallback<GetWebActionLinkResponse>() {
                override fun onResult(
                    getWebActionLinkResponse: GetWebActionLinkResponse?,
                    throwable: Throwable?
                ) {
                    // The caller is invoked only for an accepted answer; a refusal or a network
                    // error closes the progress dialog and shows the error.
                    if (getWebActionLinkResponse?.isOk == true) {
                        onFeatureReceived(getWebActionLinkResponse.link)
                    } else {
                        hideProgressDialog()
                        if (getWebActionLinkResponse == null) catchNetworkError(throwable)
                        else showErrorDialog(getWebActionLinkResponse.message)
                    }
                }
            }
        )
    }

    private fun onIdentificationButtonClick(v: View) {
        // This progress dialog is closed either in the success lambda below or in the error branch
        // of requestWebActionLink.
        showProgressDialog()
        requestWebActionLink {
            hideProgressDialog()
            // The !! throws if the response carried no link or no URL.
            BrowserProcessorFactory.instance.getBrowserProcessor(requireContext()).openBrowser(it?.url!!)
        }
    }
}
