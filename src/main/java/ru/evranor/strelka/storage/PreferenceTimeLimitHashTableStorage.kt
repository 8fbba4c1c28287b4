/*
 * Wraps a PreferenceHashTableStorage whose entries carry the time they were put, and on each read
 * reports whether the entry is still within limit milliseconds. Reads never remove entries, and
 * stale entries are returned with a false flag rather than dropped.
 */
package ru.evranor.strelka.storage

import android.content.Context

import com.google.gson.Gson

import java.lang.reflect.Type
import java.util.Date

import ru.evranor.strelka.storage.entity.StorageEntityWithActualFlag
import ru.evranor.strelka.storage.entity.TimeLimitedStorageEntity

abstract class PreferenceTimeLimitHashTableStorage<T> constructor(
        context: Context
) {

    private val innerStorage: PreferenceHashTableStorage<TimeLimitedStorageEntity<T>> =
            object : PreferenceHashTableStorage<TimeLimitedStorageEntity<T>>(context) {
                override val isSingleTimeAccessMode = false

                // These overrides read the outer members each time the table is accessed, not when
                // innerStorage is built. As a result, the subclass values of hashTableId, gson and
                // type are the ones used.
                override fun getHashTableId(): String = this@PreferenceTimeLimitHashTableStorage.hashTableId

                override fun getGson() = this@PreferenceTimeLimitHashTableStorage.gson

                override fun getType(): Type = this@PreferenceTimeLimitHashTableStorage.type
            }

    protected open val gson: Gson
        get() = Gson()

    abstract val type: Type

    abstract val limit: Int

    abstract val hashTableId: String

    open operator fun get(key: String?): StorageEntityWithActualFlag<T>? {
        try {
            return innerStorage[key]?.let {
                // An entry stays actual while timestamp + limit is after now. For example, with an
                // entry saved at t and a limit of 300000, a read at t + 299999 gives true and a
                // read at t + 300000 gives false.
                StorageEntityWithActualFlag(it.entity, it.timestamp + limit > Date().time)
            }
        } catch (e: ClassCastException) {
            // Stored value has an incompatible type; treat it as missing
        }
        return null
    }

    open fun put(key: String, value: T) =
            innerStorage.put(key, TimeLimitedStorageEntity(value, Date().time))
}
