/*
 * Requests the payment history from the transport card service and hands the payments list to the
 * caller. The filter decides whether any request is made, and its FilterBase is what gets sent.
 */
package ru.evranor.strelka.utils.DataManagers

import android.content.Context
import ru.evranor.strelka.model.interfaces.TransportCardOperation
import ru.evranor.strelka.model.objects.Filter
import ru.evranor.strelka.model.responses.GetVezdehodCardPaymentsHistoryResponse
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

class PaymentHistorySelector(
    val context: Context,
    val filter: Filter? = null
) : IOperationHistorySelector {

    override fun selectOperationHistory(onSuccess: (List<TransportCardOperation>) -> Unit, onError: () -> Unit) {

        // Only an explicit false skips the request and reports an empty list. A null filter or
        // null flag still makes the request and passes null as the filter base.
        if (filter?.includeTopUps == false) {
            onSuccess(listOf())
        } else {
            RxUtils.comfortableSubscribe(
                Manager
                    .getInstance()
                    .transportCardServiceWorker
                    .getPaymentsHistory(filter?.FilterBase()),
                context, object : RxUtils.DefaultComfortableCallback<GetVezdehodCardPaymentsHistoryResponse>() {
                    override fun onResult(result: GetVezdehodCardPaymentsHistoryResponse?, error: Throwable?) {
                        // A null result, or one not marked OK, calls onError, and the Throwable is
                        // never inspected.
                        if (result != null && result.isOk) {
                            onSuccess(result.payments)
                        } else {
                            onError()
                        }
                    }
                })
        }

    }
}
