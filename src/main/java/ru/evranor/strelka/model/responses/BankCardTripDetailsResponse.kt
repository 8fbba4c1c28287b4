/*
 * Response carrying one bank card trip, which defaults to TCardTrip.NO_DETAILS.
 */
package ru.evranor.strelka.model.responses

import ru.evranor.strelka.model.objects.TCardTrip

class BankCardTripDetailsResponse : BaseResponse() {
    val bcardtrip: TCardTrip = TCardTrip.NO_DETAILS
}
