/*
 * Declares the bank payment card calls of a Retrofit client. These cover listing cards, choosing
 * the default, adding and removing cards, bank card trip history and trip details, fiscal data and
 * service removal. All of them POST their body to "api.ashx" and return a cold RxJava 3
 * Observable, so nothing is sent until a subscriber attaches.
 */
package ru.evranor.strelka.ws

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import ru.evranor.strelka.model.requests.AddCardRequest
import ru.evranor.strelka.model.requests.BaseRequest
import ru.evranor.strelka.model.requests.GetBankCardTripDetailsRequest
import ru.evranor.strelka.model.requests.GetBankCardTripsRequest
import ru.evranor.strelka.model.requests.GetFiscalizationDataRequest
import ru.evranor.strelka.model.requests.RemoveCardRequest
import ru.evranor.strelka.model.requests.SetPaymentCardAsDefaultRequest
import ru.evranor.strelka.model.requests.TransportCardBaseRequest
import ru.evranor.strelka.model.responses.AddCardResponse
import ru.evranor.strelka.model.responses.BankCardTripDetailsResponse
import ru.evranor.strelka.model.responses.BankCardTripsResponse
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.model.responses.FiscalizationDataResponse
import ru.evranor.strelka.model.responses.GetPaymentCardsResponse

/**
 * Its addCard shares a name with TransportCardService.addCard, but this one takes AddCardRequest
 * and returns AddCardResponse.
 */
interface CardService {

    @POST("api.ashx")
    fun getPaymentCardsList(@Body request: BaseRequest): Observable<GetPaymentCardsResponse>

    @POST("api.ashx")
    fun setAsDefault(@Body request: SetPaymentCardAsDefaultRequest): Observable<BaseResponse>

    @POST("api.ashx")
    fun removeCard(@Body request: RemoveCardRequest): Observable<BaseResponse>

    @POST("api.ashx")
    fun addCard(@Body request: AddCardRequest): Observable<AddCardResponse>

    @POST("api.ashx")
    fun bankCardHistory(@Body request: GetBankCardTripsRequest): Observable<BankCardTripsResponse>

    /**
     * Trip details use their own request type, GetBankCardTripDetailsRequest, separate from the
     * GetBankCardTripsRequest used by bankCardHistory.
     */
    @POST("api.ashx")
    fun bankCardTripDetails(@Body request: GetBankCardTripDetailsRequest): Observable<BankCardTripDetailsResponse>

    @POST("api.ashx")
    fun getFiscalizationData(@Body request: GetFiscalizationDataRequest): Observable<FiscalizationDataResponse>

    /**
     * Takes TransportCardBaseRequest, a transport card request type, even though it sits among the
     * payment card calls.
     */
    @POST("api.ashx")
    fun removeServices(@Body request: TransportCardBaseRequest): Observable<BaseResponse>
}
