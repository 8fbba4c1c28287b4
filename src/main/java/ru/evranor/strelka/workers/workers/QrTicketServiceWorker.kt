/*
 * Wraps the QR ticket endpoints of QrTicketService as RxJava observables. Each public method packs
 * its arguments into a request object and passes a lambda that calls the matching service method
 * to createObservable from WorkerBase. That runs the call on the io scheduler and delivers the
 * result on the ui scheduler. The companion's action strings are the only data the parameterless
 * requests carry. The two purchase methods differ only in the action string they pass to one
 * shared private overload.
 */
package ru.evranor.strelka.workers.workers

import io.reactivex.rxjava3.core.Observable
import ru.evranor.strelka.model.objects.Payment
import ru.evranor.strelka.model.objects.QrTicket
import ru.evranor.strelka.model.objects.QrTicketFilter
import ru.evranor.strelka.model.objects.QrTicketRoute
import ru.evranor.strelka.model.objects.QrTicketTrip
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
import ru.evranor.strelka.ws.QrTicketService

class QrTicketServiceWorker : WorkerBase<QrTicketService>(QrTicketService::class.java) {
    /**
     * The two Buy actions both reach service.buyQrTicket, so this string is the only difference
     * between what the two purchase methods send.
     */
    companion object {
        private const val GetCitiesAction = "GetCities"
        private const val GetTransportTypesAction = "GetTransportTypes"
        private const val GetQrPaySystemsAction = "GetQrPaySystems"
        private const val BuyQrTicketAction = "BuyQrTicket"
        private const val BuyQrTicketWithLinkedBankCardAction = "BuyQrTicketWithLinkedBankCard"
    }

    /**
     * Only prices the trip; the response type is the same QrTicketOperationResponse that
     * useQrTicket returns.
     */
    fun getQrTicketPrice(qrTicketTrip: QrTicketTrip): Observable<QrTicketOperationResponse> {
        val request = GetQrTicketPriceRequest(qrTicketTrip)
        return createObservable { service.getQrTicketPrice(request) }
    }

    fun buyQrTicket(
        qrTicketTrip: QrTicketTrip,
        payment: Payment
    ): Observable<QrTicketPaymentResponse> {
        return buyQrTicket(BuyQrTicketAction, qrTicketTrip, payment)
    }

    fun buyQrTicketWithLinkedBankCard(
        qrTicketTrip: QrTicketTrip,
        payment: Payment
    ): Observable<QrTicketPaymentResponse> {
        return buyQrTicket(BuyQrTicketWithLinkedBankCardAction, qrTicketTrip, payment)
    }

    /**
     * Shared purchase path: one BuyQrTicketRequest holds the action, trip and payment, so both
     * public buy methods end in the same service call.
     */
    private fun buyQrTicket(
        action: String,
        qrTicketTrip: QrTicketTrip,
        payment: Payment
    ): Observable<QrTicketPaymentResponse> {
        val request = BuyQrTicketRequest(action, qrTicketTrip, payment)
        return createObservable { service.buyQrTicket(request) }
    }

    /**
     * The trip is wrapped unchanged in a ConvertExternalQrTripRequest; the converted result comes
     * back in ConvertExternalQrTripResponse.
     */
    fun convertExternalQrTrip(externalTrip: QrTicketTrip): Observable<ConvertExternalQrTripResponse> {
        val request = ConvertExternalQrTripRequest(externalTrip)
        return createObservable { service.convertExternalQrTrip(request) }
    }

    /**
     * getCities, getTransportTypes and getQrPaySystems take no arguments, so each sends a bare
     * BaseRequest that carries only its action name.
     */
    fun getCities(): Observable<GetCitiesResponse> {
        val request = BaseRequest(GetCitiesAction)
        return createObservable { service.getCities(request) }
    }

    fun getTransportTypes(): Observable<GetTransportTypesResponse> {
        val request = BaseRequest(GetTransportTypesAction)
        return createObservable { service.getTransportTypes(request) }
    }

    /**
     * The route is sent as given, inside GetRoutesRequest, and acts as the filter.
     */
    fun getRoutes(filter: QrTicketRoute): Observable<GetRoutesResponse> {
        val request = GetRoutesRequest(filter)
        return createObservable { service.getRoutes(request) }
    }

    fun getQrPaySystems(): Observable<GetAvailablePaySystemsResponse> {
        val request = BaseRequest(GetQrPaySystemsAction)
        return createObservable { service.getQrPaySystems(request) }
    }

    /**
     * A null filter is still wrapped in a QrTicketFilter, so the request always has a filter
     * object, with a null value inside.
     */
    fun getQrTickets(filter: String?): Observable<GetQrTicketsResponse> {
        val request = GetQrTicketsRequest(QrTicketFilter(filter))
        return createObservable { service.getQrTickets(request) }
    }

    /**
     * Only the id is filled into the QrTicket sent in the UseQrTicketRequest; no other ticket
     * fields are set here.
     */
    fun useQrTicket(ticketId: String): Observable<QrTicketOperationResponse> {
        val request = UseQrTicketRequest(QrTicket(ticketId))
        return createObservable { service.useQrTicket(request) }
    }
}
