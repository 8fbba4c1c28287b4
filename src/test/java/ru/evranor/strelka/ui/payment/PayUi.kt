package ru.evranor.strelka.ui.payment

import java.net.URL
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.ui.misc.MiscUi
import ru.evranor.strelka.utils.ExternalIntentCallHelper

/** Server-side steps of the payment tests, and the pay page the app leaves for. */
object PayUi {
    /** The pay page the app opened: its payment id, and the return link the page offers. */
    fun payPage(): Pair<String, String> {
        var url: String? = null
        waitUntil("pay page") { MiscUi.lastBrowsedUrl()?.takeIf { "/pay/" in it }?.also { url = it } != null }
        val html = URL(url).readText()
        return url!!.substringAfterLast('/') to Regex("href=\"([^\"]+)\"").find(html)!!.groupValues[1]
    }

    /** The browser hands a return URL back to the app. */
    fun comeBack(a: MainActivity, returnUrl: String) {
        a.intent.putExtra(ExternalIntentCallHelper.EXTERNAL_CALL_URI_PARAM, returnUrl)
        ExternalIntentCallHelper.processExternalIntentCall(a)
    }
}
