/*
 * Fans one analytics interface out to many: each send or screen call is forwarded, in the order
 * loggers were added, to every logger registered so far.
 */
package ru.evranor.strelka.utils.analytics

import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.analytics.interfaces.IAnalytics

class AnalyticsContainer : IAnalytics {

    /**
     * Duplicates are kept, so a logger added twice gets each call twice; this class never removes
     * loggers.
     */
    private val loggers = mutableListOf<IAnalytics>()

    fun addAnalytics(analytics:IAnalytics) {
        loggers.add(analytics)
    }

    override fun send(event: AnalyticsEvent) {
        loggers.forEach {
            it.send(event)
        }
    }

    override fun setCurrentFragment(fragment: BaseFragment) {
        loggers.forEach {
            it.setCurrentFragment(fragment)
        }
    }
}
