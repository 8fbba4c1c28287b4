/*
 * Builds the operation-20 trip history request for the currently selected card, copying only its
 * id into a new TransportCard. filter stays null unless a caller sets it.
 */
package ru.evranor.strelka.model.requests;

import ru.evranor.strelka.ApplicationWrapper;
import ru.evranor.strelka.model.objects.FilterBase;
import ru.evranor.strelka.model.objects.TransportCard;

public class GetVezdehodCardTripHistoryRequest  extends BaseRequest{

    private final static int CARD_TRIP_HISTORY_REQUEST = 20;

    public TransportCard tcard;

    public FilterBase filter;

    public GetVezdehodCardTripHistoryRequest() {
        super(CARD_TRIP_HISTORY_REQUEST);
        tcard = new TransportCard(ApplicationWrapper.getUserInfoStorage().getCurrentTransportCard().getId());
    }
}
