/*
 * Runs the settings screen: each row opens a sub-screen or starts an action. The fingerprint row
 * becomes visible only on API 23+ with the fingerprint permission granted and hardware detected.
 * The virtual card row's visibility comes from isVirtualCardSetupVisible. Logout asks the server
 * to end the session, but local cleanup and the return to login happen whatever the reply is.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.app.ActivityCompat

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.BaseActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentPreferencesBinding
import ru.evranor.strelka.model.interfaces.Callback
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.ui.fragments.PinCode.PinCodeSettingsFragment
import ru.evranor.strelka.ui.fragments.isVirtualCardSetupVisible
import ru.evranor.strelka.ui.fragments.onVirtualCardSetup
import ru.evranor.strelka.utils.browserprocessors.ChromeCustomTabsBrowserProcessor
import ru.evranor.strelka.utils.ktx.setVisible
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

class PreferencesFragment : BaseFragment(R.layout.fragment_preferences) {
    private val binding: FragmentPreferencesBinding by viewBinding(FragmentPreferencesBinding::bind)

    override fun onStart() {
        super.onStart()
        // Set on each start, so the title comes back after the user returns from a sub-screen
        // added on top of this one.
        toolBar.setTitle(R.string.settings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
        // This block can only make the fingerprint row visible. If any check fails, the row keeps
        // the visibility the layout gave it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED) {
                // The nullable cast turns a missing service into null instead of a cast exception,
                // and the next check handles that null.
                val fingerprintManager = requireContext().getSystemService(Context.FINGERPRINT_SERVICE) as FingerprintManager?
                if (fingerprintManager != null && fingerprintManager.isHardwareDetected) {
                    binding.fingerprintManagement.visibility = View.VISIBLE
                }
            }
        }
        binding.virtualCardSetup.setVisible(isVirtualCardSetupVisible)
    }

    private fun bindButtons() {
        with(binding) {
            // Bound references to the private handlers below. Each handler takes the clicked View,
            // as OnClickListener requires, but none of them reads it.
            virtualCardSetup.setOnClickListener(::onVirtualCardSetupClick)
            userAgreement.setOnClickListener(::onUserAgreementButtonClick)
            profile.setOnClickListener(::onProfileButtonClick)
            pin.setOnClickListener(::onPinButtonClick)
            fingerprintManagement.setOnClickListener(::onFingerprintManagementButtonClick)
            language.setOnClickListener(::onLanguageButtonClick)
            logout.setOnClickListener(::onLogoutClick)
            strelkaSite.setOnClickListener(::onSiteReferenceClick)
        }
    }

    private fun onVirtualCardSetupClick(v: View) {
        onVirtualCardSetup()
    }

    private fun onUserAgreementButtonClick(v: View) {
        addFragment(LicenseListFragment(), true)
    }

    private fun onProfileButtonClick(v: View) {
        addFragment(ProfileFragment(), true)
    }

    private fun onPinButtonClick(v: View) {
        addFragment(PinCodeSettingsFragment(), true)
    }

    private fun onFingerprintManagementButtonClick(v: View) {
        addFragment(FingerprintManagementFragment(), true)
    }

    private fun onLanguageButtonClick(v: View) {
        addFragment(LanguageSettingsFragment(), true)
    }

    private fun onLogoutClick(v: View) {
        // Taken at the click, so a reply that comes after the screen is left still logs out.
        val host = activity as BaseActivity
        // onFailure delegates to onSuccess, so a failed logout clears exactly the same local state
        // as a successful one.
        val onLogoutCallback = object : Callback {
            override fun onSuccess() {
                hideProgressDialog()
                // Order: the app is blocked first, then the stored PIN state and PIN code are
                // cleared, and only then are user data wiped and the login screen shown.
                ApplicationWrapper.setAppBlocked(true)
                ApplicationWrapper.settingsManager.writeString("PIN_STATE", null)
                ApplicationWrapper.settingsManager.writePinCode(null)
                host.wipeUserData()
                host.showLoginFragment(false)
            }

            override fun onFailure() {
                onSuccess()
            }
        }

        // The dialog is hidden only inside onSuccess. Both result branches reach it, so it is
        // always dismissed once a reply arrives.
        showProgressDialog()
        RxUtils.comfortableSubscribe(
            Manager.getInstance().authenticationServiceWorker.logout(),
            ApplicationWrapper.context,
            object : RxUtils.DefaultComfortableCallback<BaseResponse>() {
                override fun onResult(baseResponse: BaseResponse?, e: Throwable?) {
                    // A null response, for example after a network error with e set, takes the
                    // failure branch just as a response that is not ok does.
                    if (baseResponse != null && baseResponse.isOk) {
                        onLogoutCallback.onSuccess()
                    } else {
                        // even when it isn't success it's logout...
                        onLogoutCallback.onFailure()
                    }
                }
            })
    }

    private fun onSiteReferenceClick(v: View) {
        // When the fragment is detached and activity is null, the click does nothing.
        activity?.let { ChromeCustomTabsBrowserProcessor(it).openBrowser(it.getString(R.string.strelka_site_link)) }
    }
}
