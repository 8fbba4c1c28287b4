/*
 * Picks the UI language: a stored app language if there is one, otherwise one derived from the
 * system locale. updateLanguage wraps a context in a copy of its configuration set to that
 * language. changeLanguage stores a new choice and relaunches the app's launch activity.
 */
package ru.evranor.strelka.utils

import android.content.Context
import android.content.Intent
import android.content.res.Configuration

import java.util.Locale

import kotlin.jvm.JvmStatic

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.utils.preferences.PreferenceUtils

object LanguageManager {

    /**
     * Returns a new context and leaves ctx's own configuration untouched, because the
     * configuration is copied first; for example, a stored "en" on a Russian device yields
     * Locale("en").
     */
    @JvmStatic
    fun updateLanguage(ctx: Context): Context {


        val lang = getCurrentLanguage(ctx)
        val locale = Locale(lang)

        val configuration = Configuration(ctx.resources.configuration)
        configuration.setLocale(locale)

        return ctx.createConfigurationContext(configuration)
    }

    /**
     * Stores the language first, so the relaunched screens read it. Then the app's launch intent
     * is started with FLAG_ACTIVITY_CLEAR_TOP, and FLAG_ACTIVITY_NEW_TASK since the application
     * context starts it.
     */
    fun changeLanguage(newLanguage: String?) {
        PreferenceUtils.writeLang(newLanguage)

        val intent: Intent? = buildLaunchIntent(ApplicationWrapper.context)
        ApplicationWrapper.context.startActivity(intent)
    }

    /**
     * Returns null when the package has no launch activity, in which case no flags are added.
     */
    fun buildLaunchIntent(ctx: Context): Intent? {
        val packageName = ctx.packageName
        val intent = ctx.packageManager.getLaunchIntentForPackage(packageName)

        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

        return intent
    }

    fun getAppLanguage(): String? {
        return PreferenceUtils.readLang()
    }

    /**
     * Resolved through the application context, so it needs no caller context.
     */
    @JvmStatic
    val currentLanguage: String
        get() = getCurrentLanguage(ApplicationWrapper.context)

    // A stored app language wins over the system one
    private fun getCurrentLanguage(ctx: Context): String {
        return getAppLanguage() ?: getSystemLanguage(ctx)
    }

    /**
     * Maps any system language starting with "ru" to "ru" and everything else, including a null
     * locale, to "en"; for example "ru" gives "ru" and "uk" gives "en".
     */
    private fun getSystemLanguage(ctx: Context): String {
        val locale = ctx.resources.configuration.locale
        return if (locale?.language?.lowercase(Locale.ROOT)?.startsWith("ru") == true)
            "ru"
        else
            "en"
    }
}
