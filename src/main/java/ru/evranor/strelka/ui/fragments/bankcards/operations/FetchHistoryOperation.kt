/*
 * Pages through a card's trip history for a date range and accumulates the trips. resetParams sets
 * the card and dates, then fetches. Each fetchNextPage requests the following page, appends its
 * trips and emits the whole list so far. The page counter, the completed flag and the list persist
 * between calls and are cleared only when the card or a date changes.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import java.util.Date
import javax.inject.Inject
import ru.evranor.strelka.model.objects.TCardTrip
import ru.evranor.strelka.utils.ktx.yyyy_mm_dd
import ru.evranor.strelka.workers.workers.Manager

class FetchHistoryOperation @Inject constructor(): Operation<List<TCardTrip>>() {

    private var page = 0
    private var completed: Boolean = false
    private var cardId: String = ""
    private var start: String = ""
    private var end: String = ""
    private var trips: List<TCardTrip> = listOf()

    fun fetchNextPage() {
        // Once the last page has arrived, calls do nothing until a reset changes the parameters.
        if (completed) return
        // A null inProgress lets the call through, while one that is not yet disposed makes it
        // return, so the same page is not requested twice.
        if (inProgress?.isDisposed == false) return

        // Pages count from 1: after a reset page is 0, so the first request asks for page 1. The
        // page advances only with a successful answer, so a failed page is asked again.
        operation = Manager.getInstance().cardServiceWorker
            .fetchTripsHistoryPage(cardId, start, end, page + 1)
            .singleOrError()
            .map {
                if(!it.isOk){
                    throw ServerError(it)
                }
                page++
                trips = trips.toMutableList().apply {
                    // Pages are appended to a fresh copy, so a list emitted earlier is not altered
                    // by later pages.
                    addAll(it.bcardtrips)
                }
                // For example, with totalpages 3 the third page makes page 3, and 3 <= 3 marks
                // completion. A totalpages of 0 completes after the first page.
                if (it.pageinfo.totalpages <= page) {
                    completed = true
                }
                return@map trips
            }
        doOperation()
    }

    fun resetParams(cardId: String, start: Date, end: Date) {
        val startDate = start.yyyy_mm_dd()
        val endDate = end.yyyy_mm_dd()

        // The same card and dates keep the state, so the call just continues with the next page,
        // or does nothing once completed.
        if (this.cardId != cardId || this.start != startDate || this.end != endDate) {
            this.cardId = cardId
            // If yyyy_mm_dd gave null, !! throws here.
            this.start = startDate!!
            this.end = endDate!!
            this.page = 0
            completed = false
            trips = listOf()
        }
        fetchNextPage()
    }

}
