/*
 * Adds three nullable switches for online notifications (passes, blocking and top-ups) to the
 * settings shared by the base class.
 */
package ru.evranor.strelka.model.objects;

public class TransportCardOnlineNotificationFeatureSettings extends TransportCardFeatureSettings{
    /**
     * Boxed Boolean, so each flag can also be null besides true and false.
     */
    private Boolean pass;
    private Boolean blocking;
    private Boolean topup;

    public Boolean getPass() {
        return pass;
    }

    public void setPass(Boolean pass) {
        this.pass = pass;
    }

    public Boolean getBlocking() {
        return blocking;
    }

    public void setBlocking(Boolean blocking) {
        this.blocking = blocking;
    }

    public Boolean getTopUp() {
        return topup;
    }

    public void setTopUp(Boolean topup) {
        this.topup = topup;
    }
}
