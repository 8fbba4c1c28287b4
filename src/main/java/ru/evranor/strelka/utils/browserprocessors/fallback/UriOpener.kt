package ru.evranor.strelka.utils.browserprocessors.fallback

import android.content.Context
import android.net.Uri

/**
 * openUri returns nothing, so a caller cannot tell whether the uri was actually opened.
 */
interface UriOpener {
    /**
     * Opens the [uri] using the [context].
     */
    fun openUri(context: Context, uri: Uri)
}
