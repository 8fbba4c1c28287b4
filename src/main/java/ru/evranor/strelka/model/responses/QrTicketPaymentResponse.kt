/*
 * QR ticket operation response that also carries a Payment.
 */
package ru.evranor.strelka.model.responses

import ru.evranor.strelka.model.objects.Payment

class QrTicketPaymentResponse : QrTicketOperationResponse() {

    lateinit var payment: Payment

}
