/*
 * Shows the user's email and phone and lets either be changed through an edit dialog. A successful
 * change request opens the confirmation-code screen. Personal info is reloaded on every resume
 * behind a progress dialog, and the result fills the two fields. When the
 * PHONE_REQUIRED_FOR_VIRTUAL_STRELKA argument is true, the phone dialog opens by itself once the
 * info arrives, and the flag is passed on to the confirmation screen.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentProfileBinding
import ru.evranor.strelka.model.LoginFormatter
import ru.evranor.strelka.model.enums.ActionForConfirmLogin
import ru.evranor.strelka.model.objects.Abonent
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.ui.fragments.Authorizatioin.InputConfirmationCodeFragment
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.PersonalInfoManager
import ru.evranor.strelka.utils.ktx.isIllegalState
import ru.evranor.strelka.utils.ktx.setVisible
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

open class ProfileFragment : BaseFragment(R.layout.fragment_profile) {
    private val binding: FragmentProfileBinding by viewBinding(FragmentProfileBinding::bind)
    /**
     * Re-read from the arguments on each resume. Missing arguments or a missing key give false.
     */
    private var isVirtualStrelkaInProgress = false

    override fun onResume() {
        super.onResume()
        toolBar.setTitle(R.string.profile_actionbar_title)
        supportActionBar.show()
        isVirtualStrelkaInProgress = arguments?.getBoolean(PHONE_REQUIRED_FOR_VIRTUAL_STRELKA) ?: false
        refreshPersonalInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
    }

    private fun refreshPersonalInfo() {
        showProgressDialog()
        // Passes the result, which may be null, to onPersonalInfoReceived. Subclasses can override
        // that method to handle it differently.
        PersonalInfoManager(::onPersonalInfoReceived).receive(requireContext())
    }

    protected open fun onPersonalInfoReceived(abonent: Abonent?) {
        // When isIllegalState() is true, the method returns before touching the views and leaves
        // the progress dialog showing.
        if (isIllegalState()) return

        hideProgressDialog()
        // With a null abonent the dialog is hidden, but the fields keep their old text and the
        // phone dialog does not open.
        if (abonent != null) {
            // A null email becomes "", which hides the field.
            binding.emailInfo.setTextAndVisibility(abonent.email ?: "")
            binding.phoneInfo.setTextAndVisibility(LoginFormatter.toDisplayablePhone(abonent.dn))

            if (isVirtualStrelkaInProgress) {
                // This runs after every refresh, and a refresh happens on every resume. So the
                // phone dialog opens again on each resume while the argument stays true.
                onPhoneButtonClick(null)
            }
        }
    }

    protected open fun requestForChangeLoginInfo(login: String) {
        showProgressDialog()
        RxUtils.comfortableSubscribe(Manager.getInstance().authenticationServiceWorker.setLoginInfo(login),
                ApplicationWrapper.context,
                object : RxUtils.DefaultComfortableCallback<BaseResponse>() {
                    override fun onResult(baseResponse: BaseResponse?, e: Throwable?) {
                        hideProgressDialog()
                        // Three outcomes: ok opens the confirmation screen, not ok shows the
                        // server's message in a dialog, and a null response is handed to
                        // catchNetworkError with the error.
                        if (baseResponse != null) {
                            if (baseResponse.isOk) {
                                val f = InputConfirmationCodeFragment.newInstance(login, ActionForConfirmLogin.CONFIRM_FOR_CHANGE_LOGIN_INFO)
                                if (isVirtualStrelkaInProgress) {
                                    // Reuses the bundle newInstance may have set, so its entries
                                    // are kept, and creates a new one only if there is none.
                                    f.arguments = (f.arguments ?: Bundle()).also { it.putBoolean(PHONE_REQUIRED_FOR_VIRTUAL_STRELKA, true) }
                                }
                                addFragment(f, true)
                            } else {
                                // No error dialog is shown if the fragment has been detached.
                                activity?.let {
                                    MaterialDialog.Builder(it)
                                            .title(R.string.error)
                                            .content(baseResponse.message!!)
                                            .positiveText(R.string.ok)
                                            .show()
                                }
                            }
                        } else {
                            catchNetworkError(e)
                        }
                    }
                })
    }

    private fun bindButtons() {
        with(binding) {
            emailButton.setOnClickListener(::onEmailButtonClick)
            phoneButton.setOnClickListener(::onPhoneButtonClick)
        }
    }

    private fun onEmailButtonClick(v: View?) {
        val emailType = "EMAIL"
        // The dialog starts from the currently shown text, so it is empty when the field is
        // hidden. The entered value goes straight to requestForChangeLoginInfo.
        val dialog = EditLoginDialog.create(emailType, binding.emailInfo.text.toString()) { newLogin -> requestForChangeLoginInfo(newLogin) }
        dialog.show(requireActivity())
    }

    private fun onPhoneButtonClick(v: View?) {
        val phoneType = "PHONE"
        // Phone text is the display form from LoginFormatter, so the dialog starts with that
        // formatted value rather than the raw dn.
        val dialog = EditLoginDialog.create(phoneType, binding.phoneInfo.text.toString()) { newLogin -> requestForChangeLoginInfo(newLogin) }
        dialog.show(requireActivity())
    }

    private fun TextView.setTextAndVisibility(value: String) {
        // The view is hidden when the text is blank. For example, "" or "   " hides it, while
        // "a@b" shows it.
        text = value
        setVisible(value.isNotBlank())
    }

    companion object {
        /**
         * Read here from this fragment's arguments, and also set on the confirmation fragment's
         * arguments.
         */
        const val PHONE_REQUIRED_FOR_VIRTUAL_STRELKA = "VirtualStrelkaIssueInProgress"
    }
}
