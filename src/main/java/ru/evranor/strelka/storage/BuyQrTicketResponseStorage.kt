/*
 * Keeps QR ticket payment responses in a string-keyed, preference-backed table. Under the default
 * single-time access, each response is removed once it is read.
 */
package ru.evranor.strelka.storage

import android.content.Context

import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.Hashtable

import ru.evranor.strelka.model.responses.QrTicketPaymentResponse

open class BuyQrTicketResponseStorage(context: Context?) :
        PreferenceHashTableStorage<QrTicketPaymentResponse>(context) {

    override fun getHashTableId() = "BUY_QR_TICKET_RESPONSE_HASH_TABLE"

    override fun getType(): Type =
            object : TypeToken<Hashtable<String, QrTicketPaymentResponse>>() {}.type
}
