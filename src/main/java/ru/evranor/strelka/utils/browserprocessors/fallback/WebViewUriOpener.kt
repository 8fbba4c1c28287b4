/*
 * Opens the URI inside the app's CustomWebViewActivity, passing its string form as the EXTRA_URL
 * extra. The tracker, which defaults to AnalyticsEventSender, and the "CustomWebView" label go to
 * BaseUriOpener.
 */
package ru.evranor.strelka.utils.browserprocessors.fallback

import android.content.Context
import android.content.Intent
import android.net.Uri

import ru.evranor.strelka.utils.analytics.AnalyticsEventSender
import ru.evranor.strelka.utils.analytics.interfaces.IEventSender

class WebViewUriOpener(
    tracker: IEventSender = AnalyticsEventSender()
) : BaseUriOpener(
    tracker,
    "CustomWebView"
) {

    override fun buildIntent(context: Context, uri: Uri) =
        Intent(context, CustomWebViewActivity::class.java)
            .putExtra(CustomWebViewActivity.EXTRA_URL, uri.toString())

}
