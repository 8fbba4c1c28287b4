/*
 * Response with QR ticket routes; reading routes before assignment throws.
 */
package ru.evranor.strelka.model.responses

import ru.evranor.strelka.model.objects.QrTicketRoute

class GetRoutesResponse : BaseResponse() {

    lateinit var routes: List<QrTicketRoute>

}
