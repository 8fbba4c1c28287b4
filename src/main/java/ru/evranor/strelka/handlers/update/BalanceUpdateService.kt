/*
 * Runs one widget balance update per received intent, using the updater in its companion, which
 * can be replaced because it is a public var.
 */
package ru.evranor.strelka.handlers.update

import android.app.IntentService
import android.content.Intent

class BalanceUpdateService : IntentService("BalanceUpdateService") {
    override fun onHandleIntent(intent: Intent?) {
        updater.updateWidgets(this)
    }

    companion object {
        @JvmField
        var updater: WidgetsUpdater = AppWidgetsUpdater()
    }
}
