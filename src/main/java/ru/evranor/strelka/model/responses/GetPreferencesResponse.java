/*
 * Response holder with a SettingsInfo and Offers; settings is package-private and read via
 * getSettings, while offers is public and also has a getter.
 */
package ru.evranor.strelka.model.responses;

import ru.evranor.strelka.model.objects.Offers;
import ru.evranor.strelka.model.objects.SettingsInfo;

public class GetPreferencesResponse extends BaseResponse {

    public SettingsInfo getSettings() {
        return settings;
    }

    public Offers getOffers() {
        return offers;
    }

    SettingsInfo settings;

    public Offers offers;
}
