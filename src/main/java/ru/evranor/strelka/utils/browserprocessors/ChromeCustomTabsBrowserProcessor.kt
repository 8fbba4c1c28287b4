/*
 * Opens a URL either in a Custom Tab or through the app's fallback opener, and sends an analytics
 * event on every call. Only one exact short link and two address prefixes get a Custom Tab with
 * sharing, the primary toolbar colour and the page title shown. Every other URL goes straight to
 * CustomWebViewFallback, which is also handed to CustomTabsHelper for when no browser can show the
 * tab.
 */
package ru.evranor.strelka.utils.browserprocessors

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import ru.evranor.strelka.R
import ru.evranor.strelka.utils.analytics.AnalyticsEventBuilder
import ru.evranor.strelka.utils.analytics.AppTracker
import ru.evranor.strelka.utils.browserprocessors.fallback.CustomWebViewFallback
import saschpe.android.customtabs.CustomTabsHelper

//Открывает веб страницы используя CustomTabs, основанный на гугл хроме
class ChromeCustomTabsBrowserProcessor(private val context: Context) : IBrowserProcessor {

    override fun openBrowser(url: String) {

        // The event is sent before the URL is checked, so both paths are counted the same way.
        trackEvent()

        // The short link must match exactly, while the other two match by prefix, so anything
        // appended after either prefix still gets a Custom Tab.
        if (url == "https://goo.gl/aDwjDw" ||
                url.startsWith("https://transitcard.example/QiwiCard/Pay/") ||
                url.startsWith("https://transitcard.example/YandexMoneyToCard")
        ) {
            //и тут мы открываем наш ссылку в кастомной вкладке
            val builder = CustomTabsIntent.Builder()
            builder.setShareState(CustomTabsIntent.SHARE_STATE_ON)
            builder.setToolbarColor(ContextCompat.getColor(context, R.color.color_primary))
            builder.setShowTitle(true)
            val customTabsIntent = builder.build()
            // The keep-alive extra is put on the built intent before it is launched, because the
            // tab reads it only at launch.
            CustomTabsHelper.addKeepAliveExtra(context, customTabsIntent.intent)
            CustomTabsHelper.openCustomTab(
                    context,
                    customTabsIntent,
                    Uri.parse(url),
                    CustomWebViewFallback()
            )
        } else {
            CustomWebViewFallback().openUri(context, Uri.parse(url))
        }
    }

    private fun trackEvent() {
        AppTracker.send(
                AnalyticsEventBuilder()
                        .setCategory("CustomTabs").setAction("OpenWebPage").build()
        )
    }
}
