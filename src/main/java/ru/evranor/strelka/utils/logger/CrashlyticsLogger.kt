/*
 * A crash logger that enables Crashlytics collection in setup and writes errors to Logcat, using a
 * tag taken from the Crashlytics instance.
 */
package ru.evranor.strelka.utils.logger

import android.util.Log

import com.google.firebase.crashlytics.FirebaseCrashlytics

import ru.evranor.strelka.utils.ktx.TAG

class CrashlyticsLogger : CrashLogger {
    override fun setup() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    override fun loge(msg: String, th: Throwable) {
        Log.e(FirebaseCrashlytics.getInstance().TAG, msg, th)
    }
}
