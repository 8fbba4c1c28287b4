/*
 * Picks how a URI is opened. On API 21 and above it always uses WebViewUriOpener, without looking
 * for Chrome. Below that it uses ChromeUriOpener if the Chrome package is present and enabled,
 * otherwise InstallChromeFromGooglePlaySuggester.
 */
package ru.evranor.strelka.utils.browserprocessors.fallback

import android.content.Context
import android.content.pm.PackageManager

class UriOpenerFactory {

    companion object {
        const val CHROME_PACKAGE = "com.android.chrome"
    }

    fun provideOpener(context: Context): UriOpener =
        when {
            isLollipopOrNewer() -> WebViewUriOpener()
            isChromeInstalled(context) -> ChromeUriOpener()
            else -> InstallChromeFromGooglePlaySuggester()
        }

    fun isChromeInstalled(context: Context): Boolean {
        val packageManager = context.packageManager
        return isPackageInstalled(packageManager, CHROME_PACKAGE)
    }

    private fun isPackageInstalled(packageManager: PackageManager, packageName: String): Boolean {

        return try {
            // A Chrome package that is installed but disabled counts as not installed. A missing
            // package throws NameNotFoundException, which is turned into false.
            packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun isLollipopOrNewer(): Boolean {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP
    }

}
