/*
 * Response holder with a Payment and a PayResult, both package-private fields exposed through
 * getPayment and getPayResult.
 */
package ru.evranor.strelka.model.responses;

import ru.evranor.strelka.model.objects.PayResult;
import ru.evranor.strelka.model.objects.Payment;

public class PaymentResponse extends BaseResponse {

    Payment payment;
    PayResult payresult;

    public Payment getPayment() {
        return payment;
    }

    public PayResult getPayResult() {
        return payresult;
    }
}
