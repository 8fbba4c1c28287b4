/*
 * Lets the user type a four-digit confirmation code sent to a login, then acts on it according to
 * an action read from the fragment arguments. newInstance packs the login, the action name and
 * optional captcha values into the arguments, and onViewCreated unpacks them through
 * initializeArguments; serialized listeners and a hint may be added to the same bundle beforehand.
 * Submitting either hands the code to a supplied submit listener or calls a confirmAccount variant
 * chosen by the action. On success that opens account creation or, for a login change, saves the
 * new login and leaves. Resending goes through a captcha dialog whose answer and key are kept in
 * captcha and captchaId before repeatSmsOrEmailForRegistration sends the request.
 */
package ru.evranor.strelka.ui.fragments.Authorizatioin

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf

import com.afollestad.materialdialogs.MaterialDialog

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentVerificationCodeBinding
import ru.evranor.strelka.log.LogManager
import ru.evranor.strelka.model.enums.ActionForConfirmLogin
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.model.responses.GetCaptchaResponse
import ru.evranor.strelka.model.responses.LoginResponse
import ru.evranor.strelka.ui.fragments.Authorizatioin.listeners.IOnConfirmationCodeSubmittedListener
import ru.evranor.strelka.ui.fragments.Authorizatioin.listeners.IOnOperationConfirmedListener
import ru.evranor.strelka.ui.fragments.Authorizatioin.listeners.OnConfirmationCodeSubmittedSerializableListenerBase
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.KeyboardUtils
import ru.evranor.strelka.utils.ktx.TAG
import ru.evranor.strelka.utils.ktx.isValidEmail
import ru.evranor.strelka.utils.ktx.onTextChange
import ru.evranor.strelka.utils.ktx.setActionDone
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.workers.NetworkChecker
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.AuthenticationServiceWorker
import ru.evranor.strelka.workers.workers.Manager

/**
 * The class is open, and confirmSmsForRegistration and repeatSmsOrEmailForRegistration are
 * protected open. A subclass can therefore replace what submit and resend do while keeping the pin
 * handling, the captcha dialog and the argument parsing.
 */
open class InputConfirmationCodeFragment : BaseFragment(R.layout.fragment_verification_code) {

    companion object {

        /**
         * These argument keys are read by initOnConfirmationCodeSubmittedListener, initHint and
         * initOnOperationConfirmedListener. newInstance does not set them, so callers add them to
         * the arguments bundle after creation, as setSubmitListener does for the first one.
         */
        const val ON_CONFIRMATION_CODE_SUBMITTED_LISTENER_PARAM_NAME =
            "ON_CONFIRMATION_CODE_SUBMITTED_LISTENER_PARAM"
        const val PIN_EDIT_TEXT_HINT_PARAM_NAME = "PIN_EDIT_TEXT_HINT_PARAM_PARAM"
        const val ON_OPERATION_CONFIRMED_LISTENER_PARAM_NAME =
            "ON_OPERATION_CONFIRMED_LISTENER_PARAM"

        /**
         * Создаёт новый экземпляр фрагмента для подтверждения авторизации на указанный логин
         *
         * @param login      логин, для которого нужно подтверждать аккаунт
         * @return новый экземпляр фрагмента
         */
        @JvmStatic
        fun newInstance(login: String?, action: ActionForConfirmLogin,
                        captcha : String? = null, captchaId : String? = null
        ): InputConfirmationCodeFragment {
            return InputConfirmationCodeFragment().apply {
                // The action is stored by its enum name and parsed back in getAction. A null login
                // or captcha is stored as null, which the getters below read back as an empty
                // string.
                arguments = bundleOf(
                    LOGIN_ATTRIBUTE to login,
                    ACTION_ATTRIBUTE to action.name,
                    CAPTCHA_ATTRIBUTE to captcha,
                    CAPTCHA_ID_ATTRIBUTE to captchaId
                )
            }
        }
    }

    /**
     * Assigned in onCreateView; every view access in this class goes through it, including the
     * network callbacks.
     */
    private lateinit var binding: FragmentVerificationCodeBinding
    /**
     * Set in onViewCreated through initializeArguments; reading it earlier throws.
     */
    private lateinit var login: String
    /**
     * Parsed from the arguments in initializeArguments. Any name that is not a constant of
     * ActionForConfirmLogin becomes CUSTOM_ACTION, which the submit and resend paths only log.
     */
    private lateinit var action: ActionForConfirmLogin

    private lateinit var authenticationServiceWorker: AuthenticationServiceWorker

    /**
     * Filled from the arguments when present. A non-null submit listener takes over submission
     * completely and hides the resend button.
     */
    var onConfirmationCodeSubmittedListener: IOnConfirmationCodeSubmittedListener? = null
    /**
     * Called after a successful login change, once the back stack has been popped or skipped.
     */
    var onOperationConfirmedListener: IOnOperationConfirmedListener? = null

    /**
     * The captcha answer and key sent with the reset-password resend. Both start from the
     * arguments (an empty string when absent); afterwards the dialog's OK overwrites captcha and
     * every successful captcha fetch overwrites captchaId.
     */
    var captcha : String? = null
    var captchaId : String? = null


    /**
     * Writes the listener into the existing arguments bundle, so arguments must already be present
     * (newInstance sets them; requireArguments throws otherwise). It must also run before
     * onViewCreated, where the listener is read back. Because it is stored in the arguments, the
     * listener travels with that bundle when the fragment is recreated. Returns this so the call
     * can be chained after newInstance.
     */
    fun setSubmitListener(listener: OnConfirmationCodeSubmittedSerializableListenerBase): InputConfirmationCodeFragment {
        requireArguments().putSerializable(
            ON_CONFIRMATION_CODE_SUBMITTED_LISTENER_PARAM_NAME,
            listener
        )
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVerificationCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Opened on every start so the code can be typed straight away.
        KeyboardUtils.openKeyboard(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backArrow.setOnClickListener {
            activity?.onBackPressed()
        }

        authenticationServiceWorker = Manager.getInstance().authenticationServiceWorker
        // Arguments are parsed before setupPin and before the click handlers are attached, because
        // those handlers read action, login and the listeners.
        initializeArguments()
        setupPin()
        // Stays disabled until the pin reaches four characters; the text watcher in setupPin
        // re-enables it.
        binding.doneButton.isEnabled = false
        binding.doneButton.setOnClickListener(this::onResumeButtonClick)
        binding.sendAgainButton.setOnClickListener(this::onRepeatButtonClick)
    }

    /**
     * вызывается при нажатии на кнопку "Повторить"
     */
    private fun showCaptchaDialog() {


        // The dialog cannot be cancelled, so OK is the only way out. OK copies the typed answer
        // into captcha and immediately sends the resend request with the current captchaId.
        val captchaDialog = MaterialDialog.Builder(requireContext())
            .customView(R.layout.dialog_enter_captcha,true)
            .cancelable(false)
            .positiveText("OK")
            .title(R.string.captcha_hint)
            .onPositive { dialog, which ->
                captcha = dialog?.customView?.findViewById<AppCompatEditText>(R.id.captchaText)?.text.toString()
                repeatSmsOrEmailForRegistration()
                dialog.dismiss()
            }
            .build()

        // Tapping either the reload icon or the picture itself fetches a fresh captcha into the
        // same views.
        val captchaReload = captchaDialog.customView?.findViewById<AppCompatImageView>(R.id.captchaReload)
        val captchaPic = captchaDialog.customView?.findViewById<AppCompatImageView>(R.id.captchaPic)
        val captchaText = captchaDialog.customView?.findViewById<AppCompatEditText>(R.id.captchaText)

        captchaReload?.setOnClickListener {
            getCaptcha(captchaPic, captchaText)
        }

        captchaPic?.setOnClickListener {
            getCaptcha(captchaPic, captchaText)
        }

        // The first captcha is requested before the dialog is shown; the image appears in the
        // dialog once the response arrives.
        showProgressDialog();

        RxUtils.comfortableSubscribe2(Manager.getInstance().authenticationServiceWorker.getCaptcha(),
            activity as MainActivity?, object : RxUtils.DefaultComfortableCallback<GetCaptchaResponse?>() {
                override fun onResult(captchaResponse: GetCaptchaResponse?, error: Throwable?) {

                    hideProgressDialog()

                    // A null response reports the network error.
                    if (captchaResponse != null) {

                        if (captchaResponse.isOk) {

                            Log.i("LOG", "captcha Response is ok!")

                            // The image arrives as Base64 text. It is decoded to bytes, then to a
                            // bitmap, and finally scaled to 450 by 200 pixels with filtering.
                            val captchaPicture = captchaResponse.captchaBlock?.captchaImage

                            val decodedString: ByteArray = Base64.decode(captchaPicture, Base64.DEFAULT)
                            val captchaDecodedImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

                            val resizedCaptcha = Bitmap.createScaledBitmap(
                                captchaDecodedImage!!,
                                450, 200,
                                true
                            )

                            val captchaPic = captchaDialog.customView?.findViewById<AppCompatImageView>(R.id.captchaPic)
                            val captchaText = captchaDialog.customView?.findViewById<AppCompatEditText>(R.id.captchaText)

                            captchaPic?.setImageBitmap(resizedCaptcha)
                            captchaText?.visibility = View.VISIBLE

                            // The key is kept so the answer typed for this picture is sent with
                            // the matching key. Clearing the text below drops any answer typed for
                            // an earlier picture.
                            captchaId = captchaResponse.captchaBlock?.captchaKey

                            captchaText?.text?.clear()

                        } else {
                            Log.i("LOG", "captcha response is not ok!")
                            showErrorDialog(captchaResponse.message)
                        }
                    } else {
                        catchNetworkError(error)
                    }

                }
            })
        captchaDialog.show()
    }

    /**
     * Performs the same fetch as showCaptchaDialog but writes into the views passed in. On a
     * rejected response it shows the error and also hides the answer field; a network failure
     * leaves the field as it was.
     */
    private fun getCaptcha(captchaPic: AppCompatImageView?, captchaText: AppCompatEditText?) {

        showProgressDialog();

        RxUtils.comfortableSubscribe2(Manager.getInstance().authenticationServiceWorker.getCaptcha(),
            activity as MainActivity?, object : RxUtils.DefaultComfortableCallback<GetCaptchaResponse?>() {
                override fun onResult(captchaResponse: GetCaptchaResponse?, error: Throwable?) {

                    hideProgressDialog()

                    if (captchaResponse != null) {

                        if (captchaResponse.isOk) {

                            Log.i("LOG", "captcha Response is ok!")

                            val captchaPicture = captchaResponse.captchaBlock?.captchaImage

                            val decodedString: ByteArray = Base64.decode(captchaPicture, Base64.DEFAULT)
                            val captchaDecodedImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

                            val resizedCaptcha = Bitmap.createScaledBitmap(
                                captchaDecodedImage!!,
                                450, 200,
                                true
                            )

                            captchaPic?.setImageBitmap(resizedCaptcha)
                            captchaText?.visibility = View.VISIBLE

                            captchaId = captchaResponse.captchaBlock?.captchaKey

                            captchaText?.text?.clear()

                        } else {

                            Log.i("LOG", "captcha response is not ok!")
                            showErrorDialog(captchaResponse.message)
                            captchaText?.visibility = View.GONE

                        }
                    } else {
                        catchNetworkError(error)
                    }
                }
            })
    }

    /**
     * Reads everything the fragment needs from its arguments and must run before any use of login,
     * action or the listeners. Captcha values from the arguments replace whatever the public
     * fields held before.
     */
    private fun initializeArguments() {
        action = getAction()
        login = loginFromArguments
        captcha = captchaFromArguments
        captchaId = captchaIdFromArguments
        initOnConfirmationCodeSubmittedListener()
        initOnOperationConfirmedListener()
        initHint(login)
        // With an external submit listener this screen has no resend path, so the resend button is
        // made invisible while still taking up its space in the layout.
        if (onConfirmationCodeSubmittedListener != null) {
            binding.sendAgainButton.visibility = View.INVISIBLE
        }
    }

    /**
     * A hint passed under PIN_EDIT_TEXT_HINT_PARAM_NAME wins. Otherwise the default is chosen by
     * whether the login looks like an email.
     */
    private fun initHint(login: String) {
        binding.pinEditText.hint = requireArguments().getString(
            PIN_EDIT_TEXT_HINT_PARAM_NAME,
            getDefaultHint(login)
        )
    }

    private fun getDefaultHint(login: String): String {
        return if (login.isValidEmail()) {
            getString(R.string.input_email_hint)
        } else {
            getString(R.string.input_phone_hint)
        }
    }

    /**
     * A missing key leaves the field unchanged. The cast throws ClassCastException if the stored
     * object does not implement the interface.
     */
    private fun initOnConfirmationCodeSubmittedListener() {
        val arguments = requireArguments()
        if (arguments.containsKey(ON_CONFIRMATION_CODE_SUBMITTED_LISTENER_PARAM_NAME)) {
            onConfirmationCodeSubmittedListener =
                arguments.getSerializable(
                    ON_CONFIRMATION_CODE_SUBMITTED_LISTENER_PARAM_NAME
                ) as IOnConfirmationCodeSubmittedListener
        }
    }

    private fun initOnOperationConfirmedListener() {
        val arguments = requireArguments()
        if (arguments.containsKey(ON_OPERATION_CONFIRMED_LISTENER_PARAM_NAME)) {
            onOperationConfirmedListener =
                arguments.getSerializable(
                    ON_OPERATION_CONFIRMED_LISTENER_PARAM_NAME
                ) as IOnOperationConfirmedListener
        }
    }

    /**
     * Bundle.getString with a default returns that default both when the key is absent and when it
     * maps to null. A null login from newInstance therefore becomes an empty string.
     */
    private val loginFromArguments: String
        get() = requireArguments().getString(
            LOGIN_ATTRIBUTE, ""
        )


    private val captchaFromArguments: String
        get() = requireArguments().getString(
            CAPTCHA_ATTRIBUTE, ""
        )

    private val captchaIdFromArguments: String
        get() = requireArguments().getString(
            CAPTCHA_ID_ATTRIBUTE, ""
        )

    /**
     * valueOf throws IllegalArgumentException both for an unknown name and for the empty string
     * used when the argument is missing, and both cases fall back to CUSTOM_ACTION. For example, a
     * stored "CONFIRM_FOR_REGISTRATION" parses back to that constant, while a missing entry yields
     * CUSTOM_ACTION.
     */
    private fun getAction(): ActionForConfirmLogin {
        val action: ActionForConfirmLogin
        try {
            action = ActionForConfirmLogin.valueOf(
                requireArguments().getString(ACTION_ATTRIBUTE) ?: ""
            )
        } catch (ignore: IllegalArgumentException) {
            return ActionForConfirmLogin.CUSTOM_ACTION
        }
        return action
    }

    /**
     * Every text change recomputes the done button state: for example, "123" leaves it disabled
     * and "1234" enables it. The keyboard's done action submits only when the code is valid and
     * otherwise does nothing.
     */
    private fun setupPin() {
        binding.pinEditText.onTextChange {
            binding.doneButton.isEnabled = isCodeValid
        }
        binding.pinEditText.setActionDone {
            if (isCodeValid) {
                onResumeButtonClick(null)
            }
        }
    }

    /**
     * The action bar is hidden while this fragment is resumed and restored in onPause. The pin is
     * cleared on every resume, including a return from a screen this fragment opened, so the done
     * button goes back to disabled and the code must be typed again.
     */
    override fun onResume() {
        super.onResume()
        supportActionBar.hide()
        binding.pinEditText.setText("");
    }

    override fun onPause() {
        super.onPause()
        supportActionBar.show()
    }

    private fun onResumeButtonClick(v: View?) {
        confirmSmsForRegistration()
    }

    private fun onRepeatButtonClick(v: View?) {

        showProgressDialog()
        showCaptchaDialog()
    }

    /**
     * A code counts as valid when it is exactly four characters long; its content is not checked.
     */
    private val isCodeValid: Boolean
        get() = 4 == binding.pinEditText.length()

    /**
     * Shows progress, then either passes the activity and the code to the submit listener or, when
     * there is none, calls the server according to the action. Each server callback hides the
     * progress; on the listener path this method does not hide it.
     */
    protected open fun confirmSmsForRegistration() {
        if (isCodeValid) {
            showProgressDialog()
            val pinCode = binding.pinEditText.text.toString()
            // Copied into a local val so the null check can smart-cast, since the property is a
            // mutable var.
            val onConfirmationCodeSubmittedListener = onConfirmationCodeSubmittedListener
            if (onConfirmationCodeSubmittedListener != null) {
                onConfirmationCodeSubmittedListener.onConfirmationCodeSubmitted(
                    mainActivity,
                    pinCode
                )
            } else {
                when (action) {
                    // Reset password and registration differ only in the boolean passed to
                    // confirmAccount, which is true for reset. On success both open
                    // CreateNewAccountFragment with the login, the code and the action.
                    ActionForConfirmLogin.CONFIRM_FOR_RESET_PASSWORD -> {
                        RxUtils.comfortableSubscribe2(
                            authenticationServiceWorker.confirmAccount(
                                login,
                                pinCode,
                                null,
                                true
                            ),
                            activity as MainActivity?,
                            object :
                                RxUtils.DefaultComfortableCallback<LoginResponse?>() {
                                override fun onResult(
                                    loginResponse: LoginResponse?,
                                    error: Throwable?
                                ) {
                                    hideProgressDialog()
                                    if (loginResponse != null) {
                                        if (loginResponse.isOk) {
                                            val createNewAccountFragment = CreateNewAccountFragment.newInstance(
                                                login,
                                                pinCode,
                                                action
                                            )
                                            addFragment(createNewAccountFragment, true)
                                        } else {
                                            showErrorDialog(loginResponse.message)
                                        }
                                    } else {
                                        catchNetworkError(error)
                                    }
                                }
                            })
                    }
                    ActionForConfirmLogin.CONFIRM_FOR_REGISTRATION -> {
                        RxUtils.comfortableSubscribe2(
                            authenticationServiceWorker.confirmAccount(
                                login,
                                pinCode,
                                null,
                                false
                            ),
                            activity as MainActivity?,
                            object :
                                RxUtils.DefaultComfortableCallback<LoginResponse?>() {
                                override fun onResult(
                                    loginResponse: LoginResponse?,
                                    error: Throwable?
                                ) {
                                    hideProgressDialog()
                                    if (loginResponse != null) {
                                        if (loginResponse.isOk) {
                                            val createNewAccountFragment = CreateNewAccountFragment.newInstance(
                                                login,
                                                pinCode,
                                                action
                                            )
                                            addFragment(createNewAccountFragment, true)
                                        } else {
                                            showErrorDialog(loginResponse.message)
                                        }
                                    } else {
                                        catchNetworkError(error)
                                    }
                                }
                            })
                    }
                    ActionForConfirmLogin.CONFIRM_FOR_CHANGE_LOGIN_INFO -> {
                        // A login change uses the two-argument confirmAccount.
                        RxUtils.comfortableSubscribe2(
                            authenticationServiceWorker.confirmAccount(login, pinCode),
                            activity as MainActivity?,
                            object :
                                RxUtils.DefaultComfortableCallback<LoginResponse?>() {
                                override fun onResult(
                                    loginResponse: LoginResponse?,
                                    error: Throwable?
                                ) {
                                    hideProgressDialog()
                                    if (loginResponse != null) {
                                        if (loginResponse.isOk) {

                                            // The stored login is replaced only when the new login
                                            // is the same kind as the old one. An email replaces
                                            // an email, and a non-email replaces a non-email with
                                            // a "+" prefix, so confirming "123" over a stored
                                            // phone login saves "+123". A change of kind leaves
                                            // the stored login untouched.
                                            val oldLoginIsEMail = isItEmailCheck(PreferenceUtils.readUserLogin())

                                            if (oldLoginIsEMail) {
                                                if (isItEmailCheck(login)) {
                                                    PreferenceUtils.writeUserLogin(login)
                                                }
                                            } else {
                                                if (!isItEmailCheck(login)) {
                                                    PreferenceUtils.writeUserLogin("+" + login)
                                                }
                                            }

                                            // The cached abonent gets the new value in email or in
                                            // dn, depending on the kind of the new login. Nothing
                                            // is updated when no abonent is cached.
                                            val abonent = ApplicationWrapper.userInfoStorage.abonent
                                            if (abonent != null) {
                                                if (isItEmailCheck(login)) abonent.email = login else abonent.dn = login
                                            }

                                            // When the VirtualStrelkaIssueInProgress argument is
                                            // true, one extra back stack entry is popped. Popping
                                            // happens only while the fragment is resumed, but the
                                            // operation listener is called either way.
                                            var isVirtualStrelkaIssueInProgress = false
                                                if (arguments != null) {
                                                    isVirtualStrelkaIssueInProgress = requireArguments().getBoolean("VirtualStrelkaIssueInProgress", false)
                                                }

                                            if (isResumed) {
                                                if (isVirtualStrelkaIssueInProgress) {
                                                    parentFragmentManager.popBackStack()
                                                }
                                                parentFragmentManager.popBackStack()
                                            }
                                            onOperationConfirmedListener?.onOperationConfirmed()
                                        } else {
                                            showErrorDialog(loginResponse.message)
                                        }
                                    } else {
                                        catchNetworkError(error)
                                    }
                                }
                            })
                    }
                    else -> {
                        // Reached for CUSTOM_ACTION and for any other action without a branch; the
                        // code is not sent anywhere.
                        Log.w(TAG, "Unknown action = $action")
                    }
                }
            }
        } else {
            // Reached only when the code is not exactly four characters long.
            Toast.makeText(
                ApplicationWrapper.context,
                getString(R.string.sms_code_alarm),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * вызывается после нажатия кнопки Ок в диалоге ввода капчи
     */
    protected open fun repeatSmsOrEmailForRegistration() {
        // The resend request depends on the action. Only reset password goes through
        // checkAccountState and carries the captcha answer and key; registration calls
        // repeatSmsCode, and a login change calls setLoginInfo, each with the login alone. All
        // three report to SendConfirmationCodeCallback, typed to the response each call yields.
        when (action) {
            ActionForConfirmLogin.CONFIRM_FOR_RESET_PASSWORD -> {
                RxUtils.comfortableSubscribe2(
                    Manager.getInstance().authenticationServiceWorker.checkAccountState(
                        login,
                        true,
                        captcha,
                        captchaId
                    ),
                    activity as MainActivity?, SendConfirmationCodeCallback<LoginResponse?>()
                )
            }

            ActionForConfirmLogin.CONFIRM_FOR_REGISTRATION -> {
                RxUtils.comfortableSubscribe2(authenticationServiceWorker.repeatSmsCode(login),
                    activity as MainActivity?, SendConfirmationCodeCallback<LoginResponse?>())
            }

            ActionForConfirmLogin.CONFIRM_FOR_CHANGE_LOGIN_INFO -> {
                RxUtils.comfortableSubscribe2(
                    authenticationServiceWorker.setLoginInfo(login),
                    activity as MainActivity?, SendConfirmationCodeCallback<BaseResponse?>()
                )
            }

            else -> Log.w(TAG, "Unexpected action = $action")
        }
    }

    /**
     * Shared result handler for every resend. Any response hides the resend button, and a rejected
     * one shows its message and brings the button back so the user can retry. With no response the
     * error is logged, and the message shown depends on whether the failure is
     * NetworkChecker.ServerNotResponseException.
     */
    private inner class SendConfirmationCodeCallback<T : BaseResponse?> :
        RxUtils.DefaultComfortableCallback<T?>() {
        override fun onResult(loginResponse: T?, error: Throwable?) {
            hideProgressDialog()
            if (loginResponse != null) {
                binding.sendAgainButton.visibility = View.INVISIBLE
                if (!loginResponse.isOk) {
                    showErrorDialog(loginResponse.message)
                    binding.sendAgainButton.visibility = View.VISIBLE
                }
            } else {
                LogManager.error(R.string.log_network_error)
                if (error is NetworkChecker.ServerNotResponseException) {
                    showErrorDialog(getString(R.string.network_server_error_toast))
                } else {
                    showErrorDialog(getString(R.string.network_error_toast))
                }
            }
        }
    }
}
