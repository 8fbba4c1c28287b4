/*
 * Checks, with an anonymous cache keying each request by itself, that a put entry is found, an
 * unknown key gives null, and the entry expires with time.
 */
package ru.evranor.strelka.utils

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResponseCacheTest {

    @Test
    fun responsesAreKeptForTheirLifetimeOnly() {
        val cache = object : ResponseCache<String, String>() {
            override fun getRequestKey(request: String) = request
        }
        cache.put("balance", "100")
        assertEquals("100", cache["balance"])
        assertNull(cache["other"])

        // Idling the main looper advances Robolectric's clock: the entry is still there at 9999 ms
        // and gone at 10000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9_999))
        assertEquals("100", cache["balance"])
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertNull(cache["balance"])
    }
}
