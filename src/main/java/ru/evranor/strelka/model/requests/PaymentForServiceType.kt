/*
 * Two constants naming the services a payment can be for.
 */
package ru.evranor.strelka.model.requests

enum class PaymentForServiceType {
    SmsNotifications, Deposit
}
