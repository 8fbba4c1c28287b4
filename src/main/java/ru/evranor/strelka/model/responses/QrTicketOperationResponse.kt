/*
 * Open response carrying one QR ticket; QrTicketPaymentResponse extends it with a payment.
 */
package ru.evranor.strelka.model.responses

import ru.evranor.strelka.model.objects.QrTicket

open class QrTicketOperationResponse : BaseResponse() {

    lateinit var ticket: QrTicket

}
