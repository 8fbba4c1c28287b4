/*
 * Builds the operation-19 payment history request for the card currently selected in the user info
 * storage, copying only its id into a new TransportCard. filter is public and stays null unless a
 * caller sets it.
 */
package ru.evranor.strelka.model.requests;

import ru.evranor.strelka.ApplicationWrapper;
import ru.evranor.strelka.model.objects.FilterBase;
import ru.evranor.strelka.model.objects.TransportCard;

public class GetVezdehodCardPaymentHistoryRequest extends BaseRequest {

    private final static int CARD_PAYMENT_HISTORY_REQUEST = 19;

    public TransportCard tcard;

    public FilterBase filter;

    public GetVezdehodCardPaymentHistoryRequest() {
        super(CARD_PAYMENT_HISTORY_REQUEST);
        tcard = new TransportCard(ApplicationWrapper.getUserInfoStorage().getCurrentTransportCard().getId());
    }
}
