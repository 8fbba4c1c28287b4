/*
 * Wraps the app-wide SharedPreferences in typed read and write pairs, each keyed by one of the
 * string constants below. Every writer opens a fresh editor and finishes with apply(), so later
 * reads see the value at once while the disk write happens in the background. Two keys are built
 * at call time: the push token key joins the SDK level and a fixed build number, and the card
 * update time key joins the card number. writePushData and cleanPushData work on the same three
 * keys, and the activation code is kept as Base64 text.
 */
package ru.evranor.strelka.utils.preferences

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Base64
import android.util.Patterns
import java.util.Date
import java.util.UUID
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.BuildConfig
import ru.evranor.strelka.model.objects.TransportCard

object PreferenceUtils {
    /**
     * Looked up again on every access and never cached, so each call uses whatever instance the
     * manager holds at that moment.
     */
    private val sharedPreferences: SharedPreferences
        get() = ApplicationWrapper.sharedPreferencesManager.sharedPreferences
    val SHOW_ONBOARDING = "SHOW_ONBOARDING"
    val LANG_KEY = "LANG_KEY"
    val IS_NO_CARD_KEY = "IS_NO_CARD_KEY"
    val PIN_CODE_ATTEMPTS_KEY = "PIN_CODE_ATTEMPTS_KEY"
    val PIN_CODE_TIME_KEY = "PIN_CODE_TIME_KEY"
    val BALANCE_VALUE_KEY = "BALANCE_VALUE_KEY"
    val BALANCE_OLD_VALUE_KEY = "BALANCE_OLD_VALUE_KEY"
    val ASK_ABOUT_PIN_VALUE_KEY = "ASK_ABOUT_PIN_VALUE_KEY"
    val LAST_USER_LOGIN_KEY = "LAST_USER_LOGIN_KEY"
    val ACTIVATE_DIALOG_VALUE_KEY = "ACTIVATE_DIALOG_VALUE_KEY"
    val LEAVE_TIME = "LEAVE_TIME"
    val USER_INFO_STORAGE = "USER_INFO_STORAGE"
    val PUSH_TOKEN = "PUSH_TOKEN"
    /**
     * Joins the parts of composed keys in pushTokenPath and getTransportCardUpdateTimePath.
     */
    val SEPARATOR = "_"
    val ASSIGN_BANK_CARD_CHECKBOX_CHECKED =
        "ASSIGN_BANK_CARD_CHECKBOX_CHECKED"
    val TRANSPORT_CARD_UPDATE_TIME = "TRANSPORT_CARD_UPDATE_TIME"
    val WIDGET_INSTALLED_EVENT_SENT = "WIDGET_INSTALLED_EVENT_SENT"
    val WIDGET_HEARTBEAT_EVENT_SENT = "WIDGET_HEARTBEAT_EVENT_SENT"
    val FINGERPRINT_ACCESS_ENABLED = "FINGERPRINT_ACCESS_ENABLED"
    val OPERATIONS_LIST_DATE_STRICT_MODE =
        "OPERATIONS_LIST_DATE_STRICT_MODE"
    val ACTIVATION_CODE_PATH = "ACTIVATION_CODE"
    val APP_INSTANCE_ID_PATH = "APP_INSTANCE_ID"
    val LAST_APP_VERSION = "LAST_APP_VERSION"
    val LAST_PUSH_TOKEN_UPDATE = "LAST_PUSH_TOKEN_UPDATE"

    // Push token key bound to the OS version and the app build
    private val pushTokenPath: String
        get() = "$PUSH_TOKEN$SEPARATOR${Build.VERSION.SDK_INT}${SEPARATOR}2302899"

    /**
     * Returns false when the flag has never been written.
     */
    @JvmStatic
    fun readTransportCardsState(): Boolean {
        return sharedPreferences.getBoolean(IS_NO_CARD_KEY, false)
    }

    @JvmStatic
    val isWidgetInstalledEventSent: Boolean
        get() = sharedPreferences.getBoolean(WIDGET_INSTALLED_EVENT_SENT, false)

    @JvmStatic
    fun writeTransportCardsState(state: Boolean) {
        sharedPreferences.edit().putBoolean(IS_NO_CARD_KEY, state).apply()
    }

    @JvmStatic
    fun shouldShowOnboarding(): Boolean {
        // Nothing stored yet means a first start, which offers the onboarding once.
        return sharedPreferences.getBoolean(SHOW_ONBOARDING, true)
    }

    @JvmStatic
    fun writeShowOnboarding(show: Boolean) {
        sharedPreferences.edit().putBoolean(SHOW_ONBOARDING, show).apply()
    }

    /**
     * Removes the PIN attempts and time, both balances, the activate-dialog flag and the user info
     * JSON in one editor, so they go together. Login, language, onboarding flag, push data,
     * activation code and instance id are kept.
     */
    @JvmStatic
    fun wipeUserData(context: Context) {
        sharedPreferences.edit().remove(PIN_CODE_ATTEMPTS_KEY).remove(PIN_CODE_TIME_KEY)
            .remove(BALANCE_VALUE_KEY).remove(BALANCE_OLD_VALUE_KEY)
            .remove(ACTIVATE_DIALOG_VALUE_KEY).remove(USER_INFO_STORAGE)
            .apply()
    }

    /**
     * A null code removes the key instead of storing null, so readLang then returns null, the same
     * as when no language was ever set.
     */
    @JvmStatic
    fun writeLang(code: String?) {
        if (code == null) sharedPreferences.edit().remove(LANG_KEY).apply()
        else sharedPreferences.edit().putString(LANG_KEY, code).apply()
    }

    @JvmStatic
    fun readLang(): String? {
        return sharedPreferences.getString(LANG_KEY, null)
    }

    @JvmStatic
    fun writeAskAboutPincode(value: Boolean) {
        sharedPreferences.edit().putBoolean(ASK_ABOUT_PIN_VALUE_KEY, value).apply()
    }

    @JvmStatic
    fun writeUserLogin(login: String) {
        sharedPreferences.edit().putString(LAST_USER_LOGIN_KEY, login).apply()
    }

    @JvmStatic
    fun readUserLogin(): String? {
        return sharedPreferences.getString(LAST_USER_LOGIN_KEY, null)
    }

    /**
     * The !! throws NullPointerException when no login is stored, so writeUserLogin must have run
     * first. A non-email login keeps only digits and dots, e.g. "ab 12.3-4" becomes "12.34".
     */
    @JvmStatic
    fun readUserLoginForServer(): String {
        val login = sharedPreferences.getString(LAST_USER_LOGIN_KEY, null)!!
        return if (!Patterns.EMAIL_ADDRESS.matcher(login).matches()) {  //Если логин не является почтой, то его нужно очистить от всего кроме точки и цифр
            login.replace("[^\\d.]".toRegex(), "")
        } else {
            login
        }
    }

    @JvmStatic
    fun writeLeaveTime(time: Long) {
        sharedPreferences.edit().putLong(LEAVE_TIME, time).apply()
    }

    @JvmStatic
    fun writeUserInfoStorage(json: String) {
        sharedPreferences.edit()?.putString(USER_INFO_STORAGE, json)?.apply()
    }

    @JvmStatic
    fun readUserInfoStorage(): String? {
        return sharedPreferences.getString(USER_INFO_STORAGE, null)
    }

    @JvmStatic
    fun writeAssignBankCardCheckboxChecked(checked: Boolean) {
        sharedPreferences.edit().putBoolean(ASSIGN_BANK_CARD_CHECKBOX_CHECKED, checked)
            .apply()
    }

    @JvmStatic
    fun readAssignBankCardCheckboxChecked(): Boolean {
        return sharedPreferences.getBoolean(ASSIGN_BANK_CARD_CHECKBOX_CHECKED, false)
    }

    @JvmStatic
    fun readPushToken(): String? {
        return sharedPreferences.getString(pushTokenPath, null)
    }

    @JvmStatic
    fun readLastAppVersion(): String? {
        return sharedPreferences.getString(LAST_APP_VERSION, null)
    }

    /**
     * getLong never yields null, so this returns 0 when nothing is stored.
     */
    @JvmStatic
    fun readLastPushTokenUpdate(): Long? {
        return sharedPreferences.getLong(LAST_PUSH_TOKEN_UPDATE, 0)
    }

    /**
     * Stores the token, the current version name and the current epoch millis in one apply;
     * cleanPushData removes the same three keys. The token key contains Build.VERSION.SDK_INT, so
     * after an OS upgrade readPushToken returns null until a new token is written.
     */
    @JvmStatic
    fun writePushData(pushToken: String) {
        sharedPreferences.edit().putString(pushTokenPath, pushToken)
            .putString(LAST_APP_VERSION, BuildConfig.VERSION_NAME)
            .putLong(LAST_PUSH_TOKEN_UPDATE, Date().time).apply()
    }

    /**
     * Returns null only when no code is stored; Base64.decode throws IllegalArgumentException on
     * malformed text.
     */
    @JvmStatic
    fun readActivationCode(): ByteArray? {
        val encoded = sharedPreferences.getString(ACTIVATION_CODE_PATH, null) ?: return null
        return Base64.decode(encoded, Base64.DEFAULT)
    }

    /**
     * Encodes with Base64.DEFAULT, which readActivationCode also uses to decode, so the bytes come
     * back unchanged.
     */
    @JvmStatic
    fun writeActivationCode(activationCode: ByteArray) {
        sharedPreferences.edit()
            .putString(ACTIVATION_CODE_PATH, Base64.encodeToString(activationCode, Base64.DEFAULT)).apply()
    }

    /**
     * The first read creates a random UUID and stores it, and later reads return that same id
     * until the preferences are cleared.
     */
    @Deprecated("appInstanceId must be the same after reinstalling of the app, so that virtual strelka cards can be reissued")
    val appInstanceId: String
        get() {
            var id = sharedPreferences.getString(APP_INSTANCE_ID_PATH, null)
            if (id == null) {
                id = UUID.randomUUID().toString()
                sharedPreferences.edit().putString(APP_INSTANCE_ID_PATH, id).apply()
            }
            return id
        }

    @JvmStatic
    fun cleanPushData() {
        sharedPreferences.edit().remove(pushTokenPath).remove(LAST_APP_VERSION)
            .remove(LAST_PUSH_TOKEN_UPDATE).apply()
    }

    /**
     * Each card has its own key, e.g. card number 123 maps to TRANSPORT_CARD_UPDATE_TIME_123;
     * returns 0 when that card was never written.
     */
    @JvmStatic
    fun readTransportCardUpdateTime(transportCard: TransportCard): Long {
        return sharedPreferences.getLong(getTransportCardUpdateTimePath(transportCard), 0)
    }

    @JvmStatic
    fun writeTransportCardUpdateTime(transportCardUpdateTime: Long, transportCard: TransportCard) {
        sharedPreferences.edit()
            .putLong(getTransportCardUpdateTimePath(transportCard), transportCardUpdateTime).apply()
    }

    private fun getTransportCardUpdateTimePath(transportCard: TransportCard): String {
        return "$TRANSPORT_CARD_UPDATE_TIME${SEPARATOR}${transportCard.cardNum}"
    }

    @JvmStatic
    fun setWidgetInstalledEventSent() {
        sharedPreferences.edit().putBoolean(WIDGET_INSTALLED_EVENT_SENT, true).apply()
    }

    /**
     * Returns the value stored by writeWidgetHeartbeatEventSentTime, or 0 when it was never
     * written.
     */
    @JvmStatic
    fun readWidgetHeartbeatEventSentTime(): Long {
        return sharedPreferences.getLong(WIDGET_HEARTBEAT_EVENT_SENT, 0)
    }

    @JvmStatic
    fun writeWidgetHeartbeatEventSentTime(widgetHeartbeatEventSentTime: Long) {
        sharedPreferences.edit()
            .putLong(WIDGET_HEARTBEAT_EVENT_SENT, widgetHeartbeatEventSentTime).apply()
    }

    @JvmStatic
    fun writeFingerprintAccessEnabledCheckboxChecked(checked: Boolean) {
        sharedPreferences.edit().putBoolean(FINGERPRINT_ACCESS_ENABLED, checked)
            .apply()
    }

    /**
     * Defaults to true, so the option counts as enabled until false is written.
     */
    @JvmStatic
    fun readFingerprintAccessEnabledCheckboxChecked(): Boolean {
        return sharedPreferences.getBoolean(FINGERPRINT_ACCESS_ENABLED, true)
    }

    /**
     * Reads the current value, which defaults to true, and writes its negation, so the first
     * toggle on fresh storage stores false.
     */
    @JvmStatic
    fun toggleStrictDateMode(): Unit {
        sharedPreferences.edit().putBoolean(
            OPERATIONS_LIST_DATE_STRICT_MODE,
            !readStrictDateMode()
        )
            .apply()
    }

    @JvmStatic
    fun readStrictDateMode(): Boolean {
        return sharedPreferences.getBoolean(OPERATIONS_LIST_DATE_STRICT_MODE, true)
    }

    /**
     * The caller's id is used directly as the key, so it must not match any constant above; with
     * SharedPreferences, writing a null string through putString removes the key.
     */
    @JvmStatic
    fun readHashMap(hashMapId: String): String? {
        return sharedPreferences.getString(hashMapId, null)
    }

    @JvmStatic
    fun writeHashMap(hashMapId: String, hashMap: String?) {
        sharedPreferences.edit().putString(hashMapId, hashMap).apply()
    }
}
