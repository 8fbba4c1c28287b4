/*
 * Picks the transport card that should get a popup about its paid SMS subscription ending, then
 * records that the popup was shown. The current card is checked before the stored card list. A
 * card qualifies when its subscription is active, its paid end date is at most
 * SUBSCRIPTION_END_NOTIFY_PERIOD after today, and that end date differs from the one last saved
 * through ProlongRecordsManager.
 */
package ru.evranor.strelka.model.subscription

import java.util.Date

import ru.evranor.strelka.model.UserInfoStorage
import ru.evranor.strelka.model.objects.TransportCard

class ProlongableSmsSubscriptionCardFinder(
        private val userInfoStorage: UserInfoStorage,
        private val recordsManager: ProlongRecordsManager,
        private val today: Date = Date()
) {

    /**
     * Saving the end date right after finding the card stops the same end date from producing the
     * popup again, while a prolonged subscription with a new end date qualifies anew.
     */
    fun findCardAndUpdateLastShownRecord(): TransportCard? {
        val prolongableCard = findCardThatNeedsProlongPopupToShow()
        if (prolongableCard != null) updateShowPopupRecord(prolongableCard);
        return prolongableCard
    }

    private fun findCardThatNeedsProlongPopupToShow(): TransportCard? {
        val currentCard = userInfoStorage.currentTransportCard
        if (checkSmsSubscriptionPeriod(currentCard)) return currentCard

        return userInfoStorage.transportCards?.firstOrNull { checkSmsSubscriptionPeriod(it) }
    }

    private fun checkSmsSubscriptionPeriod(card: TransportCard?): Boolean {
        return card != null
                && !notSubscribedForSms(card)
                && !tooEarlyToNotify(card)
                && shouldShowPopup(card)
    }

    private fun notSubscribedForSms(card: TransportCard): Boolean {
        // A missing services, notifications or subscription object, or a null status, counts as
        // not subscribed.
        return !(card.services?.smsNotifications?.subscription?.status ?: false)
    }

    /**
     * An end date already in the past gives a negative difference, so it is not too early. For
     * example, an end date two days ahead gives 172800000, which is under the 259200000 period, so
     * the card qualifies.
     */
    private fun tooEarlyToNotify(card: TransportCard) =
            smsSubscriptionEndDate(card).time - today.time > SUBSCRIPTION_END_NOTIFY_PERIOD

    private fun smsSubscriptionEndDate(card: TransportCard) =
            card.services!!.smsNotifications!!.subscription.dateEndPaid

    private fun shouldShowPopup(card: TransportCard) =
            recordsManager.fetchLastRecord(card.id!!).let {
                it.isEmpty() || toDate(it) != smsSubscriptionEndDate(card)
            }

    private fun updateShowPopupRecord(card: TransportCard) =
            recordsManager.saveLastRecord(card.id!!, toRecord(smsSubscriptionEndDate(card)))

    private fun toDate(record: String) = Date(record.toLong())

    private fun toRecord(date: Date) = "${date.time}"
}
