/*
 * Loads a card's last trips. It takes them from TripsCache when the cache has them and otherwise
 * from the server, which also fills the cache under the card id.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.evranor.strelka.model.objects.TCardTrip
import ru.evranor.strelka.workers.workers.Manager

class FetchLastTripsOperation  @Inject constructor(
    private val cache: TripsCache
): Operation<List<TCardTrip>>() {

    // The cached trips win; the network is queried only when the cache emits nothing
    fun doOperation(cardId: String){
        // concat subscribes to the network source only after the cache source completes empty.
        // take(1) stops after the first list, and singleOrError fails if neither source emits.
        operation = Observable.concat(getFromCache(cardId), getFromNetwork(cardId))
            .take(1)
            .singleOrError()
        doOperation()
    }

    private fun getFromCache(id: String): Observable<List<TCardTrip>> {
        // The cast expects the cache to return an Observable of trip lists; any other type fails
        // here with a ClassCastException.
        return cache.get(id) as Observable<List<TCardTrip>>
    }

    private fun getFromNetwork(id: String): Observable<List<TCardTrip>> {
        return Manager.getInstance().cardServiceWorker
            .fetchLastTrips(id)
            .map {
                if(!it.isOk){
                    throw ServerError(it)
                }
                // The list is stored under the same card id that getFromCache reads back.
                cache.put(id, it.bcardtrips)
                return@map it.bcardtrips
            }
    }
}
