/*
 * Checks that the unread message count appears the same in two counters, nav_drawer_count_2 and
 * nav_drawer_menu_count. The test waits on the main screen for 4, reads one message via the drawer
 * and the topic list, and returns to the main screen through the drawer. It then expects 3. shown
 * holds only when both counters are visible and carry the given text.
 */
package ru.evranor.strelka.ui.misc

import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.auth.AuthUi.current
import ru.evranor.strelka.ui.auth.AuthUi.view
import ru.evranor.strelka.ui.auth.AuthUi.waitFor
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.ui.fragments.InAppMessages.InAppMessagesFragment
import ru.evranor.strelka.ui.fragments.InAppMessages.InAppTopicListFragment
import ru.evranor.strelka.ui.fragments.MainScreenFragment
import ru.evranor.strelka.ui.fragments.NavigationDrawerFragment
import ru.evranor.strelka.utils.preferences.PreferenceUtils

/** The unread in-app message count on the main screen and in the drawer. */
@RunWith(RobolectricTestRunner::class)
class UnreadCountTest {

    @Before
    fun setUp() = AuthUi.setUp()

    private fun counters(a: MainActivity): Pair<TextView, TextView> =
        a.findViewById<TextView>(R.id.nav_drawer_count_2) to a.findViewById(R.id.nav_drawer_menu_count)

    /**
     * Both counters must match, so a count shown in only one place does not pass.
     */
    private fun shown(a: MainActivity, count: String) = counters(a).toList().all { it.visibility == View.VISIBLE && it.text.toString() == count }

    @Test
    fun unreadCountShowsAndDropsAfterATopicIsRead() {
        val a = MiscUi.startWithCard { PreferenceUtils.writeTransportCardsState(true) }
        // The world's four messages are all unread for a new account.
        waitUntil("count of 4") { current(a) is MainScreenFragment && shown(a, "4") }

        // The drawer fragment's binding holds its menu buttons and is used on both drawer visits.
        val drawer = (a.supportFragmentManager.findFragmentById(R.id.navigation_drawer) as NavigationDrawerFragment).binding
        // Opens the drawer without animation, and idle lets it settle before the button is
        // clicked.
        a.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        MiscUi.idle()
        drawer.inAppMessagesButton.performClick()
        val list = waitFor<InAppTopicListFragment>(a).view<RecyclerView>(R.id.inAppTopicList)
        waitUntil("topics") { (list.adapter?.itemCount ?: 0) > 1 }
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // Row 1 is a message under the first topic, and reading that one message should lower the
        // count by one.
        list.getChildAt(1).findViewById<View>(R.id.messageRootLayout).performClick()
        val messages = waitFor<InAppMessagesFragment>(a)
        waitUntil("marked read") { messages.model.message.read }

        a.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        MiscUi.idle()
        drawer.transportCardsButton.performClick()
        // Going back to the transport cards screen should show the reduced count in both counters.
        waitUntil("count of 3") { current(a) is MainScreenFragment && shown(a, "3") }
    }
}
