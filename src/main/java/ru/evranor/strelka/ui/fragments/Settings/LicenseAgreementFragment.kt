/*
 * Shows a license or offer page in a WebView, taking its URL, title, offer type and accept-button
 * flag from the fragment arguments over defaults set at construction. When the page with the
 * configured URL finishes loading while the fragment is resumed, the accept button can appear.
 * Accepting either calls a listener set on the instance or posts the "strelka_license_accepted"
 * fragment result and pops the back stack. The arguments bundle is the shared state: newInstance
 * fills it, the listener setter writes the button flag into it, and onCreate copies it into the
 * fields.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentLicenseAgreementBinding
import ru.evranor.strelka.model.enums.OfferType
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.viewBinding

open class LicenseAgreementFragment : BaseFragment(R.layout.fragment_license_agreement) {
    private val binding by viewBinding { FragmentLicenseAgreementBinding.bind(it) }

    private var hasAcceptButton = false
    private var onAcceptButtonClickListener: (() -> Unit)? = null
    private var type: String? = null
    private var url: String
    private var titleResource: Int

    /**
     * Gives an empty Bundle so requireArguments in onCreate does not throw for an instance built
     * without newInstance; the URL falls back to the general offer URL, or to an empty string when
     * none is known.
     */
    init {
        arguments = Bundle()
        url = ApplicationWrapper.settingsManager.offersInfo?.generalOffer?.url ?: ""
        titleResource = R.string.screen_regulation_settings
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initArguments()
    }

    private fun initArguments() {
        val arguments = requireArguments()
        // Only keys that are present override the defaults; a null stored URL becomes an empty
        // string.
        if (arguments.containsKey(LICENSE_URL_KEY)) url = arguments.getString(LICENSE_URL_KEY) ?: ""

        if (arguments.containsKey(TITLE_RESOURCE_KEY)) titleResource = arguments.getInt(TITLE_RESOURCE_KEY)

        if (arguments.containsKey(TYPE_KEY)) type = arguments.getString(TYPE_KEY)

        if (arguments.containsKey(HAS_BUTTON)) hasAcceptButton = arguments.getBoolean(HAS_BUTTON)
    }

    @Deprecated(message = "Doesn't work on configuration changes. To be refactored in future.")
    fun setOnAcceptButtonClickListener(onAcceptButtonClickListener: () -> Unit) {
        this.onAcceptButtonClickListener = onAcceptButtonClickListener
        hasAcceptButton = true
        // Stored in the arguments as well, so a later initArguments does not reset the flag: with
        // newInstance(hasButton = false), the field would otherwise go back to false in onCreate.
        arguments?.putBoolean(HAS_BUTTON, true)
    }

    override fun onStart() {
        super.onStart()

        supportActionBar.setTitle(getString(titleResource))
        supportActionBar.show()
        toolBar.visibility = View.VISIBLE
        toolBar.setTitleTextColor(resources.getColor(android.R.color.white))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
        initWebView()
        loadUrl()
    }

    private fun initWebView() {
        binding.webView.apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // Only the finish of the configured URL counts; both sides are normalized with
                    // guessUrl when the plain strings differ.
                    if (url.urlsEqual(this@LicenseAgreementFragment.url)) {
                        onLicenseLoaded()
                    }
                }

                // Returning false lets every link keep loading inside this WebView.
                override fun shouldOverrideUrlLoading(view: WebView, url: String) = false
            }
        }
    }

    private fun String.urlsEqual(other: String): Boolean {
        return this == other || URLUtil.guessUrl(this) == URLUtil.guessUrl(other)
    }

    protected open fun onLicenseLoaded() {
        // If the page finishes while the fragment is not resumed, the button stays hidden.
        if(hasAcceptButton && isResumed) binding.confirmAgreementWrapper.isVisible = true
    }

    private fun loadUrl() {
        try {
            binding.webView.loadUrl(url)
        } catch (ex: NullPointerException) {
            Log.e("LOG", "cannot load license agreement", ex)
            val context = ApplicationWrapper.context
            Toast.makeText(
                context,
                context.getString(R.string.error_license_loading),
                Toast.LENGTH_LONG
            ).show()
            parentFragmentManager.popBackStack()
        }
    }

    private fun bindButtons() {
        binding.confirmAgreementButton.setOnClickListener(this::onAcceptButtonClick)
    }

    private fun onAcceptButtonClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // A listener set on the instance takes over entirely: no fragment result is posted and the
        // back stack is not popped.
        if (onAcceptButtonClickListener != null) {
            onAcceptButtonClickListener!!.invoke()
            return
        }

        // The type is null when TYPE_KEY was absent, as with the first newInstance overload.
        val data = bundleOf(
            "TYPE" to type,
        )
        parentFragmentManager.setFragmentResult("strelka_license_accepted", data)
        parentFragmentManager.popBackStack()
    }

    companion object {
        const val LICENSE_URL_KEY = "license_url"
        const val TITLE_RESOURCE_KEY = "title_resource"
        const val TYPE_KEY = "type"
        const val HAS_BUTTON = "has_button"

        fun newInstance(
            url: String,
            titleResource: Int = R.string.screen_regulation_settings
        ) = LicenseAgreementFragment().apply {
            arguments = bundleOf(
                LICENSE_URL_KEY to url,
                TITLE_RESOURCE_KEY to titleResource,
            )
        }

        /**
         * Stores the offer type by enum name; that name comes back under "TYPE" in the accepted
         * result.
         */
        fun newInstance(
            url: String,
            type: OfferType,
            hasButton: Boolean = true,
        ) = LicenseAgreementFragment().apply {
            arguments = bundleOf(
                LICENSE_URL_KEY to url,
                TITLE_RESOURCE_KEY to R.string.screen_regulation_settings,
                TYPE_KEY to type.name,
                HAS_BUTTON to hasButton
            )
        }
    }
}
