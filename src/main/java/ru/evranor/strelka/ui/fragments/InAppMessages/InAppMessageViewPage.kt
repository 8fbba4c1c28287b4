/*
 * Shows one in-app message as a page. The message comes in through the arguments, and its HTML
 * body is wrapped in a fixed page head and rendered in a WebView. Each tapped link goes to the
 * first processor that accepts its URL, or otherwise to an activity that can view it.
 */
package ru.evranor.strelka.ui.fragments.InAppMessages

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.ViewPageInAppMessageBinding
import ru.evranor.strelka.handlers.interfaces.IInAppUrlProcessor
import ru.evranor.strelka.handlers.processors.InAppCardServicesUriProcessor
import ru.evranor.strelka.handlers.processors.InAppRefillUriProcessor
import ru.evranor.strelka.model.objects.InAppMessage
import ru.evranor.strelka.utils.viewBinding

class InAppMessageViewPage : Fragment() {
    companion object {
        private const val IN_APP_MESSAGE = "IN_APP_MESSAGE"

        /**
         * Page head with a style for elements of class button-like, so message bodies can draw
         * links as orange buttons. initWebView places the message body between this and htmlEnd.
         */
        private const val htmlStart = "<html>" +
                "<head>" +
                "<style>" +
                ".button-like {" +
                "font: bold 14px Arial;" +
                " text-decoration: none;" +
                " background-color: #F15C22;" +
                " color: #FFFFFF;" +
                " padding: 14px 25px;" +
                " margin:10px;" +
                " display: inline-block;" +
                " box-shadow: 0px 1px 2px #000000;" +
                " border-radius: 1px;" +
                " text-transform: uppercase;" +
                "}" +
                "</style>" +
                "</head>" +
                "<body>"
        private const val htmlEnd = "</body>"

        /**
         * The message travels as a Serializable argument that onCreateView reads back; without
         * this factory there is no message and the cast there fails.
         */
        fun getInstance(message: InAppMessage): InAppMessageViewPage {
            val page = InAppMessageViewPage()
            val bundle = Bundle()
            bundle.putSerializable(IN_APP_MESSAGE, message)
            page.arguments = bundle
            return page
        }
    }

    private val binding by viewBinding(ViewPageInAppMessageBinding::bind)
    lateinit var inAppMessage: InAppMessage
    /**
     * Processors are checked in list order, so the refill processor handles a URL that both would
     * accept.
     */
    val processors: List<IInAppUrlProcessor> = listOf(InAppRefillUriProcessor(), InAppCardServicesUriProcessor())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        inAppMessage = arguments?.getSerializable(IN_APP_MESSAGE) as InAppMessage

        return inflater.inflate(R.layout.view_page_in_app_message, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initWebView()
    }

    fun initWebView() {
        val data = htmlStart + inAppMessage.content.body + htmlEnd
        binding.inAppMessageBody.loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
        binding.inAppMessageBody.webViewClient = object : WebViewClient() {
            // Returning true for every URL keeps the WebView from navigating on its own. A URL
            // that no processor accepts goes to an ACTION_VIEW intent, and a failure to start that
            // intent is only logged.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val processor = processors.firstOrNull { it.isSuitable(url) }
                if (processor != null) {
                    processor.process(url, activity as MainActivity)
                } else {
                    try {
                        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        ApplicationWrapper.crashLogger.loge("InAppMessageViewPage: url = $url", e)
                    }
                }

                return true
            }
        }
    }
}
