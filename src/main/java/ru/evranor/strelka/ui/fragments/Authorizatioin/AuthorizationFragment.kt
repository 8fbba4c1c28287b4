/*
 * Signs a user in from a login and password form, and can also start a password reset that is
 * guarded by a captcha. LoginFormatter sorts the typed login into an email or a formattable phone.
 * Any other kind gets a format message, and a phone is rewritten in the field into its display
 * form. auth clears the stored tokens, calls authFromAccount, stores the returned tokens,
 * refreshes transport cards and then lets onTransportCardsUpdated choose between PIN creation, the
 * main screen and adding a card. The reset path loads a captcha into a dialog and keeps its key in
 * captchaId, which must be set before the answer can be sent.
 */
package ru.evranor.strelka.ui.fragments.Authorizatioin

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.afollestad.materialdialogs.MaterialDialog
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentAuthorizationBinding
import ru.evranor.strelka.model.LoginFormatter
import ru.evranor.strelka.model.LoginFormatter.findLoginType
import ru.evranor.strelka.model.LoginFormatter.toDisplayablePhone
import ru.evranor.strelka.model.LoginFormatter.toServerFormat
import ru.evranor.strelka.model.interfaces.Callback
import ru.evranor.strelka.model.responses.GetCaptchaResponse
import ru.evranor.strelka.model.responses.LoginResponse
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.ui.fragments.PinCode.CreatePinCodeFragment
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add.AddTransportCardFragment
import ru.evranor.strelka.utils.KeyboardUtils
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.RxUtils.DefaultComfortableCallback
import ru.evranor.strelka.workers.SimpleTokenManager
import ru.evranor.strelka.workers.workers.Manager

class AuthorizationFragment constructor() : BaseFragment(R.layout.fragment_authorization) {

    private val binding by viewBinding(FragmentAuthorizationBinding::bind)

    /**
     * Read from the edit text on every access, so it always shows the current untrimmed input.
     */
    val login: String
        get() = binding.loginEditText.text.toString()

    val password: String
        get() = binding.passwordEditText.text.toString()
    
    /**
     * Set only when a captcha fetch succeeds, and cleared each time a new reset dialog opens;
     * while it is null, OK sends nothing.
     */
    var captchaId: String? = null
    /**
     * The answer typed into the captcha dialog, captured when OK is pressed.
     */
    var captcha: String? = null

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // readString may return null, and Kotlin == handles that by simply not matching, so
        // neither notice is shown.
        if ( ApplicationWrapper.settingsManager.readString("PIN_STATE") == "PIN_BLOCKED"){
            showMessageInfo(getString(R.string.pin_blocked))
        }

        if ( ApplicationWrapper.settingsManager.readString("PIN_STATE") == "AUTH_TOKEN_LOCKED"){
            showWarningDialog(getString(R.string.register_again))
        }
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is hidden only while this screen is resumed; onPause makes it visible again.
        toolBar.visibility = View.GONE
    }

    override fun onPause() {
        // The keyboard is closed while the view still exists, because requireView throws once it
        // is gone.
        KeyboardUtils.closeKeyboard(requireView())
        super.onPause()
        toolBar.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupButtons()

        // Prefills the field with the login that auth saved after the last successful sign-in.
        val userLogin = PreferenceUtils.readUserLogin()
        if (userLogin != null) {
            binding.loginEditText.setText(userLogin)
        }

        // One watcher is shared by both fields, so any edit in either one re-evaluates the resume
        // button.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.resumeButton.isEnabled = isResumeBtnEnabled
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        binding.loginEditText.addTextChangedListener(textWatcher)
        binding.passwordEditText.addTextChangedListener(textWatcher)

        // Done on the password keyboard acts like the resume button, and returning true consumes
        // it; other actions return false and keep their default handling.
        binding.passwordEditText.setOnEditorActionListener { v, actionId, event ->
            val handled = actionId == EditorInfo.IME_ACTION_DONE
            if (handled) {
                onResumeClick(v)
            }
            handled
        }
    }

    private fun setupButtons() {
        // Sets the initial state before any typing, because the watcher is attached only after the
        // login is prefilled; with a prefilled login and an empty password the button stays
        // disabled.
        binding.resumeButton.isEnabled = isResumeBtnEnabled
        binding.forgetButton.paintFlags = binding.forgetButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.signUpButton.paintFlags = binding.signUpButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.resumeButton.setOnClickListener ( ::onResumeClick)
        binding.forgetButton.setOnClickListener ( ::onForgetClick)
        binding.signUpButton.setOnClickListener( ::onSignUpClick)
    }

    /**
     * For example, login "a" with password "" gives false, so both fields must hold at least one
     * character.
     */
    private val isResumeBtnEnabled: Boolean
        get() = password.isNotEmpty() && login.isNotEmpty()

    private fun onResumeClick(view: View) {
        KeyboardUtils.closeKeyboard(view)
        // This snapshot feeds toServerFormat, so even for a phone the server login comes from the
        // typed text and not from the display text written back into the field; a login that is
        // neither an email nor a formattable phone only shows the format message.
        val login = login

        when (findLoginType(login)) {
            LoginFormatter.Type.EMAIL -> auth(toServerFormat(login), password)
            LoginFormatter.Type.FORMATTABLE_PHONE  -> {
                binding.loginEditText.setText(toDisplayablePhone(login))
                auth(toServerFormat(login), password)
            }
            else -> showMessageInfo(getString(R.string.log_login_wrong_format))
        }
    }

    private fun onForgetClick(view: View) {
        KeyboardUtils.closeKeyboard(view)
        val login = login

        // This check is needed because the forget button is not tied to the watcher and stays
        // clickable with an empty login.
        if (login.isEmpty()) {
            showMessageInfo(getString(R.string.signin_login_required))
            return
        }

        when (findLoginType(login)) {
            LoginFormatter.Type.EMAIL -> {
                // Stored tokens are dropped before the captcha and reset requests are made.
                SimpleTokenManager.clearTokens()
                showCaptchaDialog(toServerFormat(login))
                }
            LoginFormatter.Type.FORMATTABLE_PHONE -> {
                binding.loginEditText.setText(toDisplayablePhone(login))
                SimpleTokenManager.clearTokens()
                showCaptchaDialog(toServerFormat(login))
                }
            else -> showMessageInfo(getString(R.string.log_login_wrong_format))
        }
    }

    private fun showCaptchaDialog(serverLogin : String) {
        // Cleared so that a key from an earlier dialog cannot go with this one; OK stays a plain
        // dismiss until this dialog's fetch stores a new key.
        captchaId = null
        // The dialog cannot be cancelled, so OK is the only way to close it.
        val captchaDialog = MaterialDialog.Builder(requireContext())
            .customView(R.layout.dialog_enter_captcha, true)
            .cancelable(false)
            .positiveText("OK")
            .title(R.string.captcha_hint)
            .onPositive { dialog, _ ->
                captcha = dialog.customView?.findViewById<AppCompatEditText>(R.id.captchaText)?.text.toString()
                // The reset request is sent only when a key has arrived; without one the dialog
                // just closes.
                captchaId?.let { resetPasswordForLogin(serverLogin, captcha!!, it) }
                dialog.dismiss()
            }
            .build()

        val captchaReload = captchaDialog.customView?.findViewById<AppCompatImageView>(R.id.captchaReload)
        val captchaPic = captchaDialog.customView?.findViewById<AppCompatImageView>(R.id.captchaPic)
        val captchaText = captchaDialog.customView?.findViewById<AppCompatEditText>(R.id.captchaText)

        // Tapping the reload icon or the image itself fetches a new captcha, which replaces both
        // the picture and captchaId.
        captchaReload?.setOnClickListener{
            getCaptcha(captchaPic, captchaText)
        }

        captchaPic?.setOnClickListener{
            getCaptcha(captchaPic, captchaText)
        }

        // The first captcha is requested while the dialog is being built; the callback looks up
        // its views through captchaDialog, so it works whether or not the dialog is showing yet.
        showProgressDialog()
        RxUtils.comfortableSubscribe2(
            Manager.getInstance().authenticationServiceWorker.getCaptcha(), activity as MainActivity?,
            object : DefaultComfortableCallback<GetCaptchaResponse?>() {
                override fun onResult(captchaResponse: GetCaptchaResponse?, e: Throwable?) {
                    hideProgressDialog()
                    if (captchaResponse != null) {
                        if (captchaResponse.isOk) {
                            Log.i("LOG", "captcha Response is ok!" )

                            // Flag 0 is Base64.DEFAULT; the decoded image is then scaled to
                            // exactly 450 by 200 pixels whatever its source size.
                            var bytes = Base64.decode(captchaResponse.captchaBlock?.captchaImage, 0)
                            val image = BitmapFactory.decodeByteArray(bytes, 0, bytes!!.size)
                            val scaledImage = Bitmap.createScaledBitmap(image!!, 450, 200, true)

                            val captchaPic = captchaDialog.customView?.findViewById<AppCompatImageView>(R.id.captchaPic)
                            val captchaText = captchaDialog.customView?.findViewById<AppCompatEditText>(R.id.captchaText)
                            captchaPic?.setImageBitmap(scaledImage)
                            captchaText?.visibility = View.VISIBLE

                            // The key is stored together with the new image and any earlier answer
                            // is cleared, so the typed text always matches the picture shown.
                            captchaId = captchaResponse.captchaBlock?.captchaKey
                            captchaText?.getText()?.clear()
                        }
                        else {
                            Log.i("LOG", "captcha response is not ok!")
                            showErrorDialog(captchaResponse.message)
                        }
                    } else {
                        // A null response sends the throwable to the base class network error
                        // handling.
                        super@AuthorizationFragment.catchNetworkError(e)
                    }
                }
            })

        captchaDialog.show()
    }

    /**
     * Does the same as the first fetch, but on a failed response it also hides the answer field.
     */
    private fun getCaptcha(captchaPic: AppCompatImageView?, captchaText: AppCompatEditText?){
        showProgressDialog()
        RxUtils.comfortableSubscribe2(
            Manager.getInstance().authenticationServiceWorker.getCaptcha(), activity as MainActivity?,
            object : DefaultComfortableCallback<GetCaptchaResponse?>() {
                override fun onResult(captchaResponse: GetCaptchaResponse?, e: Throwable?) {
                    hideProgressDialog()
                    if (captchaResponse != null) {
                        if (captchaResponse.isOk) {
                            Log.i("LOG", "captcha Response is ok!" )

                            var bytes = Base64.decode(captchaResponse.captchaBlock?.captchaImage, 0)
                            val image = BitmapFactory.decodeByteArray(bytes, 0, bytes!!.size)
                            val scaledImage = Bitmap.createScaledBitmap(image!!, 450, 200, true)

                            captchaPic?.setImageBitmap(scaledImage)
                            captchaText?.visibility = View.VISIBLE

                            captchaId = captchaResponse.captchaBlock?.captchaKey
                            captchaText?.getText()?.clear()
                        }
                        else {
                            Log.i("LOG", "captcha response is not ok!")
                            showErrorDialog(captchaResponse.message)
                            // With no valid captcha on screen, the input is hidden so no answer
                            // can be typed for it.
                            captchaText?.visibility = View.GONE
                        }
                    } else {
                        super@AuthorizationFragment.catchNetworkError(e)
                    }
                }
            })
    }

    private fun onSignUpClick(v: View) {
        // The app is marked blocked, the stored PIN state and PIN code are cleared and the user
        // data is wiped before the login fragment is shown.
        ApplicationWrapper.setAppBlocked(true)
        ApplicationWrapper.settingsManager.writeString("PIN_STATE", null)
        ApplicationWrapper.settingsManager.writePinCode(null)
        mainActivity.wipeUserData()
        mainActivity.showLoginFragment(false)
    }

    private fun auth(login: String, password: String) {
        // Old tokens are cleared before the request so that nothing from the previous session
        // carries over.
        SimpleTokenManager.clearTokens()

        showProgressDialog()
        RxUtils.comfortableSubscribe2(
            Manager.getInstance().authenticationServiceWorker.authFromAccount(login, password), mainActivity,
            object : DefaultComfortableCallback<LoginResponse?>() {
                override fun onResult(loginResponse: LoginResponse?, e: Throwable?) {
                    if (loginResponse != null) {
                        // On success the progress dialog stays up through the card refresh and is
                        // hidden later by onTransportCardsUpdated or by onFailure.
                        if (loginResponse.isOk) {
                            SimpleTokenManager.put(loginResponse)
                            ApplicationWrapper.setAppBlocked(false)

                            // This saves the server format login, which is the form onViewCreated
                            // later prefills.
                            PreferenceUtils.writeUserLogin(login)
                            val mainActivity= mainActivity
                            mainActivity?.updateTransportCardInfo(object : Callback {
                                override fun onSuccess() {
                                    this@AuthorizationFragment.onTransportCardsUpdated()
                                }

                                override fun onFailure() {
                                    super@AuthorizationFragment.hideProgressDialog()
                                }
                            }, true)
                        } else {
                            hideProgressDialog()
                            showErrorDialog(loginResponse.message)
                        }
                    } else {
                        hideProgressDialog()
                        super@AuthorizationFragment.catchNetworkError(e)
                    }
                }
            })
    }

    /**
     * Called once the cards have refreshed after login, and sends the user on according to the
     * stored card state and the PIN checkbox.
     */
    protected fun onTransportCardsUpdated() {
        // When the fragment is no longer resumed, this step is kept and run again from onResume.
        if (!isResumed) {
            runOnResume { onTransportCardsUpdated() }
            return
        }
        hideProgressDialog()
        // For example, AUTH_TOKEN_LOCKED becomes PIN_STATE_3 here, but if the user has cards the
        // next branch overwrites it with PIN_STATE_2.
        if ( ApplicationWrapper.settingsManager.readString("PIN_STATE") == "AUTH_TOKEN_LOCKED"){
            ApplicationWrapper.settingsManager.writeString("PIN_STATE", "PIN_STATE_3")
        }

        if (ApplicationWrapper.userInfoStorage.hasCards) {
            ApplicationWrapper.settingsManager.writeString("PIN_STATE", "PIN_STATE_2")
            // A checked box opens PIN creation; otherwise the main fragment is shown directly.
            if (binding.setPinCodeCheckbox.isChecked()) {
                val createPinCodeFragment = CreatePinCodeFragment()
                addFragment(createPinCodeFragment, true)
            }
            else{
                mainActivity.showMainFragment()
            }
        } else {
            // Without cards, the back stack of parentFragmentManager is cleared before the add
            // card screen is pushed.
            ApplicationWrapper.clearBackStack(parentFragmentManager)
            addFragment(AddTransportCardFragment(), true);
        }
    }
}
