/*
 * Contract every analytics backend and the container implement: send an event, report the current
 * screen.
 */
package ru.evranor.strelka.utils.analytics.interfaces

import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.analytics.AnalyticsEvent

interface IAnalytics {

    fun send(event: AnalyticsEvent)

    fun setCurrentFragment(fragment: BaseFragment)

}
