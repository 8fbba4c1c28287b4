/*
 * A GetQrTickets request whose only payload is a mutable QrTicketFilter.
 */
package ru.evranor.strelka.model.requests

import ru.evranor.strelka.model.objects.QrTicketFilter

class GetQrTicketsRequest(var filter: QrTicketFilter) : BaseRequest("GetQrTickets")
