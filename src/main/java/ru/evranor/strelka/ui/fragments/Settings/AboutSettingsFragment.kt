/*
 * Shows the About settings screen: it logs that the screen was opened, shows the build version and
 * connects each button to an info dialog, the contact dialog, a PDF viewer fragment or the log
 * journal fragment. The contact dialog is shown first. Its custom view's phone and email text
 * views are then filled from the settings info held by ApplicationWrapper. Either value becomes an
 * empty string when that info is missing. Tapping the underlined phone opens the dialer, and a
 * failure to start it is logged instead of thrown.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.BuildConfig
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentAboutBinding
import ru.evranor.strelka.log.LogManager
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.ui.fragments.gemalto.LogJournalFragment
import ru.evranor.strelka.utils.viewBinding

class AboutSettingsFragment : BaseFragment() {

    /**
     * Read only from onViewCreated onward and from click handlers, after the layout inflated in
     * onCreateView exists.
     */
    private val binding: FragmentAboutBinding by viewBinding(FragmentAboutBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The log message is built from a format resource with the screen name as its argument and
        // is written before any view setup.
        LogManager.log(getString(R.string.log_open_screen, getString(R.string.screen_about_settings)))

        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindButtons()
    }

    private fun initViews() {
        binding.versionInfoTextView.text = BuildConfig.VERSION_NAME
    }

    private fun bindButtons() {
        binding.aboutButton.setOnClickListener(::onAboutClick)
        binding.aboutCardButton.setOnClickListener(::onAboutCardClick)
        binding.contactInfoButton.setOnClickListener(::onContactInfoClick)
        binding.personalDataPolicy.setOnClickListener { onPersonalDataPolicyClick(it) }
        // Tapping the version label opens the log journal, added with the same true flag as the
        // PDF screen.
        binding.versionButton.setOnClickListener { addFragment(LogJournalFragment(), true) }
    }

    override fun onStart() {
        super.onStart()
        // The title is set on every start, so it is set again when the user returns here from the
        // PDF or log journal screens.
        toolBar.setTitle(R.string.settings_section_about)
    }

    private fun onPersonalDataPolicyClick(v: View) {
        // The context value itself is unused; the null check only skips opening the PDF when the
        // fragment has no context.
        context?.let {
            addFragment(
                PdfFragment.newInstance(PERSONAL_DATA_POLICY_URL),
                true
            )
        }
    }

    private fun onAboutClick(v: View) {
        showInfoDialog(
            R.string.settings_about_fleetly_title, R.string.settings_about_fleetly_content
        )
    }

    private fun onAboutCardClick(v: View) {
        showInfoDialog(
            R.string.about_strelka_card, R.string.about_strelka_card_info
        )
    }

    private fun onContactInfoClick(v: View) {
        // with works on the dialog returned by show(), so its custom view already exists when the
        // phone and email views are looked up.
        with(
            MaterialDialog.Builder(v.context)
                .title(R.string.about_contacts_title)
                .customView(R.layout.dialog_contact_info, true)
                .positiveText(R.string.ok)
                .onPositive { dialog, _ -> dialog.dismiss() }
                .show()
        ) {
            initSupportPhone(this, getSupportPhone())
            initSupportEmail(this, getSupportEmail())
        }
    }

    private fun getSupportPhone(): String {
        // Returns an empty string when either settingsInfo or its phone field is null.
        return ApplicationWrapper.settingsManager.settingsInfo?.supportphone ?: ""
    }

    private fun getSupportEmail(): String {
        return ApplicationWrapper.settingsManager.settingsInfo?.supportemail ?: ""
    }

    private fun initSupportPhone(dialog: MaterialDialog, phone: String) {
        val txtView = dialog.view.findViewById<TextView>(R.id.phoneInfo)
        txtView.text = phone
        // OR keeps the existing paint flags and adds underlining, which marks the phone as
        // tappable.
        txtView.paintFlags = txtView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        txtView.setOnClickListener(::onPhoneClicked)
    }

    private fun onPhoneClicked(v: View) {
        try {
            // The phone is read again at tap time, so the dial uses the current settings value and
            // not the text shown.
            val phone = getSupportPhone()
            // An empty phone still yields a tel URI with an empty number, and the dialer opens
            // with no number filled in.
            val uri = Uri.fromParts("tel", phone, null)
            val intent = Intent(Intent.ACTION_DIAL, uri)
            v.context.startActivity(intent)
        } catch (e: Exception){
            // Any exception, such as having no app to handle ACTION_DIAL, is only logged and the
            // user sees no message.
            ApplicationWrapper.crashLogger.loge("No ACTION_DIAL activity", e)
        }
    }

    private fun initSupportEmail(dialog: MaterialDialog, email: String) {
        val txtView = dialog.view.findViewById<TextView>(R.id.emailInfo)
        // The email is shown as plain text with no underline or click listener.
        txtView.text = email
    }

    companion object {
        const val PERSONAL_DATA_POLICY_URL = "https://transitcard.example/static/docs/personal-data-processing-policy.pdf"
    }

}
