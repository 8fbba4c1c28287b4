package ru.evranor.strelka

import android.app.NotificationChannel

/**
 * Wraps the NotificationChannel constructor, which exists only on API 26+. Callers must check the
 * version first.
 */
object ApplicationWrapperExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun m(s: String, sequence: CharSequence, i: Int): NotificationChannel {
        return NotificationChannel(s, sequence, i)
    }

    @JvmStatic
    fun m() {
    }
}
