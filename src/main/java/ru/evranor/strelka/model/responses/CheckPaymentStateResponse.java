/*
 * Response holder with a Payment and a PaymentStatus; the status lives in the payresult field but
 * is read through getPaymentStatus, and both fields are also public.
 */
package ru.evranor.strelka.model.responses;

import ru.evranor.strelka.model.objects.Payment;
import ru.evranor.strelka.model.objects.PaymentStatus;

public class CheckPaymentStateResponse extends BaseResponse {

    public Payment getPayment() {
        return payment;
    }

    public PaymentStatus getPaymentStatus() {
        return payresult;
    }

    public Payment payment;

    public PaymentStatus payresult;
}
