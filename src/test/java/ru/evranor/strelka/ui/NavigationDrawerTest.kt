package ru.evranor.strelka.ui

import android.view.View

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.fragments.InAppMessages.InAppTopicListFragment
import ru.evranor.strelka.ui.fragments.MainScreenFragment
import ru.evranor.strelka.ui.fragments.NavigationDrawerFragment
import ru.evranor.strelka.ui.fragments.QrTicket.QrTicketListFragment
import ru.evranor.strelka.ui.fragments.Settings.AboutSettingsFragment
import ru.evranor.strelka.ui.fragments.Settings.PreferencesFragment
import ru.evranor.strelka.ui.fragments.Settings.feedback.FeedbackFragment
import ru.evranor.strelka.ui.fragments.Settings.feedback.IdeaFragment
import ru.evranor.strelka.ui.fragments.bankcards.BankCardsFragment
import ru.evranor.strelka.ui.misc.MiscUi
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.workers.AppIdManager

@RunWith(RobolectricTestRunner::class)
class NavigationDrawerTest {

    @Test
    fun drawerOpensEachDestinationForSignedInUser() {
        // An install that has started before keeps the app id, so no token update races the start,
        // and knows the user has cards, so it opens on the main screen.
        AppIdManager.putAppId("YOUR_APP_ID")
        PreferenceUtils.writeTransportCardsState(true)
        val a = MiscUi.startWithCard()
        val drawer = a.supportFragmentManager.findFragmentById(R.id.navigation_drawer) as NavigationDrawerFragment
        val b = drawer.binding

        // The header shows the signed-in login once the drawer opens.
        open(a)
        assertTrue(b.loginTextView.text.filter { it.isDigit() }.endsWith(MiscUi.login.takeLast(4)))

        val destinations: List<Pair<View, Class<out Fragment>>> = listOf(
            b.paymentSourcesButton to BankCardsFragment::class.java,
            b.feedbackButton to FeedbackFragment::class.java,
            b.ideaButton to IdeaFragment::class.java,
            b.settingsButton to PreferencesFragment::class.java,
            b.aboutButton to AboutSettingsFragment::class.java,
            b.qrTicketsButton to QrTicketListFragment::class.java,
            b.inAppMessagesButton to InAppTopicListFragment::class.java
        )
        for ((button, screen) in destinations) {
            open(a)
            button.performClick()
            AuthUi.waitUntil(screen.simpleName) { AuthUi.current(a).let { screen.isInstance(it) && it!!.isResumed } }
            // The QR list's modal progress dialog keeps a user on it until the list has come.
            if (screen == QrTicketListFragment::class.java) {
                AuthUi.waitUntil("QR list") { AuthUi.current(a)!!.requireView().findViewById<RecyclerView>(R.id.qrTicketList).adapter != null }
            }
            // So does the in-app topic list's.
            if (screen == InAppTopicListFragment::class.java) {
                AuthUi.waitUntil("topic list") { AuthUi.current(a)!!.requireView().findViewById<RecyclerView>(R.id.inAppTopicList).adapter != null }
            }
            // Feedback's modal progress dialog keeps a user on it until the personal info has come.
            if (screen == FeedbackFragment::class.java) {
                AuthUi.waitUntil("profile read") { ApplicationWrapper.userInfoStorage.abonent != null }
            }
        }

        // From seven screens deep, transport cards leads straight back to the main screen.
        open(a)
        b.transportCardsButton.performClick()
        AuthUi.waitUntil("main screen") { AuthUi.current(a) is MainScreenFragment }
        assertEquals(0, a.supportFragmentManager.backStackEntryCount)
    }

    private fun open(a: MainActivity) {
        a.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        MiscUi.idle()
    }
}
