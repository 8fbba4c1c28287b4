/*
 * Pairs a trip with its fiscal URL and runs the result through the inherited operation machinery.
 * The transport type keeps the given trip. The bank type replaces the trip with freshly fetched
 * card details, zipped with the URL lookup. A URL failure never fails either chain.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import ru.evranor.strelka.model.objects.TCardTrip
import ru.evranor.strelka.model.requests.FiscTypes

class FetchTripDetailsOperation @Inject constructor(
        private val cardDetails:BankCardTripDetailsWithCache,
        private val fiscInfo: FiscUrlWithCache
) : Operation<Pair<TCardTrip, String>>() {

    fun doOperation(type: FiscTypes, trip: TCardTrip, cardId: String? = null) {
        // A failed fiscal URL lookup falls back to an empty URL; non-server errors are still reported
        var fiscError: Throwable? = null

        val single: Single<Pair<TCardTrip, String>> = when (type) {
            FiscTypes.transport -> fiscInfo.fetch(type, trip)
                    .onErrorResumeNext {
                        fiscError = it
                        Single.just("")
                    }
                    .map { trip to it }
                    .doOnSuccess {
                        fiscError?.let { error ->
                            if (error !is ServerError) {
                                setError(error)
                            }
                        }
                    }

            // For the bank type, cardId and trip.tripnumber must be non-null. The !! checks run
            // while the chain is built, so a null throws from doOperation itself instead of
            // reaching the error path. A failure from the card details fetch is not caught and
            // fails the zip.
            FiscTypes.bank -> Single.zip(
                    cardDetails.fetch(cardId!!, trip.tripnumber!!),
                    fiscInfo.fetch(type, trip)
                            .onErrorResumeNext {
                                fiscError = it
                                Single.just("")
                            }
            ) { tripInfo, fiscUrl -> tripInfo to fiscUrl }
                    .doOnSuccess {
                        fiscError?.let { error ->
                            if (error !is ServerError) {
                                setError(error)
                            }
                        }
                    }
        }


        operation = single
        doOperation()
    }

}
