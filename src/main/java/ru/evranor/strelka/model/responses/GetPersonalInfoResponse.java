/*
 * Response holder for an Abonent and its Offers, plus one shared constant that stands for the
 * logged-out state.
 */
package ru.evranor.strelka.model.responses;

import ru.evranor.strelka.model.objects.Abonent;
import ru.evranor.strelka.model.objects.Offers;

public class GetPersonalInfoResponse extends BaseResponse {

    public Abonent getAbonent() {
        return abonent;
    }

    public Offers getOffers() {
        return offers;
    }

    /**
     * A single shared instance: its abonent and offers stay null, and the static block gives it a
     * result with code -1 and message "logged out".
     */
    public static final GetPersonalInfoResponse LOGGED_OUT_RESPONSE = new GetPersonalInfoResponse();

    static {
        LOGGED_OUT_RESPONSE.result = new ResultSection(-1, "logged out");
    }
    private Abonent abonent;
    private Offers offers;
}
