/*
 * Persists app settings in SharedPreferences and holds offer data in memory. Every read and write
 * fetches the SharedPreferences from the injected ISharedPreferenceManager. Byte arrays, including
 * the PIN, are stored as Base64 strings, and booleans and ints are stored directly. Each write
 * uses apply(), so the new value can be read back at once while the disk write happens in the
 * background. The offer URL getters only read the in-memory offersInfo, which a caller must set
 * first.
 */
package ru.evranor.strelka.utils.preferences

import android.content.SharedPreferences
import android.util.Base64

import ru.evranor.strelka.model.objects.Offer
import ru.evranor.strelka.model.objects.Offers
import ru.evranor.strelka.model.objects.SettingsInfo

class SettingsManager(
    private val sharedPreferenceManager: ISharedPreferenceManager
) {
    companion object {
        const val PIN_CODE_KEY              = "PIN_CODE_KEY"
        const val PIN_CODE_ATTEMPTS_KEY     = "PIN_CODE_ATTEMPTS_KEY"
        const val AUTH_TOKEN_LOCKED         = "AUTH_TOKEN_LOCKED"

        const val PIN_STATE_TAG = "PIN_STATE"

        const val PIN_STATE_1 = "PIN_STATE_1"
        const val PIN_STATE_2 = "PIN_STATE_2"
        const val PIN_STATE_3 = "PIN_STATE_3"

        const val PIN_STATE_BLOCKED = "PIN_BLOCKED"

        const val NFC_ICON_SHOW = "NFC_ICN_SHOW"

        const val LOCATION_PERMISSION_ALREADY_DENIED_KEY = "LOCATION_PERMISSION_ALREADY_DENIED_KEY"

        const val APP_SETTINGS_FILED = "SETTINGS"
        const val APP_OFFERS_FIELD = "OFFERS_CHANGED_1"

        const val ALLOW_FOREGROUND_SERVICE = "ALLOW_FOREGROUND_SERVICE"
    }

    /**
     * Fetched from the manager on every access rather than cached in this class.
     */
    private val sharedPreferences: SharedPreferences
        get() = sharedPreferenceManager.sharedPreferences

    /**
     * Held in memory only; nothing in this class saves it to preferences.
     */
    var settingsInfo: SettingsInfo? = null

    var offersInfo: Offers? = null

    /**
     * Null while offersInfo is unset or lacks this offer; the same holds for the URL getters
     * below.
     */
    val generalOfferUrl: String?
        get() = offersInfo?.generalOffer?.url

    val nkoOfferUrl: String?
        get() = offersInfo?.nkoOffer?.url

    val personalDataUrl: String?
        get() = offersInfo?.personalDataOffer?.url

    val autoTopUpUrl: String?
        get() = offersInfo?.autoTopUpOffer?.url

    val notificationsUrl: String?
        get() = offersInfo?.notificationsOffer?.url

    /**
     * Removes the stored PIN, resets attempts to 0 and marks the PIN state blocked. These are
     * three separate apply() calls, so they are not one atomic edit.
     */
    fun blockPin() {
        writePinCode(null)
        writePinCodeAttempts(0)

        writeString(PIN_STATE_TAG, PIN_STATE_BLOCKED)
    }

    /**
     * A null source removes the key, because putString with null acts as remove.
     */
    fun writeString(fieldName: String, source: String?) {
        sharedPreferences.edit().putString(fieldName, source).apply()
    }

    fun readString(fieldName: String): String? {
        return sharedPreferences.getString(fieldName, null)
    }

    fun writePinCodeAttempts(attempts: Int) {
        sharedPreferences.edit().putInt(PIN_CODE_ATTEMPTS_KEY, attempts).apply()
    }

    /**
     * Returns 0 when no count has been stored, the same value blockPin writes.
     */
    fun readPinCodeAttempts(): Int {
        return sharedPreferences.getInt(PIN_CODE_ATTEMPTS_KEY, 0)
    }

    fun writePinCode(data: ByteArray?) {
        if (data != null) {
            // Flag 0 is Base64.DEFAULT. readPinCode decodes with the same flag, so the two must
            // stay matched.
            writeString(PIN_CODE_KEY, Base64.encodeToString(data, 0))
        } else {
            writeString(PIN_CODE_KEY, null)
        }
    }

    fun readPinCode(): ByteArray? {
        val resultString = readString(PIN_CODE_KEY)
        return if (resultString == null) null else Base64.decode(resultString, 0)
    }


    /**
     * Uses the same Base64 encoding as the PIN, so readByteArray can restore any key written here.
     */
    fun writeByteArray(key: String, data: ByteArray) {
        writeString(key, Base64.encodeToString(data, 0))
    }

    fun readByteArray(key: String): ByteArray? {
        val resultString = readString(key)
        return if (resultString == null) null else Base64.decode(resultString, 0)
    }

    fun writeBoolean(key: String, data: Boolean) {
        sharedPreferences.edit().putBoolean(key, data).apply()
    }

    fun readBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    /**
     * Defaults to true when never set, so the icon shows until it is turned off.
     */
    var nfcIconShow: Boolean
        get() = sharedPreferences.getBoolean(NFC_ICON_SHOW, true)
        set(value) {
            sharedPreferences.edit().putBoolean(NFC_ICON_SHOW, value).apply()
        }

    /**
     * Defaults to false until a denial is recorded.
     */
    var locationPermissionAlreadyDenied: Boolean
        get() = sharedPreferences.getBoolean(LOCATION_PERMISSION_ALREADY_DENIED_KEY, false)
        set(value) {
            sharedPreferences.edit().putBoolean(LOCATION_PERMISSION_ALREADY_DENIED_KEY, value)
                .apply()
        }
}
