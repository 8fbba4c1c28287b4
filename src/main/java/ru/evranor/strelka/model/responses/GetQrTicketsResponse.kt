/*
 * Response with a list of QR tickets; reading it before assignment throws.
 */
package ru.evranor.strelka.model.responses

import ru.evranor.strelka.model.objects.QrTicket

class GetQrTicketsResponse : BaseResponse() {

    lateinit var tickets: List<QrTicket>

}
