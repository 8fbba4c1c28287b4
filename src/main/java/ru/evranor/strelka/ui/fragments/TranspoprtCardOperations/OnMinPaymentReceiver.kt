/*
 * Reduces a received list of pay systems to their smallest psmin and hands it to the subclass.
 */
package ru.evranor.strelka.ui.fragments.TranspoprtCardOperations

import ru.evranor.strelka.model.objects.PaySystem
import ru.evranor.strelka.utils.PaySystemsManager

abstract class OnMinPaymentReceiver : PaySystemsManager.IPaySystemsReceiver {

    override fun onPaySystemsReceived(paySystems: List<PaySystem>?) {
        // A null or empty list gives null rather than a number.
        val minPayment = paySystems?.minByOrNull { it.psmin }?.psmin
        onMinPaymentReceived(minPayment)
    }

    abstract fun onMinPaymentReceived(minPayment: Int?)
}
