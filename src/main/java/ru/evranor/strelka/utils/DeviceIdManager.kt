package ru.evranor.strelka.utils

import android.content.Context

import java.util.UUID

/**
 * Makes up an id for this installation on first use and keeps it in its own preferences file, so
 * it stays the same across starts.
 */
class DeviceIdManager(private val context: Context) {

    fun getDeviceId(): String {
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        return preferences.getString(DEVICE_ID_KEY, null)
            ?: UUID.randomUUID().toString().also {
                preferences.edit().putString(DEVICE_ID_KEY, it).apply()
            }
    }

    companion object {
        private const val PREFERENCES_NAME = "device_id"
        private const val DEVICE_ID_KEY = "DEVICE_ID"
    }
}
