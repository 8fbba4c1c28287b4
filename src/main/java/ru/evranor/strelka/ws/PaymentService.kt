/*
 * Declares the payment calls of a Retrofit client: listing pay systems, paying, checking payment
 * state, and paying for a service. Every call POSTs its body to "api.ashx" and returns a cold
 * RxJava 3 Observable. The interface itself sets no order between paying and checking the state.
 */
package ru.evranor.strelka.ws

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import ru.evranor.strelka.model.requests.CheckStateRequest
import ru.evranor.strelka.model.requests.DoPaymentForServiceRequest
import ru.evranor.strelka.model.requests.DoPaymentRequest
import ru.evranor.strelka.model.requests.GetPaymentSystemsRequest
import ru.evranor.strelka.model.requests.GetServicePaySystemsRequest
import ru.evranor.strelka.model.requests.GetTransportCardPaysystemsRequest
import ru.evranor.strelka.model.responses.CheckPaymentStateResponse
import ru.evranor.strelka.model.responses.GetAvailablePaySystemsResponse
import ru.evranor.strelka.model.responses.GetPaymentSystemsResponse
import ru.evranor.strelka.model.responses.PaymentResponse

interface PaymentService {

    //Все вопросы, касающиеся оплат услуг (например, проезда транспортной картой)
    @POST("api.ashx")
    fun getPaySystems(@Body request: GetPaymentSystemsRequest): Observable<GetPaymentSystemsResponse>

    /**
     * doPayment and doPaymentForService both yield PaymentResponse, so results from either can be
     * read the same way.
     */
    @POST("api.ashx")
    fun doPayment(@Body request: DoPaymentRequest): Observable<PaymentResponse>

    @POST("api.ashx")
    fun checkState(@Body request: CheckStateRequest): Observable<CheckPaymentStateResponse>

    @POST("api.ashx")
    fun doPaymentForService(@Body request: DoPaymentForServiceRequest): Observable<PaymentResponse>

    /**
     * This call and getAvailablePaySystems both return GetAvailablePaySystemsResponse, the same
     * type that QrTicketService.getQrPaySystems returns.
     */
    @POST("api.ashx")
    fun getPaySystemsForService(@Body request: GetServicePaySystemsRequest): Observable<GetAvailablePaySystemsResponse>

    @POST("api.ashx")
    fun getAvailablePaySystems(@Body request: GetTransportCardPaysystemsRequest): Observable<GetAvailablePaySystemsResponse>

}
