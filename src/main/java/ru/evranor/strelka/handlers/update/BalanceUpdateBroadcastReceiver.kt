/*
 * Any broadcast delivered here, whatever its intent, starts a widget balance update through the
 * shared updater.
 */
package ru.evranor.strelka.handlers.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BalanceUpdateBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        BalanceUpdateService.updater.updateWidgets(context)
    }
}
