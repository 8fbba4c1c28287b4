/*
 * Resolves a fiscal URL for a trip, answering from FiscUrlCache when it can and otherwise asking
 * the card service and caching the reply. A trip lacking termid or ntran gets an empty URL with no
 * lookup.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import ru.evranor.strelka.model.objects.TCardTrip
import ru.evranor.strelka.model.requests.FiscTypes
import ru.evranor.strelka.workers.workers.Manager

class FiscUrlWithCache @Inject constructor(
        private val cache: FiscUrlCache
) {

    fun fetch(type: FiscTypes, trip: TCardTrip): Single<String> {

        return when {
            trip.termid != null && trip.ntran != null -> doFetch(type, trip)
            else -> Single.just("")
        }
    }

    /**
     * concat subscribes to the network source only after the cache completes empty, and take(1)
     * stops the chain once a cached value arrives. If neither source emits, singleOrError fails
     * with NoSuchElementException.
     */
    private fun doFetch(type: FiscTypes, trip: TCardTrip): Single<String> =
            Observable.concat(
                    getFromCache(type, trip),
                    getFromNetwork(type, trip)
            )
                    .take(1)
                    .singleOrError()

    @Suppress("UNCHECKED_CAST")
    private fun getFromCache(type: FiscTypes, trip: TCardTrip): Observable<String> =
            cache.get(getTypedCacheId(type, trip)) as Observable<String>

    private fun getFromNetwork(type: FiscTypes, trip: TCardTrip): Observable<String> =
            Manager.getInstance()
                    .cardServiceWorker
                    .getFiscalizationData(type, trip)
                    .map {
                        // A response that is not ok becomes a ServerError built from the response.
                        // An ok response without success becomes a ServerError with code -1 and
                        // either the server message or a fixed fallback. A missing url throws from
                        // !! and also fails the chain.
                        if (!it.isOk) {
                            throw ServerError(it)
                        } else if (!it.success){
                            throw ServerError(-1, it.error ?: "Чек не найден")
                        }

                        val url = it.url!!
                        cache.put(getTypedCacheId(type, trip), url)
                        url
                    }

    /**
     * Fields are joined with a separator: tripnumber 12, termid 7 and ntran 40 give "12_7_40".
     */
    private fun getCacheId(trip: TCardTrip): String = "${trip.tripnumber}_${trip.termid}_${trip.ntran}"

    /**
     * Prefixing the type keeps bank and transport URLs for the same trip in separate entries.
     */
    private fun getTypedCacheId(type: FiscTypes, trip: TCardTrip): String = "$type:${getCacheId(trip)}"
}
