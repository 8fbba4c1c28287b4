/*
 * Builds a request, sent under code 61 through the BaseRequest constructor, whose Offers object
 * gets a fresh Offer in each slot named by the given offer types. The single-type constructor
 * wraps its argument in a one-element list and delegates to the list constructor.
 */
package ru.evranor.strelka.model.requests;

import java.util.Arrays;
import java.util.List;

import ru.evranor.strelka.model.enums.OfferType;
import ru.evranor.strelka.model.objects.Offer;
import ru.evranor.strelka.model.objects.Offers;

public class OffersRequest extends BaseRequest {

    private static final int ACCEPT_OFFER_REQUEST_CODE = 61;

    public Offers getOffers() {
        return offers;
    }

    public void setOffers(Offers offers) {
        this.offers = offers;
    }

    /**
     * The field initializer runs after super(...) returns and before the constructor loop, so
     * offers is non-null when the loop fills it.
     */
    public Offers offers = new Offers();

    public OffersRequest(OfferType offerType){
        this(Arrays.asList(offerType));
    }
    public OffersRequest(List<OfferType> types) {
        super(ACCEPT_OFFER_REQUEST_CODE);
        // A repeated type just replaces that slot with another fresh Offer, other types leave
        // offers unchanged, and a null type throws NullPointerException at the switch.
        for (OfferType type : types) {
            switch (type) {
                case GENERAL:
                    offers.setGeneralOffer(new Offer());
                    break;
                case NOTIFICATIONS:
                    offers.setNotificationsOffer(new Offer());
                    break;
                case AUTOTOPUP:
                    offers.setAutoTopUpOffer(new Offer());
                    break;
                case NKO:
                    offers.setNkoOffer(new Offer());
                    break;
                case PERSONALDATA:
                    offers.setPersonalDataOffer(new Offer());
                    break;
                default:
                    break;
            }
        }
    }
}
