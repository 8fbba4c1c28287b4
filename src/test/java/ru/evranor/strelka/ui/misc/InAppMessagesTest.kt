/*
 * Checks the in-app messages screens against the backend world that MiscUi.startWithCard sets up,
 * which holds three topics and four messages. topicList starts the app on a card, opens the topic
 * list and lays it out so its rows exist as child views. The tests then either read the styling of
 * the first rows or click a message row and follow it into InAppMessagesFragment.
 */
package ru.evranor.strelka.ui.misc

import android.graphics.Typeface
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evranor.strelka.R
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.auth.AuthUi.view
import ru.evranor.strelka.ui.auth.AuthUi.waitFor
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.ui.fragments.InAppMessages.InAppMessagesFragment
import ru.evranor.strelka.ui.fragments.InAppMessages.InAppTopicListFragment
import ru.evranor.strelka.ui.misc.MiscUi.open

/** In-app messages: the topic list, and a topic's messages read one by one. */
@RunWith(RobolectricTestRunner::class)
class InAppMessagesTest {

    @Before
    fun setUp() = AuthUi.setUp()

    /**
     * Returns the activity together with the list because the second test has to wait for the next
     * fragment in that activity.
     */
    private fun topicList(): Pair<ru.evranor.strelka.MainActivity, RecyclerView> {
        val a = MiscUi.startWithCard()
        val f = open(a, InAppTopicListFragment())
        val list = f.view<RecyclerView>(R.id.inAppTopicList)
        // Three topics with four messages between them.
        waitUntil("topics") { list.adapter?.itemCount == 7 }
        // A RecyclerView builds no child views until it is measured and laid out, and the
        // 4000-pixel height leaves room for all seven rows. After that, child 0 is the first topic
        // header and child 1 is its first message.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return a to list
    }

    @Test
    fun topicsAndTheirMessagesAreListedUnreadInBold() {
        val (_, list) = topicList()
        val title = list.getChildAt(0).findViewById<TextView>(R.id.topicTitle)
        assertEquals("Новый тариф с 1 января", title.text.toString())
        // Unread items are drawn in bold, and for a new account both the topic header and its
        // message row are expected to be bold.
        assertEquals(Typeface.DEFAULT_BOLD, title.typeface)
        assertEquals(Typeface.DEFAULT_BOLD, list.getChildAt(1).findViewById<TextView>(R.id.messageBody).typeface)
    }

    @Test
    fun openingAMessageShowsItsTopicAndMarksItRead() {
        val (a, list) = topicList()
        // Clicks the first message under the first topic, which is expected to open
        // InAppMessagesFragment showing that topic.
        list.getChildAt(1).findViewById<android.view.View>(R.id.messageRootLayout).performClick()
        val f = waitFor<InAppMessagesFragment>(a)
        assertEquals("Новый тариф с 1 января", f.view<TextView>(R.id.topicTitle).text.toString())
        // The read mark is set asynchronously after the screen opens, so the test polls for it
        // instead of asserting at once.
        waitUntil("marked read") { f.model.message.read }
    }
}
