/*
 * Requests the trip history from the transport card service and hands the tcardTrips list to the
 * caller. The filter decides whether a request is made and supplies the FilterBase that is sent,
 * as in the payment selector.
 */
package ru.evranor.strelka.utils.DataManagers

import android.content.Context
import ru.evranor.strelka.model.interfaces.TransportCardOperation
import ru.evranor.strelka.model.objects.Filter
import ru.evranor.strelka.model.responses.GetVezdehodCardTripHistoryResponse
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

class TripHistorySelector(
    val context: Context,
    val filter: Filter? = null
) : IOperationHistorySelector {

    override fun selectOperationHistory(onSuccess: (List<TransportCardOperation>) -> Unit, onError: () -> Unit) {

        // When includeRides is explicitly false, this skips the network call and succeeds with an
        // empty list. When the filter is null, the request is sent with a null filter base.
        if (filter?.includeRides == false) {
            onSuccess(listOf())
        } else {
            RxUtils.comfortableSubscribe(
                Manager
                    .getInstance()
                    .transportCardServiceWorker
                    .getTripHistory(filter?.FilterBase()),
                context, object : RxUtils.DefaultComfortableCallback<GetVezdehodCardTripHistoryResponse>() {
                    override fun onResult(result: GetVezdehodCardTripHistoryResponse?, error: Throwable?) {
                        if (result != null && result.isOk) {
                            onSuccess(result.tcardTrips)
                        } else if (result != null && result.code == 43) {
                            onSuccess(listOf())
                        } else {
                            onError()
                        }
                    }
                })
        }
    }

}
