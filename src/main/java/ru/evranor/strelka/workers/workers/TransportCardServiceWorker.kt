/*
 * Wraps TransportCardService so that each method builds a typed request, runs the service call
 * inside createObservable, and returns an RxJava Observable of the response. The card list, trip
 * history, payment history and balance-by-id methods first look in a lazily built ResponseCache.
 * On a hit they emit the stored response through Observable.just; on a miss they call the service
 * and store each emitted response with doOnNext. Cache keys are built from request fields (auth
 * token, card ids, filter dates), so those fields must be set before the cache lookup. The
 * remaining methods send their requests straight through with no caching.
 */
package ru.evranor.strelka.workers.workers

import io.reactivex.rxjava3.core.Observable

import ru.evranor.strelka.model.enums.ChannelType
import ru.evranor.strelka.model.objects.DepositReturnAction
import ru.evranor.strelka.model.objects.Filter
import ru.evranor.strelka.model.objects.FilterBase
import ru.evranor.strelka.model.objects.FundingCardRequest
import ru.evranor.strelka.model.objects.MoneyRefundAction
import ru.evranor.strelka.model.objects.MoneyTransferAction
import ru.evranor.strelka.model.objects.TCardBinding
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.model.requests.AddTransportCardRequest
import ru.evranor.strelka.model.requests.AllocateFundingCardRequest
import ru.evranor.strelka.model.requests.BaseRequest
import ru.evranor.strelka.model.requests.ChangeCardServicesRequest
import ru.evranor.strelka.model.requests.ConfirmTransportCardRequest
import ru.evranor.strelka.model.requests.CreateDepositCouponRequest
import ru.evranor.strelka.model.requests.EditTransportCardRequest
import ru.evranor.strelka.model.requests.GetAbonentTransportCardsRequest
import ru.evranor.strelka.model.requests.GetAvailableTransportCardTypesRequest
import ru.evranor.strelka.model.requests.GetCardBalanceRequest
import ru.evranor.strelka.model.requests.GetFeaturesRequest
import ru.evranor.strelka.model.requests.GetVezdehodCardPaymentHistoryRequest
import ru.evranor.strelka.model.requests.GetVezdehodCardTripHistoryRequest
import ru.evranor.strelka.model.requests.GetWebActionLinkRequest
import ru.evranor.strelka.model.requests.SelectDefaultCardRequest
import ru.evranor.strelka.model.requests.SendCurrentPinToAbonentRequest
import ru.evranor.strelka.model.requests.SendTransportCardHistoryRequest
import ru.evranor.strelka.model.requests.SetDepositReturnFeatureRequest
import ru.evranor.strelka.model.requests.SetMoneyRefundFeatureRequest
import ru.evranor.strelka.model.requests.SetMoneyTransferFeatureRequest
import ru.evranor.strelka.model.responses.AddTransportCardResponse
import ru.evranor.strelka.model.responses.AllocateFundingCardResponse
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.model.responses.ConfirmTransportCardResponse
import ru.evranor.strelka.model.responses.GetCardBalanceResponse
import ru.evranor.strelka.model.responses.GetFeaturesResponse
import ru.evranor.strelka.model.responses.GetTransportCardTypesResponse
import ru.evranor.strelka.model.responses.GetVezdehodCardPaymentsHistoryResponse
import ru.evranor.strelka.model.responses.GetVezdehodCardTripHistoryResponse
import ru.evranor.strelka.model.responses.GetWebActionLinkResponse
import ru.evranor.strelka.model.responses.SetMoneyMoveFeatureResponseBase
import ru.evranor.strelka.model.responses.SetMoneyRefundFeatureResponse
import ru.evranor.strelka.model.responses.TransportCardInfoResponse
import ru.evranor.strelka.utils.ResponseCache
import ru.evranor.strelka.ws.TransportCardService

class TransportCardServiceWorker : WorkerBase<TransportCardService>(TransportCardService::class.java) {

    /**
     * Edit operation code that removeCard sends through EditTransportCardRequest; unlike the alias
     * code it is public, so other classes can read it.
     */
    val DELETE_STRELKA_CARD = 18
    /**
     * Edit operation code that changeCardAlias sends through the same editCard service call.
     */
    private val CHANGE_STRELKA_CARD_ALIAS = 35

    /**
     * Created on first access; uses the ResponseCache default for removeAfter, unlike the two
     * history caches below.
     */
    private val getVezdehodCardsListCache by lazy {
        object : ResponseCache<BaseRequest, TransportCardInfoResponse>() {
            /**
             * Only the token forms the key, so calls with the same token but different deviceIds
             * share one cached list.
             */
            override fun getRequestKey(request: BaseRequest) = request.auth.token
        }
    }

    /**
     * removeAfter is set to 60 * 1000 = 60000 here, overriding the default that the list and
     * balance caches keep.
     */
    private val getTripHistoryCache by lazy {
        object : ResponseCache<GetVezdehodCardTripHistoryRequest, GetVezdehodCardTripHistoryResponse>(
                removeAfter = 60 * 1000) {
            /**
             * The key joins the card id and both filter dates, using "" for a missing filter or
             * date. For example, id "A1", dateFrom "F" and no dateTo give "A1F", so each date
             * range is cached separately.
             */
            override fun getRequestKey(request: GetVezdehodCardTripHistoryRequest)
                    = request.tcard.id + (request.filter?.dateFrom
                    ?: "") + (request.filter?.dateTo ?: "")
        }
    }

    private val getPaymentHistoryCache by lazy {
        object : ResponseCache<GetVezdehodCardPaymentHistoryRequest, GetVezdehodCardPaymentsHistoryResponse>(
                removeAfter = 60 * 1000) {
            /**
             * Same key shape as the trip cache, but held in its own instance so trip and payment
             * responses with equal keys never mix.
             */
            override fun getRequestKey(request: GetVezdehodCardPaymentHistoryRequest)
                    = request.tcard.id + (request.filter?.dateFrom
                    ?: "") + (request.filter?.dateTo ?: "")
        }
    }

    private val getBalanceCache by lazy {
        object : ResponseCache<GetCardBalanceRequest, GetCardBalanceResponse>() {
            /**
             * Token plus card id, so the same card seen under different tokens gets separate
             * entries.
             */
            override fun getRequestKey(request: GetCardBalanceRequest) = request.auth.token + request.tcard.cardid
        }
    }

    /**
     * Returns the cached list unless ignoreCache is true; a fresh fetch always refreshes the cache
     * for later calls.
     */
    fun getVezdehodCardsList(deviceId: String, ignoreCache: Boolean): Observable<TransportCardInfoResponse> {
        val request = GetAbonentTransportCardsRequest(deviceId)

        // Checked before the cache lookup because the cache key is this token; a null token ends
        // the call with an error Observable and makes no service call.
        if (request.auth.token == null) {
            return Observable.error(Throwable("Ошибка авторизации"))
        }

        getVezdehodCardsListCache.get(request)?.let {
            // With ignoreCache true a cache hit is skipped, but the fresh response still
            // overwrites the entry in doOnNext.
            if (!ignoreCache) {
                return Observable.just(it)
            }
        }

        return createObservable {
            service.getVezdehodCards(request)
                    .doOnNext {
                        // Stored under the same request so that a later call with the same token
                        // finds it.
                        getVezdehodCardsListCache.put(request, it)
                    }
        }
    }

    /**
     * Unlike most methods here, the request is built inside the createObservable lambda rather
     * than before it.
     */
    fun addCard(cardNum: String, title: String): Observable<AddTransportCardResponse> =
            createObservable {
                val request = AddTransportCardRequest(cardNum, title)
                service.addCard(request)
            }

    fun removeCard(id: String): Observable<BaseResponse> =
            createObservable {
                // Deletion is an editCard call carrying the delete operation code, not a separate
                // service method.
                val request = EditTransportCardRequest(id, DELETE_STRELKA_CARD)
                service.editCard(request)
            }

    @JvmOverloads
    fun getTripHistory(filter: FilterBase? = null): Observable<GetVezdehodCardTripHistoryResponse> {
        val request = GetVezdehodCardTripHistoryRequest()
        // Only a non-null filter replaces the request's own filter, so the cache key then uses the
        // default filter's dates.
        if (filter != null) {
            request.filter = filter
        }

        // There is no ignoreCache option here, so any cached entry for the same card and dates is
        // returned without calling the service.
        getTripHistoryCache.get(request)?.let {
            return Observable.just(it)
        }

        return createObservable {
            service.getTripHistory(request)
                    .doOnNext {
                        getTripHistoryCache.put(request, it)
                    }
        }
    }

    @JvmOverloads
    fun getPaymentsHistory(filter: FilterBase? = null): Observable<GetVezdehodCardPaymentsHistoryResponse> {
        val request = GetVezdehodCardPaymentHistoryRequest()
        if (filter != null) {
            request.filter = filter
        }

        getPaymentHistoryCache.get(request)?.let {
            return Observable.just(it)
        }

        return createObservable {
            service.getPaymentsHistory(request)
                    .doOnNext {
                        getPaymentHistoryCache.put(request, it)
                    }
        }
    }

    fun selectDefaultCard(id: String): Observable<BaseResponse> {
        val request = SelectDefaultCardRequest(id)
        return createObservable {
            service.selectDefaultCard(request)
        }
    }

    /**
     * Card-id lookup that goes through getBalanceCache, keyed by token and the request's
     * tcard.cardid.
     */
    fun getBalance(id: String): Observable<GetCardBalanceResponse> {
        val request = GetCardBalanceRequest(id)

        getBalanceCache.get(request)?.let {
            return Observable.just(it)
        }

        return createObservable {
            service.getCardBalance(request)
                    .doOnNext {
                        getBalanceCache.put(request, it)
                    }
        }
    }

    /**
     * This type-and-number overload never touches getBalanceCache and calls the service every
     * time.
     */
    fun getBalance(typeId: String, number: String): Observable<GetCardBalanceResponse> {
        val request = GetCardBalanceRequest(typeId, number)
        return createObservable {
            service.getCardBalance(request)
        }
    }

    /**
     * The caller builds the request, and it is passed through unchanged.
     */
    fun changeCardServices(request: ChangeCardServicesRequest): Observable<BaseResponse> {
        return createObservable {
            service.changeCardServices(request)
        }
    }

    fun getAvailableCardTypesResponse(): Observable<GetTransportCardTypesResponse> {
        val request = GetAvailableTransportCardTypesRequest()
        return createObservable {
            // Card types come from the service method getAvailableOperations.
            service.getAvailableOperations(request)
        }
    }

    fun changeCardAlias(cardId: String, cardAlias: String): Observable<BaseResponse> {
        val request = EditTransportCardRequest(cardId, CHANGE_STRELKA_CARD_ALIAS)
        // The alias is written into the request's tcard after construction, so the constructor
        // must have created tcard.
        request.tcard.cardAlias = cardAlias
        return createObservable {
            service.editCard(request)
        }
    }

    fun confirmTransportCard(cardId: String, tcardbinding: TCardBinding?): Observable<ConfirmTransportCardResponse> {
        val request = ConfirmTransportCardRequest(cardId)
        // A null binding is assigned as given.
        request.transportCardBinding = tcardbinding
        return createObservable {
            service.confirmTransportCard(request)
        }
    }

    fun sendCurrentPinToAbonent(cardId: String, channel: ChannelType): Observable<BaseResponse> {
        val request = SendCurrentPinToAbonentRequest(cardId, channel)
        return createObservable {
            service.sendCurrentPinToAbonent(request)
        }
    }

    /**
     * Card id, filter, email and format are all passed to the request constructor, and nothing is
     * checked here.
     */
    fun sendTransportCardHistory(cardId: String, filter: Filter, email: String, format: String): Observable<BaseResponse> {
        val request = SendTransportCardHistoryRequest(cardId, filter, email, format)
        return createObservable {
            service.sendTransportCardHistory(request)
        }
    }

    /**
     * This and the next two setters share one pattern: the action goes into the constructor, then
     * the card is attached as TransportCard(cardId).
     */
    fun setMoneyTransferFeature(cardId: String, action: MoneyTransferAction): Observable<SetMoneyMoveFeatureResponseBase> {
        val request = SetMoneyTransferFeatureRequest(action)
        request.transportCard = TransportCard(cardId)
        return createObservable {
            service.setMoneyTransferFeature(request)
        }
    }

    fun setMoneyRefundFeature(cardId: String, action: MoneyRefundAction): Observable<SetMoneyRefundFeatureResponse> {
        val request = SetMoneyRefundFeatureRequest(action)
        request.transportCard = TransportCard(cardId)
        return createObservable {
            service.setMoneyRefundFeature(request)
        }
    }

    /**
     * Returns the same response type as setMoneyRefundFeature.
     */
    fun setDepositReturnFeature(cardId: String, action: DepositReturnAction): Observable<SetMoneyRefundFeatureResponse> {
        val request = SetDepositReturnFeatureRequest(action)
        request.transportCard = TransportCard(cardId)
        return createObservable {
            service.setDepositReturnFeature(request)
        }
    }

    /**
     * Here the card is identified by cardNum on an empty TransportCard, not by id.
     */
    fun createDepositCoupon(cardNum: String): Observable<BaseResponse> {
        val request = CreateDepositCouponRequest()
        val card = TransportCard()
        card.cardNum = cardNum
        request.transportCard = card
        return createObservable {
            service.createDepositCouponRequest(request)
        }
    }

    fun getFeatures(cardId: String, feature: String): Observable<GetFeaturesResponse> {
        val request = GetFeaturesRequest(cardId, feature)
        return createObservable {
            service.getFeatures(request)
        }
    }

    /**
     * The request is built from the card id, return URL template and action string, and the
     * service result is passed straight back.
     */
    fun getWebActionLink(cardId: String, returnUrlTemplate: String, action: String): Observable<GetWebActionLinkResponse> {
        val request = GetWebActionLinkRequest(cardId, returnUrlTemplate, action)
        return createObservable {
            service.getWebActionLink(request)
        }
    }

    fun allocateFundingCard(deviceId: String, code: String? = null, isCheck: Boolean = false, isRestorePhase: Boolean = false): Observable<AllocateFundingCardResponse> {
        val request = AllocateFundingCardRequest(FundingCardRequest(deviceId, code, isCheck, isRestorePhase))

        return createObservable {
            service.allocateFundingCard(request)
        }
    }

}
