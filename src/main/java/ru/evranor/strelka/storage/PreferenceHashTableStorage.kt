/*
 * Stores a string-keyed table of values as one JSON string, under the id from getHashTableId,
 * through PreferenceUtils. Every get and put parses the whole table, and put writes the whole
 * table back. Subclasses must supply the full Hashtable type in getType so that Gson can rebuild
 * T.
 */
package ru.evranor.strelka.storage

import android.content.Context

import com.google.gson.Gson

import java.lang.reflect.Type
import java.util.Hashtable

import ru.evranor.strelka.utils.preferences.PreferenceUtils

abstract class PreferenceHashTableStorage<T>(@Transient val context: Context?) {

    /***
    Single time access mode deletes value after `get` by key
     */
    protected open val isSingleTimeAccessMode = true

    /**
     * Returns null for a null or absent key. In single-time mode, a found value is removed and the
     * table is rewritten before the value is returned.
     */
    operator fun get(key: String?): T? {
        key ?: return null
        val hashtable = getHashTable()
        if (!hashtable.containsKey(key)) return null
        return hashtable[key].apply {
            if (this != null && isSingleTimeAccessMode) {
                hashtable.remove(key)
                setHashTable(hashtable)
            }
        }
    }

    fun put(key: String, value: T?) {
        // A null value is ignored; it is neither stored nor used to remove the key.
        value ?: return
        val hashtable = getHashTable()
        hashtable[key] = value
        setHashTable(hashtable)
    }

    private fun getHashTable(): Hashtable<String, T> =
            getHashTableAsString().let {
                if (it != null) getGson().fromJson<Hashtable<String, T>>(it, getType())
                else Hashtable()
            }

    private fun setHashTable(hashtable: Hashtable<String, T>) =
            setHashTableAsString(getGson().toJson(hashtable))

    protected open fun getHashTableAsString(): String? =
            PreferenceUtils.readHashMap(getHashTableId())

    protected open fun setHashTableAsString(hashTableAsString: String?) =
            PreferenceUtils.writeHashMap(getHashTableId(), hashTableAsString)

    protected open fun getGson() = Gson()

    abstract fun getType(): Type

    abstract fun getHashTableId(): String
}
