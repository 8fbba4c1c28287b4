/*
 * Lets a signed-in user set or change the app PIN after confirming the account password. The
 * password field enables the action button, and either the button or the keyboard's Done action
 * calls changePin. changePin saves the current token, clears all tokens and re-authenticates with
 * the stored server login and the typed password. On success it stores the new token and pushes
 * CreatePinCodeFragment. On a rejected password or network error it shows an error dialog and puts
 * the saved token back.
 */
package ru.evranor.strelka.ui.fragments.PinCode

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentPinCodeSettingBinding
import ru.evranor.strelka.log.LogManager
import ru.evranor.strelka.model.responses.LoginResponse
import ru.evranor.strelka.ui.fragments.Authorizatioin.RestorePasswordFragment
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.KeyboardUtils
import ru.evranor.strelka.utils.ktx.onTextChange
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.NetworkChecker
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.SimpleTokenManager
import ru.evranor.strelka.workers.workers.Manager

class PinCodeSettingsFragment : BaseFragment(R.layout.fragment_pin_code_setting) {
    private val binding by viewBinding(FragmentPinCodeSettingBinding::bind)

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the button label is rechecked whenever this screen becomes
        // visible again. With no stored PIN, the forgotten-password link is hidden.
        if (ApplicationWrapper.settingsManager.readPinCode() != null) {
            binding.changePincode.setText(R.string.pin_code_change)
        } else {
            binding.changePincode.setText(R.string.pin_code_set)
            binding.forgetPassword.visibility = View.GONE
        }
        toolBar.setTitle(R.string.edit_pin)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before initChangePincode disables the button, so the button stays
        // off until the first text change.
        bindButtons()
        initForgetPassword()
        initNumberTextView()
        initChangePincode()
        initEditPassword()
    }

    private fun initForgetPassword() {
        binding.forgetPassword.paintFlags = binding.forgetPassword.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun initNumberTextView() {
        binding.numberTextView.text = PreferenceUtils.readUserLogin()
    }

    private fun initChangePincode() {
        binding.changePincode.isEnabled = false
    }

    private fun initEditPassword() {
        binding.editTextPassword.onTextChange {
            // Recomputed on every edit: a single character enables the button, and deleting
            // everything disables it again.
            binding.changePincode.isEnabled = isPasswordEntered()
        }
        // Done is consumed (returns true) even when the field is empty, but changePin is called
        // only when text is present. Other IME actions return false and get default handling.
        binding.editTextPassword.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (isPasswordEntered()) {
                    changePin(view)
                }
                true
            } else {
                false
            }

        }
    }

    fun isPasswordEntered(): Boolean {
        // Any non-empty text counts, including whitespace; the password is not validated locally.
        return binding.editTextPassword.text!!.length > 0
    }

    private fun bindButtons() {
        binding.changePincode.setOnClickListener {
            changePin(
                it
            )
        }
        binding.forgetPassword.setOnClickListener {
            forgotPassword(
                it
            )
        }
    }

    private fun changePin(v: View) {
        // Kept as a guard even though the button and Done are inactive while the field is empty.
        if (binding.editTextPassword.length() == 0) {
            Toast.makeText(
                ApplicationWrapper.context,
                getString(R.string.must_input_password),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            showProgressDialog()
            // The current token is kept so it can be restored if the password check fails
            val oldToken = SimpleTokenManager.getToken()
            val password = binding.editTextPassword.text.toString()
            // From here until onResult puts a token back, SimpleTokenManager holds no token.
            SimpleTokenManager.clearTokens()
            // Authentication uses readUserLoginForServer, not readUserLogin, which is the value
            // shown in numberTextView.
            RxUtils.comfortableSubscribe2(Manager.getInstance().authenticationServiceWorker.authFromAccount(PreferenceUtils.readUserLoginForServer(), password), activity as MainActivity?, object : RxUtils.DefaultComfortableCallback<LoginResponse?>() {
                override fun onResult(loginResponse: LoginResponse?, e: Throwable?) {
                    // The progress dialog is hidden first on every outcome, whether success,
                    // rejection or error.
                    hideProgressDialog()
                    if (loginResponse != null) {
                        if (loginResponse.isOk) {
                            // The token from this fresh login replaces the saved one before the
                            // PIN creation screen opens.
                            SimpleTokenManager.put(loginResponse)
                            callPinSetFragment()
                        } else {
                            // A response that arrives but is not OK means the server rejected the
                            // credentials; its own message is shown.
                            showErrorDialog(loginResponse.message)
                            SimpleTokenManager.put(oldToken!!)
                        }
                    } else {
                        LogManager.error(R.string.log_network_error)
                        // A null response means the request failed. A non-responding server gets
                        // its own message; every other failure gets the generic network message.
                        if (e is NetworkChecker.ServerNotResponseException) {
                            showErrorDialog(getString(R.string.network_server_error_toast))
                        } else {
                            showErrorDialog(getString(R.string.network_error_toast))
                        }
                        SimpleTokenManager.put(oldToken!!)
                    }
                }
            })
        }
    }

    private fun forgotPassword(v: View) {
        addFragment(RestorePasswordFragment(), true)
    }

    private fun callPinSetFragment() {
        addFragment(CreatePinCodeFragment(), true)
    }

    override fun onResume() {
        super.onResume()
        supportActionBar.show()
    }

    override fun onPause() {
        // Closed before super.onPause so the keyboard does not stay open over the next fragment.
        KeyboardUtils.closeKeyboard(requireView())
        super.onPause()
    }

    override fun printMessage() {
        val message = getString(R.string.log_open_screen, getString(R.string.screen_pin_settings))
        LogManager.log(message)
    }
}
