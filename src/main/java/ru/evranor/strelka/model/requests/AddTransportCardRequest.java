/*
 * Builds the operation-17 request that adds a card by number and alias. The card type is always
 * set to TransportCard.STRELKA_CARD_ID.
 */
package ru.evranor.strelka.model.requests;

import ru.evranor.strelka.model.objects.TransportCard;

public class AddTransportCardRequest extends BaseRequest {

    private final static int ADD_VEZDEHOD_CARD = 17;

    private TransportCard tcard;

    public AddTransportCardRequest(String cardNum, String cardAlias) {
        super(ADD_VEZDEHOD_CARD);
        tcard = new TransportCard();
        tcard.setCardNum(cardNum);
        tcard.setCardTypeId(TransportCard.STRELKA_CARD_ID);
        tcard.setCardAlias(cardAlias);
    }
}
