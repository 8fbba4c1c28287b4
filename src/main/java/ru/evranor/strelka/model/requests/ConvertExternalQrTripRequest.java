/*
 * Wraps a QR trip in a request with op ConvertExternalQrTrip; the trip reference is stored as
 * given, not copied.
 */
package ru.evranor.strelka.model.requests;

import ru.evranor.strelka.model.objects.QrTicketTrip;

public class ConvertExternalQrTripRequest extends BaseRequest {

    private static final String ConvertExternalQrTripRequestOp = "ConvertExternalQrTrip";

    private QrTicketTrip externalTrip;

    public ConvertExternalQrTripRequest(QrTicketTrip externalTrip) {
        super(ConvertExternalQrTripRequestOp);
        this.externalTrip = externalTrip;
    }

}
