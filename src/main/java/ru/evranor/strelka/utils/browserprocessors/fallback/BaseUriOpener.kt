package ru.evranor.strelka.utils.browserprocessors.fallback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.utils.analytics.interfaces.IEventSender

/**
 * Base implementation of URI opener. Implements logging actions to [IEventSender]. The opening
 * action is defined by extensions in [buildIntent].
 */
abstract class BaseUriOpener(
    private val tracker: IEventSender,
    private val label: String
) : UriOpener {

    override fun openUri(context: Context, uri: Uri) {
        // Any exception from tracking or from startActivity is logged and swallowed, so openUri
        // never throws to its caller.
        try {
            // Tracking runs first, so the event is recorded even when no activity can handle the
            // intent.
            trackEvent()
            context.startActivity(buildIntent(context, uri))
        } catch (ex: Exception) {
            Log.w(label, ex)
            ApplicationWrapper.crashLogger.loge(label, ex)
        }
    }

    private fun trackEvent() {
        tracker.sendEvent("OpenWebPage", "WebViewFallback", label)
    }

    /**
     * Build opening intent.
     *
     * @param context caller context
     * @param uri target URI
     * @return Intent to open the URI
     */
    protected abstract fun buildIntent(context: Context, uri: Uri): Intent
}
