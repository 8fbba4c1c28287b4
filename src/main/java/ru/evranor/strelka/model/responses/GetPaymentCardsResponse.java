/*
 * Response holder whose list of PaymentCard objects is returned by getCards as the same list
 * instance, not a copy.
 */
package ru.evranor.strelka.model.responses;

import java.util.List;

import ru.evranor.strelka.model.objects.PaymentCard;

public class GetPaymentCardsResponse extends BaseResponse {

    List<PaymentCard> cards;

    public List<PaymentCard> getCards() {
        return cards;
    }
}
