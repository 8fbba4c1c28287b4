/*
 * Request sent under code 32 that wraps the given guid in a new PaymentCard held in the private
 * bcard field.
 */
package ru.evranor.strelka.model.requests;

import ru.evranor.strelka.model.objects.PaymentCard;

public class SetPaymentCardAsDefaultRequest extends BaseRequest {

    private static final int SET_PAYMENT_CARD = 32;

    public SetPaymentCardAsDefaultRequest(String guid) {
        super(SET_PAYMENT_CARD);
        bcard = new PaymentCard(guid);
    }

    private PaymentCard bcard;
}
