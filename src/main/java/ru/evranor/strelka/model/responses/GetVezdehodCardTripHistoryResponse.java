/*
 * Response holder whose tcardtrips list of TCardTrip entries is returned by getTcardTrips as the
 * same list instance.
 */
package ru.evranor.strelka.model.responses;

import java.util.List;

import ru.evranor.strelka.model.objects.TCardTrip;

public class GetVezdehodCardTripHistoryResponse extends BaseResponse {

    List<TCardTrip> tcardtrips;

    public List<TCardTrip> getTcardTrips() {
        return tcardtrips;
    }
}
