/*
 * Lets a user ask for a password reset for a login typed as an email or a phone number, with an
 * image captcha in the way. onViewCreated prefills and wires the login field, and onResetClick
 * checks and converts the login before handing it to reset. By default reset opens a captcha
 * dialog that fetches a Base64 image and a key from the authentication service worker, and
 * getCaptcha fetches a new pair for the same dialog. The captcha and captchaId fields carry state
 * between the dialog's callbacks, and pressing OK passes the login, the typed text and the key to
 * resetPasswordForLogin.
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
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.DialogEnterCaptchaBinding
import ru.evranor.strelka.databinding.FragmentRestorePasswordBinding
import ru.evranor.strelka.log.LogManager
import ru.evranor.strelka.model.LoginFormatter
import ru.evranor.strelka.model.LoginFormatter.Type
import ru.evranor.strelka.model.responses.GetCaptchaResponse
import ru.evranor.strelka.ui.fragments.Authorizatioin.login.LoginInputListener
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.KeyboardUtils
import ru.evranor.strelka.utils.ktx.clearDrawables
import ru.evranor.strelka.utils.ktx.onTextChange
import ru.evranor.strelka.utils.ktx.setActionDone
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

open class RestorePasswordFragment : BaseFragment(R.layout.fragment_restore_password) {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: FragmentRestorePasswordBinding
    /**
     * Holds the text typed in the captcha dialog and is written only when OK is pressed.
     */
    var captcha: String? = null
    /**
     * Holds the key of the captcha image currently shown; while it is null, pressing OK does not
     * start a reset.
     */
    var captchaId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding = FragmentRestorePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The screen runs without an action bar or navigation drawer, and back presses are allowed
        // again, each time it starts.
        supportActionBar!!.hide()
        (activity as MainActivity).isBlockedBackPress = false
        (activity as MainActivity).lockNavigationDrawer(true)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keyboard Done action runs the same path as the button; onResetClick ignores the view
        // argument and uses requireView itself.
        binding.inputLogin.setActionDone { onResetClick(this.view) }

        // A stored login is prefilled before the button state is computed on the next step, so a
        // saved login enables the button at once.
        PreferenceUtils.readUserLogin()?.let {
            binding.inputLogin.setText(it)
        }

        binding.restoreButton.isEnabled = isRestoreBtnEnabled()
        binding.restoreButton.setOnClickListener(this::onResetClick)

        binding.inputLogin.onTextChange {
            binding.restoreButton.isEnabled = isRestoreBtnEnabled()
        }

        binding.inputLogin.onFocusChangeListener = LoginInputListener()

        // Tapping the layout container hides the keyboard.
        view.findViewById<View>(R.id.container).setOnClickListener { v ->
            KeyboardUtils.closeKeyboard(
                v
            )
        }

    }

    /**
     * Only emptiness is checked here, so "   " enables the button; onResetClick then rejects it as
     * blank.
     */
    private fun isRestoreBtnEnabled(): Boolean {
        val login = binding.inputLogin.text.toString()
        return login.isNotEmpty()
    }

    /**
     * Blank input shows a message and stops. Otherwise the login type picks the conversion, and
     * any type other than email or formattable phone is logged and answered with a hint, with no
     * request made.
     */
    private fun onResetClick(v: View?) {
        KeyboardUtils.closeKeyboard(requireView())
        val login = binding.inputLogin.text?.toString() ?: ""
        if (login.isBlank()) {
            showMessageInfo(getString(R.string.signin_login_required))
            return
        }
        // Clears the field's drawables before the login is checked further.
        binding.inputLogin.clearDrawables()
        val loginType = LoginFormatter.findLoginType(login)
        when (loginType) {
            Type.EMAIL -> {
                val serverLogin = LoginFormatter.toServerFormat(login)
                reset(serverLogin)
            }

            Type.FORMATTABLE_PHONE -> {
                // The field is rewritten to the displayable phone form first, and the server
                // format is then derived from that text rather than from the raw input.
                val displayablePhone = LoginFormatter.toDisplayablePhone(login)
                binding.inputLogin.setText(displayablePhone)
                val serverLogin = LoginFormatter.toServerFormat(displayablePhone)
                reset(serverLogin)
            }

            else -> {
                LogManager.error(R.string.log_login_wrong_format)
                showMessageInfo(getString(R.string.login_number_hint))
            }
        }
    }

    /**
     * Open so that a subclass can replace the captcha step; the default shows the dialog for the
     * already converted login.
     */
    protected open fun reset(login: String) {
        showCaptchaDialog(login)
    }

    private fun showCaptchaDialog(login: String) {
        // Cleared so that a key left from an earlier dialog cannot be sent with a new captcha.
        captchaId = null
        // The dialog is not cancelable, so back presses and outside taps do not close it. Only OK
        // closes it, and that starts the reset request once a captcha key has been loaded.
        val captchaDialog = MaterialDialog.Builder(requireContext())
            .customView(R.layout.dialog_enter_captcha, true)
            .cancelable(false)
            .positiveText("OK")
            .title(R.string.captcha_hint)
            .onPositive { dialog: MaterialDialog, which: DialogAction ->
                captcha = dialog.customView?.findViewById<AppCompatEditText>(R.id.captchaText)?.text.toString()
                captchaId?.let { resetPasswordForLogin(login, captcha!!, it) }
                dialog.dismiss()
            }
            .build()

        // This binding wraps the dialog's custom view, not the fragment layout; it is passed to
        // getCaptcha so reloads update the same dialog.
        val binding = DialogEnterCaptchaBinding.bind(captchaDialog.customView!!)
        // Tapping either the reload control or the picture fetches a new captcha.
        binding.cl.captchaReload.setOnClickListener { v: View? ->
            getCaptcha(
                binding
            )
        }
        binding.cl.captchaPic.setOnClickListener { v: View? ->
            getCaptcha(
                binding
            )
        }

        // The progress dialog shown here is hidden in onResult on every outcome, whether success,
        // server error or network error.
        showProgressDialog()
        RxUtils.comfortableSubscribe2(
            Manager.getInstance().authenticationServiceWorker.getCaptcha(),
            activity as MainActivity?,
            object :
                RxUtils.DefaultComfortableCallback<GetCaptchaResponse?>() {
                public override fun onResult(captchaResponse: GetCaptchaResponse?, e: Throwable?) {
                    hideProgressDialog()
                    // A null response reports the network error.
                    if (captchaResponse != null) {
                        if (captchaResponse.isOk) {
                            Log.i(
                                "LOG",
                                "captcha Response is ok!"
                            )

                            // Decodes the image from Base64, builds a bitmap and scales it to 450
                            // by 200 pixels whatever its source size.
                            val decodedString = Base64.decode(
                                captchaResponse.captchaBlock
                                    ?.captchaImage, Base64.DEFAULT
                            )
                            val decodedByte = BitmapFactory.decodeByteArray(
                                decodedString,
                                0,
                                decodedString.size
                            )
                            val dst = Bitmap.createScaledBitmap(decodedByte, 450, 200, true)
                            val captchaImage =
                                captchaDialog.customView?.findViewById<AppCompatImageView>(R.id.captchaPic)
                            val captchaText =
                                captchaDialog.customView?.findViewById<AppCompatEditText>(R.id.captchaText)
                            captchaImage?.setImageBitmap(dst)
                            captchaText?.visibility = View.VISIBLE
                            // The key is saved only after a successful load, which is what lets OK
                            // send the reset request.
                            captchaId = captchaResponse.captchaBlock?.captchaKey
                            // Clears any earlier entry so that the typed text matches the image
                            // now shown.
                            captchaText?.text?.clear()
                        } else {
                            Log.i(
                                "LOG",
                                "captcha response is not ok!"
                            )
                            // On a server error the key stays null, so OK only closes the dialog.
                            showErrorDialog(captchaResponse.message)
                        }
                    } else {
                        catchNetworkError(e)
                    }
                }
            })

        // The dialog is shown right after the request starts; the image is filled in by onResult
        // when the result arrives.
        captchaDialog.show()
    }

    /**
     * Repeats the initial load for an open dialog, but uses the passed binding instead of looking
     * views up.
     */
    private fun getCaptcha(binding: DialogEnterCaptchaBinding) {
        showProgressDialog()
        RxUtils.comfortableSubscribe2(
            Manager.getInstance().authenticationServiceWorker.getCaptcha(),
            activity as MainActivity?,
            object :
                RxUtils.DefaultComfortableCallback<GetCaptchaResponse?>() {
                override fun onResult(captchaResponse: GetCaptchaResponse?, e: Throwable?) {
                    hideProgressDialog()
                    if (captchaResponse != null) {
                        if (captchaResponse.isOk) {
                            Log.i("LOG", "captcha Response is ok!")
                            val decodedString = Base64.decode(
                                captchaResponse.captchaBlock
                                    ?.captchaImage, Base64.DEFAULT
                            )
                            val decodedByte = BitmapFactory.decodeByteArray(
                                decodedString,
                                0,
                                decodedString.size
                            )
                            val dst = Bitmap.createScaledBitmap(decodedByte, 450, 200, true)
                            binding.cl.captchaPic.setImageBitmap(dst)
                            binding.cl.captchaText.visibility = View.VISIBLE
                            // Replaces the key, so the reset uses the key of the image currently
                            // shown.
                            captchaId = captchaResponse.captchaBlock?.captchaKey
                            binding.cl.captchaText.text?.clear()
                        } else {
                            Log.i(
                                "LOG",
                                "captcha response is not ok!"
                            )
                            showErrorDialog(captchaResponse.message)
                            // The text field is hidden on a server error; captchaId is not changed
                            // in this branch.
                            binding.cl.captchaText.visibility = View.GONE
                        }
                    } else {
                        catchNetworkError(e)
                    }
                }
            })
    }

    /**
     * Logs the open-screen message with the login screen's name string.
     */
    override fun printMessage() {
        val message = getString(
            R.string.log_open_screen,
            getString(R.string.screen_login)
        )
        LogManager.log(message)
    }

}
