/*
 * Response holder exposing one QrTicketTrip, stored in a package-private field, through getTrip.
 */
package ru.evranor.strelka.model.responses;

import ru.evranor.strelka.model.objects.QrTicketTrip;

public class ConvertExternalQrTripResponse extends BaseResponse {

    QrTicketTrip trip;

    public QrTicketTrip getTrip() {
        return trip;
    }
}
