/*
 * Payable services of a card: one nullable ServiceForPayment each for SMS notifications and
 * deposit, mapped to lowercase JSON keys.
 */
package ru.evranor.strelka.model.objects

import com.google.gson.annotations.SerializedName

class TransportCardServicesForPayment {
    @SerializedName("smsnotifications")
    var smsNotifications: ServiceForPayment? = null
    @SerializedName("deposit")
    var deposit: ServiceForPayment? = null
}
