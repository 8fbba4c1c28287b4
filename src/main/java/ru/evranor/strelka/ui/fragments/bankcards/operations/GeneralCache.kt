/*
 * Keeps values in an unbounded in-memory map and exposes each lookup as an Observable that either
 * emits the stored value once or completes empty.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import io.reactivex.rxjava3.core.Observable

open class GeneralCache<IdType, ItemType> {

    private val cache = mutableMapOf<IdType, ItemType>()

    fun put(id: IdType, value: ItemType) {
        cache.put(id, value)
    }

    fun get(id: IdType): Observable<Any> =
            cache[id]
                    ?.let {
                        Observable.just<Any>(it)
                    }
                    ?: Observable.empty()
}
