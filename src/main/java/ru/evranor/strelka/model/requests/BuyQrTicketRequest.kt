/*
 * Carries a QR ticket trip and its payment under a caller-chosen action.
 */
package ru.evranor.strelka.model.requests

import ru.evranor.strelka.model.objects.Payment
import ru.evranor.strelka.model.objects.QrTicketTrip

class BuyQrTicketRequest(action: String, var trip: QrTicketTrip, var payment: Payment, ) : BaseRequest(action)
