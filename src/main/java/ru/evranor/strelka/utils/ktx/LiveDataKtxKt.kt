/*
 * LiveData operators built on MediatorLiveData: pairing two sources, grouping three into triples,
 * mapping values and filtering them. As with any MediatorLiveData, each result subscribes to its
 * sources only while it has an active observer.
 */
package ru.evranor.strelka.utils.ktx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

fun <A, B> LiveData<A>.combineLatest(b: LiveData<B>): LiveData<Pair<A, B>> {
    return MediatorLiveData<Pair<A, B>>().apply {
        var lastA: A? = null
        var lastB: B? = null

        addSource(this@combineLatest) {
            // A null from either source clears a pair already emitted to null. No new pair is sent
            // until both latest values are non-null again. For example, A=1 then B=2 emits (1,2);
            // A=null then emits null; A=3 emits (3,2).
            if (it == null && value != null) value = null
            lastA = it
            if (lastA != null && lastB != null)
                this.value = Pair(lastA!!, lastB!!)
        }
        addSource(b) {
            if (it == null && value != null) value = null
            lastB = it
            if (lastA != null && lastB != null)
                this.value = Pair(lastA!!, lastB!!)
        }
    }
}

/**
 * Waits for one emission from each source; no triple is emitted while any source holds a null
 * value.
 */
fun <X, Y, Z> combineLatest(first: LiveData<X>, second: LiveData<Y>, third: LiveData<Z>): LiveData<Triple<X, Y, Z>> {
    return MediatorLiveData<Triple<X, Y, Z>>().apply {
        var emissionFirst = false
        var emissionSecond = false
        var emissionThird = false
        var valueFirst: X? = null
        var valueSecond: Y? = null
        var valueThird: Z? = null

        addSource(first) { value ->
            emissionFirst = true
            valueFirst = value
            // Unlike the two-source version, a null here does not clear the output, so observers
            // keep seeing the last complete triple.
            if (emissionFirst && emissionSecond && emissionThird && valueFirst != null && valueSecond != null && valueThird != null) {
                this.value = Triple(valueFirst!!, valueSecond!!, valueThird!!)
            }
        }
        addSource(second) { value ->
            emissionSecond = true
            valueSecond = value
            if (emissionFirst && emissionSecond && emissionThird && valueFirst != null && valueSecond != null && valueThird != null) {
                this.value = Triple(valueFirst!!, valueSecond!!, valueThird!!)
            }
        }
        addSource(third) { value ->
            emissionThird = true
            valueThird = value
            if (emissionFirst && emissionSecond && emissionThird && valueFirst != null && valueSecond != null && valueThird != null) {
                this.value = Triple(valueFirst!!, valueSecond!!, valueThird!!)
            }
        }
    }
}

fun <X, Y> LiveData<X>.map(func: (X) -> Y): MutableLiveData<Y> {
    val data = MediatorLiveData<Y>()
    data.addSource(this) {
        data.value = func(it)
    }
    return data
}

fun <X> LiveData<X>.filter(func: (X) -> Boolean): MutableLiveData<X> {
    val data = MediatorLiveData<X>()
    data.addSource(this) {
        // Values that fail the predicate are dropped, so the result keeps its last passing value,
        // or none if no value has passed yet.
        if(func(it)) data.value = it
    }
    return data
}
