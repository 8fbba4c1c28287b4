package ru.evranor.strelka.model.objects;

/**
 * threshold is the balance, in kopecks, under which the user is told; null when not set.
 */
public class TransportCardLowBalanceFeatureSettings extends TransportCardFeatureSettings {
    private Integer threshold;

    public Integer getThreshold() {
        return threshold;
    }

    public void setThreshold(Integer threshold) {
        this.threshold = threshold;
    }
}
