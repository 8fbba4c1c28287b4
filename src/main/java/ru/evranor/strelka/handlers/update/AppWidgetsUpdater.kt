/*
 * Refreshes the default transport card's balance from the server and redraws all three desktop
 * balance widget variants around that request. updateWidgets sets updateInProgress and redraws,
 * then subscribes to the balance call; the callback copies the fetched card info into the stored
 * card, saves storage, records the update time and ends with endUpdate, which clears the flag and
 * redraws again. The flag is exposed through WidgetsUpdater between those two redraws. With
 * fakeUpdatesOn, each successful refresh adds 1000 to a balance kept in shared preferences and
 * writes it onto the card.
 */
package ru.evranor.strelka.handlers.update

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import java.math.BigDecimal
import java.util.Date

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.DesktopBalanceWidget
import ru.evranor.strelka.DesktopBalanceWidgetLight
import ru.evranor.strelka.DesktopBalanceWidgetUltralight
import ru.evranor.strelka.R
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.model.responses.GetCardBalanceResponse
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.RxUtils.comfortableSubscribe
import ru.evranor.strelka.workers.workers.Manager

class AppWidgetsUpdater : WidgetsUpdater {
    var fakeUpdatesOn = false
        private set
    override var updateInProgress = false
        private set

    override fun updateWidgets(context: Context) {
        // Without a default card nothing happens: the flag and the widgets are left as they are.
        val defaultCard = ApplicationWrapper.userInfoStorage.defaultTransportCard ?: return
        // The id is kept so the callback updates whatever card storage holds under it, not the
        // captured object.
        val defaultCardId = defaultCard.id
        startUpdate(context)
        comfortableSubscribe(Manager.transportCardServiceWorker.getBalance(defaultCard.id!!), context, object : RxUtils.DefaultComfortableCallback<GetCardBalanceResponse>() {
            // Runs on success and on failure; the throwable is never inspected, and a missing
            // response or tcard skips straight to endUpdate.
            override fun onResult(getCardBalanceResponse: GetCardBalanceResponse?, throwable: Throwable?) {
                if (getCardBalanceResponse != null && getCardBalanceResponse.tcard != null && defaultCardId != null) {
                    val realTC = ApplicationWrapper.userInfoStorage.getTransportCardById(defaultCardId)
                    if (realTC != null) {
                        realTC.transportCardInfo = getCardBalanceResponse.tcard.transportCardInfo
                        ApplicationWrapper.saveUserInfoStorage()
                        // Records the current time in milliseconds as this card's last update.
                        PreferenceUtils.writeTransportCardUpdateTime(Date().time, realTC)
                        if (fakeUpdatesOn) {
                            rewriteBalanceWithFakeValue(realTC)
                        }
                    }
                }
                // Outside every check, so the progress flag is cleared on any result, errors
                // included.
                endUpdate(context)
            }
        })
    }

    fun startUpdate(context: Context) {
        updateInProgress = true
        redrawWidgets(context)
    }

    fun endUpdate(context: Context) {
        updateInProgress = false
        redrawWidgets(context)
    }

    override fun redrawWidgets(context: Context) {
        updateWidget(context, DesktopBalanceWidget::class.java, R.xml.widget_desktop_balance_info)
        updateWidget(context, DesktopBalanceWidgetLight::class.java, R.xml.widget_desktop_balance_light_info)
        updateWidget(context, DesktopBalanceWidgetUltralight::class.java, R.xml.widget_desktop_balance_ultralight_info)
    }

    private fun updateWidget(context: Context, cls: Class<*>, infoId: Int) {
        val intent = Intent(context, cls)
        // Broadcasting this action with the ids to the provider class makes its onUpdate redraw
        // each placed widget.
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        // The ids of the placed widgets of this class; with none placed, onUpdate is not called.
        val ids = AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, cls))
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        context.sendBroadcast(intent)
    }

    internal fun rewriteBalanceWithFakeValue(realTC: TransportCard) {
        val fakeBalanceDelta = BigDecimal(1000)
        // Starting from a stored 0, the first refresh gives 1000 and the second 2000, which then
        // overwrites the card's balance.
        val fakeBalance = readFakeBalance().add(fakeBalanceDelta)

        writeFakeBalance(fakeBalance)
        realTC.balance = fakeBalance
    }

    private fun readFakeBalance(): BigDecimal {
        val sp = ApplicationWrapper.sharedPreferencesManager.sharedPreferences
        // An absent key reads as 0.
        val longVal = sp.getLong("FAKE_BALANCE", 0)
        return BigDecimal(longVal)
    }

    private fun writeFakeBalance(balance: BigDecimal) {
        // longValueExact throws if the value has a fraction or leaves the long range.
        ApplicationWrapper.sharedPreferencesManager.sharedPreferences.edit().putLong("FAKE_BALANCE", balance.longValueExact()).apply()
    }
}
