/*
 * Request sent under code 33 that wraps the given guid in a new TransportCard and sets its card
 * type to TransportCard.STRELKA_CARD_ID.
 */
package ru.evranor.strelka.model.requests;

import ru.evranor.strelka.model.objects.TransportCard;

public class SelectDefaultCardRequest extends BaseRequest {

    private static final int SELECT_DEFAULT_CARD = 33;

    public SelectDefaultCardRequest(String guid) {
        super(SELECT_DEFAULT_CARD);
        tcard = new TransportCard(guid);
        tcard.setCardTypeId(TransportCard.STRELKA_CARD_ID);
    }

    private TransportCard tcard;
}
