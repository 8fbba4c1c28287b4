/*
 * Supplies the SharedPreferences for a LazyPreferenceManager: a SecurePreferences file built with
 * the salt from getSalt, or DummySharedPreferences when there is no salt.
 */
package ru.evranor.strelka.utils.preferences

import android.content.Context
import android.content.SharedPreferences
import com.securepreferences.SecurePreferences

internal class SecuredPreferenceManager(
    val context: Context,
    val preferencesFileName: String? = null,
    val getSalt: () -> String? = { null }
) : LazyPreferenceManager() {
    override fun initSharedPreferences(): SharedPreferences {
        return getSalt()?.let {
            return SecurePreferences(
                context,
                "",
                it,
                preferencesFileName,
                10000
            )
        } ?: DummySharedPreferences()
    }

    // getSalt is called again on each check. With no salt, migration is needed when the file
    // opened with salt "unknown" holds any entry; otherwise the superclass decides.
    override val needToMigrateFrom: Boolean
        get() = when {
            getSalt() == null -> SecurePreferences(
                context,
                "",
                "unknown",
                preferencesFileName,
                10000
            ).all.any()
            else -> super.needToMigrateFrom
        }
}
