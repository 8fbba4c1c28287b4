/*
 * Sends the device's push token to the server only when needed. getPushToken asks the token issuer
 * for a token, then checks shouldUpdate against stored preferences. If nothing changed, it just
 * calls onComplete. Otherwise it sends the token through the authentication worker and passes the
 * response to onRegistered, which subclasses may override. In this class only a failure to fetch
 * the token reaches onError.
 */
package ru.evranor.strelka.utils.push

import android.app.Activity
import java.util.Date
import ru.evranor.strelka.BuildConfig
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.utils.push.factories.TokenIssuerFactory
import ru.evranor.strelka.utils.push.interfaces.ITokenIssuer
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

abstract class AbstractPushTokenProcessor {
    private val tokenIssuer: ITokenIssuer = TokenIssuerFactory.provideTokenIssuer()


    fun getPushToken(activity: Activity) {
        getPushToken(activity, null, null)
    }

    fun getPushToken(activity: Activity, onComplete: (() -> Unit)?) {
        getPushToken(activity, onComplete, null)
    }

    /**
     * The two shorter overloads forward here with null for the missing callbacks.
     */
    fun getPushToken(
        activity: Activity,
        onComplete: (() -> Unit)? = null,
        onError: ((errorCode: Int?, message: String?) -> Unit)? = null
    ) {
        tokenIssuer.obtainToken({ newToken ->

            if (!shouldUpdate(newToken)) {
                onComplete?.invoke()
            } else {
                val setPushToken =
                    Manager.getInstance().authenticationServiceWorker.setPushNotificationToken(
                        newToken
                    )

                // The subscription is tied to the activity, and both results and errors go to
                // onRegistered.
                RxUtils.comfortableSubscribe(
                    setPushToken,
                    activity,
                    object : RxUtils.DefaultComfortableCallback<BaseResponse>() {
                        override fun onResult(result: BaseResponse?, e: Throwable?) {
                            onRegistered(result, e, newToken, onComplete, onError)
                        }
                    })
            }

        },
            {
                onError?.invoke(null, "Не удалось обновить push токен: ${it.message}")
            })
    }

    // The token is re-sent when it changed, the app was updated or the last update is too old
    private fun shouldUpdate(newToken: String): Boolean =
        isTokenNew(newToken) || isVersionNew() || moreThan30Days()

    private fun isTokenNew(newToken: String) = PreferenceUtils.readPushToken() != newToken

    /**
     * Any stored version other than the app's own causes a resend.
     */
    private fun isVersionNew() = PreferenceUtils.readLastAppVersion() != BuildConfig.VERSION_NAME

    private fun moreThan30Days(): Boolean {
        val lastUpdateDate = PreferenceUtils.readLastPushTokenUpdate()
        val nowDate = Date().time
        // A missing timestamp never triggers a resend on its own.
        if (lastUpdateDate == null) return false
        // For example, an update 31 days ago gives 2,678,400,000 ms, which is above 2,592,000,000,
        // so this returns true.
        return nowDate - lastUpdateDate > THIRTY_DAYS
    }

    protected open fun onRegistered(
        result: BaseResponse?,
        e: Throwable?,
        newToken: String,
        onComplete: (() -> Unit)?,
        onError: ((errorCode: Int?, message: String?) -> Unit)? = null
    ) {
        // Only an OK response writes the token, but onComplete runs either way, even on error.
        if (result != null && result.isOk) {
            PreferenceUtils.writePushData(newToken)
        }
        onComplete?.invoke()
    }

}
