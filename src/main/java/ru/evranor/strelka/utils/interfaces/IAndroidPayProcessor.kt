/*
 * Contract for running a payment that hands back a string token through a callback.
 */
package ru.evranor.strelka.utils.interfaces

interface IAndroidPayProcessor {
    fun processPayment(onPaymentTokenReceived : (String) -> Unit)
}
