package ru.evranor.strelka.ui.fragments.PinCode

import android.app.Activity
import android.view.HapticFeedbackConstants

/**
 * Vibration feedback through the activity's window; without an activity it does nothing.
 */
class HapticFeedback(private val activity: Activity?) {

    fun heavyClick() {
        activity?.window?.decorView?.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
    }
}
