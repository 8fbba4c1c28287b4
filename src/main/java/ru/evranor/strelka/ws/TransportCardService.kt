/*
 * Declares the transport card calls of a Retrofit client. These cover the card list and balance,
 * choosing the default, adding, editing and confirming cards, and payment and trip history. They
 * also cover features such as money refund, transfer and deposit return, available operations, web
 * action links, sending history or the PIN, funding card allocation and deposit coupons. Every
 * method POSTs its body to the same "api.ashx" path and returns a cold RxJava 3 Observable, so
 * each subscription makes a new call. Nothing here sets an order between the calls; that is left
 * to callers.
 */
package ru.evranor.strelka.ws

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import ru.evranor.strelka.model.requests.AddTransportCardRequest
import ru.evranor.strelka.model.requests.AllocateFundingCardRequest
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

/**
 * Request types do not always follow the method names: getVezdehodCards, for example, takes
 * GetAbonentTransportCardsRequest and returns TransportCardInfoResponse.
 */
interface TransportCardService {

    // Информация о карте
    @POST("api.ashx")
    fun getVezdehodCards(@Body request: GetAbonentTransportCardsRequest): Observable<TransportCardInfoResponse>

    /**
     * The balance query returns GetCardBalanceResponse rather than the full
     * TransportCardInfoResponse returned by getVezdehodCards.
     */
    @POST("api.ashx")
    fun getCardBalance(@Body request: GetCardBalanceRequest): Observable<GetCardBalanceResponse>

    @POST("api.ashx")
    fun selectDefaultCard(@Body request: SelectDefaultCardRequest): Observable<BaseResponse>

    /**
     * This is not the payment card addCard in CardService: this one takes AddTransportCardRequest
     * and returns AddTransportCardResponse.
     */
    @POST("api.ashx")
    fun addCard(@Body request: AddTransportCardRequest): Observable<AddTransportCardResponse>

    @POST("api.ashx")
    fun editCard(@Body request: EditTransportCardRequest): Observable<BaseResponse>

    /**
     * Confirmation has its own response type, ConfirmTransportCardResponse, while editCard returns
     * only BaseResponse.
     */
    @POST("api.ashx")
    fun confirmTransportCard(@Body request: ConfirmTransportCardRequest): Observable<ConfirmTransportCardResponse>

    @POST("api.ashx")
    fun getPaymentsHistory(@Body request: GetVezdehodCardPaymentHistoryRequest): Observable<GetVezdehodCardPaymentsHistoryResponse>

    /**
     * Shares its response type, SetMoneyRefundFeatureResponse, with setDepositReturnFeature.
     */
    @POST("api.ashx")
    fun setMoneyRefundFeature(@Body request: SetMoneyRefundFeatureRequest): Observable<SetMoneyRefundFeatureResponse>

    @POST("api.ashx")
    fun getTripHistory(@Body request: GetVezdehodCardTripHistoryRequest): Observable<GetVezdehodCardTripHistoryResponse>

    @POST("api.ashx")
    fun changeCardServices (@Body request: ChangeCardServicesRequest): Observable<BaseResponse>

    @POST("api.ashx")
    fun getFeatures(@Body request: GetFeaturesRequest): Observable<GetFeaturesResponse>

    /**
     * Takes GetAvailableTransportCardTypesRequest and returns GetTransportCardTypesResponse.
     */
    @POST("api.ashx")
    fun getAvailableOperations(@Body request: GetAvailableTransportCardTypesRequest): Observable<GetTransportCardTypesResponse>

    @POST("api.ashx")
    fun getWebActionLink(@Body request : GetWebActionLinkRequest): Observable<GetWebActionLinkResponse>

    /**
     * This call and sendCurrentPinToAbonent have their reply typed as BaseResponse, not as the
     * history or PIN data.
     */
    @POST("api.ashx")
    fun sendTransportCardHistory(@Body request : SendTransportCardHistoryRequest): Observable<BaseResponse>

    @POST("api.ashx")
    fun sendCurrentPinToAbonent(@Body request : SendCurrentPinToAbonentRequest): Observable<BaseResponse>

    /**
     * Allocation is the only call here that returns AllocateFundingCardResponse.
     */
    @POST("api.ashx")
    fun allocateFundingCard(@Body request : AllocateFundingCardRequest): Observable<AllocateFundingCardResponse>

    /**
     * Takes CreateDepositCouponRequest, and its reply is typed only as BaseResponse.
     */
    @POST("api.ashx")
    fun createDepositCouponRequest(@Body request: CreateDepositCouponRequest): Observable<BaseResponse>

    /**
     * Unlike the refund and deposit return calls, this one returns
     * SetMoneyMoveFeatureResponseBase.
     */
    @POST("api.ashx")
    fun setMoneyTransferFeature(@Body request: SetMoneyTransferFeatureRequest): Observable<SetMoneyMoveFeatureResponseBase>

    @POST("api.ashx")
    fun setDepositReturnFeature(@Body request: SetDepositReturnFeatureRequest): Observable<SetMoneyRefundFeatureResponse>
}
