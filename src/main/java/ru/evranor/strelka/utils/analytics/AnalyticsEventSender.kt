/*
 * Turns a name, category and label call into a built event and hands it to the app-wide tracker,
 * using the name as the event's action.
 */
package ru.evranor.strelka.utils.analytics

import ru.evranor.strelka.utils.analytics.interfaces.IEventSender

class AnalyticsEventSender :IEventSender {
    override fun sendEvent(name: String, category: String, label: String) {
        AppTracker.send(AnalyticsEventBuilder()
                .setCategory(category)
                .setAction(name)
                .setLabel(label)
                .build())
    }
}
