/*
 * Shows a PDF by loading the URL from the arguments inside the Google Docs viewer page in a
 * WebView. newInstance stores the URL under a private key, and onViewCreated reads it, configures
 * the WebView and starts loading.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.os.bundleOf

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentPdfBinding
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.viewBinding

class PdfFragment : BaseFragment(R.layout.fragment_pdf) {

  private val binding: FragmentPdfBinding by viewBinding(FragmentPdfBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val pdfUrl = url

    val pdfWebView = binding.webView
    val fullUrl = "https://docs.google.com/viewer?url=$pdfUrl&embedded=true"

    pdfWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
    pdfWebView.settings.javaScriptEnabled = true
    pdfWebView.settings.builtInZoomControls = false
    pdfWebView.settings.useWideViewPort = false
    pdfWebView.settings.loadWithOverviewMode = true
    pdfWebView.loadUrl(fullUrl)

    // The client is attached after loadUrl has been called. Load errors show the WebView's
    // description as a short toast through the application context.
    pdfWebView.webViewClient = object : WebViewClient() {
      override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

      override fun onPageFinished(view: WebView?, url: String?) {
        view?.settings?.loadsImagesAutomatically = true
      }

      override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        Toast.makeText(ApplicationWrapper.context, description, Toast.LENGTH_SHORT).show()
      }
    }
  }

  private val url: String
    get() = requireArguments().getString(PDF_URL, "")

  companion object {
    private const val PDF_URL = "pdf_url"
    // The fragment is meant to be created here: url uses requireArguments, which throws if no
    // arguments were set.
    fun newInstance(url: String) = PdfFragment().apply {
      arguments = bundleOf(PDF_URL to url)
    }
  }

}
