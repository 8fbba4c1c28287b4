/*
 * Builds the analytics stack: a container holding one Firebase logger. Each call makes a new
 * container; the tracker calls it once.
 */
package ru.evranor.strelka.utils.analytics.factories

import ru.evranor.strelka.utils.analytics.AnalyticsContainer
import ru.evranor.strelka.utils.analytics.firebase.FirebaseAnalyticsLogger
import ru.evranor.strelka.utils.analytics.interfaces.IAnalytics

object AnalyticsFactory {
    fun provideAnalytics():IAnalytics {
        val container = AnalyticsContainer()
        container.addAnalytics(FirebaseAnalyticsLogger())
        return container
    }
}
