/*
 * The kinds an IPaymentSource reports through paymentSourceType.
 */
package ru.evranor.strelka.model.enums

enum class PaymentSourceType {
    PaySystem,
    PaymentCard,
    SpinnerTitle
}
