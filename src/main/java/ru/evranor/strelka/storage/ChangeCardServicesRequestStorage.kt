/*
 * Keeps card-services change requests in a string-keyed, preference-backed table. Under the
 * inherited single-time access, each request is removed when it is read.
 */
package ru.evranor.strelka.storage

import android.content.Context

import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.Hashtable

import ru.evranor.strelka.model.requests.ChangeCardServicesRequest

class ChangeCardServicesRequestStorage(context: Context) :
        PreferenceHashTableStorage<ChangeCardServicesRequest>(context) {

    override fun getHashTableId() = "CHANGE_CARD_SERVICES_REQUEST_HASH_TABLE"

    override fun getType(): Type =
            object : TypeToken<Hashtable<String, ChangeCardServicesRequest>>() {}.type
}
