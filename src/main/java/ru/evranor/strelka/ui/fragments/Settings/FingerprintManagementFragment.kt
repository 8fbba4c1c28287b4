/*
 * Shows one checkbox tied to a stored fingerprint-access preference. The initial state is read
 * from PreferenceUtils when the view is created, and every toggle is written back at once. The
 * toolbar title is set each time the fragment starts.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.os.Bundle
import android.view.View

import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentFingerprintManagementBinding
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.utils.viewBinding

class FingerprintManagementFragment : BaseFragment(R.layout.fragment_fingerprint_management) {
    private val binding by viewBinding(FragmentFingerprintManagementBinding::bind)

    override fun onStart()
    {
        super.onStart()
        // Set in onStart so the title is restored whenever the fragment becomes visible again.
        toolBar.title = resources.getString(R.string.settings_fingerprint_access)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initCheckbox()
    }

    private fun initCheckbox() {
        // The stored value is applied before the listener is attached, so setting the initial
        // state does not trigger a write.
        binding.enableFingerprintCheckbox.isChecked =
            PreferenceUtils.readFingerprintAccessEnabledCheckboxChecked()
        binding.enableFingerprintCheckbox.setOnCheckedChangeListener { button, isChecked ->
            PreferenceUtils.writeFingerprintAccessEnabledCheckboxChecked(isChecked)
        }
    }
}
