/*
 * Services attached to a card. The constructor argument seeds the mutable smsnotifications entry
 * that Gson reads and writes.
 */
package ru.evranor.strelka.model.objects

import com.google.gson.annotations.SerializedName

class TransportCardServices(smsNotifications: SMSNotificationService?) {
    @SerializedName("smsnotifications")
    var smsNotifications: SMSNotificationService? = smsNotifications
}
