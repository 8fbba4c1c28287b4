/*
 * A payment-source entry that only carries a caption: it reports the SpinnerTitle type, shows the
 * given title as its name and has no image.
 */
package ru.evranor.strelka.model.objects

import ru.evranor.strelka.model.enums.PaymentSourceType
import ru.evranor.strelka.model.interfaces.IPaymentSource

class PaymentSourceSpinnerTitle(private val title: String) : IPaymentSource {

    override val paymentSourceType: PaymentSourceType
        get() = PaymentSourceType.SpinnerTitle

    override val paymentSourceName: String
        get() = title

    override val paymentSourceImageResource: Int?
        get() = null
}
