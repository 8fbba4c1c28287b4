/*
 * A UseQrTicket request whose only payload is the QrTicket being used.
 */
package ru.evranor.strelka.model.requests

import ru.evranor.strelka.model.objects.QrTicket

class UseQrTicketRequest(var ticket: QrTicket) : BaseRequest("UseQrTicket")
