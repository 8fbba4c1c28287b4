/*
 * Response holder whose list of PaymentOperation entries is returned by getPayments as the same
 * list instance.
 */
package ru.evranor.strelka.model.responses;

import java.util.List;

import ru.evranor.strelka.model.objects.PaymentOperation;

public class GetVezdehodCardPaymentsHistoryResponse extends BaseResponse {

    List<PaymentOperation> payments;

    public List<PaymentOperation> getPayments() {
        return payments;
    }
}
