/*
 * Handles intent URIs that pass isValid and whose packageName equals the package passed in. It
 * sends them back to MainActivity with the raw value in the EXTERNAL_CALL_URI extra.
 */
package ru.evranor.strelka.utils.browserprocessors.fallback.uri.processor

import android.content.Context
import android.content.Intent

import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.utils.browserprocessors.fallback.IntentUri
import ru.evranor.strelka.utils.browserprocessors.fallback.isValid
import ru.evranor.strelka.utils.browserprocessors.fallback.packageName

class ExternalIntentUriProcessor(
    context: Context,
    private val strelkaPackage: String
) : UriProcessor(context) {

    override fun canProcess(uri: IntentUri): Boolean =
        uri.isStrelkaUri()


    private fun IntentUri.isStrelkaUri() =
        this.isValid() && this.packageName() == strelkaPackage


    override fun buildIntent(uri: IntentUri) =
        Intent(context, MainActivity::class.java).apply {
            // If MainActivity is already in the task, CLEAR_TOP closes the activities above it, so
            // the call does not stack another copy on top.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("EXTERNAL_CALL_URI", uri.value)
        }
}
