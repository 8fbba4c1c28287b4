/*
 * Locks the app behind a four-digit PIN, with an optional fingerprint unlock, and opens the main
 * screen through mainActivity.afterCheck(true) on success. Digits come only from an in-screen
 * keypad grid that sends key events into the PIN field, and the system keyboard is kept hidden. A
 * full or confirmed entry is encrypted and compared with the stored PIN. Failed tries are counted
 * in settingsManager, and the third one blocks the PIN and shows AuthorizationFragment.
 * Fingerprint listening is started in onViewCreated or onResume and cancelled in onPause, and
 * cancellationSignal records whether it is active.
 */
package ru.evranor.strelka.ui.fragments.PinCode

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.PorterDuff
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentInputPinBinding
import ru.evranor.strelka.log.LogManager
import ru.evranor.strelka.model.interfaces.IOnBackPressedListener
import ru.evranor.strelka.ui.adapters.KeyboardAdapter
import ru.evranor.strelka.ui.fragments.Authorizatioin.AuthorizationFragment
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.CryptoUtils
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.utils.preferences.PreferenceUtils

class InputPinCodeFragment : BaseFragment(R.layout.fragment_input_pin), IOnBackPressedListener {

    /**
     * Bound to the fragment view through the viewBinding delegate, so it is only usable between
     * view creation and destruction.
     */
    private val binding : FragmentInputPinBinding by viewBinding(FragmentInputPinBinding::bind)

    /**
     * Non-null only while a fingerprint authentication started by initFingerprint is registered,
     * and onResume uses this to avoid registering a second one.
     */
    private var cancellationSignal: CancellationSignal ?=null
    /**
     * Runs on every focus change, losing focus included, so the soft keyboard is dismissed
     * whichever way focus moves.
     */
    private val onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        hideKeyboard(requireActivity())

        if (hasFocus){
            // Keeps the cursor after the last digit, so keypad DEL events remove the newest digit.
            binding.pinCodeEditText.setSelection(binding.pinCodeEditText.length())



            binding.pinCodeEditText.background.setColorFilter(
                ContextCompat.getColor(requireContext(), android.R.color.white),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Works with the consumed touch listener and the focus listener so that only the keypad
        // grid supplies input.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        toolBar?.visibility = View.GONE
        // After onViewCreated has started listening, the signal is already set and this is
        // skipped. After onPause it is null, so listening starts again.
        if (cancellationSignal == null) {
            initFingerprint()
        }
    }

    override fun onPause() {
        super.onPause()
        toolBar?.visibility = View.VISIBLE

        // Stops the system from delivering fingerprint callbacks while the screen is not in front.
        cancellationSignal?.cancel()
        cancellationSignal = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindButtons()
        initPinCode()
        initForgotPin()
        initFingerprint()
        initGrid()
    }


    private fun initPinCode(){
        binding.pinCodeEditText.onFocusChangeListener = onFocusChangeListener
        binding.pinCodeEditText.background.setColorFilter(
            resources.getColor(android.R.color.white),
            PorterDuff.Mode.SRC_ATOP)
        // onHiddenTouchListener is declared further down, but property initializers run at
        // construction, before onViewCreated, so it is already set here.
        binding.pinCodeEditText.setOnTouchListener(onHiddenTouchListener)
    }

    private fun initForgotPin(){
        binding.forgotPinButton.paintFlags = binding.forgotPinButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    private fun initFingerprint(){
        // Hidden by default and shown only when the permission, the preference and the hardware
        // checks below all pass.
        binding.fingerprintInfoLayout.visibility = View.GONE



        if (!PreferenceUtils.readFingerprintAccessEnabledCheckboxChecked()){
            return
        }

        // The FingerprintManager calls below are only made on API 23 and above, so older devices
        // get no fingerprint option.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(requireContext(),
                            Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return
            }

            val fingerprintManager = requireContext().getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?
            if (fingerprintManager!=null && fingerprintManager.isHardwareDetected){
                binding.fingerprintInfoLayout.visibility = View.VISIBLE

                if (fingerprintManager.hasEnrolledFingerprints()){
                    binding.fingerprintTextView.setText(R.string.fingerprint_info_common)

                    cancellationSignal = CancellationSignal()

                    // Passes no crypto object, no flags and a null handler, so the callbacks
                    // arrive on the main thread.
                    fingerprintManager.authenticate(null, cancellationSignal, 0, object : FingerprintManager.AuthenticationCallback() {
                        val hapticFeedback = HapticFeedback(mainActivity)
                        override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) {
                            ApplicationWrapper.settingsManager.writePinCodeAttempts(0)
                            ApplicationWrapper.setAppBlocked(false)
                            hapticFeedback.heavyClick()
                            // Goes through onActivityAttached because the callback may fire when
                            // the fragment has no activity.
                            onActivityAttached { mainActivity -> mainActivity.afterCheck(true) }
                        }

                        override fun onAuthenticationFailed() {
                            hapticFeedback.heavyClick()
                            if (activity != null) {
                                Toast.makeText(activity, R.string.fingerprint_access_unrecognized_fingerprint,
                                        Toast.LENGTH_SHORT).show()
                            }
                        }
                    }, null)
                }else{
                    // Without enrolled fingerprints no authentication starts and
                    // cancellationSignal stays null, so every onResume runs this check again.
                    binding.fingerprintTextView.setText(R.string.fingerprint_info_setup)
                    binding.fingerprintInfoLayout.setOnClickListener {
                        val fingerprintSettingsIntent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                        // Opens the system security settings. Request code 0 is not read anywhere
                        // in this fragment.
                        startActivityForResult(fingerprintSettingsIntent, 0)
                    }
                }
            }
        }
    }

    private fun initGrid(){
        // The adapter is told that position 9 is empty and position 11 is backspace, and no OK
        // position is set.
        val keyBoardValues = requireContext().resources.getStringArray(R.array.balance_floating_values)
        val adapter = KeyboardAdapter(activity, keyBoardValues)
        adapter.setOkPosition(null)
        adapter.setBackspacePosition(11)
        adapter.setEmptyPosition(9)
        binding.grid.adapter = adapter
        binding.grid.onItemClickListener = AdapterView.OnItemClickListener{ parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            if (adapter.isRegularItem(position)) {
                // A regular key's label is parsed to an Int and used as an index into
                // digitsKeyCodes. A null item throws with the given message.
                binding.pinCodeEditText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, digitsKeyCodes[checkNotNull(adapter.getItem(position)) { "Input pin code: no item at position = $position" }.toInt()]))
                // Validation runs automatically once the fourth digit is in, so there is no need
                // to press a confirm key.
                if (binding.pinCodeEditText.text.toString().length == 4) {
                    validatePinCode()
                }
            } else if (adapter.isBackspaceItem(position)) {
                binding.pinCodeEditText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            } else if (adapter.isAddItem(position)) {
                validatePinCode()
            }
        }
    }

    private fun validatePinCode(){
        if (checkPin(binding.pinCodeEditText.text.toString())){
            if (cancellationSignal!=null){
                cancellationSignal!!.cancel()
            }

            ApplicationWrapper.settingsManager.writePinCodeAttempts(0)
            ApplicationWrapper.setAppBlocked(false)

            mainActivity.afterCheck(true)
        }else{
            // The field is cleared on every failure, so the next try starts from an empty entry.
            binding.pinCodeEditText.setText("")
            // The count is read from and written to settingsManager, not kept in the fragment, so
            // it is not reset when the screen is recreated.
            val validationAttempt = ApplicationWrapper.settingsManager.readPinCodeAttempts()+1
            ApplicationWrapper.settingsManager.writePinCodeAttempts(validationAttempt)
            // With MAX_ATTEMPTS = 3, try 1 shows wrong_pin_2, try 2 shows wrong_pin_1, and try 3
            // takes the else branch.
            if (validationAttempt<MAX_ATTEMPTS){
                if (1==validationAttempt){
                    Toast.makeText(ApplicationWrapper.context, getString(R.string.wrong_pin_2), Toast.LENGTH_SHORT).show()
                }else{
                    Toast.makeText(ApplicationWrapper.context, getString(R.string.wrong_pin_1), Toast.LENGTH_SHORT).show()
                }
            }else{
                // Same result as confirming the forgot-PIN dialog: the PIN is blocked and the user
                // is sent to authorization.
                ApplicationWrapper.settingsManager.blockPin()
                addFragment(AuthorizationFragment(), false)
            }
        }
    }

    override fun printMessage() {
        // Writes a screen-opened entry to the app log using the screen_floating_balance name.
        LogManager.log(getString(R.string.log_open_screen, getString(ru.evranor.strelka.R.string.screen_floating_balance)))
    }

    private fun bindButtons(){
        binding.forgotPinButton.setOnClickListener(this::onForgotPinButtonClick)
    }

    private fun onForgotPinButtonClick(view: View) {
        MaterialDialog.Builder(requireContext())
                .title(R.string.i_forget_pin_dialog_title)
                .content(R.string.i_forget_pin_dialog_summary)
                .positiveText(R.string.i_forget_pin_dialog_button_confirm)
                .positiveColor(ContextCompat.getColor(view.context, R.color.red_card_balance))
                .onPositive { _: MaterialDialog, _: DialogAction ->
                    ApplicationWrapper.settingsManager.blockPin()
                    addFragment(AuthorizationFragment(), false)
                }
                .negativeText(R.string.i_forget_pin_dialog_button_cancel)
                .show()
    }


    private fun checkPin(pin: String): Boolean {
        // Both !! calls throw if no PIN is stored or if encryption returns null. The entered PIN
        // is encrypted and compared with the stored encrypted value, so the plain PIN is never
        // read back.
        val encryptedPinCodeFromPrefs = ApplicationWrapper.settingsManager.readPinCode()!!
        val encryptedPinCodeFromUser: ByteArray = CryptoUtils.encrypt(pin)!!
        return CryptoUtils.compare(encryptedPinCodeFromPrefs, encryptedPinCodeFromUser)
    }

    override fun onBackPressed() {
        // Back closes the whole activity, so it cannot be used to skip past the lock screen.
        requireActivity().finish()
    }

    /**
     * Returning true consumes the touch, so the EditText never places the cursor or shows its
     * keyboard. It only gains focus, which starts onFocusChangeListener.
     */
    private val onHiddenTouchListener = View.OnTouchListener{ v: View, _: MotionEvent? ->
        v.requestFocus()
        true
    }

    companion object {
        /**
         * Number of wrong PINs in a row that leads to blockPin.
         */
        private const val MAX_ATTEMPTS = 3

        fun hideKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            //Find the currently focused view, so we can grab the correct window token from it.
            var view = activity.currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(activity)
            }
            // Flags 0 hides the keyboard with no conditions, whether it was opened implicitly or
            // explicitly.
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
