/*
 * Collects a URL for each requested offer type. It uses the value kept in settings when one is
 * present, and otherwise takes it from the preferences response, which is also saved back to
 * settings. The results are gathered into one list and run through the inherited operation
 * machinery.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import com.google.gson.Gson

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.model.enums.OfferType
import ru.evranor.strelka.model.objects.Offers
import ru.evranor.strelka.workers.workers.Manager

class LicenseUrlOperation @Inject constructor() : Operation<List<LicenseUrl>>() {

    private val settings = ApplicationWrapper.settingsManager

    fun doOperation(types: List<OfferType>) {
        operation = getForTypes(types)
        doOperation()
    }

    /**
     * flatMap merges the per-type streams, so the list follows completion order rather than the
     * order of types. A type whose stream emits nothing is left out of the list.
     */
    private fun getForTypes(types: List<OfferType>): Single<List<LicenseUrl>> =
            Observable.fromIterable(types)
                    .flatMap { getForType(it) }
                    .toList()

    /**
     * Each type without a stored value makes its own getPreferences call, and take(1) keeps only
     * the first URL.
     */
    private fun getForType(type: OfferType): Observable<LicenseUrl> =
            Observable.concat(
                    getFromCache(type),
                    getFromNetwork(type))
                    .take(1)
                    .map { LicenseUrl(type, it) }

    private fun getFromCache(type: OfferType): Observable<String> =
            cachedUrl(type)
                    ?.let { Observable.just(it) }
                    ?: Observable.empty()

    private fun cachedUrl(type: OfferType): String? = when (type) {
        OfferType.GENERAL -> settings.generalOfferUrl
        OfferType.NOTIFICATIONS -> settings.notificationsUrl
        OfferType.AUTOTOPUP -> settings.autoTopUpUrl
        OfferType.NKO -> settings.nkoOfferUrl
        OfferType.PERSONALDATA -> settings.personalDataUrl
    }

    private fun getFromNetwork(type: OfferType): Observable<String> =
            Manager.getInstance()
                    .authenticationServiceWorker
                    .getPreferences()
                    .doOnNext {
                        settings.offersInfo = it.offers
                        settings.writeString("OFFERS_CHANGED_1", Gson().toJson(it.offers))
                    }
                    .map { urlForType(type, it.offers) }

    /**
     * A missing offer or URL yields an empty string rather than null.
     */
    private fun urlForType(type: OfferType, offers: Offers) = when (type) {
        OfferType.GENERAL -> offers.generalOffer?.url
        OfferType.NOTIFICATIONS -> offers.notificationsOffer?.url
        OfferType.AUTOTOPUP -> offers.autoTopUpOffer?.url
        OfferType.NKO -> offers.nkoOffer?.url
        OfferType.PERSONALDATA -> offers.personalDataOffer?.url
    } ?: ""
}
