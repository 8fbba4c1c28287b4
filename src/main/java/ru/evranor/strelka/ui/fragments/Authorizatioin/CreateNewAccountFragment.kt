/*
 * Collects a new password and its confirmation, and allows continuing only when the password is
 * non-empty and both fields match. It then checks the password on the server before confirming the
 * account with the login and pin code from the fragment arguments. The companion factory writes
 * the server-format login, the pin code and the action name into the arguments, and onViewCreated
 * reads them back before wiring the views, so the fragment has to be created through newInstance.
 * On submit, checkPassword runs first and its success callback calls confirmAccount; for a
 * password-reset action, a second request then signs in with the new password. A successful flow
 * stores the returned token, unblocks the app, clears the back stack and opens
 * AfterAuthInfoFragment.
 */
package ru.evranor.strelka.ui.fragments.Authorizatioin

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentNewPasswordBinding
import ru.evranor.strelka.log.LogManager
import ru.evranor.strelka.model.LoginFormatter
import ru.evranor.strelka.model.enums.ActionForConfirmLogin
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.model.responses.LoginResponse
import ru.evranor.strelka.ui.fragments.Authorizatioin.login.LoginFragment
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.utils.ktx.onTextChange
import ru.evranor.strelka.utils.ktx.setActionDone
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.workers.NetworkChecker
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.SimpleTokenManager
import ru.evranor.strelka.workers.workers.Manager

class CreateNewAccountFragment : BaseFragment(R.layout.fragment_new_password) {

    private val binding by viewBinding(FragmentNewPasswordBinding::bind)
    private lateinit var login: String
    private lateinit var pinCode: String
    private lateinit var action: ActionForConfirmLogin

    companion object {

        /**
         * The login is converted with LoginFormatter.toServerFormat here, so the login field and
         * every request built from it use the server form. The action is stored as its enum name
         * and parsed back with valueOf.
         */
        fun newInstance(
            login: String,
            pinCode: String,
            action: ActionForConfirmLogin
        ): CreateNewAccountFragment {
            return CreateNewAccountFragment().apply {
                arguments = bundleOf(
                    LOGIN_ATTRIBUTE to LoginFormatter.toServerFormat(login),
                    PIN_CODE_ATTRIBUTE to pinCode,
                    ACTION_ATTRIBUTE to action.name
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must be read first because the click and Done handlers use the lateinit
        // login, pinCode and action fields.
        initializeArguments()
        setupResume()
        setupPassword()
        setupConfirmPassword()
    }

    private fun initializeArguments() {
        // The non-null assertions throw if the fragment was created without these keys in its
        // arguments.
        login = requireArguments().getString(LOGIN_ATTRIBUTE)!!
        pinCode = requireArguments().getString(PIN_CODE_ATTRIBUTE)!!
        action = ActionForConfirmLogin.valueOf(requireArguments().getString(ACTION_ATTRIBUTE)!!)
    }

    private fun setupResume() {
        // Sets the initial state from the current field contents; with both fields empty the
        // button starts disabled because the password is empty.
        binding.resumeButton.isEnabled = isBtnEnabled()
        binding.resumeButton.setOnClickListener(::onResumeButtonClick)
    }

    private fun setupPassword() = with(binding) {
        // A password change only re-evaluates the button; the confirmation error text is refreshed
        // only by the confirm field's own listener.
        password.onTextChange { resumeButton.isEnabled = isBtnEnabled() }
    }

    private fun setupConfirmPassword() = with(binding) {
        confirmLayout.isErrorEnabled = true
        confirmPassword.isEnabled = true
        // The keyboard Done action runs the same handler as the button, but only when the button
        // conditions hold; it passes null because no view was clicked.
        confirmPassword.setActionDone {
            if (isBtnEnabled()) { onResumeButtonClick(null) }
        }
        confirmPassword.onTextChange {
            resumeButton.isEnabled = isBtnEnabled()
            // For example, password "abc" with confirmation "ab" shows the error, and typing the
            // final "c" clears it. Two empty fields show no error, but the button stays disabled.
            confirmLayout.error = if (isConfirmedPasswordValid()) {
                null
            } else {
                getString(R.string.incorrect_password)
            }
        }
    }

    private fun isPasswordValid() = passwordValue().isNotEmpty()

    private fun passwordValue() = binding.password.text.toString()

    private fun confirmedValue() = binding.confirmPassword.text.toString()

    private fun isConfirmedPasswordValid() = confirmedValue() == passwordValue()

    /**
     * Enabled only for a non-empty password equal to the confirmation, e.g. "abc"/"abc" enables
     * and ""/"" does not.
     */
    private fun isBtnEnabled() = isPasswordValid() && isConfirmedPasswordValid()

    private fun onResumeButtonClick(v: View?) {
        val password = passwordValue()
        // Checked again here because this handler is also reached directly, not only through the
        // enabled button.
        if (password != confirmedValue()) {
            showErrorDialog(getString(R.string.incorrect_password))
            return
        }
        LoginFragment.allowCaptcha = false
        showProgressDialog()
        checkPassword(password, {
            // The reset flag goes to confirmAccount and also decides whether the token comes from
            // a separate sign-in request or from the confirm response itself.
            val isResetAction = action == ActionForConfirmLogin.CONFIRM_FOR_RESET_PASSWORD
            RxUtils.comfortableSubscribe2(
                Manager.getInstance().authenticationServiceWorker
                    .confirmAccount(login, pinCode, password, isResetAction),
                activity as MainActivity?, object : RxUtils.DefaultComfortableCallback<LoginResponse>() {

                    override fun onResult(t: LoginResponse?, thr: Throwable?) {
                        if (t != null) {
                            // The login is saved whenever the server answers, including answers
                            // whose isOk is false.
                            PreferenceUtils.writeUserLogin(login)
                            if (t.isOk) {
                                if (isResetAction) {
                                    // In the reset flow the confirm response is not used as the
                                    // session; a fresh authFromAccount call with the new password
                                    // supplies the token.
                                    RxUtils.comfortableSubscribe2(
                                        Manager.getInstance().authenticationServiceWorker
                                            .authFromAccount(login, password),
                                        activity as MainActivity?, object : RxUtils.DefaultComfortableCallback<LoginResponse>() {

                                            override fun onResult(t: LoginResponse?, thr: Throwable?) {
                                                // Results that arrive after the fragment has left
                                                // the resumed state are ignored, so no dialog or
                                                // fragment transaction runs on a paused fragment.
                                                if (isResumed) {
                                                    hideProgressDialog()
                                                    if (t != null) {
                                                        if (t.isOk) {
                                                            SimpleTokenManager.put(t)
                                                            ApplicationWrapper.clearBackStack(parentFragmentManager)
                                                            ApplicationWrapper.setAppBlocked(false)
                                                            addFragment(AfterAuthInfoFragment.newInstance(login), true)
                                                        } else {
                                                            showErrorDialog(t.message)
                                                        }
                                                    } else {
                                                        //<editor-fold desc="Не удалось авторизоваться">
                                                        LogManager.error(R.string.log_network_error)
                                                        // A server that did not respond gets its own
                                                        // message; every other failure gets the generic
                                                        // network message.
                                                        if (thr is NetworkChecker.ServerNotResponseException) {
                                                            showErrorDialog(getString(R.string.network_server_error_toast))
                                                        } else {
                                                            showErrorDialog(getString(R.string.network_error_toast))
                                                        }
                                                        //</editor-fold>
                                                    }
                                                }
                                            }
                                        })
                                } else {
                                    // In the non-reset flow the confirm response already holds the
                                    // token, which is stored before offers are accepted.
                                    // Navigation waits for the acceptOffersAfterLogin callback.
                                    SimpleTokenManager.put(t)
                                    ApplicationWrapper.setAppBlocked(false)
                                    acceptOffersAfterLogin {
                                        if (isResumed) {
                                            hideProgressDialog()
                                            ApplicationWrapper.clearBackStack(parentFragmentManager)
                                            addFragment(AfterAuthInfoFragment.newInstance(login), true)
                                        }
                                    }
                                }
                            } else {
                                showErrorDialog(t.message)
                            }
                        } else {
                            hideProgressDialog()
                            //<editor-fold desc="Не удалось отправить пин-код">
                            LogManager.error(R.string.log_network_error)
                            // Same error split as in the sign-in branch, applied here to the
                            // confirm request.
                            if (thr is NetworkChecker.ServerNotResponseException) {
                                showErrorDialog(getString(R.string.network_server_error_toast))
                            } else {
                                showErrorDialog(getString(R.string.network_error_toast))
                            }
                            //</editor-fold>
                        }
                    }
                })
        }, {
            // After a failed password check, the progress dialog is hidden again on the main
            // thread 200 ms later.
            Handler(Looper.getMainLooper()).postDelayed({
                hideProgressDialog()
            }, 200L)
        })
    }

    /**
     * Shows its own progress dialog and hides it on any outcome. onSuccess runs only when the
     * response has isOk set. A rejected password shows the server message, and a missing response
     * goes to catchNetworkError; both of these cases then call onError.
     */
    private fun checkPassword(sourcePassword: String, onSuccess: () -> Unit, onError: () -> Unit) {
        showProgressDialog()
        RxUtils.comfortableSubscribe2(
            Manager.getInstance().authenticationServiceWorker
                .checkPassword(sourcePassword),
            activity as MainActivity?, object : RxUtils.DefaultComfortableCallback<BaseResponse>() {

                override fun onResult(t: BaseResponse?, thr: Throwable?) {
                    hideProgressDialog()
                    if (t != null) {
                        if (t.isOk) {
                            onSuccess()
                        } else {
                            showErrorDialog(t.message)
                            onError()
                        }
                    } else {
                        catchNetworkError(thr)
                        onError()
                    }
                }
            })
    }
}
