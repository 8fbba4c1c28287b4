/*
 * Sends the user to the Chrome page in the Google Play app instead of the requested address, then
 * shows a short toast asking them to install it.
 */
package ru.evranor.strelka.utils.browserprocessors.fallback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import ru.evranor.strelka.R
import ru.evranor.strelka.utils.analytics.AnalyticsEventSender
import ru.evranor.strelka.utils.analytics.interfaces.IEventSender

/**
 * "Opener" for old Android versions: opens the Chrome page in Google Play and asks the user to install it.
 */
class InstallChromeFromGooglePlaySuggester(
    tracker: IEventSender = AnalyticsEventSender()
) : BaseUriOpener(tracker, "AskToInstallChrome") {

    override fun openUri(context: Context, uri: Uri) {
        // The toast shows even when starting the store fails, because the base class catches and
        // logs that error.
        super.openUri(context, uri)
        showMessage(context)
    }

    private fun showMessage(context: Context) {
        Toast.makeText(context, context.getString(R.string.old_versions_please_install_chrome_msg), Toast.LENGTH_SHORT).show()
    }

    override fun buildIntent(context: Context, uri: Uri) = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=com.android.chrome")
    ).apply {
        // Limiting the intent to the store package makes devices without it throw, which the base
        // class logs.
        setPackage(GOOGLE_PLAY_PACKAGE)
    }

    companion object {

        const val GOOGLE_PLAY_PACKAGE = "com.android.vending"
    }
}
