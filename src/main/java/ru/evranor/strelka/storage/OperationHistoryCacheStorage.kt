/*
 * Caches operation history lists per key on top of the time-limited preference storage. Each put
 * merges the new operations with the cached ones, whether stale or not, keeps only the three
 * newest, and stamps the entry with the current time. The custom Gson relies on a "type" field so
 * that payments and trips come back as their own subtypes.
 */
package ru.evranor.strelka.storage

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.Hashtable

import ru.evranor.strelka.model.interfaces.TransportCardOperation
import ru.evranor.strelka.model.objects.PaymentOperation
import ru.evranor.strelka.model.objects.TCardTrip
import ru.evranor.strelka.storage.entity.TimeLimitedStorageEntity
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

class OperationHistoryCacheStorage(context: Context) :
        PreferenceTimeLimitHashTableStorage<List<TransportCardOperation>>(context) {

    override val type: Type =
            object : TypeToken<Hashtable<String, TimeLimitedStorageEntity<List<TransportCardOperation>>>>() {}.type

    /**
     * 1000 * 60 * 5 = 300000 milliseconds, the time an entry counts as actual after it is put.
     */
    override val limit = 1000 * 60 * 5

    override val hashTableId = "OPERATION_HISTORY_CACHE_4"

    override val gson: Gson
        get() {
            val cardOperationAdapterFactory: RuntimeTypeAdapterFactory<TransportCardOperation> =
                    RuntimeTypeAdapterFactory.of(TransportCardOperation::class.java, "type")
                            .registerSubtype(PaymentOperation::class.java, "payment")
                            .registerSubtype(TCardTrip::class.java, "trip")

            return GsonBuilder().registerTypeAdapterFactory(cardOperationAdapterFactory).create()
        }

    override fun put(key: String, value: List<TransportCardOperation>) {
        // The cached list is used even when its actual flag is false, so stale operations still
        // enter the merge.
        val cachedOperations = get(key)?.entity ?: emptyList()
        val updatedCache = joinCacheAndNewValues(cachedOperations, value)
        super.put(key, updatedCache)
    }

    private fun joinCacheAndNewValues(cachedOperations: List<TransportCardOperation>,
                                      newOperations: List<TransportCardOperation>): List<TransportCardOperation> {
        // Cached items come first in the union, so when distinctBy finds a uniqueKey in both lists
        // it keeps the cached item. For example, 2 cached and 3 new distinct operations give 5,
        // which are sorted newest first and cut to 3.
        return cachedOperations.union(newOperations)
                .asSequence()
                .distinctBy { it.uniqueKey }
                .sortedByDescending { it.dateTime }
                .take(3)
                .toList()
    }
}
