/*
 * Builds request objects for payments, service payments, payment state checks and pay-system
 * lookups, and hands each one to PaymentService inside createObservable from WorkerBase. Lookups
 * of the pay systems available for a transport card go through a cache shared by all instances. On
 * a cache hit the stored response comes back at once through Observable.just. On a miss the
 * service is called and each response it emits is stored for later calls.
 */
package ru.evranor.strelka.workers.workers

import io.reactivex.rxjava3.core.Observable

import ru.evranor.strelka.model.objects.Payment
import ru.evranor.strelka.model.requests.CheckStateRequest
import ru.evranor.strelka.model.requests.DoPaymentForServiceRequest
import ru.evranor.strelka.model.requests.DoPaymentRequest
import ru.evranor.strelka.model.requests.GetPaymentSystemsRequest
import ru.evranor.strelka.model.requests.GetServicePaySystemsRequest
import ru.evranor.strelka.model.requests.GetTransportCardPaysystemsRequest
import ru.evranor.strelka.model.requests.PaymentForServiceType
import ru.evranor.strelka.model.responses.CheckPaymentStateResponse
import ru.evranor.strelka.model.responses.GetAvailablePaySystemsResponse
import ru.evranor.strelka.model.responses.GetPaymentSystemsResponse
import ru.evranor.strelka.model.responses.PaymentResponse
import ru.evranor.strelka.ws.PaymentService

class PaymentServiceWorker : WorkerBase<PaymentService>(PaymentService::class.java) {

     companion object {
         /**
          * Being in the companion object, one cache serves every PaymentServiceWorker, and lazy
          * builds it on first access.
          */
         private val paySystemsCache by lazy { PaySystemsCache() }
     }

    fun doPayment(
        amount: Int,
        transportCardId: String,
        paymentSystemId: String,
        returnUrl: String?,
        paymentToken: String? = null
    ): Observable<PaymentResponse> {
        val request = DoPaymentRequest(amount, transportCardId, paymentSystemId)
        // The token is attached only when one is given, so calls without it leave
        // additionalParameters as the constructor set it.
        if(paymentToken != null){
            request.payment.additionalParameters = Payment.AdditionalParameters(paymentToken)
        }
        if(returnUrl != null){
            // A null returnUrl keeps whatever returnurl DoPaymentRequest already holds, rather
            // than overwriting it with null.
            request.payment.returnurl = returnUrl
        }
        return createObservable {
            service.doPayment(request)
        }
    }

    fun doPaymentForUnassignedCard(
        amount: Int,
        transportCardNumber : String,
        transportCardTypeId : String,
        paymentSystemId : String,
        returnUrl: String?,
    ): Observable<PaymentResponse> {
        // Uses the constructor taking a card number and card type id instead of a transport card
        // id.
        val request = DoPaymentRequest(amount, transportCardNumber, transportCardTypeId, paymentSystemId)
        if(returnUrl != null){
            request.payment.returnurl = returnUrl
        }
        return createObservable {
            service.doPayment(request)
        }
    }

    fun doUnassignedPaymentForService(
        transportCardId : String,
        paySystem: String,
        isProlong : Boolean,
        returnUrl: String,
        type : PaymentForServiceType,
    ): Observable<PaymentResponse> {
        // Differs from doAssignedPaymentForService only in the factory used and in passing a pay
        // system id rather than a card source.
        val request = DoPaymentForServiceRequest.buildRequestForUnassignedCard(
            transportCardId, paySystem, isProlong, returnUrl, type
        )
        return createObservable {
            service.doPaymentForService(request)
        }
    }

    fun doAssignedPaymentForService(
        transportCardId : String,
        cardSource: String,
        isProlong : Boolean,
        returnUrl: String,
        type : PaymentForServiceType,
    ): Observable<PaymentResponse> {
        val request = DoPaymentForServiceRequest.buildRequestForAssignedCard(
            transportCardId, cardSource, isProlong, returnUrl, type
        )
        return createObservable {
            service.doPaymentForService(request)
        }
    }

    fun getPaySystemsForService(serviceKey: String): Observable<GetAvailablePaySystemsResponse> {
        val request = GetServicePaySystemsRequest(serviceKey)
        return createObservable {
            service.getPaySystemsForService(request)
        }
    }

    /**
     * Kotlin tells this overload apart from the others by parameter order and types: (String,
     * String, Int, String) against (Int, String, String, String?).
     */
    fun doPayment(
        transportCardId: String,
        paymentCardId: String,
        amount: Int,
        returnUrl: String
    ) : Observable<PaymentResponse> {
        val request = DoPaymentRequest(transportCardId, paymentCardId, amount, returnUrl)
        return createObservable {
            service.doPayment(request)
        }
    }

    fun checkState(paymentId: String): Observable<CheckPaymentStateResponse> {
        val request = CheckStateRequest(paymentId)
        return createObservable {
            service.checkState(request)
        }
    }

    fun getPaySystems(): Observable<GetPaymentSystemsResponse> {
        val request = GetPaymentSystemsRequest()
        return createObservable {
            service.getPaySystems(request)
        }
    }

    fun refreshAvailablePaySystems(includePaySystems: Array<String>): Observable<GetAvailablePaySystemsResponse> {
        // Anything thrown while building the request, reading the cache or creating the Observable
        // reaches the caller as an error Observable, not as an exception.
        return try {
            val request = GetTransportCardPaysystemsRequest(includePaySystems)
            refreshAvailablePaySystems(request)
        } catch (e: Throwable) {
            Observable.error(e)
        }
    }

    fun refreshAvailablePaySystems(): Observable<GetAvailablePaySystemsResponse> {
        return try {
            val request = GetTransportCardPaysystemsRequest()
            refreshAvailablePaySystems(request)
        } catch (e: Throwable) {
            Observable.error(e)
        }
    }

    //without token
    fun doPayment(
        amount: Int,
        transportCardId: String,
        paymentSystemId: String,
        returnUrl: String?
    ): Observable<PaymentResponse> {
        // The named paymentToken picks the five-parameter overload. A plain four-argument call
        // elsewhere resolves to this function, because Kotlin prefers an overload that needs no
        // default values.
        return doPayment(amount, transportCardId, paymentSystemId, returnUrl, paymentToken = null)
    }



    private fun refreshAvailablePaySystems(
        request: GetTransportCardPaysystemsRequest,
    ): Observable<GetAvailablePaySystemsResponse> {
        // The key is token plus card id plus the joined includePaySystems, so requests that differ
        // only in other fields share an entry. A missing filter appends "null" to the key.
        var result = paySystemsCache.get(request)
        if (result != null){
            return Observable.just(result)
        }

        return createObservable {
            // Only emitted responses are cached, so a failed call leaves the entry empty and the
            // next call asks the service again.
            service.getAvailablePaySystems(request).doOnNext {
                paySystemsCache.put(request,it)
            }
        }
    }



}
