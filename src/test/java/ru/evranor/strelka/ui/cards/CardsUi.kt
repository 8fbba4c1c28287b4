package ru.evranor.strelka.ui.cards

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.fragments.MainScreenFragment
import ru.evranor.strelka.ui.widgets.selector.TransportCardPagerAdapter
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.workers.workers.Manager
import ru.evranor.strelka.ws.Backend
import ru.evranor.strelka.workers.AppIdManager
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * Brings the app to the transport-card screens against the stand-in server: an account signed
 * up through the app's workers, its cards added on the server and stored as the app stores them,
 * then MainActivity started as a returning user.
 */
object CardsUi {
    /** The controller of the activity last started, for delivering new intents to it. */
    lateinit var controller: ActivityController<MainActivity>

    /**
     * Signs up, adds [numbers] and starts the app; the onboarding offer is taken as seen. The world
     * cards are as world.json has them, whatever top-ups earlier tests made.
     */
    fun startWithCards(vararg numbers: String, onboardingSeen: Boolean = true): MainActivity {
        Backend.server.resetWorld()
        val login = AuthUi.signedUp()
        Backend.setUp()
        numbers.forEach { Backend.addCurrentCard(it) }
        AuthUi.setUp()
        if (numbers.isEmpty()) ApplicationWrapper.userInfoStorage.transportCards = mutableListOf()
        ApplicationWrapper.userInfoStorage.transportCards?.forEach { it.currentCard = it.cardNum == numbers.first() }
        PreferenceUtils.writeUserLogin(login)
        PreferenceUtils.writeTransportCardsState(numbers.isNotEmpty())
        PreferenceUtils.writeShowOnboarding(!onboardingSeen)
        // The sign-in screens leave the app-id marker, so no token refresh runs at start.
        AppIdManager.putAppId("YOUR_APP_ID")
        ApplicationWrapper.setAppBlocked(false)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller.get()
    }

    /**
     * The main screen once its cards have settled: shown, and no card-list update still on its
     * way, that is the selector holds the list the view model last posted. A swipe made while an
     * update's diff is worked out would be undone by that update's position.
     */
    fun mainScreen(a: MainActivity): MainScreenFragment {
        val f = AuthUi.waitFor<MainScreenFragment>(a)
        AuthUi.waitUntil("cards shown") { f.binding.cardsListLinearLayout.visibility == View.VISIBLE }
        AuthUi.waitUntil("cards settled") {
            val posted = f.viewModel.cards.value?.first
            val adapter = pager(f).adapter as TransportCardPagerAdapter
            posted != null && adapter.itemCount == posted.size + 1 &&
                posted.indices.all { adapter.getItem(it) === posted[it] }
        }
        return f
    }

    fun pager(f: MainScreenFragment): ViewPager2 = f.requireView().findViewById(R.id.pager)

    /** The server's copy of the account's card with this number. */
    fun serverCard(number: String): TransportCard {
        // Asked from the test thread, so the answer must not wait for the main looper.
        Backend.setUp()
        try {
            return Backend.call(Manager.getInstance().transportCardServiceWorker.getVezdehodCardsList("device-1", true))
                .cards.first { it.cardNum == number }
        } finally {
            Backend.appSchedulers()
        }
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
