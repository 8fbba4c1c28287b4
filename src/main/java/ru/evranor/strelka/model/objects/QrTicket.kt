/*
 * Holds a QR ticket whose fields have private setters, so only id can be changed from outside. The
 * date getters parse the stored strings again on every call and return null when the string is
 * absent.
 */
package ru.evranor.strelka.model.objects

import java.io.Serializable
import java.util.Date

import ru.evranor.strelka.utils.DateFormatter

class QrTicket constructor(var id: String?) : Serializable {
    var series: String? = null
        private set
    var number: String? = null
        private set
    var createTime: String? = null
        private set
    var expireTime: String? = null
        private set
    var price: Int = 0
        private set
    var qrContent: String? = null
        private set
    var status: String? = null
        private set
    var trip: QrTicketTrip? = null
        private set

    val createDate: Date?
        get() = if (createTime == null) {
            // The !! is needed because createTime is a mutable property, which Kotlin will not
            // smart-cast after the null check.
            null
        } else DateFormatter.parseDate(createTime!!)

    val expireDate: Date?
        get() = if (expireTime == null) {
            null
        } else DateFormatter.parseDate(expireTime!!)
}
