/*
 * Builds the operation-27 request that asks for a payment's state; the only field it sets on a new
 * Payment is the payment id.
 */
package ru.evranor.strelka.model.requests;

import ru.evranor.strelka.model.objects.Payment;

public class CheckStateRequest extends BaseRequest {

    public final static int ACTION_CHECK_PAYMENT_STATE = 27;
    public Payment payment;

    public CheckStateRequest(String payId) {
        super(ACTION_CHECK_PAYMENT_STATE);
        payment = new Payment();
        payment.setPayid(payId);
    }
}
