/*
 * Supplies the push-channel versions of the notification-settings hooks that
 * NotificationSettingsFragmentBase overrides require, for online notifications, low balance and
 * daily reports. Each kind has a getter and setter on a ChangeCardServicesRequest.Features being
 * edited, plus a getter that reads the card's current TransportCardFeatures. That card-side getter
 * never returns null: when the card has no such push feature, or it has no settings, it builds a
 * default object instead. The fragment also supplies its own layout and toolbar title.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.evranor.strelka.R
import ru.evranor.strelka.model.objects.TransportCardDailyReportFeatureSettings
import ru.evranor.strelka.model.objects.TransportCardFeatures
import ru.evranor.strelka.model.objects.TransportCardLowBalanceFeatureSettings
import ru.evranor.strelka.model.objects.TransportCardOnlineNotificationFeatureSettings
import ru.evranor.strelka.model.requests.ChangeCardServicesRequest

class PushNotificationSettingsFragment : NotificationSettingsFragmentBase() {
    /**
     * Request-side accessors such as this one read and write only the push fields of the request's
     * Features.
     */
    protected override fun getOnlineNotificationsSettings(features: ChangeCardServicesRequest.Features): TransportCardOnlineNotificationFeatureSettings =
        features.getOnlineNotificationToPush()

    /**
     * If onlineNotificationToPush is missing, or its settings are null, this returns an empty
     * TransportCardOnlineNotificationFeatureSettings, so callers get an object without a null
     * check.
     */
    protected override fun getOnlineNotificationsSettings(features: TransportCardFeatures): TransportCardOnlineNotificationFeatureSettings {
        var result: TransportCardOnlineNotificationFeatureSettings? = null
        val onlineNotificationToPush = features.onlineNotificationToPush
        if (onlineNotificationToPush != null) {
            result = onlineNotificationToPush.settings
        }

        if (result == null) result = TransportCardOnlineNotificationFeatureSettings()

        return result
    }

    protected override fun setOnlineNotificationsSettings(
        features: ChangeCardServicesRequest.Features,
        settings: TransportCardOnlineNotificationFeatureSettings
    ) {
        features.setOnlineNotificationToPush(settings)
    }

    protected override fun getLowBalanceSettings(features: ChangeCardServicesRequest.Features): TransportCardLowBalanceFeatureSettings =
        features.getLowBalanceToPush()

    /**
     * Falls back in the same way as the online-notification getter, but the default object is
     * given a threshold of 0.
     */
    protected override fun getLowBalanceSettings(features: TransportCardFeatures): TransportCardLowBalanceFeatureSettings {
        var result: TransportCardLowBalanceFeatureSettings? = null
        val lowBalanceToPush = features.lowBalanceToPush
        if (lowBalanceToPush != null) {
            result = lowBalanceToPush.settings
        }

        if (result == null) {
            result = TransportCardLowBalanceFeatureSettings()
            result.setThreshold(0)
        }

        return result
    }

    protected override fun setLowBalanceSettings(
        features: ChangeCardServicesRequest.Features,
        settings: TransportCardLowBalanceFeatureSettings
    ) {
        features.setLowBalanceToPush(settings)
    }

    /**
     * Returns the daily-report push settings already stored in the request being edited.
     */
    protected override fun getDailyReportSettings(features: ChangeCardServicesRequest.Features): TransportCardDailyReportFeatureSettings =
        features.getDailyReportToPush()

    /**
     * When the card has no daily-report push settings, the default has sendTime "00:00:00", so the
     * time field is never left empty.
     */
    protected override fun getDailyReportSettings(features: TransportCardFeatures): TransportCardDailyReportFeatureSettings {
        var result: TransportCardDailyReportFeatureSettings? = null
        val dailyReportToPush = features.dailyReportToPush
        if (dailyReportToPush != null) {
            result = dailyReportToPush.settings
        }

        if (result == null) {
            result = TransportCardDailyReportFeatureSettings()
            result.sendTime = "00:00:00"
        }

        return result
    }

    protected override fun setDailyReportSettings(
        features: ChangeCardServicesRequest.Features,
        settings: TransportCardDailyReportFeatureSettings
    ) {
        features.setDailyReportToPush(settings)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_push_notification_settings, container, false)
    }

    /**
     * Title string resource for this push variant of the settings screen.
     */
    override val titleResId: Int
        get() = R.string.push_notifications_title
}
