package ru.evranor.strelka.ui.fragments.bankcards.operations

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import ru.evranor.strelka.model.objects.TCardTrip
import ru.evranor.strelka.workers.workers.Manager

class BankCardTripDetailsWithCache @Inject constructor(
    private val cache: TripCache
) {

    // The cached trip wins; the network is queried only when the cache emits nothing
    fun fetch(cardId: String, tripNumber: String): Single<TCardTrip> {
        return Observable.concat(
            getFromCache(cardId, tripNumber),
            getFromNetwork(cardId, tripNumber)
        ).take(1).singleOrError()
    }

    private fun getFromCache(cardId: String, tripNumber: String): Observable<TCardTrip> {
        // The key is cardId and tripNumber with a separator, e.g. "12" and "345" give "12_345". The
        // network path stores under the same key.
        return cache.get("${cardId}_$tripNumber") as Observable<TCardTrip>
    }

    private fun getFromNetwork(cardId: String, tripNumber: String): Observable<TCardTrip> {
        return Manager.getInstance().cardServiceWorker
            .fetchTripDetails(cardId, tripNumber)
            .map {
                if(!it.isOk){
                    throw ServerError(it)
                }
                // Only ok responses are stored, so a server error is never cached and the next
                // fetch queries the network again.
                cache.put("${cardId}_$tripNumber", it.bcardtrip)
                return@map it.bcardtrip
            }
    }
}
