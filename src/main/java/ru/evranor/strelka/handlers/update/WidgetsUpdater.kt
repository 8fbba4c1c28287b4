/*
 * Contract to refresh balances, redraw widgets and report a running refresh.
 */
package ru.evranor.strelka.handlers.update

import android.content.Context

interface WidgetsUpdater {
    fun updateWidgets(context: Context)
    fun redrawWidgets(context: Context)
    val updateInProgress: Boolean
}
