/*
 * Lets the user turn on deposit return for the current transport card by entering a coupon, a BIC,
 * an account number and their name. onResume loads the feature's state from the server, lists any
 * transition errors and restores the agreement checkbox. Text and checkbox listeners recompute
 * whether the complete button is enabled. A 9-character BIC triggers a check-only request that
 * fills in the bank name and correspondent account. Submitting goes through the companion helpers,
 * which send a check pass and then the real request, and these helpers take MainActivity
 * explicitly instead of the fragment.
 */
package ru.evranor.strelka.ui.fragments.Settings.money

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentDepositReturnSettingsBinding
import ru.evranor.strelka.model.enums.ActionForConfirmLogin
import ru.evranor.strelka.model.objects.Abonent
import ru.evranor.strelka.model.objects.BankAccountNumber
import ru.evranor.strelka.model.objects.BankInfo
import ru.evranor.strelka.model.objects.Bic
import ru.evranor.strelka.model.objects.DepositReturnAction
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.model.responses.GetFeaturesResponse
import ru.evranor.strelka.model.responses.SetMoneyRefundFeatureResponse
import ru.evranor.strelka.ui.fragments.Authorizatioin.InputConfirmationCodeFragment
import ru.evranor.strelka.ui.fragments.Authorizatioin.listeners.OnConfirmationCodeSubmittedSerializableListenerBase
import ru.evranor.strelka.ui.fragments.Settings.LicenseAgreementFragment
import ru.evranor.strelka.ui.fragments.TransportCardFragmentBase
import ru.evranor.strelka.ui.viewmodel.MoneyTransferErrorModel
import ru.evranor.strelka.ui.viewmodel.MoneyTransferFeatureDetailsModel
import ru.evranor.strelka.ui.widgets.MoneyTransferErrorDialogBuilder
import ru.evranor.strelka.utils.PersonalInfoManager
import ru.evranor.strelka.utils.bank.CheckBicAndBankAccount
import ru.evranor.strelka.utils.ktx.onTextChange
import ru.evranor.strelka.utils.ktx.validateBankData
import ru.evranor.strelka.utils.moneytransfer.MoneyTransferErrorBuilder
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

class DepositReturnSettingsFragment : TransportCardFragmentBase() {

    /**
     * Assigned in onCreateView. Every listener and callback below reads it, so none of them may
     * run before the view is created.
     */
    private lateinit var binding: FragmentDepositReturnSettingsBinding

    /**
     * Reset on each feature reload in onResume. While it is true, isCompleteButtonEnabled returns
     * false.
     */
    private var isAnyServerErrors = false

    /**
     * Written by the checkbox listener and by agreement acceptance. onResume pushes it back onto
     * the checkbox, because the agreement screen can set it while this view is not showing.
     */
    private var isAssignmentChecked = false

    companion object {
        /**
         * Lives in the companion object, so the listener reaches the activity only through its
         * mainActivity parameter. On code 0 it refreshes the card and goes back two steps. On 6 it
         * stays put and shows a wrong-code error. Any other code, or a null response, goes back
         * two steps and shows the server message.
         */
        private fun buildOnConfirmationCodeSubmittedListener(
            transportCardId: String,
            action: DepositReturnAction
        ): OnConfirmationCodeSubmittedSerializableListenerBase {
            return object : OnConfirmationCodeSubmittedSerializableListenerBase() {
                override fun onConfirmationCodeSubmitted(mainActivity: MainActivity, pinCode: String) {
                    mainActivity.showProgressDialog()
                    // This is the same action object passed from setActionWithCode, so both the
                    // check pass and the real pass now carry the entered code.
                    action.code = pinCode
                    setDepositReturnFeatureStatic(
                        mainActivity,
                        transportCardId,
                        action,
                        callback = { response ->
                            when(response?.code) {
                                // The progress dialog stays up until updateTransportCardInfo
                                // invokes this block.
                                0 -> mainActivity.updateTransportCardInfo {
                                    mainActivity.back(2)
                                    mainActivity.hideProgressDialog()
                                }
                                // wrong confirmation code
                                6 -> {
                                    mainActivity.hideProgressDialog()
                                    mainActivity.showErrorDialog(R.string.temporarily_block_error_wrong_confirmation_code)
                                }
                                else -> {
                                    mainActivity.back(2)
                                    mainActivity.hideProgressDialog()
                                    mainActivity.showErrorDialog(response?.message)
                                }
                            }
                        })
                }
            }
        }

        // Sends a check request first; the real request goes out only if the check reports no transition errors.
        private fun setDepositReturnFeatureStatic(
            context: MainActivity,
            transportCardId: String,
            action: DepositReturnAction, 
            callback: (BaseResponse?) -> Unit
        ) {
            // The first pass is only a check. Clearing check to null after it is what turns the
            // second pass into the real request.
            action.check = true
            setDepositReturnFeatureInternal(context, transportCardId, action) { response ->
                if (response?.transitionErrors?.any() == true) {
                    context.hideProgressDialog()
                    val builder = MoneyTransferErrorBuilder(context, MoneyTransferFeatureDetailsModel(null, response.transitionErrors))
                    // Errors that builder.build maps to null are dropped and do not appear in the
                    // dialog.
                    val errorModels = response.transitionErrors.mapNotNull { builder.build(it) }
                    MoneyTransferErrorDialogBuilder(context, errorModels).build()
                }
                else if (response == null) {
                    // A null response from the check pass skips the real request entirely.
                    callback(null)
                }
                else {
                    // This mutates the caller's action, so after this point the object stays in
                    // non-check mode.
                    action.check = null
                    setDepositReturnFeatureInternal(context, transportCardId, action) { callback(it) }
                }
            }
        }

        /**
         * Passes only the response on and ignores the Throwable, so a failed request reaches
         * callers as a null response.
         */
        private fun setDepositReturnFeatureInternal(
            context: MainActivity,
            transportCardId: String,
            action: DepositReturnAction,
            callback: (SetMoneyRefundFeatureResponse?) -> Unit
        ) {
            RxUtils.comfortableSubscribe(
                Manager.getInstance().transportCardServiceWorker
                    .setDepositReturnFeature(transportCardId, action),
                context,
                object : RxUtils.DefaultComfortableCallback<SetMoneyRefundFeatureResponse>() {
                    override fun onResult(response: SetMoneyRefundFeatureResponse?, e: Throwable?) {
                        callback(response)
                    }
                })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDepositReturnSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Prefills the name fields from the subscriber profile. If no profile arrives, the fields
        // are left as they are.
        PersonalInfoManager { abonent: Abonent? ->
            abonent?.let {
                binding.clientFirstNameEditText.setText(abonent.nameFirst)
                binding.clientLastNameEditText.setText(abonent.nameLast)
                binding.clientMiddleNameEditText.setText(abonent.nameMid)
            }
        }.receive(requireContext())

        binding.assignmentConfirmed.setOnCheckedChangeListener { _, isChecked ->
            isAssignmentChecked = isChecked
            binding.depositReturnCompleteButton.isEnabled = isCompleteButtonEnabled()
        }
        // Opens the agreement screen. Accepting it sets the flag and pops that screen off the back
        // stack.
        binding.assignmentHyperlink.setOnClickListener {
            showDepositReturnLicenseAgreement {
                // Only the flag is set here. The checkbox picks it up in onResume when this screen
                // resumes after the agreement screen is popped.
                isAssignmentChecked = true
                requireFragmentManager().popBackStack()
            }
        }
        binding.depositReturnCompleteButton.setOnClickListener {
            // Builds a fresh action from the current field values on each click.
            setActionWithoutCode(getDepositReturnActivateAction())
        }
        binding.clientAccountEditText.onTextChange {
            // Only account edits re-run this validator and the button check. BIC edits reach the
            // button state only through checkBic.
            binding.clientAccountValidatorTextView?.let { it.validateBankData(accountNumber(), bic()) }
            binding.depositReturnCompleteButton.isEnabled = isCompleteButtonEnabled()
        }
        binding.couponEditText.onTextChange {
            binding.depositReturnCompleteButton.isEnabled = isCompleteButtonEnabled()
        }
        binding.bicEditText.onTextChange { text: String ->
            if (text.length == 9) {
                checkBic()
            }
        }
    }

    /**
     * Returns a new action with check left unset. The bank details combine the typed BIC and
     * account number with the three name fields.
     */
    private fun getDepositReturnActivateAction() =
        DepositReturnAction("activate").apply {
            coupon = binding.couponEditText.text.toString()
            bankAccount = BankInfo(bic(), accountNumber()).apply {
                lastName = binding.clientLastNameEditText.text.toString()
                firstName = binding.clientFirstNameEditText.text.toString()
                middleName = binding.clientMiddleNameEditText.text.toString()
            }
        }

    override fun onResume() {
        super.onResume()
        toolBar.setTitle(R.string.settings_card_services_deposit_return_title)
        supportActionBar.show()
        showProgressDialog()
        // Runs every time the screen resumes, including after the agreement or confirmation screen
        // is popped.
        requestFeatureDetails { response ->
            hideProgressDialog()
            // Cleared before the new response is examined, so errors that are gone on the server
            // re-enable the button.
            isAnyServerErrors = false
            binding.moneyTransferErrorListLayout.visibility = View.GONE
            response.features?.depositReturn?.transitionErrors
                ?.takeIf { it.any() }
                ?.let { transitionErrors ->
                    val builder = MoneyTransferErrorBuilder(mainActivity, MoneyTransferFeatureDetailsModel(null, transitionErrors))
                    val moneyTransferErrorList: List<MoneyTransferErrorModel> =
                        transitionErrors.mapNotNull { builder.build(it) }
                    binding.moneyTransferErrorsListView.setup(moneyTransferErrorList) { }
                    binding.moneyTransferErrorListLayout.visibility = View.VISIBLE
                    // Keeps the complete button disabled until a reload returns no transition errors.
                    isAnyServerErrors = true
                }
            // Setting isChecked fires the checkbox listener, which writes back the same flag and
            // recomputes the button.
            binding.assignmentConfirmed.isChecked = isAssignmentChecked
            binding.depositReturnCompleteButton.isEnabled = isCompleteButtonEnabled()
            // a complete BIC has 9 digits
            if (binding.bicEditText.text.length == 9) {
                checkBic()
            }
        }
    }

    private fun accountNumber(): BankAccountNumber {
        return BankAccountNumber(binding.clientAccountEditText.text.toString())
    }

    private fun bic(): Bic {
        return Bic(binding.bicEditText.text.toString())
    }

    /**
     * A local check of the account number against the BIC; no request is made.
     */
    private fun isBankDataCorrect(): Boolean {
        val bankAndAccountCheck = CheckBicAndBankAccount(accountNumber(), bic()).invoke()
        return bankAndAccountCheck.isOk
    }

    /**
     * Sends the activation action in check mode as a bank lookup. The layout and bank fields are
     * cleared first, so a null response leaves the layout hidden, which also disables the button
     * through isBicCorrect.
     */
    private fun checkBic() {
        val action = getDepositReturnActivateAction()
        action.check = true
        setDepositReturnFeatureInternal(mainActivity, currentTransportCardId, action) { response ->
            binding.bankAdditionalRequisitesLayout.visibility = View.GONE
            binding.bankNameEditText.setText("")
            binding.correspondentAccountEditText.setText("")
            response?.let {
                // Either an "InvalidBic" transition error or a missing bankInfo shows the BIC
                // validator and leaves the bank details hidden.
                val isInvalidBic = it.transitionErrors?.contains("InvalidBic") ?: false
                val bankInfo = it.bankInfo
                if (!isInvalidBic && bankInfo != null) {
                    binding.bankAdditionalRequisitesLayout.visibility = View.VISIBLE
                    binding.bankNameEditText.setText(bankInfo.title)
                    binding.correspondentAccountEditText.setText(bankInfo.correspondentAccount)
                    binding.bicValidatorTextView.visibility = View.GONE
                } else {
                    binding.bicValidatorTextView.visibility = View.VISIBLE
                }
            }
            binding.depositReturnCompleteButton.isEnabled = isCompleteButtonEnabled()
        }
    }

    /**
     * Every condition must hold. For example, a 9-character coupon, an unchecked agreement, a
     * blank first name or any server error each disables the button, even when everything else is
     * valid.
     */
    private fun isCompleteButtonEnabled(): Boolean {
        return isAssignmentChecked &&
                binding.couponEditText.text.toString().length == 10 &&
                isBankDataCorrect() &&
                isBicCorrect() &&
                !binding.clientFirstNameEditText.text.isNullOrBlank() &&
                !binding.clientLastNameEditText.text.isNullOrBlank() &&
                !isAnyServerErrors
    }

    private fun isBicCorrect(): Boolean {
        // The visibility of the bank details layout serves as the stored result of the last
        // checkBic.
        return binding.bankAdditionalRequisitesLayout.visibility == View.VISIBLE
    }

    /**
     * Requests only the "depositReturn" feature for the current card.
     */
    private fun requestFeatureDetails(onFeatureReceived: (GetFeaturesResponse) -> Unit) {
        RxUtils.comfortableSubscribe(
            Manager.getInstance().transportCardServiceWorker
                .getFeatures(currentTransportCardId, "depositReturn"),
            mainActivity,
            object : RxUtils.DefaultComfortableCallback<GetFeaturesResponse>() {
                override fun onResult(response: GetFeaturesResponse?, e: Throwable?) {
                    // onFeatureReceived runs only for a non-null response; without one only the
                    // progress dialog is closed.
                    if (response != null) onFeatureReceived(response) else hideProgressDialog()
                }
            })
    }

    /**
     * onLicenseAccepted runs from the agreement screen's accept button. Values are stored only if
     * that fragment already has an arguments bundle.
     */
    private fun showDepositReturnLicenseAgreement(onLicenseAccepted: () -> Unit) {
        val licenseAgreementFragment: LicenseAgreementFragment = LicenseAgreementFragment().apply {
            arguments?.putString(
                "license_url",
                ApplicationWrapper.settingsManager.offersInfo?.notificationsOffer!!.url
            )
            arguments?.putInt(
                "title_resource",
                R.string.sms_consignment_title
            )
            setOnAcceptButtonClickListener(onLicenseAccepted)
        }
        addFragment(licenseAgreementFragment, true)
    }

    /**
     * Code 10 means a confirmation code is needed. The confirmation screen receives a listener
     * that resubmits this same action with the entered code. Any other code shows
     * response?.result?.message.
     */
    private fun setActionWithCode(action: DepositReturnAction) {
        showProgressDialog()
        setDepositReturnFeature(action) { response ->
            hideProgressDialog()
            when (response?.code) {
                // confirmation code required
                10 -> {
                    val inputConfirmationCodeFragment: InputConfirmationCodeFragment =
                        InputConfirmationCodeFragment.newInstance(
                            "",
                            ActionForConfirmLogin.CUSTOM_ACTION
                        ).setSubmitListener(
                            buildOnConfirmationCodeSubmittedListener(
                                currentTransportCardId,
                                action
                            )
                        )
                    addFragment(inputConfirmationCodeFragment, true)
                }
                else -> mainActivity.showErrorDialog(response?.result?.message)
            }
        }
    }

    /**
     * Used by the complete button. Code 0 refreshes the card info and then goes back one step; any
     * other result, or null, goes back one step and shows the server message. The progress dialog
     * is hidden only after this.
     */
    private fun setActionWithoutCode(action: DepositReturnAction) {
        showProgressDialog()
        setDepositReturnFeature(action) { response ->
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
     * Supplies the fragment's activity and current card id to the companion helper.
     */
    private fun setDepositReturnFeature(
        action: DepositReturnAction,
        callback: (BaseResponse?) -> Unit
    ) {
        setDepositReturnFeatureStatic(mainActivity, currentTransportCardId, action, callback)
    }

}
