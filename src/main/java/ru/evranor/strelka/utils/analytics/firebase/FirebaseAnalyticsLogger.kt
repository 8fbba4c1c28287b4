/*
 * Sends events and screen views to Firebase Analytics, looking up the instance through the
 * application context on each call. Events go out under their action name with the built bundle.
 * Fragments are logged as screen-view events.
 */
package ru.evranor.strelka.utils.analytics.firebase

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.analytics.AnalyticsEvent
import ru.evranor.strelka.utils.analytics.interfaces.IAnalytics

class FirebaseAnalyticsLogger :IAnalytics {

    /**
     * Fetched on every use rather than stored.
     */
    private val analytics get() = FirebaseAnalytics.getInstance(ApplicationWrapper.context)

    override fun send(event: AnalyticsEvent) {
        // An event without an action name is dropped without any notice.
        event.event?.let { analytics.logEvent(it, event.params) }
    }

    override fun setCurrentFragment(fragment: BaseFragment) {
        val bundle = Bundle()
        // Screen name and class both come from the fragment's simple class name, so two fragments
        // with the same simple name show up as one screen.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, fragment::class.java.simpleName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, fragment::class.java.simpleName)
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

}
