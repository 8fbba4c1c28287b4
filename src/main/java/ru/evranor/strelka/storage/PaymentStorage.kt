/*
 * Keeps Payment objects in a string-keyed, preference-backed table, and each is removed once read
 * under the inherited single-time access.
 */
package ru.evranor.strelka.storage

import android.content.Context

import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.Hashtable

import ru.evranor.strelka.model.objects.Payment

class PaymentStorage(context: Context) : PreferenceHashTableStorage<Payment>(context) {

    override fun getHashTableId(): String = "PAYMENT_HASH_TABLE"

    override fun getType(): Type = object : TypeToken<Hashtable<String, Payment>>() {

    }.type
}
