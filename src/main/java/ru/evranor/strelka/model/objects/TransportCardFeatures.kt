/*
 * Holds a transport card's feature entries, filled by Gson from lowercase JSON keys, and turns
 * them into channel-level on/off flags. Every entry is nullable. The SMS, push and email getters
 * OR the settings status of that channel's low-balance, online-notification and daily-report
 * entries. Auto top-up reads its one entry. A missing feature, missing settings or null status
 * counts as off, so a card whose JSON lacks these keys reports every channel disabled.
 */
package ru.evranor.strelka.model.objects

import com.google.gson.annotations.SerializedName

class TransportCardFeatures {

    @SerializedName("lowbalancetosms")
    val lowBalanceToSms: TransportCardFeature<TransportCardLowBalanceFeatureSettings>? = null

    @SerializedName("dailyreporttopush")
    val dailyReportToPush: TransportCardFeature<TransportCardDailyReportFeatureSettings>? = null

    @SerializedName("depositreturn")
    val depositReturn: TransportCardFeature<TransportCardFeatureSettings>? = null

    @SerializedName("dailyreporttoemail")
    val dailyReportToEmail: TransportCardFeature<TransportCardDailyReportFeatureSettings >? = null

    @SerializedName("lowbalancetopush")
    val lowBalanceToPush: TransportCardFeature<TransportCardLowBalanceFeatureSettings>? = null

    @SerializedName("lowbalancetoemail")
    val lowBalanceToEmail: TransportCardFeature<TransportCardLowBalanceFeatureSettings>? = null

    @SerializedName("moneytransfer")
    val moneyTransfer: TransportCardFeature<TransportCardMoneyTransferFeatureSettings>? = null

    @SerializedName("autotopup")
    val autoTopUp: TransportCardFeature<AutoTopUpFeatureSettings>? = null

    @SerializedName("dailyreporttosms")
    val dailyReportToSms: TransportCardFeature<TransportCardDailyReportFeatureSettings>? = null

    @SerializedName("onlinenotificationtopush")
    val onlineNotificationToPush: TransportCardFeature<TransportCardOnlineNotificationFeatureSettings>? = null

    @SerializedName("onlinenotificationtoemail")
    val onlineNotificationToEmail: TransportCardFeature<TransportCardOnlineNotificationFeatureSettings>? = null

    @SerializedName("onlinenotificationtosms")
    val onlineNotificationToSms: TransportCardFeature<TransportCardOnlineNotificationFeatureSettings>? = null

    @SerializedName("moneyrefund")
    val moneyRefund: TransportCardFeature<TransportCardMoneyRefundFeatureSettings>? = null

    /**
     * With no SerializedName, Gson matches this one by its field name, "identification".
     */
    val identification: TransportCardFeature<TransportCardIdentificationFeatureSettings>? = null

    @SerializedName("temporarilyblock")
    val temporarilyBlock: TransportCardFeature<TransportCardTemporarilyBlockFeatureSettings>? = null

    /**
     * Any null link in the chain from feature to settings to status gives false, so callers never
     * see null.
     */
    private fun getStatus(feature: TransportCardFeatureBase?) =
            feature?.settings?.status ?: false

    /**
     * True if any one of the three SMS entries is on, e.g. only the daily report enabled still
     * gives true.
     */
    val isSmsEnabled: Boolean
        get() = getStatus(lowBalanceToSms) || getStatus(onlineNotificationToSms) || getStatus(dailyReportToSms)

    val isPushEnabled: Boolean
        get() = getStatus(lowBalanceToPush) || getStatus(onlineNotificationToPush) || getStatus(dailyReportToPush)

    val isEmailEnabled: Boolean
        get() = getStatus(lowBalanceToEmail) || getStatus(onlineNotificationToEmail) || getStatus(dailyReportToEmail)

    val isAutoTopUpEnabled: Boolean
        get() = getStatus(autoTopUp)

}
