/*
 * Shows the auto top-up settings screen, whose switch label, button text and link depend on
 * whether the current transport card has auto top-up enabled. isEnabled reads the user info
 * storage on every access and counts as false when there is no card or no features. The resource
 * getters choose their strings from it. The button opens the chosen link through the browser
 * processor from BrowserProcessorFactory.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.os.Bundle
import android.view.View

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentAutoTopupSettingsBinding
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.utils.browserprocessors.BrowserProcessorFactory

class AutoTopUpSettingsFragment : BaseFragment(R.layout.fragment_auto_topup_settings) {

    private val binding: FragmentAutoTopupSettingsBinding by viewBinding(
        FragmentAutoTopupSettingsBinding::bind
    )

    override fun onResume() {
        super.onResume()
        toolBar.setTitle(R.string.settings_card_services_auto_top_up_title)
        // The action bar is shown again on every resume, in case another screen hid it.
        supportActionBar.show()
    }

    private val isEnabled: Boolean
        get() = ApplicationWrapper.userInfoStorage.currentTransportCard?.features?.isAutoTopUpEnabled
            ?: false

    private val autoTopUpLinkRes: Int
        get() = if (isEnabled) R.string.topup_link_manage_service
        else R.string.topup_link_know_more

    private val applyButtonNameRes: Int
        get() = if (isEnabled) R.string.topup_button_manage_service
        else R.string.topup_button_know_more

    private val switchLabelRes: Int
        get() = if (isEnabled) R.string.switcher_on
        else R.string.switcher_off

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are computed once per view creation, so a later change to the card flag does not
        // update them until the view is recreated.
        binding.autotopupEnabledSwitchTitle.text = switchTitle()
        binding.updateButton.text = applyBtnTitle()
        binding.updateButton.setOnClickListener(::applyAutoTopUpSettings)
    }

    private fun switchTitle(): String {
        // The switch label fills the topup_on_off_switch format with either the on or the off
        // text.
        return String.format(
            getString(R.string.topup_on_off_switch), getString(switchLabelRes)
        )
    }

    private fun applyBtnTitle() = getString(applyButtonNameRes)

    private fun applyAutoTopUpSettings(v: View) {
        // The link resource is resolved at click time, so it follows the card's current flag even
        // if the labels are out of date.
        BrowserProcessorFactory.instance
            .getBrowserProcessor(requireContext())
            .openBrowser(getString(autoTopUpLinkRes))
    }

}
