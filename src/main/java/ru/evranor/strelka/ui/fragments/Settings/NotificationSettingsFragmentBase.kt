/*
 * Provides the shared screen for editing a transport card's notification services: top-up, pass
 * and blocking alerts, a low-balance alert with a threshold, and a daily report switch. On view
 * creation it builds a request from the stored card's features and fills the checkboxes and switch
 * from it. Subclasses decide where each feature group lives in the card features and in the
 * request, through the abstract getter and setter pairs. The update button runs the preparer, then
 * sends a request rebuilt from the widgets, reloads the card and pops the screen. The threshold
 * picked in a separate amount screen is kept in amountValue between these steps.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import java.util.Locale

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.model.objects.TransportCardDailyReportFeatureSettings
import ru.evranor.strelka.model.objects.TransportCardFeatures
import ru.evranor.strelka.model.objects.TransportCardLowBalanceFeatureSettings
import ru.evranor.strelka.model.objects.TransportCardOnlineNotificationFeatureSettings
import ru.evranor.strelka.model.requests.ChangeCardServicesRequest
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.ui.fragments.PaymentProcess.FloatingValuesBalanceFragment
import ru.evranor.strelka.ui.fragments.TransportCardFragmentBase
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

abstract class NotificationSettingsFragmentBase : TransportCardFragmentBase() {

    /**
     * Hook that runs before the update is sent. The default calls the listener at once. A subclass
     * can replace it to do work first and call updateSettingsPrepared only when ready; if it never
     * calls back, nothing is sent.
     */
    protected var onUpdateSettingsPreparer: IOnUpdateSettingsPreparer = object : IOnUpdateSettingsPreparer {
        override fun prepare(listener: IOnUpdateSettingsPrepareListener) {
            listener.updateSettingsPrepared()
        }
    }

    /**
     * Set once a successful update reaches doOnSettingsUpdate. onStart checks it, so a screen
     * whose pop was skipped because its state was already saved still gets popped when it starts
     * again.
     */
    private var finished = false
    /**
     * Reads the widget states at the moment the preparer calls back, not at click time. The
     * progress dialog stays up through the card reload and is hidden either on error or by
     * doOnSettingsUpdate.
     */
    private val onUpdateSettingsPrepareListener = object : IOnUpdateSettingsPrepareListener {
        override fun updateSettingsPrepared() {
            showProgressDialog()
            RxUtils.comfortableSubscribe(
                Manager.getInstance().transportCardServiceWorker.changeCardServices(updatedSettings),
                activity,
                object : RxUtils.DefaultComfortableCallback<BaseResponse?>() {
                    // On success the card is reloaded, so the services hub shows the new states, and
                    // the screen closes; on failure it stays open with the error.
                    override fun onResult(result: BaseResponse?, error: Throwable?) {
                        // A null result means the call itself failed, so the Throwable goes to the
                        // network error handler. A non-OK response shows the server's own message
                        // instead.
                        if (result == null || !result.isOk) {
                            hideProgressDialog()
                            if (result == null) catchNetworkError(error) else showErrorDialog(result.message)
                            return
                        }
                        mainActivity.updateTransportCardInfo { doOnSettingsUpdate() }
                    }
                })
        }
    }

    interface IOnUpdateSettingsPrepareListener {
        fun updateSettingsPrepared()
    }

    interface IOnUpdateSettingsPreparer {
        fun prepare(listener: IOnUpdateSettingsPrepareListener)
    }

    protected abstract val titleResId: Int
    /**
     * Each feature group has one getter for the stored card features and one for the request
     * features. Subclasses map them to their fields; both getters must return the live object,
     * because updatedSettings changes the returned objects in place.
     */
    protected abstract fun getLowBalanceSettings(features: TransportCardFeatures): TransportCardLowBalanceFeatureSettings
    protected abstract fun getOnlineNotificationsSettings(features: TransportCardFeatures): TransportCardOnlineNotificationFeatureSettings
    protected abstract fun getDailyReportSettings(features: TransportCardFeatures): TransportCardDailyReportFeatureSettings
    protected abstract fun getLowBalanceSettings(features: ChangeCardServicesRequest.Features): TransportCardLowBalanceFeatureSettings
    protected abstract fun getOnlineNotificationsSettings(features: ChangeCardServicesRequest.Features): TransportCardOnlineNotificationFeatureSettings
    protected abstract fun getDailyReportSettings(features: ChangeCardServicesRequest.Features): TransportCardDailyReportFeatureSettings
    /**
     * Each setter puts one group into the request. currentSettings calls each setter once, only
     * when the card has features.
     */
    protected abstract fun setLowBalanceSettings(
        features: ChangeCardServicesRequest.Features,
        lowBalanceSettings: TransportCardLowBalanceFeatureSettings
    )

    protected abstract fun setOnlineNotificationsSettings(
        features: ChangeCardServicesRequest.Features,
        onlineNotificationsSettings: TransportCardOnlineNotificationFeatureSettings
    )

    protected abstract fun setDailyReportSettings(
        features: ChangeCardServicesRequest.Features,
        dailyReportSettings: TransportCardDailyReportFeatureSettings
    )
    /**
     * The title is set on every start. If an update finished while the state was saved, the
     * deferred pop happens here.
     */
    override fun onStart() {
        super.onStart()
        supportActionBar.title = getString(titleResId)
        if (finished) {
            doOnSettingsUpdate()
        }
    }

    override fun onResume() {
        super.onResume()
        supportActionBar.show()
    }

    /**
     * When false, the daily report switch starts unchecked whatever the stored status is. It only
     * affects the initial state set in onViewCreated.
     */
    open val isServicePaid: Boolean
        get() = true

    /**
     * Builds a fresh request on every access, so changes to one result never leak into the next.
     * Throws if no card is selected. If the card has no features, the request keeps whatever its
     * constructor gives it.
     */
    private val currentSettings: ChangeCardServicesRequest
        get() {
            val currentTransportCard = ApplicationWrapper.userInfoStorage.currentTransportCard
                ?: throw IllegalStateException("Current card is null")
            val result = ChangeCardServicesRequest(currentTransportCard.id)
            val currentTransportCardFeatures = currentTransportCard.features
            if (currentTransportCardFeatures != null) {
                setLowBalanceSettings(
                    result.features,
                    getLowBalanceSettings(currentTransportCardFeatures)
                )
                setOnlineNotificationsSettings(
                    result.features,
                    getOnlineNotificationsSettings(currentTransportCardFeatures)
                )
                setDailyReportSettings(
                    result.features,
                    getDailyReportSettings(currentTransportCardFeatures)
                )
            }
            return result
        }

    /**
     * Starts from a fresh copy of the stored settings and overwrites only the fields this screen
     * controls, so other request fields keep the card's values. The online status is the OR of the
     * three checkboxes. For example, only pass checked gives status true, topUp false, pass true
     * and blocking false.
     */
    protected val updatedSettings: ChangeCardServicesRequest
        get() {
            val result = currentSettings
            getOnlineNotificationsSettings(result.features).status = (requireActivity().findViewById<View>(R.id.topUpCheckbox) as CheckBox).isChecked
                    || (requireActivity().findViewById<View>(R.id.passCheckbox) as CheckBox).isChecked
                    || (requireActivity().findViewById<View>(R.id.blockingCheckbox) as CheckBox).isChecked
            getOnlineNotificationsSettings(result.features).topUp =
                (requireActivity().findViewById<View>(R.id.topUpCheckbox) as CheckBox).isChecked
            getOnlineNotificationsSettings(result.features).pass =
                (requireActivity().findViewById<View>(R.id.passCheckbox) as CheckBox).isChecked
            getOnlineNotificationsSettings(result.features).blocking =
                (requireActivity().findViewById<View>(R.id.blockingCheckbox) as CheckBox).isChecked
            getLowBalanceSettings(result.features).status =
                (requireActivity().findViewById<View>(R.id.lowBalanceCheckbox) as CheckBox).isChecked
            // After onViewCreated this holds either the stored threshold (0 if none) or the last
            // amount picked.
            getLowBalanceSettings(result.features).threshold = amountValue
            getDailyReportSettings(result.features).status = (
                    requireActivity().findViewById<View>(R.id.dailyReportEnabledSwitch) as SwitchCompat)
                .isChecked
            return result
        }

    private fun bindBaseButtons(view: View) {
        view.findViewById<View>(R.id.updateButton).setOnClickListener { v: View -> updateSettings(v) }
        view.findViewById<View>(R.id.selectAmountTextBlock).setOnClickListener { v: View ->
            onAmountClick(
                v
            )
        }
    }

    /**
     * The clicked view is unused; the data comes from updatedSettings once the preparer calls
     * back.
     */
    private fun updateSettings(v: View) {
        onUpdateSettingsPreparer.prepare(onUpdateSettingsPrepareListener)
    }

    /**
     * Marks the update done, then pops only while the fragment manager can still change state;
     * otherwise the pop waits for onStart. The progress dialog is hidden only together with the
     * pop.
     */
    fun doOnSettingsUpdate() {
        finished = true
        val fm = this.fragmentManager
        if (fm != null && !fm.isStateSaved) {
            fm.popBackStack()
            hideProgressDialog()
        }
    }

    /**
     * Opens the amount picker, seeded with the current threshold and the card's maximum amount. On
     * selection it pops the picker and stores the amount. Because the stored amount is no longer
     * negative, onViewCreated keeps it instead of reloading the stored threshold.
     */
    private fun onAmountClick(v: View) {
        val fragmentBundle = Bundle()
        fragmentBundle.putInt("INIT_VALUE_KEY", amountValue)
        fragmentBundle.putInt(
            "MAX_BALANCE_KEY",
            maxCardAmount
        )
        fragmentBundle.putInt(
            "MIN_PAYMENT_KEY",
            5000
        )
        fragmentBundle.putString(
            "TITLE_TEXT_KEY",
            getString(R.string.threshold_title)
        )
        fragmentBundle.putString(
            "INFO_SUB_TEXT_KEY",
            getString(R.string.threshold_caption)
        )
        fragmentBundle.putString("INFO_TEXT_KEY", "")
        fragmentBundle.putBoolean("SHOW_ROUBLE_KEY", false)
        val fragment: FloatingValuesBalanceFragment =
            FloatingValuesBalanceFragment.newInstance(fragmentBundle)
        fragment.setOnAmountSelectedListener { amount: Int ->
            parentFragmentManager.popBackStack()
            amountValue = amount
        }
        addFragment(fragment, true)
    }

    /**
     * Each online checkbox is checked only if the group status is on and its own flag is exactly
     * true, so a null flag reads as unchecked. The pass checkbox is enabled only for a confirmed
     * card.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindBaseButtons(view)
        // One snapshot of the stored settings feeds every widget below.
        val currentSettings: ChangeCardServicesRequest = currentSettings
        (requireActivity().findViewById<View>(R.id.topUpCheckbox) as CheckBox).isChecked =
            (getOnlineNotificationsSettings(currentSettings.features).status
                    && getOnlineNotificationsSettings(currentSettings.features).topUp == true)
        (requireActivity().findViewById<View>(R.id.passCheckbox) as CheckBox).isEnabled =
            ApplicationWrapper.userInfoStorage.currentTransportCard!!.isCardConfirmed
        (requireActivity().findViewById<View>(R.id.passCheckbox) as CheckBox).isChecked =
            (getOnlineNotificationsSettings(currentSettings.features).status
                    && getOnlineNotificationsSettings(currentSettings.features).pass == true)
        (requireActivity().findViewById<View>(R.id.lowBalanceCheckbox) as CheckBox).isChecked =
            getLowBalanceSettings(currentSettings.features).status
        (requireActivity().findViewById<View>(R.id.blockingCheckbox) as CheckBox).isChecked =
            (getOnlineNotificationsSettings(currentSettings.features).status
                    && getOnlineNotificationsSettings(currentSettings.features).blocking == true)
        (requireActivity().findViewById<View>(R.id.dailyReportEnabledSwitch) as SwitchCompat).isChecked =
            getDailyReportSettings(currentSettings.features).status && isServicePaid
        (requireActivity().findViewById<View>(R.id.dailyReportEnabledSwitchTitle) as TextView).text =
            String.format(getString(R.string.daily_report_on_off_switch),
                if ((requireActivity().findViewById<View>(R.id.dailyReportEnabledSwitch) as SwitchCompat).isChecked
                ) getString(R.string.switcher_on) else getString(
                    R.string.switcher_off
                ))
        (requireActivity().findViewById<View>(R.id.dailyReportEnabledSwitch) as SwitchCompat)
            .setOnCheckedChangeListener { button: CompoundButton?, isChecked: Boolean ->
                (requireActivity().findViewById<View>(R.id.dailyReportEnabledSwitchTitle) as TextView).text =
                    String.format(getString(R.string.daily_report_on_off_switch),
                        if (isChecked) getString(R.string.switcher_on) else getString(R.string.switcher_off)
                    )
            }
        // -1 means not loaded yet, so the stored threshold is read only the first time and a
        // picked amount survives the view being recreated. The label uses integer division: 15099
        // shows as 150.
        if (amountValue < 0) amountValue =
            getLowBalanceSettings(currentSettings.features).threshold?.toInt() ?: 0
        (requireActivity().findViewById<View>(R.id.selectAmountTextBlock) as TextView).text =
            String.format(Locale.getDefault(), getString(R.string.amount_text_value), amountValue / 100)
    }

    /**
     * Starts at -1 as the not-loaded marker that onViewCreated tests.
     */
    private var amountValue: Int = -1
}
