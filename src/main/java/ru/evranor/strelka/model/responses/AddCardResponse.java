/*
 * Response holder extending BaseResponse with a Payment and a PaymentCard, readable only through
 * getters because the class has no setters; bcard is marked deprecated.
 */
package ru.evranor.strelka.model.responses;

import ru.evranor.strelka.model.objects.Payment;
import ru.evranor.strelka.model.objects.PaymentCard;

public class AddCardResponse extends BaseResponse {

    public Payment getPayment() {
        return payment;
    }

    public PaymentCard getBcard() {
        return bcard;
    }

    @Deprecated
    private PaymentCard bcard;

    private Payment payment;
}
