package ru.evranor.strelka.model.interfaces

import ru.evranor.strelka.model.enums.PaymentSourceType

/**
 * Something a payment can be made from, as the payment source list shows it.
 */
interface IPaymentSource {
    val paymentSourceType: PaymentSourceType
    val paymentSourceName: String
    val paymentSourceImageResource: Int?
}
