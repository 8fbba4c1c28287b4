package ru.evranor.strelka.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.handlers.update.BalanceUpdateService

/**
 * Joins the app's local broadcasts to the widgets: a reloaded user storage or a new card list
 * redraws them from storage, and a passed verification (the app unblocked) fetches the default
 * card's balance for them.
 */
internal fun ApplicationWrapper.registerExtraReceivers(context: Context) {
    val broadcastManager = LocalBroadcastManager.getInstance(context)
    val redrawWidgets = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            BalanceUpdateService.updater.redrawWidgets(context)
        }
    }
    broadcastManager.registerReceiver(redrawWidgets, IntentFilter(ApplicationWrapper.ACTION_RELOAD_USER_INFO_STORAGE))
    broadcastManager.registerReceiver(redrawWidgets, IntentFilter(ApplicationWrapper.ACTION_UPDATE_TRANSPORT_CARDS))
    broadcastManager.registerReceiver(object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            BalanceUpdateService.updater.updateWidgets(context)
        }
    }, IntentFilter(ApplicationWrapper.ACTION_VERIFY_VS))
}
