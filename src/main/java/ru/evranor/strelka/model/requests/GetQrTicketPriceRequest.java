/*
 * Asks for the price of a QR ticket trip under op GetQrTicketPrice; the trip is stored as given.
 */
package ru.evranor.strelka.model.requests;

import ru.evranor.strelka.model.objects.QrTicketTrip;

public class GetQrTicketPriceRequest extends BaseRequest {

    private static final String GetQRTicketPriceRequestOp = "GetQrTicketPrice";

    private QrTicketTrip trip;

    public GetQrTicketPriceRequest(QrTicketTrip trip) {
        super(GetQRTicketPriceRequestOp);
        this.trip = trip;
    }


}
