/*
 * Builds a request for a caller-given operation on one card id, always typed as Strelka. tcard is
 * public so callers can fill in the edited fields directly.
 */
package ru.evranor.strelka.model.requests;

import ru.evranor.strelka.model.objects.TransportCard;

public class EditTransportCardRequest extends BaseRequest {

    public TransportCard tcard;

    public EditTransportCardRequest(String cardId, int operation) {
        super(operation);
        tcard = new TransportCard(cardId);
        tcard.setCardTypeId(TransportCard.STRELKA_CARD_ID);  //заполнить при редактировании
    }
}
