/*
 * Merges trip and payment histories under one filter into a single operation list. Trips are
 * requested first, and the payment request starts only after they arrive. A failure in either step
 * calls onError, and a failed trip request means payments are never requested.
 */
package ru.evranor.strelka.utils.DataManagers

import android.content.Context
import java.util.Date
import java.util.concurrent.TimeUnit
import ru.evranor.strelka.model.interfaces.TransportCardOperation
import ru.evranor.strelka.model.objects.Filter

class OperationHistorySelector(
    val context: Context,
    val filter: Filter? = null
) : IOperationHistorySelector {
    override fun selectOperationHistory(onSuccess: (List<TransportCardOperation>) -> Unit, onError: (() -> Unit)) {
        TripHistorySelector(context, filter).selectOperationHistory({ trips ->
            PaymentHistorySelector(context, filter).selectOperationHistory({ payments ->
                onSuccess(payments.union(trips).toList())
            }, { onError() })
        }, { onError() })
    }

    fun selectOperationHistory(onSuccess: (List<TransportCardOperation>) -> Unit) {
        selectOperationHistory(onSuccess, {})
    }

    companion object {

        fun getDefault(context: Context): OperationHistorySelector {
            // The window ends now and starts 3 days earlier, which is 259,200,000 ms before now.
            val now = Date()
            return OperationHistorySelector(
                context,
                Filter(Date(now.time - TimeUnit.DAYS.toMillis(3)), now)
            )
        }

    }
}
