/*
 * Copies entries from one preferences store into another in a single editor transaction, then sets
 * a version flag recording that migration ran. When the source is a SecurePreferences store, its
 * keys are hashes, so only entries whose hash matches a name in fieldsToMigrate are copied, under
 * that plain name. Any other source has every key copied unchanged. Values that are not Boolean,
 * Float, Int, String or Long are skipped.
 */
package ru.evranor.strelka.utils.preferences

import android.content.SharedPreferences

import com.securepreferences.SecurePreferences

import ru.evranor.strelka.workers.SimpleTokenManager

class SharedPreferencesMigrationTool(
    val source: ISharedPreferenceManager,
    val target: ISharedPreferenceManager,
    val clearTarget: Boolean = false) {

    /**
     * Reverse lookup from each hashed key to its plain name, built on first use.
     */
    private val securePrefsMigrationMap by lazy {
        fieldsToMigrate.associateBy {
            SecurePreferences.hashPrefKey(it)
        }
    }

    companion object {

        /**
         * Consulted only for SecurePreferences sources. A field missing here is dropped from such
         * a source.
         */
        val fieldsToMigrate = listOf(
            PreferenceUtils.LANG_KEY,
            PreferenceUtils.IS_NO_CARD_KEY,
            PreferenceUtils.PIN_CODE_ATTEMPTS_KEY,
            PreferenceUtils.PIN_CODE_TIME_KEY,
            PreferenceUtils.BALANCE_VALUE_KEY,
            PreferenceUtils.BALANCE_OLD_VALUE_KEY,
            PreferenceUtils.ASK_ABOUT_PIN_VALUE_KEY,
            PreferenceUtils.LAST_USER_LOGIN_KEY,
            PreferenceUtils.ACTIVATE_DIALOG_VALUE_KEY,
            PreferenceUtils.USER_INFO_STORAGE,
            PreferenceUtils.PUSH_TOKEN,
            PreferenceUtils.TRANSPORT_CARD_UPDATE_TIME,
            PreferenceUtils.WIDGET_INSTALLED_EVENT_SENT,
            PreferenceUtils.WIDGET_HEARTBEAT_EVENT_SENT,
            PreferenceUtils.FINGERPRINT_ACCESS_ENABLED,
            PreferenceUtils.OPERATIONS_LIST_DATE_STRICT_MODE,
            PreferenceUtils.ACTIVATION_CODE_PATH,
            PreferenceUtils.ASSIGN_BANK_CARD_CHECKBOX_CHECKED,

            SettingsManager.APP_SETTINGS_FILED,
            SettingsManager.APP_OFFERS_FIELD,
            SettingsManager.PIN_STATE_TAG,
            SettingsManager.AUTH_TOKEN_LOCKED,
            SettingsManager.PIN_CODE_ATTEMPTS_KEY,
            SettingsManager.PIN_CODE_KEY,
            SettingsManager.NFC_ICON_SHOW,
            SettingsManager.LOCATION_PERMISSION_ALREADY_DENIED_KEY,

            SimpleTokenManager.TOKEN
        )

        private const val MigrationToolsVersion = "1.0"
        /**
         * Evaluates to "MIGRATED_1.0"; bumping the version yields a new flag key.
         */
        val migratedParam get() = "MIGRATED_$MigrationToolsVersion"
    }

    fun migrate() {
        // Taken before the source check, so on an early return nothing is applied and the target
        // stays untouched.
        val editor = target.sharedPreferences.edit()
        // An IllegalArgumentException here counts as having nothing to migrate, and the migrated
        // flag is not written.
        val sourcePrefs = try {
            source.sharedPreferences
        } catch(error: IllegalArgumentException) {
            // source prefs is absent
            return
        }

        // clear() on an editor runs before its puts when the edit is applied, so copied fields
        // survive.
        if (clearTarget) {
            // Очищаем целевое хранилище перед миграцией (если требуется)
            editor.clear()
        }

        // Перебираем все поля исходного хранилища
        sourcePrefs.all.forEach { (fieldName, value) ->
            transformKey(sourcePrefs, fieldName)?.let {
                // читаем их из старых prefs, пишем в новые
                when (value) {
                    is Boolean -> editor.putBoolean(it, value)
                    is Float -> editor.putFloat(it, value)
                    is Int -> editor.putInt(it, value)
                    is String -> editor.putString(it, value)
                    is Long -> editor.putLong(it, value)
                }
            }
        }

        // Written even when no field was copied. It is committed in the same apply() as the data.
        editor.putBoolean(migratedParam, true)
        editor.apply()
    }

    /**
     * Returns null for hashed keys not in the map, which makes migrate skip that entry.
     */
    private fun transformKey(source: SharedPreferences, key: String): String? {
        // Если исходное хранилище SecurePreferences, ключи в нём хешированы
        return if (source is SecurePreferences) {
            securePrefsMigrationMap[key]
        } else {
            key
        }
    }

}
