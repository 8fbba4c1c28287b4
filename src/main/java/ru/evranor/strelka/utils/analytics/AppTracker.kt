/*
 * Process-wide entry point: holds one analytics instance, made by the factory when the object is
 * first used, and forwards send and screen calls to it. @JvmStatic lets Java call both as static
 * methods.
 */
package ru.evranor.strelka.utils.analytics

import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.analytics.factories.AnalyticsFactory
import ru.evranor.strelka.utils.analytics.interfaces.IAnalytics

object AppTracker
{
    private val analytics: IAnalytics = AnalyticsFactory.provideAnalytics()

    @JvmStatic
    fun send(event:AnalyticsEvent) = analytics.send(event)

    @JvmStatic
    fun setCurrentFragment(fragment: BaseFragment) = analytics.setCurrentFragment(fragment)
}
