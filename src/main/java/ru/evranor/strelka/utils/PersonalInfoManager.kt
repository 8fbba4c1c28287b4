/*
 * Supplies the subscriber's personal info to a receiver, from userInfoStorage when it is already
 * there and otherwise from the authentication service worker.
 */
package ru.evranor.strelka.utils

import android.content.Context

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.model.objects.Abonent
import ru.evranor.strelka.model.responses.GetPersonalInfoResponse
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

class PersonalInfoManager(private val receiver : IOnPersonalInfoReceiver) {

    /**
     * Adapts a plain lambda to IOnPersonalInfoReceiver, so callers can pass a function instead of
     * an interface object.
     */
    constructor(receiver : (Abonent?) -> Unit) : this(object : IOnPersonalInfoReceiver {
        override fun onPersonalInfoReceived(abonent: Abonent?) {
            receiver(abonent)
        }
    })

    fun receive(context: Context) {

        // A stored subscriber is returned at once, before receive returns, with no request; only a
        // null stored value triggers a fetch.
        if (ApplicationWrapper.userInfoStorage.abonent != null) {
            receiver.onPersonalInfoReceived(ApplicationWrapper.userInfoStorage.abonent)
            return
        }

        val rx = Manager.getInstance().authenticationServiceWorker.getPersonalInfo()

        RxUtils.comfortableSubscribe(rx, context, object : RxUtils.DefaultComfortableCallback<GetPersonalInfoResponse>() {
            override fun onResult(response: GetPersonalInfoResponse?, error: Throwable?) {
                if (response != null && response.isOk) {
                    val abonent = response.abonent
                    // An ok response with a null abonent stores null, so the next call requests
                    // the info again.
                    ApplicationWrapper.userInfoStorage.abonent = abonent
                    receiver.onPersonalInfoReceived(abonent)
                }
                else {
                    // A failed or not-ok response leaves the stored abonent unchanged.
                    receiver.onPersonalInfoReceived(null)
                }
            }

        })
    }
}
