/*
 * Returns processors in a fixed order: the one for this app's own package comes before the general
 * app one. The package name is read from ApplicationWrapper on every call.
 */
package ru.evranor.strelka.utils.browserprocessors.fallback.uri.processor

import android.content.Context

import ru.evranor.strelka.ApplicationWrapper

class UriProcessorFactory {

    fun provideProcessors(context: Context): List<UriProcessor> =
        listOf(
            ExternalIntentUriProcessor(context, strelkaPackage),
            GeneralAppIntentUriProcessor(context)
        )

    private val strelkaPackage: String
        get() = ApplicationWrapper.packageName()

}
