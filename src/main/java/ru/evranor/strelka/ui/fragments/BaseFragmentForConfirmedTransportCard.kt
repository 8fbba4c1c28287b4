/*
 * onResume checks the current card, and askForConfirmation shows an OK/Cancel prompt that can't be
 * dismissed any other way. OK runs openConfirmation, which shows progress while
 * ConfirmTransportCardHelper picks the screen; progress is hidden on either outcome. Subclasses
 * steer the flow through three overridable properties.
 */
package ru.evranor.strelka.ui.fragments

import androidx.annotation.StringRes

import com.afollestad.materialdialogs.MaterialDialog

import ru.evranor.strelka.R
import ru.evranor.strelka.utils.ConfirmTransportCardHelper

/**
 * Base of the screens that need a confirmed current transport card. On resume an unconfirmed card
 * is offered the confirmation screen its card type needs; declining it leaves the screen when
 * closeFragmentOnCancelConfirmation says so.
 */
abstract class BaseFragmentForConfirmedTransportCard : TransportCardFragmentBase() {

    /**
     * Text of the prompt; subclasses may override it with their own string resource.
     */
    @get:StringRes
    protected open val dialogTextResourceId: Int
        get() = R.string.must_input_card_code

    protected open val closeFragmentOnCancelConfirmation: Boolean
        get() = true

    /**
     * When false, onResume never prompts, but askForConfirmation stays callable from subclasses.
     */
    protected open val checkCardConfirmedOnResume: Boolean
        get() = true

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so coming back from a declined or unfinished
        // confirmation prompts again.
        if (checkCardConfirmedOnResume && !currentTransportCard.isCardConfirmed) {
            askForConfirmation()
        }
    }

    protected fun askForConfirmation() {
        // setCancelable(false) is applied to the shown dialog, so Back or a tap outside can't
        // close it without a choice.
        MaterialDialog.Builder(requireContext())
            .content(dialogTextResourceId)
            .positiveText(R.string.ok)
            .negativeText(R.string.cancel)
            .onPositive { _, _ -> openConfirmation() }
            .onNegative { _, _ ->
                if (closeFragmentOnCancelConfirmation) {
                    // Pops the top back stack entry, which leaves this screen when it is the one
                    // on top.
                    parentFragmentManager.popBackStack()
                }
            }
            .show()
            .setCancelable(false)
    }

    private fun openConfirmation() {
        // Each callback below hides this progress dialog, whichever way the lookup ends.
        showProgressDialog()
        ConfirmTransportCardHelper.getConfirmationFragment(requireContext(), currentTransportCard,
            object : ConfirmTransportCardHelper.IOnSuitableConfirmationFragmentFoundListener {
                override fun onError(message: String?) {
                    hideProgressDialog()
                    // A null message falls back to the generic network error text.
                    showErrorDialog(message ?: getString(R.string.network_error_toast))
                }

                override fun onSuitableConfirmationFragmentFound(baseFragment: BaseFragment) {
                    hideProgressDialog()
                    addFragment(baseFragment, true)
                }
            })
    }
}
