/*
 * Shows a BaseFragment's business dialogs: a PIN-code prompt, a reminder to accept pending offers
 * and a paid prolongation of an SMS subscription. Each public "IfNeeded" method either shows its
 * dialog or calls onDialogDiscard.onSuccess, so callers can chain the checks. The offer flow goes
 * from personal info to the pending offer types, then to their URLs (cached or refreshed), and
 * then to the dialog. The dialog is kept in compositeOffersReminderDialog, which the setup helpers
 * read with !!, so they run only after it is assigned. The companion's restorer handles the return
 * from a browser payment.
 */
package ru.evranor.strelka.ui.widgets

import android.content.DialogInterface
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.BaseActivity
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.model.enums.OfferType
import ru.evranor.strelka.model.interfaces.Callback
import ru.evranor.strelka.model.interfaces.IFragmentRestorer
import ru.evranor.strelka.model.objects.Offer
import ru.evranor.strelka.model.objects.Offers
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.model.requests.ChangeCardServicesRequest
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.model.responses.GetPersonalInfoResponse
import ru.evranor.strelka.model.responses.GetPreferencesResponse
import ru.evranor.strelka.model.subscription.ProlongableSmsSubscriptionCardFinder
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.ui.fragments.PinCode.CreatePinCodeFragment
import ru.evranor.strelka.ui.fragments.Settings.LicenseAgreementFragment
import ru.evranor.strelka.ui.fragments.Settings.SmsNotificationSettingsFragment
import ru.evranor.strelka.utils.ServiceBrowserPaymentHelper
import ru.evranor.strelka.utils.ServicePaymentHelper
import ru.evranor.strelka.utils.ktx.isIllegalState
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

/**
 * Эта штука нужна для показа разных диалогов бизнес-логики.
 */
class BusinessDialogHelper(var fragment: BaseFragment) {
    /**
     * Holds the current offers reminder; while it is showing it blocks a second one, and the
     * description and link helpers find their views in it.
     */
    var compositeOffersReminderDialog: MaterialDialog? = null

    fun showSetPinCodeDialogIfNeeded(onDialogDiscard: Callback?) {
        val pinState = ApplicationWrapper.settingsManager.readString("PIN_STATE")
        // The prompt is due only when PIN_STATE is PIN_STATE_1 or PIN_STATE_2 and no PIN code is
        // stored; any other state, a missing one included, goes straight to onDialogDiscard.
        val userNotSetPinCodeYet = (pinState == "PIN_STATE_2" || pinState == "PIN_STATE_1") &&
                ApplicationWrapper.settingsManager.readPinCode() == null
        if (!userNotSetPinCodeYet) {
            onDialogDiscard?.onSuccess()
            return
        }
        // The negative button and cancel both call onDialogDiscard, while the positive button
        // opens CreatePinCodeFragment instead. Every dismissal writes PIN_STATE_3, which fails the
        // check above, so later calls skip the prompt unless PIN_STATE is changed again.
        MaterialDialog.Builder(fragment.requireActivity())
                .title(R.string.pin_code_reg_set_msg)
                .content(R.string.set_pin_later_hint)
                .positiveText(R.string.input_code)
                .negativeText(R.string.not_now)
                .onPositive { dialog: MaterialDialog, action: DialogAction? ->
                    fragment.addFragment(CreatePinCodeFragment(), true)
                }
                .onNegative { dialog: MaterialDialog, action: DialogAction? -> onDialogDiscard?.onSuccess() }
                .cancelListener { di: DialogInterface? -> onDialogDiscard?.onSuccess() }
                .dismissListener { di: DialogInterface? -> ApplicationWrapper.settingsManager.writeString("PIN_STATE", "PIN_STATE_3") }
                .show()
    }

    /**
     * Если у пользователя имеются ещё неподтвержденные составные оферты,
     * то показать уведомляющий диалог об этом.
     *
     * @param onDialogDiscard коллбек, который вызовется,
     * если диалог не был показан
     */
    fun showCompositeOffersReminderDialogIfNeeded(onDialogDiscard: Callback?) {
        // A failed or not-ok response, or one with every offer accepted, ends in onDialogDiscard.
        // When some offer is pending, the return skips onDialogDiscard and the dialog appears once
        // URLs are available.
        RxUtils.comfortableSubscribe(Manager.getInstance().authenticationServiceWorker.getPersonalInfo(), fragment.activity,
                object : RxUtils.DefaultComfortableCallback<GetPersonalInfoResponse?>() {
                    override fun onResult(response: GetPersonalInfoResponse?, e: Throwable?) {
                        if (response != null && response.isOk) {
                            val offerTypesToAccept = getOfferTypesToAccept(response.offers ?: Offers())
                            if (!offerTypesToAccept.isEmpty()) {
                                getOffersUrls(offerTypesToAccept) { urls: Map<OfferType, String> ->
                                    showCompositeOffersReminderDialog(offerTypesToAccept, urls)
                                }
                                return
                            }
                        }
                        onDialogDiscard?.onSuccess()
                    }
                })
    }

    /**
     * Calls back synchronously when the cache has a URL for every type. Otherwise it refreshes
     * preferences, stores the offers in settingsManager.offersInfo and as JSON under
     * OFFERS_CHANGED_1, and then re-reads the cache; types still without a URL are simply absent
     * from the map. On error it only logs, so the callback, and with it the dialog, never runs.
     */
    private fun getOffersUrls(offerTypes: List<OfferType>,
                              callback: (Map<OfferType, String>) -> Unit) {
        val cachedUrls = getCachedUrls(offerTypes)
        if (!cachedUrls.anyMissing) {
            callback.invoke(cachedUrls.urls)
            return
        }
        Manager.getInstance().authenticationServiceWorker.getPreferences().subscribe(object : Consumer<GetPreferencesResponse> {
            override fun accept(response: GetPreferencesResponse) {
                val settingsManager = ApplicationWrapper.settingsManager
                settingsManager.offersInfo = response.offers
                settingsManager.writeString("OFFERS_CHANGED_1", Gson().toJson(response.offers))
                callback.invoke(getCachedUrls(offerTypes).urls)
            }
        }, object : Consumer<Throwable> {
            override fun accept(error: Throwable) {
                Log.e("TermsOfUse", "Error while updating terms of use urls", error)
            }
        })
    }

    /**
     * urls holds only the types that had a URL; anyMissing is true when at least one requested
     * type had none.
     */
    internal class CachedUrls(val urls: MutableMap<OfferType, String>, val anyMissing: Boolean)

    /**
     * Example: for [GENERAL, NKO] with only the general offer URL cached, the result is
     * {GENERAL=url} with anyMissing true. Types other than the three handled here always count as
     * missing, and LinkedHashMap keeps the requested order.
     */
    private fun getCachedUrls(offerTypes: List<OfferType>): CachedUrls {
        val urls = LinkedHashMap<OfferType, String>()
        var anyMissing = false
        for (offerType in offerTypes) {
            val url = when (offerType) {
                OfferType.GENERAL -> offersInfo?.generalOffer?.url
                OfferType.NKO -> offersInfo?.nkoOffer?.url
                OfferType.PERSONALDATA -> offersInfo?.personalDataOffer?.url
                else -> null
            }
            if (url != null) urls[offerType] = url else anyMissing = true
        }
        return CachedUrls(urls, anyMissing)
    }

    fun showCompositeOffersReminderDialog(offerTypesToAccept: List<OfferType>, urls: Map<OfferType, String>) {
        // Nothing is shown when the fragment is in an illegal state or a reminder is already
        // showing, so repeated checks do not stack dialogs.
        if (fragment.isIllegalState()) {
            return
        }
        if (compositeOffersReminderDialog != null && compositeOffersReminderDialog!!.isShowing) {
            return
        }
        // Declining finishes the whole activity. Accepting sends one request for all pending types
        // and shows progress after subscribing. An ok response clears the personal info cache and
        // cancels the dialog; any other result only hides the progress.
        compositeOffersReminderDialog = MaterialDialog.Builder(fragment.requireActivity())
                .title(R.string.new_composite_offer_popup_title)
                .customView(R.layout.dialog_accept_offers, true)
                .positiveText(R.string.new_composite_offer_popup_positive_button)
                .negativeText(R.string.new_composite_offer_popup_negative_button)
                .onNegative { dialog: MaterialDialog?, which: DialogAction? ->
                    fragment.requireActivity().finish()
                }
                .onPositive { dialog: MaterialDialog, which: DialogAction? ->
                    val offersSingle = Manager.getInstance().authenticationServiceWorker.acceptOffer(offerTypesToAccept)
                    RxUtils.comfortableSubscribe(offersSingle, fragment.activity,
                            object : RxUtils.DefaultComfortableCallback<BaseResponse?>() {
                                override fun onResult(response: BaseResponse?, e: Throwable?) {
                                    fragment.hideProgressDialog()
                                    if (response != null && response.isOk) {
                                        Manager.getInstance().authenticationServiceWorker.cleanPersonalInfoCache()
                                        dialog.cancel()
                                    }
                                }
                            })
                    fragment.showProgressDialog()
                }.show()
        // As the dialog is not cancelable, it closes only through its buttons or an offer link.
        compositeOffersReminderDialog?.setCancelable(false)
        // Both helpers look up views inside the dialog, so they must run after show() has assigned
        // it.
        setupDescription(offerTypesToAccept)
        setupOfferLinks(offerTypesToAccept, urls)
    }

    private fun setupDescription(offerTypesToAccept: List<OfferType>) {
        val descriptionTextView = compositeOffersReminderDialog!!.findViewById<TextView>(R.id.description)!!
        // Only a list holding just PERSONALDATA gets the personal-data text; for example,
        // [GENERAL, PERSONALDATA] gets the general summary.
        if (offerTypesToAccept.size == 1 && offerTypesToAccept[0] == OfferType.PERSONALDATA) {
            descriptionTextView.setText(R.string.accept_personal_data_processing)
        } else {
            descriptionTextView.setText(R.string.new_composite_offer_popup_summary)
        }
    }

    /**
     * All three links are hidden first and only the pending types are shown again, so an accepted
     * offer keeps no visible link. A type without a URL falls back to a fixed address. A type
     * outside the three throws, though getOfferTypesToAccept produces only those three.
     */
    private fun setupOfferLinks(offerTypesToAccept: List<OfferType>, urls: Map<OfferType, String>) {
        val offerGeneralView = prepareOfferLink(R.id.license_agreement_general)
        val offerNkoView = prepareOfferLink(R.id.license_agreement_nko)
        val offerPdpView = prepareOfferLink(R.id.license_agreement_personaldata)
        for (offerType in offerTypesToAccept) {
            val offerUrl = urls[offerType] ?: "https://offers.example"
            val offerView = when (offerType) {
                OfferType.GENERAL -> offerGeneralView
                OfferType.NKO -> offerNkoView
                OfferType.PERSONALDATA -> offerPdpView
                else -> throw IllegalArgumentException("Offer type = $offerType was not expected")
            }
            setUpOfferLink(offerView, offerUrl, offerType)
        }
    }

    private fun prepareOfferLink(offerLinkResId: Int): View {
        val offerView = compositeOffersReminderDialog!!.findViewById<View>(offerLinkResId)!!
        offerView.visibility = View.GONE
        return offerView
    }

    private fun setUpOfferLink(offerLinkView: View, offerUrl: String, offerType: OfferType) {
        offerLinkView.visibility = View.VISIBLE
        // A tap cancels the reminder first and then, if the fragment is still usable, opens the
        // license text for that single offer. Accepting it sends acceptOffer for that type alone;
        // whatever the response, the cache is cleared, the progress hidden and the top back-stack
        // entry popped.
        offerLinkView.setOnClickListener { view: View? ->
            compositeOffersReminderDialog!!.cancel()
            if (fragment.isIllegalState()) {
                return@setOnClickListener
            }
            showLicenseAgreement(offerUrl) {
                val offersSingle = Manager.getInstance().authenticationServiceWorker.acceptOffer(offerType)
                RxUtils.comfortableSubscribe(offersSingle, fragment.activity,
                        object : RxUtils.DefaultComfortableCallback<BaseResponse?>() {
                            override fun onResult(response: BaseResponse?, e: Throwable?) {
                                Manager.getInstance().authenticationServiceWorker.cleanPersonalInfoCache()
                                fragment.hideProgressDialog()
                                fragment.parentFragmentManager.popBackStack()
                            }
                        })
                fragment.showProgressDialog()
            }
        }
    }

    private fun showLicenseAgreement(url: String, onLicenseAccepted: () -> Unit) {
        val licenseAgreementFragment = LicenseAgreementFragment()
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle,
        // so a bundle must exist right after construction.
        licenseAgreementFragment.requireArguments().putString("license_url", url)
        licenseAgreementFragment.setOnAcceptButtonClickListener(onLicenseAccepted)
        fragment.addFragment(licenseAgreementFragment, true)
    }

    fun showSmsProlongDialogIfNeeded(onDialogDiscard: Callback?) {
        // When a card is found, the dialog is shown and onDialogDiscard runs only from its
        // negative button; otherwise it runs at once.
        val card = findCardThatNeedsToProlongSmsSubscription()
        if (card != null) {
            prolongSmsSubscriptionPeriod(card, onDialogDiscard)
        } else {
            onDialogDiscard?.onSuccess()
        }
    }

    private fun findCardThatNeedsToProlongSmsSubscription(): TransportCard? {
        return finder.findCardAndUpdateLastShownRecord()
    }

    private val finder: ProlongableSmsSubscriptionCardFinder
        private get() = ProlongableSmsSubscriptionCardFinder(ApplicationWrapper.userInfoStorage, SharedPreferencesProlongRecordsManager())

    private fun prolongSmsSubscriptionPeriod(tCard: TransportCard, onDialogDiscard: Callback?) {
        // The content shows the last three characters of the card number, so "1234567890" gives
        // "890"; cardNum must be non-null and at least three characters long, or this throws. The
        // positive button starts a browser payment for the card with the current payment card; on
        // success it marks the SMS subscription paid and shows the main fragment. The dialog is
        // made non-cancelable after show().
        MaterialDialog.Builder(fragment.requireActivity())
                .title(R.string.sms_prolong_popup_title)
                .content(String.format(Locale.getDefault(), fragment.getString(R.string.sms_prolong_popup_summary), tCard.cardNum!!.substring(tCard.cardNum!!.length - 3)))
                .positiveText(R.string.sms_prolong_popup_positive_button)
                .negativeText(R.string.sms_prolong_popup_negative_button)
                .onPositive { dialog: MaterialDialog?, action: DialogAction? ->
                    object : ServiceBrowserPaymentHelper(fragment.activity as BaseActivity, tCard) {
                        override fun getResponseClassName(): Class<*> = BusinessDialogHelper::class.java

                    }.doPaymentForService(object : ServicePaymentHelper.IOnServicePaymentSucceedListener {
                        override fun onServicePaymentSucceed(tCard: TransportCard) {
                            // services and smsNotifications are asserted non-null; if either is
                            // null, this throws NullPointerException.
                            tCard.services!!.smsNotifications!!.updateSubscriptionAfterPaid(true)
                            (fragment.activity as BaseActivity).showMainFragment()
                        }

                        override fun getUpdatedSettings(): ChangeCardServicesRequest? = null

                    }, ApplicationWrapper.userInfoStorage.currentPaymentCard, true)
                }
                .onNegative { dialog: MaterialDialog?, action: DialogAction? -> onDialogDiscard?.onSuccess() }
                .show()
                .setCancelable(false)
    }

    companion object {
        private val SHOW_EVERYTHING = false
        /**
         * Read from settingsManager on every access, with no copy kept here.
         */
        private val offersInfo: Offers?
            private get() = ApplicationWrapper.settingsManager.offersInfo

        /**
         * Checks in the fixed order GENERAL, NKO, PERSONALDATA; for example, general "Accepted",
         * NKO null and personal data with any other status give [PERSONALDATA].
         */
        fun getOfferTypesToAccept(offers: Offers): List<OfferType> {
            val offersToAccept: MutableList<OfferType> = ArrayList()
            if (offerNeedAccept(offers.generalOffer)) {
                offersToAccept.add(OfferType.GENERAL)
            }
            if (offerNeedAccept(offers.nkoOffer)) {
                offersToAccept.add(OfferType.NKO)
            }
            if (offerNeedAccept(offers.personalDataOffer)) {
                offersToAccept.add(OfferType.PERSONALDATA)
            }
            return offersToAccept
        }

        fun offerNeedAccept(offer: Offer?): Boolean {
            // A missing offer needs nothing, while any status other than exactly "Accepted", null
            // included, needs acceptance.
            return offer != null && "Accepted" != offer.status
        }

        @JvmStatic
        val restorer: IFragmentRestorer
            get() = object : IFragmentRestorer {
                // restorePaid is handed to ServiceBrowserPaymentHelper.whenPaid together with the
                // activity and uri.
                override fun restore(activity: MainActivity, uri: Uri) =
                    ServiceBrowserPaymentHelper.whenPaid(activity, uri) { restorePaid(activity, uri) }

                fun restorePaid(activity: MainActivity, uri: Uri) {
                    // Once paid, the success toast is shown. The subscription is updated only when a
                    // card with the id from the uri is found.
                    Toast.makeText(activity, activity.getText(R.string.sms_prolong_succeed_toast), Toast.LENGTH_SHORT).show()
                    val uid = uri.getQueryParameter(SmsNotificationSettingsFragment.TRANSPORT_CARD_ID_PARAM) ?: ""
                    ApplicationWrapper.userInfoStorage.getTransportCardById(uid)?.let {
                        it.services!!.smsNotifications!!.updateSubscriptionAfterPaid(true)
                    }
                }
            }
    }
}


private const val PROLONG_POPUP_SHOW = "_PROLONG_POPUP_SHOW"
