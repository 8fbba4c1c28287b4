/*
 * Collects a PIN twice from an on-screen keypad grid and, when both entries match, stores an
 * encrypted form through the settings manager and opens the main fragment. Touches on both text
 * fields are consumed, so digits arrive only as key events the grid dispatches to focusedEditText,
 * which follows field focus. Filling the first field slides in the repeat layout and moves focus
 * there, while backspace on an empty repeat field moves focus back. The grid's last cell turns
 * from backspace into confirm once a matching repeat is complete.
 */
package ru.evranor.strelka.ui.fragments.PinCode

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.View.OnTouchListener
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.EditText
import android.widget.Toast
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.BaseActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentCreatePinBinding
import ru.evranor.strelka.log.LogManager
import ru.evranor.strelka.ui.adapters.KeyboardAdapter
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.CryptoUtils
import ru.evranor.strelka.utils.ktx.afterTextChange
import ru.evranor.strelka.utils.viewBinding

class CreatePinCodeFragment : BaseFragment(R.layout.fragment_create_pin) {
    /**
     * Target of every grid key event; initFocused sets it before the grid is wired, and the focus
     * listener updates it afterwards.
     */
    private lateinit var focusedEditText: EditText
    private val binding: FragmentCreatePinBinding by viewBinding(FragmentCreatePinBinding::bind)
    override fun onResume() {
        super.onResume()
        // Keeps the system keyboard hidden so the grid is the only input source.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Hidden only while resumed; onPause shows the toolbar again.
        toolBar.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        toolBar.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
        // Must run before initGrid, because a grid click reads the lateinit focusedEditText.
        initFocused()
        initPinCode()
        initRepeatPinCode()
        initGrid()
    }

    private val onFocusChangeListener =
        OnFocusChangeListener { v: View, hasFocus: Boolean ->
            if (hasFocus) {
                // Only a gain of focus changes the target, so losing focus leaves the last field
                // in place.
                focusedEditText = v as EditText
                // Moves the caret to the end so dispatched digits append and a dispatched DEL
                // removes the last character.
                focusedEditText.setSelection(focusedEditText.length())
            }
            // Both backgrounds are re-tinted white on every focus change, whether focus is gained
            // or lost.
            binding.pinCodeEditText.background.setColorFilter(
                resources.getColor(android.R.color.white),
                PorterDuff.Mode.SRC_ATOP
            )
            binding.repeatPinCodeEditText.background.setColorFilter(
                resources.getColor(android.R.color.white),
                PorterDuff.Mode.SRC_ATOP
            )
        }

    private fun initFocused() {
        focusedEditText = binding.pinCodeEditText
    }

    private fun initPinCode() {
        binding.pinCodeEditText.onFocusChangeListener = onFocusChangeListener
        binding.pinCodeEditText.setOnTouchListener(onHiddenTouchListener)
        binding.pinCodeEditText.background.setColorFilter(
            resources.getColor(android.R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )
        binding.pinCodeEditText.afterTextChange {
            // Runs after each text change and fires once the length reaches LENGTH_PIN, for
            // example when the fourth digit of 1234 is typed.
            if (Companion.LENGTH_PIN == binding.pinCodeEditText.length()) {
                // The first time, GONE becomes INVISIBLE so the layout takes up space before the
                // slide animation runs. Once the layout is VISIBLE, later passes only move focus.
                if (binding.repeatLayout.visibility == View.GONE)
                    binding.repeatLayout.visibility = View.INVISIBLE
                binding.repeatPinCodeEditText.requestFocus()
                binding.repeatPinCodeEditText.background.setColorFilter(
                    resources.getColor(android.R.color.white),
                    PorterDuff.Mode.SRC_ATOP
                )
                if (binding.repeatLayout.visibility == View.INVISIBLE) {
                    val slide_from_top =
                        AnimationUtils.loadAnimation(ApplicationWrapper.context, R.anim.push_from_top)

                    slide_from_top.setAnimationListener(object : AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            // The repeat layout becomes visible only after the slide-in ends.
                            binding.repeatLayout.visibility = View.VISIBLE
                        }

                        override fun onAnimationRepeat(animation: Animation) {}
                    })
                    binding.repeatLayout.startAnimation(slide_from_top)
                }
            }
        }
    }

    private fun initRepeatPinCode() {
        binding.repeatPinCodeEditText.onFocusChangeListener = onFocusChangeListener
        binding.repeatPinCodeEditText.background.setColorFilter(
            resources.getColor(android.R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )
        binding.repeatPinCodeEditText.setOnTouchListener(onHiddenTouchListener)
        binding.repeatPinCodeEditText.background.setColorFilter(
            resources.getColor(android.R.color.white),
            PorterDuff.Mode.SRC_ATOP
        )
        // Backspace on an empty repeat field moves back and deletes from the first field
        binding.repeatPinCodeEditText.setOnKeyListener { view: View?, i: Int, keyEvent: KeyEvent ->
            if (KeyEvent.KEYCODE_DEL == keyEvent.keyCode &&
                binding.repeatPinCodeEditText.length() == 0
            ) {
                binding.pinCodeEditText.requestFocus()
                binding.pinCodeEditText.background.setColorFilter(
                    resources.getColor(android.R.color.white),
                    PorterDuff.Mode.SRC_ATOP
                )
                // Focus has already moved, so this synthetic DEL deletes the first field's last
                // digit.
                binding.pinCodeEditText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            }
            // Returning false does not consume the event, so the repeat field still gets its
            // normal key handling.
            false
        }
    }

    private fun initGrid() {
        val keyboardValues = requireActivity().resources
            .getStringArray(R.array.balance_floating_values)
        val adapter = KeyboardAdapter(activity as Context, keyboardValues)
        adapter.okPosition = null
        // Zero-based cells: 11 is backspace and 9 stays empty. There is no confirm cell until a
        // matching repeat exists.
        adapter.backspacePosition = 11
        adapter.emptyPosition = 9
        binding.grid.adapter = adapter
        binding.grid.onItemClickListener = OnItemClickListener { parent: AdapterView<*>, view: View, position: Int, id: Long ->
            val keyboardAdapter = parent.adapter as KeyboardAdapter
            if (keyboardAdapter.isRegularItem(position)) {
                val itemValue = keyboardAdapter.getItem(position) as String
                // The cell label must parse as an Int, which is then used to index digitsKeyCodes.
                val keyCode = digitsKeyCodes[itemValue.toInt()]
                focusedEditText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, keyCode))
                // Checked after each digit. With 1234 in both fields, cell 11 becomes confirm. On
                // a mismatch, isPinInputValid shows its toast and backspace stays.
                if (binding.repeatPinCodeEditText.text.toString().length == LENGTH_PIN && isPinInputValid()) {
                    adapter.okPosition = 11
                    adapter.backspacePosition = null
                    adapter.notifyDataSetChanged()
                }
            } else if (keyboardAdapter.isBackspaceItem(position)) {
                // Deletes from whichever field currently has focus.
                focusedEditText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            } else if (keyboardAdapter.isAddItem(position)) {
                // The confirm cell validates again before saving.
                validateAndApplyPin()
            }
        }
    }

    /**
     * Compares the two texts exactly, and it also shows a toast on a mismatch, so every caller
     * notifies the user.
     */
    private fun isPinInputValid(): Boolean {
        var isValid = true
        if (binding.pinCodeEditText.text.toString() != binding.repeatPinCodeEditText.text.toString()) {
            isValid = false
            Toast.makeText(ApplicationWrapper.context, getString(R.string.wrong_code_repeat), Toast.LENGTH_SHORT).show()
        }
        return isValid
    }

    private fun validateAndApplyPin() {
        if (isPinInputValid()) {
            val sm = ApplicationWrapper.settingsManager
            // Only the first field is encrypted and written; after a successful match, both fields
            // hold the same text.
            val encryptedPin = CryptoUtils.encrypt(binding.pinCodeEditText.text.toString())
            sm.writePinCode(encryptedPin)
            // Success toast, followed by a switch to the main fragment through the host
            // BaseActivity.
            Toast.makeText(ApplicationWrapper.context, ApplicationWrapper.context.getString(R.string.pin_code_exist), Toast.LENGTH_SHORT).show()
            (activity as BaseActivity?)!!.showMainFragment()
        }
    }

    // Consumes all touches on the fields; input comes only from the on-screen grid
    private val onHiddenTouchListener = OnTouchListener { v: View?, event: MotionEvent? -> true }
    override fun printMessage() {
        // Logs the screen opening, using the floating balance screen name resource.
        LogManager.log(getString(R.string.log_open_screen, getString(R.string.screen_floating_balance)))
    }

    private fun bindButtons() {
        binding.exitButton.setOnClickListener(this::onExitButtonClick)
    }
    private fun onExitButtonClick(v: View) {
        // Leaves without saving anything, by popping the back stack.
        parentFragmentManager.popBackStack()
    }

    companion object {
        /**
         * The length that triggers the repeat field reveal and the confirm cell swap.
         */
        private const val LENGTH_PIN = 4
    }
}
