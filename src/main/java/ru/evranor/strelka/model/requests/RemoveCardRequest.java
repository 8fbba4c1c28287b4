/*
 * Request sent under code 23 that wraps the given card data string in a new PaymentCard, exposed
 * through the public bcard field.
 */
package ru.evranor.strelka.model.requests;

import ru.evranor.strelka.model.objects.PaymentCard;

public class RemoveCardRequest extends BaseRequest {

    private static final int REMOVE_PAYMENT_CARD_OPERATION = 23;

    public RemoveCardRequest(String cardData) {
        super(REMOVE_PAYMENT_CARD_OPERATION);
        bcard = new PaymentCard(cardData);
    }

    public PaymentCard bcard;
}
