/*
 * Sets up app-wide state in a fixed order. attachBaseContext first builds the preference and
 * settings managers. onCreate then sets up crash logging, activity tracking, the RxJava error
 * handler, the static context, stored user info, the dependency component, text formatting, the
 * app id and the balance-update job. The companion object keeps this state in static members, many
 * of them lateinit, so reading one before its step has run throws. User info is stored as JSON in
 * preferences, and reloads are announced by local broadcast.
 */
package ru.evranor.strelka

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDex

import com.google.gson.Gson

import io.reactivex.rxjava3.plugins.RxJavaPlugins

import ru.evranor.strelka.container.ApplicationComponent
import ru.evranor.strelka.container.ApplicationDependencyModule
import ru.evranor.strelka.container.DaggerApplicationComponent
import ru.evranor.strelka.handlers.update.BalanceUpdateScheduledJobService
import ru.evranor.strelka.model.UserInfoStorage
import ru.evranor.strelka.utils.LanguageManager
import ru.evranor.strelka.utils.TextFormatter
import ru.evranor.strelka.utils.ktx.TAG
import ru.evranor.strelka.utils.logger.CrashLogger
import ru.evranor.strelka.utils.logger.CrashlyticsLogger
import ru.evranor.strelka.utils.preferences.ISharedPreferenceManager
import ru.evranor.strelka.utils.preferences.LockablePreMigratedSharedPreferenceManager
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.utils.preferences.SecuredPreferenceManager
import ru.evranor.strelka.utils.preferences.SettingsManager
import ru.evranor.strelka.utils.registerExtraReceivers
import ru.evranor.strelka.workers.AppIdManager
import ru.evranor.strelka.workers.workers.ApiUrlProvider
import ru.evranor.strelka.workers.workers.AppSchedulers
import ru.evranor.strelka.workers.workers.ISchedulers
import ru.evranor.strelka.workers.workers.UrlProvider

class ApplicationWrapper : Application() {

    /**
     * Records the activity from lifecycle events; the companion's currentActivity() reads it.
     */
    private val lifecycleCallbacks = AppActivityLifecycleObserver()

    lateinit var applicationComponent: ApplicationComponent

    private fun initApplicationComponent() {
        applicationComponent = DaggerApplicationComponent.builder()
            .applicationDependencyModule(ApplicationDependencyModule(applicationContext))
            .build()
    }

    override fun onCreate() {
        super.onCreate()

        // Runs first among the setup steps; crashLogger already exists because the companion
        // creates it when the class loads.
        crashLogger.setup()
        registerActivityLifecycleCallbacks(lifecycleCallbacks)

        setRxUndeliverableExceptionHandler()

        printDensityInfo()
        // Later steps depend on this assignment: AppIdManager.init and the job scheduling read the
        // lateinit context, and sendAction drops reloadUserInfoStorage's broadcast while context
        // is unset.
        context = this
        registerExtraReceivers(this)
        reloadUserInfoStorage()
        initApplicationComponent()
        textFormatter = TextFormatter()
        AppIdManager.init(context)

        this.repeatCurrentCardUpdate()
    }

    private fun printDensityInfo() {
    }

    private fun setRxUndeliverableExceptionHandler() {
        // Without a handler, RxJava rethrows errors that no subscriber can receive, which ends the
        // process; here they are only logged, with an empty message when the throwable has none.
        RxJavaPlugins.setErrorHandler { Log.e(TAG, it.message ?: "", it) }
    }

    private fun repeatCurrentCardUpdate() {
        BalanceUpdateScheduledJobService.scheduleJob(context)
    }

    /**
     * Chooses the device serial by API level: null from Android 10 on; Build.getSerial() on 8 and
     * 9 only with READ_PHONE_STATE (API 28 without it gives null); Build.SERIAL below 8.
     */
    private fun getSerial(context: Context) = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            null
        }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Build.getSerial()
            } else {
                null
            }
        }
        else -> {
            Build.SERIAL
        }
    }

    /**
     * Runs before onCreate, so both managers exist before any onCreate step.
     */
    override fun attachBaseContext(base: Context) {
        MultiDex.install(base)
        // The primary store is named after the package plus a _securedpreferences suffix and gets
        // a lambda returning the package name; the one extra store has a null name and a lambda
        // calling getSerial, evaluated only when invoked.
        sharedPreferencesManager = LockablePreMigratedSharedPreferenceManager(
            SecuredPreferenceManager(base, base.packageName + "_securedpreferences", { base.packageName }),
            listOf(
                SecuredPreferenceManager(base, null, { getSerial(base) })
            )
        )
        settingsManager = SettingsManager(sharedPreferencesManager)
        // The preference managers keep the unmodified base, while the application is attached to
        // the context that LanguageManager returns.
        super.attachBaseContext(LanguageManager.updateLanguage(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LanguageManager.updateLanguage(this)
    }

    companion object {
        /**
         * Runs once when ApplicationWrapper is loaded, before any instance exists.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        private const val PROPERTY_ID = "UA-00000000-0"
        @JvmStatic
        lateinit var context: Context
            private set
        const val ACTION_RELOAD_USER_INFO_STORAGE = "ru.evranor.strelka.reloadUserInfoStorage"

        const val ACTION_UPDATE_TRANSPORT_CARDS = "ru.evranor.strelka.updateTransportCards"
        const val ACTION_USER_PREFERENCES_CHANGED = "ru.evranor.strelka.preferencesChanged"
        const val LOG_TAG = "LOG"
        const val ACTION_VERIFY_VS = "ru.evranor.strelka.utils.gemalto.cvm.verify"
        const val VEZDEHOD_CARD = "VEZDEHOD_CARD"
        @JvmStatic
        var isTest = false
        @JvmStatic
        lateinit var userInfoStorage: UserInfoStorage
        @JvmStatic
        lateinit var textFormatter: TextFormatter
            private set
        @JvmStatic
        lateinit var sharedPreferencesManager: ISharedPreferenceManager
            private set
        val crashLogger: CrashLogger = CrashlyticsLogger()
        @JvmStatic
        lateinit var settingsManager: SettingsManager
            private set
        const val DEFAULT_SERVER_MARK = "api.ashx"
        var urlProvider: UrlProvider = ApiUrlProvider()
        var schedulers: ISchedulers = AppSchedulers()
        @JvmField
        var isLostConnection = false
        private var isAppBlocked = true

        private fun sendAction(action: String) {
            // Before onCreate assigns context, the action is dropped without notice.
            if (this::context.isInitialized) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(action))
            }
        }

        @JvmStatic
        fun clearBackStack(fm: FragmentManager?) {
            // Popping after state is saved throws, so nothing is popped then. popBackStack only
            // enqueues each pop, so the count and indices read in the loop stay those of the stack
            // at entry.
            if (fm != null && !fm.isStateSaved) {
                for (i in 0 until fm.backStackEntryCount) {
                    fm.popBackStack(fm.getBackStackEntryAt(i).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            }
        }

        @JvmStatic
        fun saveUserInfoStorage() {
            // Requires userInfoStorage to be set; reloadUserInfoStorage later parses the JSON
            // written here.
            val json = Gson().toJson(userInfoStorage)
            PreferenceUtils.writeUserInfoStorage(json)
        }

        /**
         * The cast holds because context is the application itself; returns null while no activity
         * is tracked.
         */
        fun currentActivity(): Activity? = (context as ApplicationWrapper).lifecycleCallbacks.currentActivity

        fun packageName(): String = context.packageName

        @JvmStatic
        fun isAppBlocked(): Boolean {
            return isAppBlocked
        }

        @JvmStatic
        fun setAppBlocked(isAppBlocked: Boolean) {
            // Only unblocking broadcasts ACTION_VERIFY_VS, and it uses context directly, so
            // calling this before onCreate throws.
            if (!isAppBlocked) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_VERIFY_VS))
            }
            this.isAppBlocked = isAppBlocked
        }

        @JvmStatic
        fun reloadUserInfoStorage() {
            if (isTest) {
                return
            }
            try {
                // Gson returns null for null or empty input, which falls back to an empty
                // UserInfoStorage.
                userInfoStorage = Gson().fromJson(PreferenceUtils.readUserInfoStorage(), UserInfoStorage::class.java)
                        ?: UserInfoStorage()

                // This code only ever raises the stored transport-cards flag, when cards exist and
                // the flag is still false; it never clears it.
                if (!PreferenceUtils.readTransportCardsState() && !userInfoStorage.transportCards.isNullOrEmpty()) {
                    PreferenceUtils.writeTransportCardsState(true)
                }
            } catch (e: Exception) {
                // On failure userInfoStorage keeps its previous value, or falls back to an empty
                // UserInfoStorage on a first load.
                ApplicationWrapper.crashLogger.loge("Failed to load userInfoStorage", e)
                if (!this::userInfoStorage.isInitialized) {
                    userInfoStorage = UserInfoStorage()
                }
            } finally {
                // Runs on success and on failure, so listeners hear of every reload attempt except
                // when isTest returned early.
                ApplicationWrapper.sendReloadUserInfoStorageAction()
            }
        }

        fun sendUpdateTransportCardsAction() {
            sendAction(ACTION_UPDATE_TRANSPORT_CARDS)
        }

        private fun sendReloadUserInfoStorageAction() {
            sendAction(ACTION_RELOAD_USER_INFO_STORAGE)
        }
    }
}
