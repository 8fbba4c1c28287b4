/*
 * Builds request objects for card operations and hands them to the service: listing, adding,
 * removing and defaulting payment cards, bank-card trip history and details, removing services and
 * fetching fiscalization data. The payment-card list is cached in a companion-level cache that
 * every instance shares. Each call that changes the card set (add, set default, remove) clears
 * that cache before building its request, so the next getPaymentCards goes to the service. Most
 * calls are wrapped by createObservable. setPaymentCardAsDefault only gets the scheduler
 * transformer, and the trip methods return the service stream unchanged, with confirmCard
 * narrowing it to a Single.
 */
package ru.evranor.strelka.workers.workers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import ru.evranor.strelka.model.objects.TCardTrip
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.model.requests.AddCardRequest
import ru.evranor.strelka.model.requests.BCard
import ru.evranor.strelka.model.requests.BaseRequest
import ru.evranor.strelka.model.requests.FiscTypes
import ru.evranor.strelka.model.requests.GetBankCardTripDetailsRequest
import ru.evranor.strelka.model.requests.GetBankCardTripsRequest
import ru.evranor.strelka.model.requests.GetFiscalizationDataRequest
import ru.evranor.strelka.model.requests.RemoveCardRequest
import ru.evranor.strelka.model.requests.SetPaymentCardAsDefaultRequest
import ru.evranor.strelka.model.requests.Tran
import ru.evranor.strelka.model.requests.TransportCardBaseRequest
import ru.evranor.strelka.model.responses.AddCardResponse
import ru.evranor.strelka.model.responses.BankCardTripDetailsResponse
import ru.evranor.strelka.model.responses.BankCardTripsResponse
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.model.responses.FiscalizationDataResponse
import ru.evranor.strelka.model.responses.GetPaymentCardsResponse
import ru.evranor.strelka.utils.ResponseCache
import ru.evranor.strelka.ws.CardService

class CardServiceWorker : WorkerBase<CardService>(CardService::class.java) {

    /**
     * Subscribes upstream work on the IO scheduler and delivers results on the Android main
     * thread; typed as Any so that one instance can be reused for any element type.
     */
    val schedulersTransformer: ObservableTransformer<Any, Any> = ObservableTransformer {
        it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The unchecked cast is tolerable because the transformer only moves threads and never touches
     * elements, and generics are erased at runtime.
     */
    fun<T : Any> applySchedulers() = schedulersTransformer as ObservableTransformer<T, T>

    /**
     * When ignoreCache is false and a cached response exists for this request, it is emitted at
     * once with no network call; otherwise every response from the service is stored before
     * reaching the caller.
     */
    fun getPaymentCards(ignoreCache: Boolean): Observable<GetPaymentCardsResponse> {
        val request = BaseRequest(GET_PAYMENT_CARDS_LIST)
        if (!ignoreCache) {
            getPaymentCardsCache[request]?.let { return Observable.just(it) }
        }

        return createObservable {
            service.getPaymentCardsList(request).doOnNext { getPaymentCardsCache.put(request, it) }
        }
    }

    @JvmOverloads
    fun addCard(
            paymentId: String?,
            paySystem: String?,
            returnUrl: String? = null,
            alias: String? = null
    ): Observable<AddCardResponse> {
        getPaymentCardsCache.clear()
        // A non-empty paymentId picks the two-argument constructor; null or empty falls back to
        // the paySystem-only one, and the !! holds because the check has already excluded null.
        val request = if (!paymentId.isNullOrEmpty()) {
            AddCardRequest(paymentId!!, paySystem)
        } else {
            AddCardRequest(paySystem)
        }
        if (!returnUrl.isNullOrEmpty()) {
            request.payment.returnurl = returnUrl
        }
        // Uses isNullOrBlank, so a whitespace-only alias is dropped as well, while returnUrl above
        // is skipped only when it is empty.
        if (!alias.isNullOrBlank()) {
            request.bcard = BCard(alias)
        }
        return createObservable { service.addCard(request) }
    }

    fun setPaymentCardAsDefault(cardId: String): Observable<BaseResponse> {
        getPaymentCardsCache.clear()
        val request = SetPaymentCardAsDefaultRequest(cardId)
        // Skips createObservable and applies only the IO/main-thread transformer.
        return service.setAsDefault(request).compose(applySchedulers())
    }

    fun confirmCard(cardId: String, panfragment: String):
            Single<BankCardTripsResponse> {
        val request = GetBankCardTripsRequest
            .createConfirmBankCardRequestInstance(cardId, panfragment)
        // singleOrError fails the Single if the service emits no item or more than one.
        return service.bankCardHistory(request).singleOrError()
    }

    fun fetchLastTrips(cardId: String): Observable<BankCardTripsResponse> {
        val request = GetBankCardTripsRequest.createLastTripsRequest(cardId)
        // No scheduler or createObservable wrapping is applied here or in the two trip methods
        // below.
        return service.bankCardHistory(request)
    }

    fun fetchTripsHistoryPage(
        cardId: String,
        datefrom: String,
        dateto: String,
        pageNumber: Int
    ): Observable<BankCardTripsResponse> {
        val request =
            GetBankCardTripsRequest.createBankCardHistoryPageRequest(
                cardId,
                datefrom,
                dateto,
                pageNumber
            )
        return service.bankCardHistory(request)
    }

    fun fetchTripDetails(cardId: String, tripId: String):
            Observable<BankCardTripDetailsResponse> {
        val request = GetBankCardTripDetailsRequest.create(cardId, tripId)
        return service.bankCardTripDetails(request)
    }

    fun removeCard(cardId: String): Observable<BaseResponse> {
        getPaymentCardsCache.clear()
        val request = RemoveCardRequest(cardId)
        return createObservable { service.removeCard(request) }
    }

    fun removeServices(cardId: String): Observable<BaseResponse> {
        val request = TransportCardBaseRequest(100)
        // The card id travels inside a TransportCard attached to the request; the payment-card
        // cache is left alone.
        request.transportCard = TransportCard(cardId)
        return createObservable { service.removeServices(request) }
    }

    fun getFiscalizationData(type: FiscTypes, trip: TCardTrip): Observable<FiscalizationDataResponse> {
        val request = GetFiscalizationDataRequest(Tran.create(type, trip))
        return createObservable { service.getFiscalizationData(request) }
    }

    companion object {
        /**
         * Created lazily and kept in the companion, so it outlives worker instances replaced by
         * Manager.reinit. Keys come from the auth token, and a null token maps to an empty-string
         * key, so all token-less requests share one entry.
         */
        internal val getPaymentCardsCache by lazy {
            object : ResponseCache<BaseRequest, GetPaymentCardsResponse>() {
                override fun getRequestKey(request: BaseRequest): String {
                    return request.auth.token ?: ""
                }
            }
        }

        val GET_PAYMENT_CARDS_LIST = 21

    }
}
