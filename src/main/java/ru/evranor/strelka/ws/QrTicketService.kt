/*
 * Declares the QR ticket calls of a Retrofit client. These cover transport types, cities and
 * routes, price lookup, purchase, listing and use of tickets, conversion of an external QR trip,
 * and QR pay systems. All of them POST their body to "api.ashx" and return a cold RxJava 3
 * Observable.
 */
package ru.evranor.strelka.ws

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

import ru.evranor.strelka.model.requests.BaseRequest
import ru.evranor.strelka.model.requests.BuyQrTicketRequest
import ru.evranor.strelka.model.requests.ConvertExternalQrTripRequest
import ru.evranor.strelka.model.requests.GetQrTicketPriceRequest
import ru.evranor.strelka.model.requests.GetQrTicketsRequest
import ru.evranor.strelka.model.requests.GetRoutesRequest
import ru.evranor.strelka.model.requests.UseQrTicketRequest
import ru.evranor.strelka.model.responses.ConvertExternalQrTripResponse
import ru.evranor.strelka.model.responses.GetAvailablePaySystemsResponse
import ru.evranor.strelka.model.responses.GetCitiesResponse
import ru.evranor.strelka.model.responses.GetQrTicketsResponse
import ru.evranor.strelka.model.responses.GetRoutesResponse
import ru.evranor.strelka.model.responses.GetTransportTypesResponse
import ru.evranor.strelka.model.responses.QrTicketOperationResponse
import ru.evranor.strelka.model.responses.QrTicketPaymentResponse

/**
 * getTransportTypes, getCities and getQrPaySystems take only BaseRequest, so they send nothing
 * beyond the common fields.
 */
interface QrTicketService {

    //Работа с QR-билетами

    @POST("api.ashx")
    fun getTransportTypes(@Body request: BaseRequest): Observable<GetTransportTypesResponse>

    @POST("api.ashx")
    fun getCities(@Body request: BaseRequest): Observable<GetCitiesResponse>

    @POST("api.ashx")
    fun getRoutes(@Body request: GetRoutesRequest): Observable<GetRoutesResponse>

    // Получение цены
    @POST("api.ashx")
    fun getQrTicketPrice(@Body request: GetQrTicketPriceRequest): Observable<QrTicketOperationResponse>

    /**
     * Purchase returns QrTicketPaymentResponse, unlike price lookup and ticket use, which both
     * return QrTicketOperationResponse.
     */
    @POST("api.ashx")
    fun buyQrTicket(@Body request: BuyQrTicketRequest): Observable<QrTicketPaymentResponse>

    @POST("api.ashx")
    fun getQrTickets(@Body request: GetQrTicketsRequest): Observable<GetQrTicketsResponse>

    @POST("api.ashx")
    fun useQrTicket(@Body request: UseQrTicketRequest): Observable<QrTicketOperationResponse>

    /**
     * Emits one ConvertExternalQrTripResponse per subscription, and Retrofit's RxJava adapter
     * reports a non-success HTTP status through onError.
     */
    @POST("api.ashx")
    fun convertExternalQrTrip(@Body request: ConvertExternalQrTripRequest):
            Observable<ConvertExternalQrTripResponse>

    @POST("api.ashx")
    fun getQrPaySystems(@Body request: BaseRequest): Observable<GetAvailablePaySystemsResponse>
}
