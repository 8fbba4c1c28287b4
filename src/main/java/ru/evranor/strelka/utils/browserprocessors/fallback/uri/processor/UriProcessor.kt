/*
 * Base class for intent-URI handlers. process starts the built intent from the stored context only
 * when canProcess accepts the URI, and returns whether it did.
 */
package ru.evranor.strelka.utils.browserprocessors.fallback.uri.processor

import android.content.Context
import android.content.Intent

import ru.evranor.strelka.utils.browserprocessors.fallback.IntentUri

abstract class UriProcessor(protected val context: Context) {

    fun process(uri: IntentUri) =
        if (canProcess(uri)) {
            context.startActivity(buildIntent(uri))
            true
        } else {
            false
        }


    protected abstract fun canProcess(uri: IntentUri): Boolean

    protected abstract fun buildIntent(uri: IntentUri): Intent

}
