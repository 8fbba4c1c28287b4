/*
 * Keeps the access token in shared preferences and announces each save or removal as a local
 * broadcast. put and clearTokens write the preference asynchronously with apply, then send
 * ACTION_AUTHORIZED_STATE_CHANGED. getToken reads the value back, and
 * ApplicationRequestInterceptor builds its header from it.
 */
package ru.evranor.strelka.workers

import android.content.Intent
import android.content.SharedPreferences
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.model.responses.LoginResponse

object SimpleTokenManager {
    /**
     * Resolved through ApplicationWrapper on every access rather than cached in a field.
     */
    private val prefs: SharedPreferences
        get() {
            return ApplicationWrapper.sharedPreferencesManager.sharedPreferences
        }

    val TOKEN: String = "TOKEN"

    @JvmStatic
    fun put(token: String) {
        prefs.edit().putString(TOKEN, token).apply()
        broadcastChanges()
    }

    @JvmStatic
    fun put(loginResponse: LoginResponse) {
        val token = loginResponse.accessToken
        put(token)
    }

    @JvmStatic
    fun clearTokens() {
        prefs.edit().remove(TOKEN).apply()
        broadcastChanges()
    }

    @JvmStatic
    fun getToken(): String? {
        return prefs.getString(TOKEN, null)
    }

    /**
     * The intent carries only the action, not the token, so receivers must call getToken
     * themselves.
     */
    private fun broadcastChanges(): Boolean {
        val intent = Intent(ACTION_AUTHORIZED_STATE_CHANGED)
        return LocalBroadcastManager.getInstance(ApplicationWrapper.context).sendBroadcast(intent)
    }

    const val ACTION_AUTHORIZED_STATE_CHANGED: String = "ru.evranor.strelka.workers.authorizedStateChanged"
}
