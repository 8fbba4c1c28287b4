/*
 * Builds the operation-60 request that changes the services attached to one card. The constructor
 * wraps the card id in a TransportCard and creates an empty Features holder. Callers reach that
 * holder through getFeatures and fill in only the blocks they want to change. Features groups
 * settings by kind and channel: low balance, online notifications and daily reports each come for
 * push, email and SMS, and there is one each for temporary block, money transfer and auto top-up.
 */
package ru.evranor.strelka.model.requests;

import java.io.Serializable;

import ru.evranor.strelka.model.objects.AutoTopUpFeatureSettings;
import ru.evranor.strelka.model.objects.TransportCard;
import ru.evranor.strelka.model.objects.TransportCardDailyReportFeatureSettings;
import ru.evranor.strelka.model.objects.TransportCardLowBalanceFeatureSettings;
import ru.evranor.strelka.model.objects.TransportCardMoneyTransferFeatureSettings;
import ru.evranor.strelka.model.objects.TransportCardOnlineNotificationFeatureSettings;
import ru.evranor.strelka.model.objects.TransportCardTemporarilyBlockFeatureSettings;

/**
 * Sends the card id with whichever feature blocks were set; unset blocks stay null.
 */
public class ChangeCardServicesRequest extends BaseRequest {

    /**
     * Reaches AuthSection as the string "60".
     */
    private final static int CHANGE_CARD_SERVICES = 60;

    private TransportCard tcard;

    /**
     * Created once in the constructor and never replaced, so every getFeatures call returns the
     * same instance, and changes made to it become part of this request.
     */
    private Features features;

    public ChangeCardServicesRequest(String cardId) {
        super(CHANGE_CARD_SERVICES);
        tcard = new TransportCard(cardId);
        features = new Features();
    }

    public Features getFeatures() {
        return features;
    }


    /**
     * A non-static inner class, so each instance keeps a reference to the request that created it
     * and can only be made through such a request.
     */
    public class Features implements Serializable {

        /**
         * Low balance settings come in three fields of the same type, one each for push, email and
         * SMS.
         */
        private TransportCardLowBalanceFeatureSettings lowbalancetopush;
        /**
         * Online notification settings, one per channel, each holding the pass, blocking and
         * top-up flags.
         */
        private TransportCardOnlineNotificationFeatureSettings onlinenotificationtopush;
        private TransportCardLowBalanceFeatureSettings lowbalancetoemail;
        private TransportCardOnlineNotificationFeatureSettings onlinenotificationtoemail;
        /**
         * Temporary block and money transfer are single settings, not split by channel.
         */
        private TransportCardTemporarilyBlockFeatureSettings temporarilyblock;
        private TransportCardMoneyTransferFeatureSettings moneytransfer;
        private TransportCardLowBalanceFeatureSettings lowbalancetosms;
        private TransportCardOnlineNotificationFeatureSettings onlinenotificationtosms;
        /**
         * Daily report settings, one per channel.
         */
        private TransportCardDailyReportFeatureSettings dailyreporttopush;
        private TransportCardDailyReportFeatureSettings dailyreporttosms;
        private TransportCardDailyReportFeatureSettings dailyreporttoemail;
        /**
         * Auto top-up is a single setting, like temporary block and money transfer.
         */
        private AutoTopUpFeatureSettings autotopup;

        /**
         * Returns null until the matching setter is called.
         */
        public TransportCardLowBalanceFeatureSettings getLowBalanceToPush() {
            return lowbalancetopush;
        }

        /**
         * Stores the given reference without copying it, so later changes to that object still
         * reach the request. Passing null puts the block back to unset.
         */
        public void setLowBalanceToPush(TransportCardLowBalanceFeatureSettings lowbalancetopush) {
            this.lowbalancetopush = lowbalancetopush;
        }

        public TransportCardOnlineNotificationFeatureSettings getOnlineNotificationToPush() {
            return onlinenotificationtopush;
        }

        /**
         * If the same object is passed to the push, email and SMS setters, the three fields share
         * one instance, and changing it changes all three.
         */
        public void setOnlineNotificationToPush(TransportCardOnlineNotificationFeatureSettings onlinenotificationtopush) {
            this.onlinenotificationtopush = onlinenotificationtopush;
        }

        public TransportCardLowBalanceFeatureSettings getLowBalanceToEmail() {
            return lowbalancetoemail;
        }

        public void setLowBalanceToEmail(TransportCardLowBalanceFeatureSettings lowbalancetoemail) {
            this.lowbalancetoemail = lowbalancetoemail;
        }

        public TransportCardOnlineNotificationFeatureSettings getOnlineNotificationToEmail() {
            return onlinenotificationtoemail;
        }

        public void setOnlineNotificationToEmail(TransportCardOnlineNotificationFeatureSettings onlinenotificationtoemail) {
            this.onlinenotificationtoemail = onlinenotificationtoemail;
        }

        public TransportCardTemporarilyBlockFeatureSettings getTemporarilyBlock() {
            return temporarilyblock;
        }

        /**
         * Like the other setters, this keeps the reference as given.
         */
        public void setTemporarilyBlock(TransportCardTemporarilyBlockFeatureSettings temporarilyblock) {
            this.temporarilyblock = temporarilyblock;
        }

        public TransportCardMoneyTransferFeatureSettings getMoneyTransfer() {
            return moneytransfer;
        }

        public void setMoneyTransfer(TransportCardMoneyTransferFeatureSettings moneytransfer) {
            this.moneytransfer = moneytransfer;
        }

        public TransportCardLowBalanceFeatureSettings getLowBalanceToSms() {
            return lowbalancetosms;
        }

        public void setLowBalanceToSms(TransportCardLowBalanceFeatureSettings lowbalancetosms) {
            this.lowbalancetosms = lowbalancetosms;
        }

        public TransportCardOnlineNotificationFeatureSettings getOnlineNotificationToSms() {
            return onlinenotificationtosms;
        }

        public void setOnlineNotificationToSms(TransportCardOnlineNotificationFeatureSettings onlinenotificationtosms) {
            this.onlinenotificationtosms = onlinenotificationtosms;
        }

        public TransportCardDailyReportFeatureSettings getDailyReportToPush() {
            return dailyreporttopush;
        }

        public void setDailyReportToPush(TransportCardDailyReportFeatureSettings dailyreporttopush) {
            this.dailyreporttopush = dailyreporttopush;
        }

        public TransportCardDailyReportFeatureSettings getDailyReportToSms() {
            return dailyreporttosms;
        }

        public void setDailyReportToSms(TransportCardDailyReportFeatureSettings dailyreporttosms) {
            this.dailyreporttosms = dailyreporttosms;
        }

        public TransportCardDailyReportFeatureSettings getDailyReportToEmail() {
            return dailyreporttoemail;
        }

        public void setDailyReportToEmail(TransportCardDailyReportFeatureSettings dailyreporttoemail) {
            this.dailyreporttoemail = dailyreporttoemail;
        }

        public AutoTopUpFeatureSettings getAutoTopUp() {
            return autotopup;
        }

        /**
         * Stores the auto top-up block as given; null leaves it unset.
         */
        public void setAutoTopUp(AutoTopUpFeatureSettings autotopup) {
            this.autotopup = autotopup;
        }

    }
}
