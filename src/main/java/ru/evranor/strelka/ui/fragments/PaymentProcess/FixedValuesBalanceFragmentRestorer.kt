/*
 * Opens the fixed-amount top-up screen from a link. It logs a "TopUp" analytics event under the
 * link's target category, removes the refill push notification, makes the card named in the link
 * current, and then adds FixedValuesBalanceFragment. The card is switched before the fragment is
 * added, so the fragment reads the linked card's balance when its view is created.
 */
package ru.evranor.strelka.ui.fragments.PaymentProcess

import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.handlers.processors.BasePushProcessor
import ru.evranor.strelka.model.interfaces.IFragmentRestorer
import ru.evranor.strelka.model.objects.setAsCurrent
import ru.evranor.strelka.utils.analytics.AnalyticsEventBuilder
import ru.evranor.strelka.utils.analytics.AppTracker

class FixedValuesBalanceFragmentRestorer: IFragmentRestorer {
    override fun restore(activity: MainActivity, uri: Uri) {
        trackEvent(uri)
        cancelRefillPushNotification(activity)
        resetCurrentTransportCard(uri)
        addFixedValuesFragment(activity)
    }

    private fun cancelRefillPushNotification(activity: MainActivity) {
        val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Id of the refill push notification
        notificationManager.cancel(BasePushProcessor.DEFAULT_NOTIFICATION_ID)
    }

    private fun trackEvent(uri: Uri) {
        // A link without the category parameter is tracked under "unknown".
        val targetCategory = uri.getQueryParameter(PARAM_TARGET_CATEGORY) ?: "unknown"
        AppTracker.send(
            AnalyticsEventBuilder()
                .setCategory(targetCategory)
                .setAction("TopUp")
                .build()
        )
    }

    private fun resetCurrentTransportCard(uri: Uri) {
        // Without the card number parameter, the current card stays as it is.
        val transportCardNumber = uri.getQueryParameter(PARAM_TRANSPORT_CARD_NUM) ?: return
        val requiredTransportCard =
            ApplicationWrapper.userInfoStorage.getTransportCardByNumber(transportCardNumber)
        // An unknown card number also leaves the current card unchanged.
        requiredTransportCard?.setAsCurrent()
    }

    private fun addFixedValuesFragment(activity: MainActivity) {
        // The fragment gets no arguments, so it uses the card type limits and the card's own
        // balance.
        val fixedValuesBalanceFragment = FixedValuesBalanceFragment()
        activity.addFragment(fixedValuesBalanceFragment, true)
    }
    companion object {
        private const val PARAM_TARGET_CATEGORY = "TARGET_CATEGORY_PARAM"
        private const val PARAM_TRANSPORT_CARD_NUM = "TRANSPORT_CARD_NUM"
    }

}
