/*
 * Sets up a refund of money from the current transport card to a bank account: plan it, change the
 * bank details, complete it or cancel it. On every resume the fragment loads the card's
 * moneyRefund feature details, lists any transition errors, and switches to the pending layout
 * when the status is PendingActive. Typing a full BIC sends the plan or update action as a check
 * request, which fills in the bank name and correspondent account and then recomputes the button
 * state. Plan and update run through setMoneyRefundFeatureStatic (a check request, then the real
 * request) and then through a confirmation-code screen; cancel skips the code screen.
 */
package ru.evranor.strelka.ui.fragments.Settings.money

import android.os.Handler
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import kotlin.jvm.JvmStatic
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentMoneyRefundSettingsBinding
import ru.evranor.strelka.model.enums.ActionForConfirmLogin
import ru.evranor.strelka.model.enums.TransportCardFeatureStatus
import ru.evranor.strelka.model.interfaces.IFragmentRestorer
import ru.evranor.strelka.model.objects.BankAccountNumber
import ru.evranor.strelka.model.objects.BankInfo
import ru.evranor.strelka.model.objects.Bic
import ru.evranor.strelka.model.objects.MoneyRefundAction
import ru.evranor.strelka.model.objects.MoneyRefundFeatureDetails
import ru.evranor.strelka.model.objects.format
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.model.responses.GetFeaturesResponse
import ru.evranor.strelka.model.responses.SetMoneyRefundFeatureResponse
import ru.evranor.strelka.ui.fragments.Authorizatioin.InputConfirmationCodeFragment
import ru.evranor.strelka.ui.fragments.Authorizatioin.listeners.OnConfirmationCodeSubmittedSerializableListenerBase
import ru.evranor.strelka.ui.fragments.BaseFragmentForConfirmedTransportCard
import ru.evranor.strelka.ui.fragments.Settings.CardServiceFragment
import ru.evranor.strelka.ui.fragments.Settings.LicenseAgreementFragment
import ru.evranor.strelka.ui.fragments.Settings.money.refund.CompleteMoneyRefundOnSuccessBuilder
import ru.evranor.strelka.ui.fragments.Settings.money.refund.MoneyRefundCompleter
import ru.evranor.strelka.ui.viewmodel.MoneyTransferFeatureDetailsModel
import ru.evranor.strelka.ui.widgets.MoneyTransferErrorDialogBuilder
import ru.evranor.strelka.utils.DateFormatter
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.utils.bank.CheckBicAndBankAccount
import ru.evranor.strelka.utils.ktx.onTextChange
import ru.evranor.strelka.utils.ktx.validateBankData
import ru.evranor.strelka.utils.moneytransfer.MoneyTransferErrorBuilder
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager
import java.util.Locale

class MoneyRefundSettingsFragment : BaseFragmentForConfirmedTransportCard() {

    private val binding: FragmentMoneyRefundSettingsBinding by viewBinding(FragmentMoneyRefundSettingsBinding::bind)

    /**
     * Kept in a field rather than read from the checkbox, because onAssignmentShowClick sets it
     * when the agreement is accepted and onFeatureDetailsLoaded copies it back into the checkbox
     * after the next resume.
     */
    private var isAssignmentChecked: Boolean = false

    /**
     * Written only by onFeatureDetailsLoaded; while true, both enable rules return false and the
     * pending screen keeps the complete button disabled.
     */
    private var isAnyServerErrors = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.fragment_money_refund_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()

        with(binding) {
            // Each edit checks the account against the BIC currently typed and then recomputes the
            // plan button, since isApplyButtonEnabled depends on both fields.
            clientAccountEditText.onTextChange { _ ->
                clientAccountValidatorTextView.validateBankData(
                    accountNumber = accountNumber(),
                    bic = bic(),
                )

                planRefundButton.isEnabled = isApplyButtonEnabled()
            }

            // A lookup is sent only when the text is exactly BIC_LENGTH characters long; for
            // shorter or longer text no request is made and the bank rows keep their last state.
            bicEditText.onTextChange { text ->
                if (text.length == BIC_LENGTH) {
                    checkBic()
                }
            }

            // Same as the plan form, but this listener reads the change fields and drives the
            // update button.
            clientAccountChangeEditText.onTextChange { _ ->
                clientAccountChangeValidatorTextView.validateBankData(
                    accountNumber = changeAccountNumber(),
                    bic = changeBic(),
                )

                updateRefundButton.isEnabled = isUpdateButtonEnabled()
            }

            bicChangeEditText.onTextChange { text ->
                if (text.length == BIC_LENGTH) {
                    checkBicOnUpdate()
                }
            }
        }
    }

    /**
     * Runs on every resume, so coming back from the agreement or the code screen reloads the
     * feature details. The progress dialog shown below is hidden in requestFeatureDetails'
     * callback.
     */
    override fun onResume() {
        super.onResume()

        with(toolBar) {
            setTitle(R.string.settings_card_services_money_refund_title)
        }
        with(supportActionBar) {
            show()
        }

        showProgressDialog()

        setupFeatureDetails()
    }

    private fun setupFeatureDetails() {
        requestFeatureDetails(::onFeatureDetailsLoaded)
    }

    /**
     * Called only with a response whose isOk is true. The isResumed guard drops responses that
     * arrive after the fragment has left the foreground.
     */
    fun onFeatureDetailsLoaded(
        response: GetFeaturesResponse,
    ): Unit = with(binding) {
        if (!isResumed) {
            return
        }

        val moneyRefundFeatureDetails = response.features?.moneyRefund

        // Any transition error is listed and sets isAnyServerErrors. This disables the plan,
        // update and complete buttons until a reload returns no transition errors.
        isAnyServerErrors = false
        moneyTransferErrorListLayout.isVisible = false
        // Both null checks are needed because the card may have no moneyRefund details or no error
        // list. Error ids that the builder maps to null are dropped by mapNotNull.
        if (moneyRefundFeatureDetails?.transitionErrors != null && moneyRefundFeatureDetails.transitionErrors.any()) {
            val moneyTransferErrorBuilder =
                MoneyTransferErrorBuilder(mainActivity, MoneyTransferFeatureDetailsModel(null,
                moneyRefundFeatureDetails.transitionErrors))

            moneyTransferErrorsListView.setup(moneyRefundFeatureDetails.transitionErrors.mapNotNull { errorId ->
                moneyTransferErrorBuilder.build(errorId)
            }) {

            }

            moneyTransferErrorListLayout.isVisible = true
            isAnyServerErrors = true
        }

        // The !! holds here: equality with a non-null enum value can only be true when the details
        // are not null.
        if (moneyRefundFeatureDetails?.featureStatus == TransportCardFeatureStatus.PendingActive) {
            setUpPendingScreen(moneyRefundFeatureDetails!!)
        }

        // If this changes the checkbox state, the listener set in bindButtons also fires and
        // recomputes the plan button.
        assignmentConfirmed.isChecked = isAssignmentChecked
        planRefundButton.isEnabled = isApplyButtonEnabled()

        // region Apply
        // The text listener fires only on later edits, so a BIC already 9 characters long is
        // checked here once per load.
        if (bicEditText.text.length == BIC_LENGTH) {
            checkBic()
        }

        // endregion


    }

    /**
     * Chooses views and an enable rule from the action string. "plan" selects the Normal holder
     * and isApplyButtonEnabled; any other string, "update" included, selects the Change holder and
     * isUpdateButtonEnabled.
     */
    private inner class BicRequisites(
        action: MoneyRefundAction,
    ) {

        val viewHolder = when (action.action) {
            "plan" -> BicRequisitesViewHolder.Normal(binding)
            else -> BicRequisitesViewHolder.Change(binding)
        }

        val isEnabled: () -> Boolean = when (action.action) {
            "plan" -> ::isApplyButtonEnabled
            else -> ::isUpdateButtonEnabled
        }

    }

    /**
     * Sends the action straight to setMoneyRefundFeatureInternal with check = true. That bypasses
     * the error dialog and the code step of setMoneyRefundFeatureStatic, and only the bankInfo and
     * transitionErrors of the reply are read.
     */
    private fun checkBic(
        action: MoneyRefundAction,
    ) {
        val bicRequisites = BicRequisites(action)
        action.check = true

        val viewHolder = bicRequisites.viewHolder

        setMoneyRefundFeatureInternal(mainActivity, currentTransportCardId, action) { response ->
            if (!isResumed) {
                return@setMoneyRefundFeatureInternal
            }

            // The rows are hidden and cleared before the reply is read, so a failed lookup never
            // leaves the previous bank on screen.
            viewHolder.layout.isGone = true

            viewHolder.bankName.text = ""
            viewHolder.correspondentAccount.text = ""

            // A null reply leaves the rows hidden and the BIC validator as it was.
            if (response != null) {
                // An "InvalidBic" transition error or a missing bankInfo shows the validator;
                // otherwise the bank title and correspondent account fill the rows.
                if (
                    response.transitionErrors?.contains("InvalidBic") == true ||
                    response.bankInfo == null
                ) {
                    viewHolder.bicValidator.isVisible = true
                } else {
                    viewHolder.layout.isVisible = true

                    viewHolder.bankName.text = response.bankInfo.title
                    viewHolder.correspondentAccount.text = response.bankInfo.correspondentAccount

                    viewHolder.bicValidator.isGone = true
                }
            }

            // Must run after the visibility changes above, because both enable rules require the
            // requisites layout to be visible. For example, a valid account plus a 9-character BIC
            // with a bank found makes the layout visible, and the button can then turn on.
            viewHolder.actionButton.isEnabled = bicRequisites.isEnabled()
        }
    }

    private fun checkBic() {
        checkBic(moneyRefundPlanAction)
    }

    private fun checkBicOnUpdate() {
        checkBic(moneyRefundChangeAction)
    }

    /**
     * The getter builds a new action on each access from the current field values. A check flag or
     * code set on one instance therefore never carries over to the next.
     */
    private val moneyRefundPlanAction: MoneyRefundAction
        get() = MoneyRefundAction("plan").apply {
            reason = refundReason
            bankAccount = BankInfo(
                bic(),
                accountNumber(),
            )
        }

    private val moneyRefundChangeAction: MoneyRefundAction
        get() = MoneyRefundAction("update").apply {
            reason = refundReason
            bankAccount = BankInfo(
                changeBic(),
                changeAccountNumber(),
            )
        }

    private fun accountNumber() = BankAccountNumber(
        binding.clientAccountEditText.text.toString()
    )

    private fun bic() = Bic(
        binding.bicEditText.text.toString()
    )

    private fun changeAccountNumber() = BankAccountNumber(
        binding.clientAccountChangeEditText.text.toString()
    )

    private fun changeBic() = Bic(
        binding.bicChangeEditText.text.toString()
    )

    /**
     * Uses the isOk result of CheckBicAndBankAccount for the plan form's BIC and account pair.
     */
    private val isBankDataCorrect: Boolean
        get() = CheckBicAndBankAccount(
            accountNumber = accountNumber(),
            bic = bic(),
        ).invoke().isOk

    /**
     * All five conditions must hold. A visible requisites layout means the last BIC lookup
     * succeeded. Example: assignment checked, data correct, bank shown, but no reason selected:
     * refundReason is null, so the result is false.
     */
    internal fun isApplyButtonEnabled(): Boolean =
        isAssignmentChecked &&
            isBankDataCorrect &&
            binding.bankAdditionalRequisitesLayout.isVisible &&
            refundReason.isNullOrEmpty().not() && isAnyServerErrors.not()

    /**
     * Unlike the plan rule, this one needs no assignment or reason, only the change pair, a
     * successful lookup and no server errors.
     */
    internal fun isUpdateButtonEnabled(): Boolean =
        CheckBicAndBankAccount(accountNumber = changeAccountNumber(), bic = changeBic()).invoke().isOk &&
            binding.bankAdditionalRequisitesChangeLayout.isVisible && isAnyServerErrors.not()


    /**
     * Hides the plan form and shows the cancel and complete layout, with a summary built from the
     * stored account and, when relevant, the planned time.
     */
    private fun setUpPendingScreen(moneyRefundDetails: MoneyRefundFeatureDetails) = with(binding) {
        moneyTransferMainLayout.isGone = true
        moneyTransferCancelLayout.isVisible = true

        // The match is case-insensitive, and the result is null when there is no error list; the
        // == true below treats null as "time has come".
        val isPlanTimeNotCome = moneyRefundDetails.transitionErrors?.any { it.equals("PlanTimeNotCame", true) }
        val accountNumber = BankAccountNumber(moneyRefundDetails.bankAccount?.clientAccount.orEmpty())

        if (isPlanTimeNotCome == true) {
            // planTime is unwrapped with !! only on this branch, so a PlanTimeNotCame error
            // requires planTime in the details.
            moneyTransferCancelSummaryTextView.text = String.format(
                Locale.getDefault(),
                getString(R.string.money_refund_in_progress_summary),
                accountNumber.format(),
                DateFormatter.formatDateToTextDatetime(DateFormatter.parseDate(
                moneyRefundDetails.planTime!!))
            )

            // Completing stays disabled until the planned time has passed.
            completeRefundButton.isEnabled = false
        } else {
            moneyTransferCancelSummaryTextView.text = String.format(
                Locale.getDefault(),
                getString(R.string.money_refund_in_progress_ready_summary),
                accountNumber.format(),
            )

            completeRefundButton.isEnabled = isAnyServerErrors.not()
        }

        updateRefundButton.isEnabled = isUpdateButtonEnabled()

        // When the details require a correction, the bank error message is shown and the cancel
        // and complete rows are hidden, which leaves only the update form usable.
        if (moneyRefundDetails.correctionRequired == true) {
            moneyRefundBankErrorMessage.isVisible = true
            cancelMoneyRefundLinearLayout.isGone = true
            completeMoneyRefundLinearLayout.isGone = true
        }
    }

    private fun requestFeatureDetails(
        onFeatureReceived: (GetFeaturesResponse) -> Unit,
    ) {
        // Asks only for the "moneyRefund" feature of the current card.
        RxUtils.comfortableSubscribe(Manager.getInstance()
            .transportCardServiceWorker
            .getFeatures(currentTransportCardId, "moneyRefund"
        ), mainActivity, object : RxUtils.DefaultComfortableCallback<GetFeaturesResponse>() {
            override fun onResult(
                response: GetFeaturesResponse?,
                error: Throwable?,
            ) {
                if (!isResumed) {
                    return
                }

                // Hides the progress dialog opened in onResume, for both success and failure.
                hideProgressDialog()

                if (response != null && response.isOk) {
                    onFeatureReceived(response)
                } else {
                    // A failed or missing response shows its message, or a generic text, and
                    // dismissing the dialog pops this fragment off the back stack.
                    val errorMessage = response?.message ?: getString(R.string.unknown_error_try_again)
                    showErrorDialog(errorMessage) { dialog, _ ->
                        if (!isResumed) {
                            return@showErrorDialog
                        }

                        dialog.dismiss()
                        parentFragmentManager.popBackStack()
                    }
                }
            }
        })
    }

    private fun bindButtons() = with(binding) {
        // Apply
        assignmentConfirmed.setOnCheckedChangeListener { _, isCheck ->
            isAssignmentChecked = isCheck
            planRefundButton.isEnabled = isApplyButtonEnabled()
        }

        // Recomputed because the selected reason feeds refundReason, which is part of the plan
        // rule.
        moneyTransferReasonRadioGroup.setOnCheckedChangeListener { _, _ ->
            planRefundButton.isEnabled = isApplyButtonEnabled()
        }

        assignmentHyperlink.setOnClickListener(::onAssignmentShowClick)

        planRefundButton.setOnClickListener(::onPlanMoneyRefundClicked)

        // Change
        updateRefundButton.setOnClickListener(::onChangeMoneyRequisitesClicked)

        // completed
        completeRefundButton.setOnClickListener(::onCompleteMoneyRefundSettingsClicked)

        // Cancel
        cancelButton.setOnClickListener(::onCancelClicked)
    }

    /**
     * A null or empty value keeps the plan button disabled.
     */
    private val refundReason: String?
        get() = getRefundReason(binding.moneyTransferReasonRadioGroup.checkedRadioButtonId)

    /**
     * On acceptance the field is set and the agreement screen is popped; the checkbox itself
     * follows the field on the next onFeatureDetailsLoaded after resume.
     */
    private fun onAssignmentShowClick(view: View) {
        showMoneyRefundLicenseAgreement {
            isAssignmentChecked = true

            parentFragmentManager.popBackStack()
        }
    }

    private fun showMoneyRefundLicenseAgreement(
        onLicenseAccepted: () -> Unit,
    ) {
        val licenseAgreementFragment = createLicenseAgreementFragment(
            onLicenseAccepted = onLicenseAccepted,
        )

        addFragment(licenseAgreementFragment, true)
    }

    private fun createLicenseAgreementFragment(
        onLicenseAccepted: () -> Unit,
    ): LicenseAgreementFragment {
        // The agreement screen gets its URL and title through arguments, and the callback is
        // attached directly to the instance.
        return LicenseAgreementFragment().apply {
            arguments = bundleOf(
                "license_url" to notificationsOfferUrl(),
                "title_resource" to R.string.sms_consignment_title,
            )

            setOnAcceptButtonClickListener(onLicenseAccepted)
        }
    }

    /**
     * Requires the settings manager to hold a notifications offer; if offersInfo or
     * notificationsOffer is null, the !! throws.
     */
    private fun notificationsOfferUrl(): String? {
        return ApplicationWrapper.settingsManager
            .offersInfo
            ?.notificationsOffer!!
            .url
    }

    private fun onPlanMoneyRefundClicked(view: View) {
        setActionWithCode(moneyRefundPlanAction)
    }

    private fun onChangeMoneyRequisitesClicked(view: View) {
        // Reads correctionRequired from the card's cached features, not from the details loaded on
        // resume.
        val isFutureChange = currentTransportCard
            .features
            ?.moneyRefund
            ?.settings
            ?.correctionRequired == true

        // When a correction is required, success runs the callback from
        // CompleteMoneyRefundOnSuccessBuilder; otherwise it runs defaultOnSuccess.
        val onSuccess = if (isFutureChange) buildCompleteMoneyRefundOnSuccess() else defaultOnSuccess

        setActionWithCode(
            action = moneyRefundChangeAction,
            onSucceed = onSuccess,
        )
    }

    fun buildCompleteMoneyRefundOnSuccess(): (MainActivity) -> Unit {
        return CompleteMoneyRefundOnSuccessBuilder(
            currentTransportCardId = currentTransportCardId,
        ).build()
    }

    private fun onCompleteMoneyRefundSettingsClicked(view: View) {
        MoneyRefundCompleter(
            currentTransportCardId = currentTransportCardId,
        ).complete(mainActivity)
    }

    /**
     * Cancel has no bank data or reason and goes through the path without the confirmation code.
     */
    private fun onCancelClicked(view: View) {
        val action = MoneyRefundAction("cancel")

        setActionWithoutCode(action)
    }

    /**
     * On code 0 the card info is refreshed before going back one step; any other reply goes back
     * at once and shows its message.
     */
    private fun setActionWithoutCode(
        action: MoneyRefundAction,
    ) {
        showProgressDialog()

        setMoneyRefundFeature(
            action = action,
        ) { response ->
            if (response?.code == 0) {
                mainActivity.updateTransportCardInfo {
                    mainActivity.back(1)
                    mainActivity.hideProgressDialog()
                }
            } else {
                mainActivity.back(1)
                mainActivity.hideProgressDialog()
                mainActivity.showErrorDialog(response?.message)
            }
        }
    }

    /**
     * Hides progress once the check and the real request have both returned.
     */
    private fun setActionWithCode(
        action: MoneyRefundAction,
        onSucceed: (MainActivity) -> Unit = defaultOnSuccess,
    ) {
        showProgressDialog()
        setMoneyRefundFeature(
            action = action,
        ) { response ->
            hideProgressDialog()

            // A reply code of 10 opens the code entry screen. Its listener holds this same action
            // instance, so the submitted code is sent with it.
            if (response?.code == 10) {
                val onConfirmationCodeSubmittedListener = buildOnConfirmationCodeSubmittedListener(
                    cardId = currentTransportCardId,
                    action = action,
                    onSuccess = onSucceed,
                )

                val inputConfirmationCodeFragment = InputConfirmationCodeFragment
                    .newInstance("", ActionForConfirmLogin.CUSTOM_ACTION)
                    .setSubmitListener(onConfirmationCodeSubmittedListener)
                addFragment(inputConfirmationCodeFragment, true)
            } else {
                // Any other reply shows the message nested in result, not the top-level one used
                // elsewhere.
                mainActivity.showErrorDialog(response?.result?.message)
            }
        }
    }

    /**
     * Binds the static helper to this fragment's activity and current card.
     */
    private fun setMoneyRefundFeature(
        action: MoneyRefundAction,
        callback: (BaseResponse?) -> Unit,
    ) {
        setMoneyRefundFeatureStatic(
            context = mainActivity,
            cardId = currentTransportCardId,
            action = action,
            callback = callback,
        )
    }

    companion object {

        private const val BIC_LENGTH = 9

        /**
         * Built in the companion, so the listener captures only cardId, action and onSuccess and
         * holds no reference to a fragment instance.
         */
        fun buildOnConfirmationCodeSubmittedListener(
            cardId: String,
            action: MoneyRefundAction,
            onSuccess: (MainActivity) -> Unit,
        ): OnConfirmationCodeSubmittedSerializableListenerBase {
            return object : OnConfirmationCodeSubmittedSerializableListenerBase() {
                override fun onConfirmationCodeSubmitted(
                    mainActivity: MainActivity,
                    pinCode: String,
                ) {
                    mainActivity.showProgressDialog()

                    // The code is stored on the action that already passed the check; the static
                    // helper runs the check again and then the real request with the code.
                    action.code = pinCode

                    setMoneyRefundFeatureStatic(
                        context = mainActivity,
                        cardId = cardId,
                        action = action,
                    ) { response ->
                        when (response?.code) {
                            // Code 0 hands over to onSuccess, which is responsible for hiding
                            // progress and navigating.
                            0 -> {
                                onSuccess(mainActivity)
                            }
                            // Code 6 stays on the code screen and only reports the temporary block
                            // for a wrong code.
                            6 -> {
                                mainActivity.hideProgressDialog()
                                mainActivity.showErrorDialog(R.string.temporarily_block_error_wrong_confirmation_code)
                            }
                            else -> {
                                // Any other reply goes back two steps before showing the message.
                                mainActivity.back(2)
                                mainActivity.hideProgressDialog()
                                mainActivity.showErrorDialog(response?.message)
                            }
                        }
                    }
                }
            }
        }

        // Runs the action as a check first; the real request is sent only when the check reports no errors
        internal fun setMoneyRefundFeatureStatic(
            context: MainActivity,
            cardId: String,
            action: MoneyRefundAction,
            callback: (BaseResponse?) -> Unit,
        ) {
            // Forced here, so whatever check value callers leave on the action does not matter.
            action.check = true

            setMoneyRefundFeatureInternal(
                context = context,
                cardId = cardId,
                action = action,
            ) { checkResponse ->
                if (checkResponse == null) {
                    callback(null)
                } else if (checkResponse.transitionErrors != null && checkResponse.transitionErrors.any()) {
                    context.hideProgressDialog()

                    val moneyTransferErrorBuilder = MoneyTransferErrorBuilder(
                        context,
                        MoneyTransferFeatureDetailsModel(null, checkResponse.transitionErrors),
                    )

                    MoneyTransferErrorDialogBuilder(
                        context = context,
                        errors = checkResponse.transitionErrors.mapNotNull { errorId ->
                            moneyTransferErrorBuilder.build(errorId)
                        }
                    ).build()
                } else {
                    // Clearing the flag turns the second request into the real one on the same
                    // instance. Flow for plan: check without errors, real request, code 10, code
                    // entered, check again, real request with code, code 0.
                    action.check = null

                    setMoneyRefundFeatureInternal(
                        context = context,
                        cardId = cardId,
                        action = action,
                    ) { response ->
                        callback(response)
                    }
                }
            }
        }

        /**
         * Only the response reaches the callback; the Throwable from the subscription is not
         * passed on.
         */
        internal fun setMoneyRefundFeatureInternal(
            context: MainActivity,
            cardId: String,
            action: MoneyRefundAction,
            callback: (SetMoneyRefundFeatureResponse?) -> Unit,
        ) {
            RxUtils.comfortableSubscribe(
                Manager
                    .getInstance()
                    .transportCardServiceWorker
                    .setMoneyRefundFeature(
                        cardId,
                        action,
                    ),
                context,
                object : RxUtils.DefaultComfortableCallback<SetMoneyRefundFeatureResponse>() {
                    override fun onResult(
                        response: SetMoneyRefundFeatureResponse?,
                        error: Throwable?,
                    ) {
                        callback(response)
                    }
                },
            )
        }

        /**
         * Refreshes the card info first, then goes back two steps and hides progress, matching the
         * two screens opened for plan or update.
         */
        val defaultOnSuccess: (MainActivity) -> Unit = { mainActivity ->
            mainActivity.updateTransportCardInfo {
                mainActivity.back(2)
                mainActivity.hideProgressDialog()
            }
        }

        /**
         * The getter returns a new restorer object on each access.
         */
        @JvmStatic
        val restorer: IFragmentRestorer
            get() = object : IFragmentRestorer {

                override fun restore(activity: MainActivity, uri: Uri) {
                    // A "canceled" status rebuilds the back stack with the card service screen and
                    // then this fragment.
                    if (uri.getQueryParameter("operationStatus") == "canceled") {
                        activity.addFragment(CardServiceFragment(), true)
                        activity.addFragment(MoneyRefundSettingsFragment(), true)
                    } else {
                        // The callback runs when the message sent below is handled from the queue
                        // of the current thread's looper, which is after restore has returned.
                        // Returning true marks the message as handled.
                        Handler {
                            activity.showProgressDialog()
                            activity.updateTransportCardInfo {
                                activity.hideProgressDialog()
                                activity.showInfoDialog(
                                    R.string.settings_card_services_money_refund_title,
                                    R.string.money_refund_completed_message
                                )
                                activity.addFragment(CardServiceFragment(), true)
                            }
                            true
                        }.sendEmptyMessage(0)
                    }
                }

            }

    }

}
