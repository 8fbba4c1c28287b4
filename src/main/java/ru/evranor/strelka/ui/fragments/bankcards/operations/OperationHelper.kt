/*
 * Resolves the default payment system id. defaultPaySystem returns the stored id, or fetches the
 * list from the server, saves it to userInfoStorage and reads the default back.
 * refreshPaySystemsWithPayManager gets the same id through the PaySystemsManager callback, and
 * both fail with ServerError when no id can be obtained.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.model.objects.PaySystem
import ru.evranor.strelka.model.responses.GetPaymentSystemsResponse
import ru.evranor.strelka.utils.PaySystemsManager
import ru.evranor.strelka.workers.workers.Manager

fun defaultPaySystem(activity: MainActivity): Single<String> {

    ApplicationWrapper.userInfoStorage.defaultPaySystem?.let {
        return Single.just(it.psid)
    }

    return Manager.getInstance().paymentServiceWorker
        .getPaySystems()
        .singleOrError()
        .map { response: GetPaymentSystemsResponse ->
            if (!response.isOk || response.paysystems.isEmpty()) {
                throw ServerError(response)
            }
            ApplicationWrapper.userInfoStorage.paySystems = response.paysystems.toMutableList()
            // The default is read from storage only after the list is saved; without a psid the
            // result is an error with code -1.
            ApplicationWrapper.userInfoStorage.defaultPaySystem?.psid?.let {
                return@map it
            }
            throw ServerError(
                -1,
                activity.getString(R.string.error_failed_to_update_pay_systems)
            )
        }
}

private fun refreshPaySystemsWithPayManager(activity: MainActivity): Single<String> {
    // The subject emits the psid and then completes, or emits an error, and Single.fromObservable
    // turns this into the returned Single.
    val psIdSource = PublishSubject.create<String>()
    PaySystemsManager(object : PaySystemsManager.IPaySystemsReceiver {
        override fun onPaySystemsReceived(paySystems: List<PaySystem>?) {
            ApplicationWrapper.userInfoStorage.defaultPaySystem?.psid?.let {
                psIdSource.onNext(it)
                psIdSource.onComplete()
            } ?: psIdSource.onError(
                ServerError(
                    -1,
                    activity.getString(R.string.error_failed_to_update_pay_systems)
                )
            )
        }
    })
        .receive(activity)
    return Single.fromObservable(psIdSource)
}
