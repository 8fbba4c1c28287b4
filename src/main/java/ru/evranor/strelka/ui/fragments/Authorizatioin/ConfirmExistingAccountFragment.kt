/*
 * Shows the password step for an existing account and, from the same screen, starts a password
 * reset protected by a captcha. On submit, the login from the arguments and the typed password go
 * to authFromAccount. On success the token is stored and offers are accepted. Then the login is
 * saved, card info is refreshed, and the user is routed to PIN creation, the main flow or adding a
 * card. The forgot button opens a captcha dialog; the captcha callbacks write captchaId and the
 * dialog's OK reads it. A progress dialog is shown before each request and hidden when its result
 * is handled.
 */
package ru.evranor.strelka.ui.fragments.Authorizatioin

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf

import com.afollestad.materialdialogs.MaterialDialog

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.DialogEnterCaptchaBinding
import ru.evranor.strelka.databinding.FragmentInputExistPasswordBinding
import ru.evranor.strelka.model.LoginFormatter
import ru.evranor.strelka.model.interfaces.Callback
import ru.evranor.strelka.model.responses.GetCaptchaResponse
import ru.evranor.strelka.model.responses.LoginResponse
import ru.evranor.strelka.ui.fragments.Authorizatioin.login.LoginFragment
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.ui.fragments.PinCode.CreatePinCodeFragment
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add.AddTransportCardFragment
import ru.evranor.strelka.utils.KeyboardUtils
import ru.evranor.strelka.utils.ktx.onTextChange
import ru.evranor.strelka.utils.ktx.setActionDone
import ru.evranor.strelka.utils.ktx.underline
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.SimpleTokenManager
import ru.evranor.strelka.workers.workers.Manager

class ConfirmExistingAccountFragment : BaseFragment(R.layout.fragment_input_exist_password) {
    private val binding by viewBinding(FragmentInputExistPasswordBinding::bind)
    /**
     * Set once in onViewCreated and used both for the login request and for the captcha reset
     * flow.
     */
    private lateinit var login: String
    /**
     * Holds the text last typed into the captcha dialog, read back when OK is pressed.
     */
    var captcha: String? = null
    /**
     * Key of the most recently loaded captcha; null until a captcha response succeeds, so OK sends
     * no reset request without it.
     */
    var captchaId: String? = null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar stays hidden even after returning from another
        // screen.
        toolBar.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives an empty login rather than leaving the lateinit field unset.
        login = arguments?.getString(LOGIN_ATTRIBUTE).orEmpty()
        setupForgetButton()
        setupResumeButton()
        setupPassword()
    }

    private fun setupPassword(): Unit = with(binding) {
        // The resume button follows the field on every edit: an empty field disables it.
        editTextPassword.onTextChange {
            resumeButton.isEnabled = isPasswordValid()
        }
        // The keyboard Done action submits only when valid, passing null because no view was
        // clicked.
        editTextPassword.setActionDone {
            if (isPasswordValid()) {
                onResumeClick(null)
            }
        }
    }

    private fun setupResumeButton() = with(binding) {
        // Sets the starting state before any typing, so the button starts disabled while the field
        // is empty.
        resumeButton.isEnabled = isPasswordValid()
        resumeButton.setOnClickListener(::onResumeClick)
    }

    private fun setupForgetButton() = with(binding) {
        forgetButton.underline()
        forgetButton.setOnClickListener(::onForgetClick)
    }

    /**
     * Any non-empty text counts as valid; length and characters are not checked.
     */
    fun isPasswordValid(): Boolean {
        return binding.editTextPassword.text.toString().isNotEmpty()
    }

    private fun onResumeClick(v: View?) = with(binding) {
        // Cleared before every attempt from this screen.
        LoginFragment.allowCaptcha = false
        val password =  binding.editTextPassword.text.toString()
        // Empty input shows a toast instead of sending a request.
        if (password.isNotEmpty()) {
            showProgressDialog()
            val service = Manager.getInstance().authenticationServiceWorker
            // Three outcomes: a non-null OK response logs in, a non-null rejected response shows
            // its message, and a null response passes the error e to catchNetworkError.
            RxUtils.comfortableSubscribe2(service.authFromAccount(login, password), activity as MainActivity?, object : RxUtils.DefaultComfortableCallback<LoginResponse?>() {
                override fun onResult(t: LoginResponse?, e: Throwable?) {
                    if (t != null) {
                        if (t.isOk) {
                            // The token is stored first; writing the login and refreshing cards
                            // happen only inside the callback of acceptOffersAfterLogin.
                            SimpleTokenManager.put(t)
                            acceptOffersAfterLogin {
                                PreferenceUtils.writeUserLogin(login)
                                // Stops before touching mainActivity if the fragment is already
                                // detached.
                                if(activity == null) return@acceptOffersAfterLogin
                                mainActivity.updateTransportCardInfo(object : Callback {
                                    override fun onSuccess() {
                                        // If the screen is no longer resumed, this step is kept
                                        // and run again from onResume.
                                        if (!isResumed) {
                                            runOnResume { onSuccess() }
                                            return
                                        }
                                        hideProgressDialog()
                                        // Routing example: cards with the checkbox set lead to PIN
                                        // creation, cards without it write PIN_STATE as
                                        // PIN_STATE_1 and call afterCheck, and no cards clear the
                                        // back stack and open AddTransportCardFragment.
                                        if (ApplicationWrapper.userInfoStorage.hasCards) {
                                            if (binding.setPinCodeCheckbox.isChecked) {
                                                // The app is unblocked on every branch before
                                                // navigating.
                                                ApplicationWrapper.setAppBlocked(false)
                                                addFragment(CreatePinCodeFragment(), true)
                                            } else {
                                                val settingsManager = ApplicationWrapper.settingsManager
                                                settingsManager.writeString(
                                                    "PIN_STATE",
                                                    "PIN_STATE_1"
                                                )
                                                ApplicationWrapper.setAppBlocked(false)
                                                if(activity == null) return
                                                mainActivity.afterCheck()
                                            }
                                        } else {
                                            ApplicationWrapper.setAppBlocked(false)
                                            ApplicationWrapper.clearBackStack(parentFragmentManager)
                                            addFragment(AddTransportCardFragment(), true)
                                        }
                                    }

                                    // A failed card refresh only hides progress and leaves the
                                    // user on this screen.
                                    override fun onFailure() {
                                        hideProgressDialog()
                                    }
                                }, true)
                            }
                        } else {
                            hideProgressDialog()
                            showErrorDialog(t.message)
                        }
                    } else {
                        hideProgressDialog()
                        catchNetworkError(e)
                    }
                }
            })
        } else {
            // Built with the application context, not the fragment's.
            Toast.makeText(
                ApplicationWrapper.context,
                getString(R.string.input_password),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun onForgetClick(v: View?) {
        // Uses the same login field that the password request uses.
        showCaptchaDialog(login)
    }

    override fun onPause() {
        // Runs before super.onPause while the view still exists; requireView throws if there is no
        // view.
        KeyboardUtils.closeKeyboard(requireView())
        super.onPause()
    }

    private fun showCaptchaDialog(login: String) {
        // Cleared so that a key from an earlier dialog is never sent with a new answer.
        captchaId = null
        // Not cancelable, so back or an outside tap does not close it. OK requests a reset only
        // when a captcha key is loaded, and dismisses the dialog in both cases.
        val materialDialog = MaterialDialog.Builder(requireContext())
            .customView(R.layout.dialog_enter_captcha, true).cancelable(false)
            .positiveText("OK")
            .title(R.string.captcha_hint)
            .onPositive { dialog, _ ->
                val captchaText = dialog.customView?.findViewById<LinearLayout>(R.id.cl)
                    ?.findViewById<AppCompatEditText>(R.id.captchaText)
                captcha = captchaText?.text.toString()
                captchaId?.let { resetPasswordForLogin(login, captcha!!, it) }
                dialog.dismiss()
            }.build()

        // The custom view was set in the builder, so it is present here; reloading and tapping the
        // image both fetch a fresh captcha.
        val dialogBinding = DialogEnterCaptchaBinding.bind(materialDialog.customView!!)
        dialogBinding.cl.captchaReload.setOnClickListener {
            getCaptcha(dialogBinding)
        }
        dialogBinding.cl.captchaPic.setOnClickListener {
            getCaptcha(dialogBinding)
        }
        // The first captcha is requested before the dialog is shown at the end of this method.
        showProgressDialog()
        val service = Manager.getInstance().authenticationServiceWorker
        RxUtils.comfortableSubscribe2(service.getCaptcha(), activity as MainActivity?, object :
            RxUtils.DefaultComfortableCallback<GetCaptchaResponse?>() {
            override fun onResult(t: GetCaptchaResponse?, e: Throwable?) {
                // Progress is hidden before the result is checked. A null response reports the
                // network error.
                hideProgressDialog()
                if (t != null) {
                    if (t.isOk) {
                        Log.i("LOG", "captcha Response is ok!")
                        // The image arrives as Base64 text. It is decoded to bytes, then to a
                        // bitmap, then scaled with filtering to exactly 450 by 200 pixels whatever
                        // its source size.
                        val decodedString: ByteArray =
                            Base64.decode(t.captchaBlock?.captchaImage, Base64.DEFAULT)
                        var decodedByte: Bitmap =
                            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                        decodedByte = Bitmap.createScaledBitmap(
                            decodedByte,
                            450,
                            200,
                            true
                        )
                        // Views are looked up inside the cl layout of the dialog's custom view, so
                        // a missing view is skipped rather than thrown on.
                        val captchaPic: AppCompatImageView? =
                            materialDialog.customView?.findViewById<LinearLayout?>(R.id.cl)
                                ?.findViewById(R.id.captchaPic)
                        captchaPic?.setImageBitmap(decodedByte)
                        val captchaText: AppCompatEditText? =
                            materialDialog.customView?.findViewById<LinearLayout?>(R.id.cl)
                                ?.findViewById(R.id.captchaText)
                        captchaText?.visibility = View.VISIBLE
                        // The new key replaces the old one and the answer field is cleared, so a
                        // stale answer is not paired with the new key.
                        captchaId = t.captchaBlock?.captchaKey
                        captchaText?.text?.clear()
                    } else {
                        Log.i("LOG", "captcha response is not ok!")
                        showErrorDialog(t.message)
                    }
                } else {
                    catchNetworkError(e)
                }
            }
        })
        materialDialog.show()
    }

    /**
     * Reloads the captcha through the dialog binding. Unlike the first load, a rejected response
     * also hides the answer field.
     */
    private fun getCaptcha(dialogBinding: DialogEnterCaptchaBinding) {
        showProgressDialog()
        val service = Manager.getInstance().authenticationServiceWorker
        RxUtils.comfortableSubscribe2(service.getCaptcha(), activity as MainActivity?, object :
            RxUtils.DefaultComfortableCallback<GetCaptchaResponse?>() {
            override fun onResult(t: GetCaptchaResponse?, e: Throwable?) {
                hideProgressDialog()
                if (t != null) {
                    if (t.isOk) {
                        Log.i("LOG", "captcha Response is ok!")
                        val decodedString: ByteArray =
                            Base64.decode(t.captchaBlock?.captchaImage, Base64.DEFAULT)
                        var decodedByte: Bitmap =
                            BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
                        decodedByte = Bitmap.createScaledBitmap(
                            decodedByte,
                            450,
                            200,
                            true
                        )
                        dialogBinding.cl.captchaPic.setImageBitmap(decodedByte)
                        dialogBinding.cl.captchaText.visibility = View.VISIBLE
                        // Overwrites the key read by the dialog's OK handler.
                        captchaId = t.captchaBlock?.captchaKey
                        dialogBinding.cl.captchaText.text?.clear()
                    } else {
                        Log.i("LOG", "captcha response is not ok!")
                        showErrorDialog(t.message)
                        // Hidden so that no answer is typed for a captcha that did not load.
                        dialogBinding.cl.captchaText.visibility = View.GONE
                    }
                } else {
                    catchNetworkError(e)
                }
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(login: String): ConfirmExistingAccountFragment {
            val fragment = ConfirmExistingAccountFragment()
            fragment.arguments = bundleOf(BaseFragment.LOGIN_ATTRIBUTE to LoginFormatter.toServerFormat(login))
            return fragment
        }
    }
}
