package ru.evranor.strelka.utils.browserprocessors.fallback.uri.processor

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import ru.evranor.strelka.utils.browserprocessors.fallback.IntentUri

class GeneralAppIntentUriProcessor(context: Context) : UriProcessor(context) {

    override fun canProcess(uri: IntentUri) =
        isAppInstalled(context, uri)

    /**
     * Returns true for a value with the sberbankidlogin prefix that an app can handle, or when the
     * value names an installed package.
     */
    private fun isAppInstalled(context: Context, uri: IntentUri): Boolean {
        val packageManager = context.packageManager ?: return false
        return try {
            if (uri.value.startsWith("sberbankidlogin://sberbankid")) {
                // Without an app that handles the Sber ID scheme, fall back to the web login page
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri.value))
                // When nothing resolves the scheme, the web login page is opened here and the
                // value is not processed further.
                if (intent.resolveActivity(context.packageManager) == null) {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://online.sberbank.ru/CSAFront/oidc/authorize.do")))
                    return false
                }
            } else packageManager.getPackageInfo(uri.value, PackageManager.GET_ACTIVITIES)
            true
        }
        catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun buildIntent(uri: IntentUri) =
        Intent(Intent.ACTION_VIEW, Uri.parse(uri.value))
}
