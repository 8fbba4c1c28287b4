/*
 * Keeps responses in memory under a string key that subclasses derive from each request. Each
 * entry is removed on the main looper a fixed time after it was put: 10000 ms by default, or the
 * value given to the protected constructor.
 */
package ru.evranor.strelka.utils

import android.os.Handler
import android.os.Looper

import java.util.HashMap

abstract class ResponseCache<Request, Response> {
    private val cache = HashMap<String, Response>()
    private var lifetime = 10000

    constructor() {
    }

    protected constructor(removeAfter: Int) {
        this.lifetime = removeAfter
    }

    protected abstract fun getRequestKey(request: Request): String

    fun clear() {
        cache.clear()
    }

    fun put(request: Request, response: Response) {
        val requestKey = getRequestKey(request)
        cache[requestKey] = response
        // The entry is dropped once its lifetime in milliseconds has passed
        Handler(Looper.getMainLooper()).postDelayed({ cache.remove(requestKey) }, lifetime.toLong())
    }

    /**
     * Returns null for keys never stored, already expired or cleared.
     */
    operator fun get(request: Request): Response? {
        return cache[getRequestKey(request)]
    }
}
