/*
 * Default factory behind BrowserProcessorFactory.instance; every call returns a new
 * ChromeCustomTabsBrowserProcessor bound to the given context.
 */
package ru.evranor.strelka.utils.browserprocessors

import android.content.Context

//Фабрика, создающая ChromeCustomTabsBrowserProcessor
internal class CustomTabsFactory : BrowserProcessorFactory() {

    override fun getBrowserProcessor(context: Context): IBrowserProcessor {
        return ChromeCustomTabsBrowserProcessor(context)
    }
}
