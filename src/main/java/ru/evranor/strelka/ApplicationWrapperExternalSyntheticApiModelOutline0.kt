/*
 * Builds a NotificationChannel from an id, a name and an importance; the no-argument m does
 * nothing.
 */
package ru.evranor.strelka

import android.app.NotificationChannel

object ApplicationWrapperExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun m(id: String, name: CharSequence, importance: Int): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    @JvmStatic
    fun m() {
    }
}
