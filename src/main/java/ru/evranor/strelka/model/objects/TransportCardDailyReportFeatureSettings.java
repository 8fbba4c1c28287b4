package ru.evranor.strelka.model.objects;

/**
 * Adds a sendtime string to the inherited feature settings, read and written through getSendTime
 * and setSendTime.
 */
public class TransportCardDailyReportFeatureSettings extends TransportCardFeatureSettings {

    private String sendtime;

    public String getSendTime() {
        return sendtime;
    }

    public void setSendTime(String sendTime) {
        this.sendtime = sendTime;
    }
}
