/*
 * Runs the login screen: the user accepts three offers (general, NKO and personal data), enters an
 * email or phone login and a captcha answer, and signIn asks the server for the account state. The
 * offer flags are set either by the single checkbox or by results posted from the license
 * agreement screen, and they survive recreation through the instance state bundle. When the view
 * is created, the URLs for all three offers are fetched to show or hide the offer links; a tap on
 * a link fetches one URL and opens that agreement. A captcha is fetched on resume, and its key
 * travels with the login into the server check and on to the next screen.
 */
package ru.evranor.strelka.ui.fragments.Authorizatioin.login

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentLoginBinding
import ru.evranor.strelka.log.LogManager
import ru.evranor.strelka.model.LoginFormatter
import ru.evranor.strelka.model.enums.ActionForConfirmLogin
import ru.evranor.strelka.model.enums.OfferType
import ru.evranor.strelka.model.responses.GetCaptchaResponse
import ru.evranor.strelka.model.responses.LoginResponse
import ru.evranor.strelka.ui.fragments.Authorizatioin.ConfirmExistingAccountFragment
import ru.evranor.strelka.ui.fragments.Authorizatioin.InputConfirmationCodeFragment
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.ui.fragments.Settings.LicenseAgreementFragment
import ru.evranor.strelka.ui.fragments.Settings.LicenseUrlViewModel
import ru.evranor.strelka.ui.fragments.bankcards.operations.LicenseUrl
import ru.evranor.strelka.ui.fragments.bankcards.operations.OperationResultConsumer
import ru.evranor.strelka.utils.KeyboardUtils
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.utils.ktx.clearDrawables
import ru.evranor.strelka.utils.ktx.onTextChange
import ru.evranor.strelka.utils.ktx.setActionDone
import ru.evranor.strelka.utils.ktx.setRightAlertIcon
import ru.evranor.strelka.utils.ktx.setVisible
import ru.evranor.strelka.utils.ktx.showToast
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.workers.NetworkChecker
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

/**
 * String keys for the offer acceptance exchange and for saved state. restoreState,
 * onSaveInstanceState and the license result listener write the same values as literals, so a
 * change here must be matched there.
 */
const val GENERAL_ACCEPTED = "general"

const val LICENSE_TYPE = "TYPE"

const val ALL_ACCEPTED = "all_accepted"

const val LICENSE_ACCEPTED = "strelka_license_accepted"

const val PERSONALDATA_ACCEPTED = "personal_data"

const val NKO_ACCEPTED = "nko"

/**
 * Фрагмент входа в систему *
 */

open class LoginFragment : BaseFragment(R.layout.fragment_login) {
    companion object {

        /**
         * Server codes compared with LoginResponse.code in signIn. After a successful check, the
         * two code-sent values and ACCOUNT_NOT_CONFIRMED open the confirmation code screen;
         * ACCOUNT_ALREADY_CREATED is handled on an unsuccessful check.
         */
        const val SMS_CODE_SENT = 10
        const val EMAIL_CODE_SENT = 11
        const val ACCOUNT_ALREADY_CREATED = 13
        const val ACCOUNT_NOT_CONFIRMED = 22

        /**
         * Argument key for whether the screen was opened after a token error. onCreate reads it
         * with requireArguments, so the fragment must carry arguments, as newInstance sets them.
         */
        const val FROM_TOKEN_ERROR = "FROM_TOKEN"

        fun newInstance(isFromTokenError: Boolean): LoginFragment {
            val fragment = LoginFragment()
            fragment.arguments = bundleOf(FROM_TOKEN_ERROR to isFromTokenError)
            return fragment
        }

        /**
         * Shared by every instance through the companion object. onAttach sets it to true, and
         * onResume fetches a captcha only while it is true.
         */
        var allowCaptcha = false
    }

    private var isFromTokenError: Boolean = false

    /**
     * Filled from the application component in onAttach. This happens before urlViewModel is first
     * read in onViewCreated, and the lazy viewModels delegate needs the factory on that first
     * access.
     */
    @Inject
    protected lateinit var viewModelFactory: ViewModelProvider.Factory

    private val urlViewModel by viewModels<LicenseUrlViewModel> { viewModelFactory }

    /**
     * Key of the captcha currently shown. getCaptcha sets it and signIn sends it with the answer;
     * it stays null until a captcha has loaded.
     */
    private var captchaId: String? = null

    /**
     * Per-offer acceptance flags plus their conjunction. The checkbox sets all four at once, while
     * the license result listener sets one offer and recomputes allAccepted.
     */
    private var isGeneralOfferAccepted: Boolean = false
    private var isNkoOfferAccepted: Boolean = false
    private var isPersonalDataOfferAccepted: Boolean = false
    private var allAccepted: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as ApplicationWrapper).applicationComponent.inject(this)
        allowCaptcha = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromTokenError = requireArguments().getBoolean(FROM_TOKEN_ERROR)

        restoreState(savedInstanceState)
        setLicenseFragmentResultListener()
    }

    /**
     * A null bundle means a fresh start, so the flags keep their false defaults; otherwise each
     * flag is read back under the key onSaveInstanceState wrote.
     */
    private fun restoreState(state: Bundle?) {
        state ?: kotlin.run {
            return
        }

        allAccepted = state.getBoolean("all_accepted", false)
        isGeneralOfferAccepted = state.getBoolean("general", false)
        isNkoOfferAccepted = state.getBoolean("nko", false)
        isPersonalDataOfferAccepted = state.getBoolean("personal_data", false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("all_accepted", allAccepted)
        outState.putBoolean("general", isGeneralOfferAccepted)
        outState.putBoolean("nko", isNkoOfferAccepted)
        outState.putBoolean("personal_data", isPersonalDataOfferAccepted)
    }

    private val binding by viewBinding(FragmentLoginBinding::bind)

    /**
     * Each time the screen starts, back presses are allowed again and the navigation drawer is
     * locked.
     */
    override fun onStart() {
        super.onStart()
        mainActivity.isBlockedBackPress = false
        mainActivity.lockNavigationDrawer(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindButtons()
        setupLogin()
        setupClosingKeyboard()
        setupAgreement()
        setupUrlObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Loads a first captcha; a tap on the picture or on the reload control replaces it with a new
     * one.
     */
    private fun setupCaptcha() {
        getCaptcha()

        binding.cl.captchaPic.setOnClickListener { getCaptcha() }
        binding.cl.captchaReload.setOnClickListener { getCaptcha() }
    }

    /**
     * An error in onSignInClick sets an alert icon and blanks the hint, so any edit clears the
     * icon and restores the hint. The keyboard Done action submits the same way as the sign-in
     * button.
     */
    private fun setupLogin() {
        binding.inputLogin.hint = getString(R.string.login_hint)

        binding.inputLogin.apply {
            onTextChange {
                clearDrawables()
                binding.inputLogin.hint = getString(R.string.login_hint)
            }

            setActionDone {
                onSignInClick(view)
            }
        }

        // The text is filled before the focus listener is attached, so the initial value is not
        // reformatted until the field first loses focus.
        binding.inputLogin.setText(getLoginInitialValue())
        binding.inputLogin.onFocusChangeListener = LoginInputListener()
    }

    /**
     * Prefers the saved login, then the device's own line number, and falls back to an empty field
     * when neither is available.
     */
    private fun getLoginInitialValue(): String {
        return PreferenceUtils.readUserLogin() ?: getPhoneNumber() ?: ""
    }

    /**
     * Any exception from the telephony service yields null, so the field simply starts without a
     * number.
     */
    private fun getPhoneNumber(): String? {
        return try {
            val telephonyManager: TelephonyManager =
                requireActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            telephonyManager.line1Number
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Checking or unchecking the box sets every offer flag to the same value, and sign-in is
     * enabled only while all are accepted. Writes to isChecked in onResume and in the license
     * result listener also run this listener when the value changes.
     */
    private fun setupAgreement() {
        binding.apply {
            argeementCheckbox.setOnCheckedChangeListener { _, isChecked ->
                allAccepted = isChecked
                isGeneralOfferAccepted = isChecked
                isNkoOfferAccepted = isChecked
                isPersonalDataOfferAccepted = isChecked
                loginSignIn.isEnabled = allAccepted
            }
        }
    }

    private fun setupClosingKeyboard() {
        binding.container.setOnClickListener(KeyboardUtils::closeKeyboard)
    }

    private fun bindButtons() {
        binding.apply {
            loginSignIn.setOnClickListener(this@LoginFragment::onSignInClick)
            offers.licenseAgreementGeneral.setOnClickListener(this@LoginFragment::onGeneralLicenseClick)
            offers.licenseAgreementNko.setOnClickListener(this@LoginFragment::onNkoLicenseClick)
            offers.licenseAgreementPersonaldata.setOnClickListener(this@LoginFragment::onPersonalDataLicenseClick)
        }
    }

    /**
     * The observer is registered before the request starts, so the three-offer result reaches
     * onUrlsReceived, which then updates link visibility.
     */
    private fun setupUrlObserver() {
        OperationResultConsumer<List<LicenseUrl>>(this).observe(urlViewModel.urlOperation, this::onUrlsReceived)

        urlViewModel.urlOperation.doOperation(listOf(OfferType.GENERAL, OfferType.NKO, OfferType.PERSONALDATA))
    }

    /**
     * Checks run in a fixed order: agreement, captcha answer, non-blank login, then login type. An
     * email is converted to server format directly. A formattable phone is first rewritten in the
     * field in displayable form, and that form is converted, so the field and the request show the
     * same number. Any other type is logged and only shows the hint.
     */
    private fun onSignInClick(v: View?) {
        if (!agreementAccepted()) {
            ApplicationWrapper.context.showToast(R.string.must_accept_license)
        } else if (!captchaEntered()) {
            ApplicationWrapper.context.showToast(R.string.must_enter_captcha)
        } else {
            val view = requireView()
            KeyboardUtils.closeKeyboard(view)
            val login = binding.inputLogin.text?.toString() ?: ""
            if (login.isBlank()) {
                binding.inputLogin.setRightAlertIcon()
                binding.inputLogin.hint = ""
                showMessageInfo(getString(R.string.signin_login_required))
                return
            }

            binding.inputLogin.clearDrawables()
            val type = LoginFormatter.findLoginType(login)
            when (type) {
                LoginFormatter.Type.EMAIL -> {
                    signIn(LoginFormatter.toServerFormat(login), binding.cl.captchaText.text.toString(), captchaId!!)
                }

                LoginFormatter.Type.FORMATTABLE_PHONE -> {
                    val displayableLogin = LoginFormatter.toDisplayablePhone(login)
                    binding.inputLogin.setText(displayableLogin)
                    signIn(
                        LoginFormatter.toServerFormat(displayableLogin),
                        binding.cl.captchaText.text.toString(),
                        captchaId!!
                    )
                }

                else -> {
                    LogManager.error(R.string.log_login_wrong_format)
                    showMessageInfo(getString(R.string.login_number_hint))
                }
            }
        }
    }

    private fun agreementAccepted(): Boolean = binding.argeementCheckbox.isChecked

    private fun captchaEntered(): Boolean = binding.cl.captchaText.text?.isNotBlank()!!

    /**
     * On every resume, the checkbox and button are set from allAccepted, so flags restored in
     * onCreate or changed by a license result appear in the view.
     */
    override fun onResume() {
        super.onResume()
        binding.argeementCheckbox.isChecked = allAccepted
        binding.loginSignIn.isEnabled = allAccepted

        supportActionBar.hide()

        // загрузка капчи после инициализации
        if (allowCaptcha) {
            setupCaptcha()
        }
    }

    /**
     * Registered in onCreate with this fragment as lifecycle owner, so results from the license
     * agreement screen arrive only while the fragment is at least started. The TYPE string in the
     * result must name an OfferType constant for valueOf to accept it.
     */
    private fun setLicenseFragmentResultListener() {
        parentFragmentManager.setFragmentResultListener("strelka_license_accepted", this) { _, result ->
            when (OfferType.valueOf(result.getString("TYPE")!!)) {
                OfferType.GENERAL -> isGeneralOfferAccepted = true
                OfferType.NKO -> isNkoOfferAccepted = true
                OfferType.PERSONALDATA -> isPersonalDataOfferAccepted = true
                else -> {}
            }

            // The combined flag is set once all three offers are accepted.
            allAccepted = isGeneralOfferAccepted && isNkoOfferAccepted && isPersonalDataOfferAccepted
            binding.argeementCheckbox.isChecked = allAccepted
            binding.loginSignIn.isEnabled = allAccepted
        }
    }

    /**
     * Each link requests the URL for a single offer, so onUrlsReceived gets one element and opens
     * that agreement.
     */
    private fun onGeneralLicenseClick(v: View) {
        urlViewModel.urlOperation.doOperation(listOf(OfferType.GENERAL))
    }

    private fun onNkoLicenseClick(v: View) {
        urlViewModel.urlOperation.doOperation(listOf(OfferType.NKO))
    }

    private fun onPersonalDataLicenseClick(v: View) {
        urlViewModel.urlOperation.doOperation(listOf(OfferType.PERSONALDATA))
    }

    /**
     * The list size separates the two kinds of request. Exactly one URL comes from a link tap and
     * opens the agreement, while the startup request for three offers updates which links are
     * visible.
     */
    fun onUrlsReceived(urls: List<LicenseUrl>) {
        if (urls.size == 1) {
            viewLicenseAgreement(urls[0])
        } else {
            updateVisibility(urls)
        }
    }

    /**
     * A link stays visible only when its offer has a non-empty URL; offers missing from the list
     * keep their current visibility.
     */
    private fun updateVisibility(urls: List<LicenseUrl>) {
        urls.forEach { license ->
            findViewByType(license.type).setVisible(license.url.isNotEmpty())
        }
    }

    /**
     * Maps the three handled offer types to their links; any other type throws.
     */
    private fun findViewByType(type: OfferType): TextView = when (type) {
        OfferType.GENERAL -> binding.offers.licenseAgreementGeneral
        OfferType.NKO -> binding.offers.licenseAgreementNko
        OfferType.PERSONALDATA -> binding.offers.licenseAgreementPersonaldata

        else -> throw IllegalArgumentException("Unexpected offer type: $type")
    }

    /**
     * Opens the agreement screen with the offer's URL and type. Acceptance comes back through the
     * listener set in setLicenseFragmentResultListener.
     */
    private fun viewLicenseAgreement(license: LicenseUrl) {
        addFragment(LicenseAgreementFragment.newInstance(license.url, license.type), true)
    }

    /**
     * Shows a progress dialog until the callback runs. On success the image is Base64-decoded and
     * scaled to 450 by 200 pixels; the answer field is then shown and cleared, and captchaId is
     * replaced. A server refusal shows its message and hides the field.
     */
    protected open fun getCaptcha() {
        showProgressDialog()

        RxUtils.comfortableSubscribe2(
            Manager.getInstance().authenticationServiceWorker.getCaptcha(),
            activity as MainActivity?,
            object : RxUtils.DefaultComfortableCallback<GetCaptchaResponse?>() {
                override fun onResult(captchaResponse: GetCaptchaResponse?, error: Throwable?) {
                    hideProgressDialog()
                    // A null response reports the network error and hides the answer field, so no
                    // answer can be sent without a captcha key.
                    if (captchaResponse == null) {
                        catchNetworkError(error)
                        binding.cl.captchaText.visibility = View.GONE
                    } else if (captchaResponse.isOk) {
                        Log.i("LOG", "captcha Response is ok!")
                        val decodedString =
                            Base64.decode(captchaResponse.captchaBlock?.captchaImage, Base64.DEFAULT)
                        val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                        val resized = Bitmap.createScaledBitmap(decodedByte!!, 450, 200, true)
                        binding.cl.captchaPic.setImageBitmap(resized)
                        binding.cl.captchaText.visibility = View.VISIBLE
                        captchaId = captchaResponse.captchaBlock?.captchaKey
                        binding.cl.captchaText.text?.clear()
                    } else {
                        Log.i("LOG", "captcha response is not ok!")
                        showErrorDialog(captchaResponse.message)
                        binding.cl.captchaText.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Checks the account state for the login with the captcha answer and key. A successful reply
     * with one of the code-sent or not-confirmed codes opens the confirmation screen for
     * registration. An unsuccessful reply with ACCOUNT_ALREADY_CREATED opens the existing account
     * screen, unless the screen came from a token error. In that case the check is repeated with
     * the second argument true, and its success opens the confirmation screen for password reset.
     */
    protected open fun signIn(login: String, captcha: String, captchaId: String) {
        showProgressDialog()

        RxUtils.comfortableSubscribe2(
            Manager.getInstance().authenticationServiceWorker.checkAccountState(login, false, captcha, captchaId),
            activity as MainActivity?,
            object : RxUtils.DefaultComfortableCallback<LoginResponse?>() {
                override fun onResult(loginResponse: LoginResponse?, error: Throwable?) {
                    hideProgressDialog()

                    if (loginResponse != null) {
                        if (loginResponse.isOk) {
                            Log.i("LOG", "login response is ok!")

                            when (loginResponse.code) {
                                SMS_CODE_SENT,
                                EMAIL_CODE_SENT,
                                ACCOUNT_NOT_CONFIRMED -> {
                                    addFragment(
                                        InputConfirmationCodeFragment.newInstance(
                                            login,
                                            ActionForConfirmLogin.CONFIRM_FOR_REGISTRATION,
                                            captcha,
                                            captchaId
                                        ), true
                                    )
                                }
                            }
                        } else if (loginResponse.code == ACCOUNT_ALREADY_CREATED) {
                            // Same flag as isFromTokenError, read again from the arguments set by
                            // newInstance.
                            if (arguments!!.getBoolean(FROM_TOKEN_ERROR)) {
                                showProgressDialog()
                                RxUtils.comfortableSubscribe2(
                                    Manager.getInstance().authenticationServiceWorker
                                        .checkAccountState(login, true, captcha, captchaId),
                                    activity as MainActivity?,
                                    object : RxUtils.DefaultComfortableCallback<LoginResponse?>() {
                                        override fun onResult(
                                            response: LoginResponse?, error: Throwable?
                                        ) {
                                            hideProgressDialog()
                                            if (response != null) {
                                                if (response.isOk) {
                                                    addFragment(
                                                        InputConfirmationCodeFragment.newInstance(
                                                            login,
                                                            ActionForConfirmLogin.CONFIRM_FOR_RESET_PASSWORD,
                                                            captcha,
                                                            captchaId
                                                        ), true
                                                    )
                                                } else {
                                                    showErrorDialog(response.message)
                                                }
                                            } else {
                                                catchNetworkError(error)
                                            }
                                        }
                                    })
                            } else {
                                addFragment(ConfirmExistingAccountFragment.newInstance(login), true)
                            }
                        } else {
                            Log.i("LOG", "login response is not ok!")
                            // Any other refusal loads a new captcha and key before the message
                            // appears, so the next attempt is made against the new captcha.
                            getCaptcha()
                            showErrorDialog(loginResponse.message)
                        }
                    } else {
                        Log.i("LOG", "LOGIN RESPONSE = $loginResponse")
                        LogManager.error(R.string.log_network_error)
                        // ServerNotResponseException gets its own message; every other error,
                        // including a null one, gets the general network message.
                        if (error is NetworkChecker.ServerNotResponseException) {
                            showMessageInfo(getString(R.string.network_server_error_toast))
                        } else {
                            showMessageInfo(getString(R.string.network_error_toast))
                        }
                    }
                }
            })
    }

    /**
     * Writes the screen-opened entry to the log through LogManager.
     */
    override fun printMessage() {
        val message = getString(R.string.log_open_screen, getString(R.string.screen_login))
        LogManager.log(message)
    }
}
