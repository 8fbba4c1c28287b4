/*
 * Opens a URI with a view intent bound to Chrome's package, passing the tracker and the name
 * "Chrome" to BaseUriOpener.
 */
package ru.evranor.strelka.utils.browserprocessors.fallback

import android.content.Context
import android.content.Intent
import android.net.Uri

import ru.evranor.strelka.utils.analytics.AnalyticsEventSender
import ru.evranor.strelka.utils.analytics.interfaces.IEventSender

/**
 * Opens the URI in the installed Chrome browser.
 */
class ChromeUriOpener(
    tracker: IEventSender = AnalyticsEventSender()
) : BaseUriOpener(tracker, "Chrome") {

    /**
     * setPackage restricts the intent to Chrome, so no other browser or chooser can handle it.
     */
    override fun buildIntent(context: Context, uri: Uri) =
        Intent(Intent.ACTION_VIEW, uri).setPackage(UriOpenerFactory.CHROME_PACKAGE)
}
