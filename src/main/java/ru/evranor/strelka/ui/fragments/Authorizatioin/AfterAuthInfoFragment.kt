/*
 * Shows the login the user just set up and, when they tap done, refreshes transport card info and
 * sends them on. The login comes from the arguments that newInstance stores in server format, and
 * it is shown either as a phone number or as an email. The screen hides the toolbar and blocks
 * back presses. Tapping done shows a progress dialog and asks the main activity to update card
 * info. On success it hands off to the activity's afterCheck if the user has cards; otherwise it
 * clears the back stack and opens the add-card screen.
 */
package ru.evranor.strelka.ui.fragments.Authorizatioin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentNewPasswordFinalScreenBinding
import ru.evranor.strelka.model.LoginFormatter
import ru.evranor.strelka.model.interfaces.Callback
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add.AddTransportCardFragment
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.utils.KeyboardUtils

class AfterAuthInfoFragment : BaseFragment() {
    private val binding by viewBinding(FragmentNewPasswordFinalScreenBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolBar?.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Back presses stay blocked for as long as this screen is shown; this fragment never
        // unblocks them, so done is the only way forward.
        mainActivity.isBlockedBackPress = true
        return inflater.inflate(R.layout.fragment_new_password_final_screen, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyboardUtils.closeKeyboard(view)
        bindButtons()
        setupLoginInfo()
    }

    private fun setupLoginInfo() {
        val login = requireArguments().getString(BaseFragment.LOGIN_ATTRIBUTE)
        // Only the FORMATTABLE_PHONE type is reformatted for display; every other type falls to
        // the email hint and is shown exactly as stored.
        if (LoginFormatter.findLoginType(login) == LoginFormatter.Type.FORMATTABLE_PHONE) {
            binding.loginHint.text = getString(R.string.use_phone_as_login)
            binding.login.text = LoginFormatter.toDisplayablePhone(login)
        } else {
            binding.loginHint.text = getString(R.string.your_email)
            binding.login.text = login
        }
    }

    private fun bindButtons() {
        binding.done.setOnClickListener(this::onDone)
    }

    private fun onDone(v: View) {
        showProgressDialog()
        // With no attached activity the update is never requested, so the progress dialog stays
        // up.
        activity?.let {
            mainActivity.updateTransportCardInfo(object : Callback {
                override fun onSuccess() {
                    // The update may finish after this screen is no longer resumed; the step is
                    // then kept and run again from onResume.
                    if (!isResumed) {
                        runOnResume { onSuccess() }
                        return
                    }
                    hideProgressDialog()
                    // Whether any cards are stored decides the route: the main flow if there are
                    // cards, the add-card screen if there are none.
                    if (ApplicationWrapper.userInfoStorage.hasCards) {
                        (activity as MainActivity?)!!.afterCheck()
                    } else {
                        // Clearing the back stack first stops back navigation from returning to
                        // the authorization screens.
                        ApplicationWrapper.clearBackStack(parentFragmentManager)
                        addFragment(AddTransportCardFragment(), true)
                    }
                }

                override fun onFailure() {
                    // On failure the user stays on this screen and can tap done again.
                    hideProgressDialog()
                }
            }, true)
        }
    }

    override fun onPause() {
        // Closes the keyboard when the screen pauses, just as onViewCreated does when it opens.
        KeyboardUtils.closeKeyboard(requireView())
        super.onPause()
    }

    companion object {
        fun newInstance(login: String): AfterAuthInfoFragment {
            val fragment = AfterAuthInfoFragment()
            // The login is stored in server format, which is why setupLoginInfo must turn phones
            // back into a displayable form.
            fragment.arguments = bundleOf(BaseFragment.LOGIN_ATTRIBUTE to LoginFormatter.toServerFormat(login))
            return fragment
        }
    }
}
