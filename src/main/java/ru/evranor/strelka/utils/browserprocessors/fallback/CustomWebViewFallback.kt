package ru.evranor.strelka.utils.browserprocessors.fallback

import android.content.Context
import android.net.Uri
import saschpe.android.customtabs.CustomTabsHelper

//Класс, который используется для открытия линков в разных открывателях. Также и для просмотра страниц как в вебвьюхе
class CustomWebViewFallback : CustomTabsHelper.CustomTabFallback {

    override fun openUri(context: Context?, uri: Uri?) {
        // A null context or uri is silently ignored.
        if (context != null && uri != null) {
            // The factory picks the opener to use for this context.
            UriOpenerFactory().provideOpener(context).openUri(context, uri)
        }
    }
}
