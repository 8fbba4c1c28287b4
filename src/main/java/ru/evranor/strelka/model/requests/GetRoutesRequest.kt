/*
 * A GetRoutes request whose route may be null and can be replaced later.
 */
package ru.evranor.strelka.model.requests

import ru.evranor.strelka.model.objects.QrTicketRoute

class GetRoutesRequest(var route: QrTicketRoute?) : BaseRequest("GetRoutes")
