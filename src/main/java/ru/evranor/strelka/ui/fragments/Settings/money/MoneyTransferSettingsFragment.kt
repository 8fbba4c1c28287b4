/*
 * Lets the user plan a money transfer from the current transport card to another card, and later
 * retarget, activate or cancel it. Each onResume fetches the card's moneyTransfer feature details.
 * A PendingActive status switches to the cancel/complete layout; any other status fills the
 * target-card spinner. The plan button is re-evaluated through isApplyButtonEnabled whenever the
 * checkbox, spinner or reason radio group changes. The plan and update actions need a confirmation
 * code: a server code of 10 opens InputConfirmationCodeFragment, whose listener resends the same
 * action with the pin. The activate and cancel actions are sent without a code.
 */
package ru.evranor.strelka.ui.fragments.Settings.money

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Locale
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentMoneyTransferSettingsBinding
import ru.evranor.strelka.model.enums.ActionForConfirmLogin
import ru.evranor.strelka.model.enums.TransportCardFeatureStatus
import ru.evranor.strelka.model.objects.MoneyTransferAction
import ru.evranor.strelka.model.objects.MoneyTransferFeatureDetails
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.model.responses.GetFeaturesResponse
import ru.evranor.strelka.model.responses.SetMoneyMoveFeatureResponseBase
import ru.evranor.strelka.ui.fragments.Authorizatioin.InputConfirmationCodeFragment
import ru.evranor.strelka.ui.fragments.Authorizatioin.listeners.OnConfirmationCodeSubmittedSerializableListenerBase
import ru.evranor.strelka.ui.fragments.BaseFragmentForConfirmedTransportCard
import ru.evranor.strelka.ui.fragments.Settings.LicenseAgreementFragment
import ru.evranor.strelka.ui.fragments.Settings.TransportCardListManager
import ru.evranor.strelka.ui.viewmodel.MoneyTransferFeatureDetailsModel
import ru.evranor.strelka.ui.widgets.MoneyTransferErrorDialogBuilder
import ru.evranor.strelka.utils.DateFormatter
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.utils.ktx.isIllegalState
import ru.evranor.strelka.utils.moneytransfer.MoneyTransferErrorBuilder
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

/**
 * Screen state lives in fields rather than views, so choices survive the license screen being
 * pushed on top and are pushed back into the views on each onResume.
 */
class MoneyTransferSettingsFragment :
    BaseFragmentForConfirmedTransportCard() {
    private val binding by viewBinding(FragmentMoneyTransferSettingsBinding::bind)
    /**
     * Set by the checkbox listener or by accepting the license, and written back to the checkbox
     * at the end of each onResume reload.
     */
    private var isAssignmentChecked: Boolean = false
    /**
     * Passed back into assignCardList on every reload, so a previous choice is selected again
     * after the list is rebuilt.
     */
    internal var selectedTransportCard: TransportCard? = null
    internal var selectedChangeCard: TransportCard? = null
    /**
     * Reset to false at the start of each successful reload and set again only if that response
     * carries transition errors.
     */
    private var isAnyServerErrors: Boolean = false

    /**
     * All four conditions must hold. For example, with the checkbox checked, a card chosen and a
     * reason selected, the button still stays disabled if the last reload returned any transition
     * error.
     */
    private val isApplyButtonEnabled: Boolean
        get() = isAssignmentChecked && selectedTransportCard != null && !transferReason.isNullOrEmpty() && !isAnyServerErrors

    override fun onResume() {
        super.onResume()
        toolBar.setTitle(R.string.settings_card_services_money_transfer_title)
        supportActionBar.show()
        showProgressDialog()
        // The callback runs only for a non-null response. It returns early when isIllegalState()
        // reports true, so the binding is not touched after the view is gone.
        requestFeatureDetails { response ->
            if (isIllegalState()) return@requestFeatureDetails
            hideProgressDialog()
            isAnyServerErrors = false
            binding.moneyTransferErrorListLayout.visibility = View.GONE
            val moneyTransferDetails = response.features?.moneyTransfer
            if (moneyTransferDetails?.transitionErrors != null && moneyTransferDetails.transitionErrors.any()) {
                val builder = MoneyTransferErrorBuilder(
                    mainActivity,
                    MoneyTransferFeatureDetailsModel(moneyTransferDetails)
                )
                // mapNotNull drops codes the builder returns null for, so errors can be empty even
                // when transitionErrors is not.
                val errors = moneyTransferDetails.transitionErrors.mapNotNull(builder::build)
                if (errors.any() && !isIllegalState()) {
                    binding.moneyTransferErrorsListView.setup(errors) { }
                    binding.moneyTransferErrorListLayout.visibility = View.VISIBLE
                }
                // Set whenever the server sent transition errors, even if none could be built into
                // list items. It keeps the plan and complete buttons disabled until a reload
                // returns no transition errors.
                isAnyServerErrors = true
            }
            // Only PendingActive shows the pending screen; null details or any other status fall
            // through to the plan screen.
            if (moneyTransferDetails != null && moneyTransferDetails.featureStatus == TransportCardFeatureStatus.PendingActive) {
                setUpPendingScreen(moneyTransferDetails)
            } else {
                // The manager is not stored; each reload builds a new one bound to the spinner.
                TransportCardListManager(
                    binding.targetCardSpinner,
                    currentTransportCardId,
                    object : TransportCardListManager.IOnCardSelectedListener {
                        override fun onCardSelected(card: TransportCard?) {
                            if (!isIllegalState()) {
                                selectedTransportCard = card
                                binding.planTransferButton.isEnabled = isApplyButtonEnabled
                            }
                        }
                    }
                ).assignCardList(selectedTransportCard)
            }
            // Restores the checkbox after returning from the license screen, where acceptance set
            // the field directly.
            binding.assignmentConfirmed.isChecked = isAssignmentChecked
            binding.planTransferButton.isEnabled = isApplyButtonEnabled
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(
        R.layout.fragment_money_transfer_settings, container, false,
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()

        binding.assignmentConfirmed.setOnCheckedChangeListener { _, checked ->
            isAssignmentChecked = checked
            binding.planTransferButton.isEnabled = isApplyButtonEnabled
        }
        // The reason itself is not stored; transferReason reads the checked radio button on
        // demand.
        binding.moneyTransferReasonRadioGroup.setOnCheckedChangeListener { _, _ ->
            binding.planTransferButton.isEnabled = isApplyButtonEnabled
        }
    }

    private fun setUpPendingScreen(moneyTransferDetails: MoneyTransferFeatureDetails) {
        binding.moneyTransferMainLayout.visibility = View.GONE
        binding.moneyTransferCancelLayout.visibility = View.VISIBLE

        // The result is null when transitionErrors is null, which the == true test treats like
        // false. The match ignores case.
        val inProgress =
            moneyTransferDetails.transitionErrors?.any { it.equals("PlanTimeNotCame", true) }
        // When the plan time has not come, the summary shows the card and the planned time, and
        // completing is blocked. cardNum and planTime are force-unwrapped, so a response without
        // them throws here.
        if (inProgress == true) {
            binding.moneyTransferCancelSummaryTextView.text = String.format(
                Locale.getDefault(),
                getString(R.string.money_transfer_in_progress_summary),
                TransportCardListManager.formatCardNumber(moneyTransferDetails.cardNum!!),
                DateFormatter.formatDateToTextDatetime(DateFormatter.parseDate(moneyTransferDetails.planTime!!))
            )
            binding.completeTransferButton.isEnabled = false
        } else {
            binding.moneyTransferCancelSummaryTextView.text = String.format(
                Locale.getDefault(),
                getString(R.string.money_transfer_in_progress_ready_summary),
                TransportCardListManager.formatCardNumber(moneyTransferDetails.cardNum!!)
            )
            // When ready, completing is allowed only if this reload found no transition errors.
            binding.completeTransferButton.isEnabled = !isAnyServerErrors
        }

        // An anonymous subclass narrows the base suitability check to exclude the card that is
        // already the transfer target. As a result, the change spinner offers only other cards.
        object : TransportCardListManager(
            binding.changeCardSpinner,
            currentTransportCardId,
            object : TransportCardListManager.IOnCardSelectedListener {
                override fun onCardSelected(card: TransportCard?) {
                    selectedChangeCard = card
                }
            }
        ) {
            override fun isCardSuitable(card: TransportCard): Boolean {
                return super.isCardSuitable(card)
                        && card.cardNum != moneyTransferDetails.cardNum
            }
        }.assignCardList(selectedChangeCard)
    }

    /**
     * Requests only the moneyTransfer feature for the current card. A null response hides the
     * progress dialog, shows a generic server error, and never calls onFeatureReceived.
     */
    private fun requestFeatureDetails(onFeatureReceived: (GetFeaturesResponse) -> Unit) {
        RxUtils.comfortableSubscribe(
            Manager.getInstance().transportCardServiceWorker
                .getFeatures(currentTransportCardId, "moneyTransfer"),
            mainActivity,
            object : RxUtils.DefaultComfortableCallback<GetFeaturesResponse>() {
                override fun onResult(response: GetFeaturesResponse?, error: Throwable?) {
                    if (response != null) {
                        onFeatureReceived(response)
                    } else {
                        hideProgressDialog()
                        showErrorDialog(R.string.network_server_error_toast)
                    }
                }
            }
        )
    }

    private fun bindButtons() {
        binding.assignmentHyperlink.setOnClickListener(this::onAssignmentShowClick)
        binding.planTransferButton.setOnClickListener(this::planMoneyTransfer)
        binding.changeCardButton.setOnClickListener(this::changeMoneyTransferTargetCard)
        binding.completeTransferButton.setOnClickListener(this::completeMoneyTransferSettings)
        binding.cancelButton.setOnClickListener(this::cancelMoneyTransferSettings)
    }

    /**
     * Accepting sets the flag and pops the license fragment. The resulting onResume then refetches
     * details and copies the flag into the checkbox.
     */
    private fun onAssignmentShowClick(view: View) {
        showMoneyTransferLicenseAgreement {
            isAssignmentChecked = true
            requireFragmentManager().popBackStack()
        }
    }

    private val transferReason: String?
        get() = getRefundReason(binding.moneyTransferReasonRadioGroup.checkedRadioButtonId)

    private fun showMoneyTransferLicenseAgreement(onLicenseAccepted: () -> Unit) {
        val fragment = LicenseAgreementFragment()
        // The puts use a safe call, so they are skipped if the fragment has no arguments bundle.
        fragment.arguments?.putString(
            "license_url",
            ApplicationWrapper.settingsManager.offersInfo?.notificationsOffer!!.url
        )
        fragment.arguments?.putInt(
            "title_resource",
            R.string.sms_consignment_title
        )
        fragment.setOnAcceptButtonClickListener(onLicenseAccepted)
        addFragment(fragment, true)
    }

    private fun planMoneyTransfer(view: View?) {
        // The plan action carries both the chosen reason and the target card number.
        val action = MoneyTransferAction("plan")
        action.reason = transferReason
        action.cardNum = selectedTransportCard?.cardNum
        setActionWithCode(action)
    }

    private fun changeMoneyTransferTargetCard(view: View?) {
        // The update action carries only the new card number chosen in the change spinner.
        val action = MoneyTransferAction("update")
        action.cardNum = selectedChangeCard?.cardNum
        setActionWithCode(action)
    }

    private fun completeMoneyTransferSettings(view: View?) {
        setActionWithoutCode(MoneyTransferAction("activate"))
    }

    private fun cancelMoneyTransferSettings(view: View?) {
        setActionWithoutCode(MoneyTransferAction("cancel"))
    }

    /**
     * Code 0 refreshes the card info, then goes back one screen. Any other code, including a null
     * response, goes back one screen and shows the response message. If the check stage finds
     * transition errors, this callback is never called and the screen stays.
     */
    private fun setActionWithoutCode(action: MoneyTransferAction) {
        showProgressDialog()
        setMoneyTransferFeature(action) {
            if (it?.code == 0) {
                mainActivity.updateTransportCardInfo {
                    mainActivity.back(1)
                    mainActivity.hideProgressDialog()
                }
            } else {
                mainActivity.back(1)
                mainActivity.hideProgressDialog()
                mainActivity.showErrorDialog(it?.message)
            }
        }
    }

    /**
     * Here a code of 10 is the expected path and means the server wants a confirmation code. Any
     * other code, including 0 or a null response, shows result?.result?.message as an error.
     */
    private fun setActionWithCode(action: MoneyTransferAction) {
        showProgressDialog()
        setMoneyTransferFeature(action) { result ->
            hideProgressDialog()
            if (result?.code != 10) {
                mainActivity.showErrorDialog(result?.result?.message)
            } else {
                // The listener is built in the companion, so it captures only the card id and the
                // action, not this fragment.
                addFragment(
                    InputConfirmationCodeFragment.newInstance("", ActionForConfirmLogin.CUSTOM_ACTION)
                        .setSubmitListener(
                            buildOnConfirmationCodeSubmittedListener(currentTransportCardId, action)
                        ),
                    true
                )
            }
        }
    }

    private fun setMoneyTransferFeature(
        action: MoneyTransferAction,
        callback: (BaseResponse?) -> Unit,
    ) {
        setMoneyTransferFeatureStatic(mainActivity, currentTransportCardId, action, callback)
    }

    /**
     * These helpers take MainActivity explicitly so they can run from the confirmation listener
     * without a fragment instance.
     */
    companion object {
        private fun buildOnConfirmationCodeSubmittedListener(
            cardId: String,
            action: MoneyTransferAction,
        ): OnConfirmationCodeSubmittedSerializableListenerBase {
            return object : OnConfirmationCodeSubmittedSerializableListenerBase() {
                /**
                 * The pin is stored on the same action object, and setMoneyTransferFeatureStatic
                 * then runs its check and real requests again with it.
                 */
                override fun onConfirmationCodeSubmitted(mainActivity: MainActivity, pinCode: String) {
                    mainActivity.showProgressDialog()
                    action.code = pinCode
                    setMoneyTransferFeatureStatic(mainActivity, cardId, action) {
                        // Code 0 refreshes the card and pops two screens: the code input and this
                        // fragment. Code 6 keeps the code screen open with a wrong-code message so
                        // the user can retry. Any other code pops both screens and shows the
                        // server message.
                        when (it?.code) {
                            0 -> mainActivity.updateTransportCardInfo {
                                mainActivity.back(2)
                                mainActivity.hideProgressDialog()
                            }
                            6 -> {
                                mainActivity.hideProgressDialog()
                                mainActivity.showErrorDialog(R.string.temporarily_block_error_wrong_confirmation_code)
                            }
                            else -> {
                                mainActivity.back(2)
                                mainActivity.hideProgressDialog()
                                mainActivity.showErrorDialog(it?.message)
                            }
                        }
                    }
                }
            }
        }

        // Sends the action as a check first; only if no transition errors come back is it sent for real.
        private fun setMoneyTransferFeatureStatic(
            context: MainActivity,
            cardId: String,
            action: MoneyTransferAction,
            callback: (BaseResponse?) -> Unit,
        ) {
            // This mutates the caller's action, so check must be cleared before the real request.
            action.check = true
            setMoneyTransferFeatureInternal(context, cardId, action) {
                // A failed check request reaches the caller as null, and the real request is not
                // sent.
                if (it == null) {
                    callback(null)
                } else if (it.transitionErrors != null && it.transitionErrors.any()) {
                    context.hideProgressDialog()
                    val builder = MoneyTransferErrorBuilder(
                        context,
                        MoneyTransferFeatureDetailsModel(action.cardNum, it.transitionErrors)
                    )
                    MoneyTransferErrorDialogBuilder(context, it.transitionErrors.mapNotNull(builder::build)).build()
                } else {
                    // Clearing check turns the second request into the real one. Its response,
                    // whatever its code, goes straight to the callback.
                    action.check = null
                    setMoneyTransferFeatureInternal(context, cardId, action) {
                        callback(it)
                    }
                }
            }
        }

        private fun setMoneyTransferFeatureInternal(
            context: MainActivity,
            cardId: String,
            action: MoneyTransferAction,
            callback: (SetMoneyMoveFeatureResponseBase?) -> Unit,
        ) {
            // The error argument is ignored; a failed request reaches the callback only as a null
            // response.
            RxUtils.comfortableSubscribe(
                Manager.getInstance().transportCardServiceWorker
                    .setMoneyTransferFeature(cardId, action),
                context,
                object : RxUtils.DefaultComfortableCallback<SetMoneyMoveFeatureResponseBase>() {
                    override fun onResult(
                        response: SetMoneyMoveFeatureResponseBase?,
                        error: Throwable?,
                    ) {
                        callback(response)
                    }
                }
            )
        }
    }
}
