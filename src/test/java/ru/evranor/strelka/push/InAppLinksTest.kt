/*
 * Exercises the link handling of an in-app message page in a Robolectric run. The account is
 * signed in with one card, and the first topic is opened down to its WebView. Each test then feeds
 * URLs straight to that page's WebViewClient. A link whose path holds a card id followed by topup
 * or services must open that card's screen. Any other link must reach the browser. An unknown card
 * id must bring up an error dialog.
 */
package ru.evranor.strelka.push

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.auth.AuthUi.dialogText
import ru.evranor.strelka.ui.auth.AuthUi.view
import ru.evranor.strelka.ui.auth.AuthUi.waitFor
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.ui.fragments.InAppMessages.InAppMessageViewPage
import ru.evranor.strelka.ui.fragments.InAppMessages.InAppMessagesFragment
import ru.evranor.strelka.ui.fragments.InAppMessages.InAppTopicListFragment
import ru.evranor.strelka.ui.fragments.PaymentProcess.FixedValuesBalanceFragment
import ru.evranor.strelka.ui.fragments.Settings.CardServiceFragment
import ru.evranor.strelka.push.Push.startOnMainScreen
import ru.evranor.strelka.ui.misc.MiscUi

/** Links inside an in-app message: a card's top-up, its services, else the browser. */
@RunWith(RobolectricTestRunner::class)
class InAppLinksTest {

    @Before
    fun setUp() = AuthUi.setUp()

    /** Opens the first message and returns a tap on a link of its page. */
    private fun messageLinks(a: MainActivity): (String) -> Unit {
        // MiscUi.open puts the topic list fragment into the activity, and the list is taken from
        // its view.
        val list = MiscUi.open(a, InAppTopicListFragment()).view<RecyclerView>(R.id.inAppTopicList)
        // Topics arrive asynchronously, so the test waits until the adapter holds the seven topics
        // the test server lists. A click made earlier would find no child to press.
        waitUntil("topics") { list.adapter?.itemCount == 7 }
        // A RecyclerView only creates child views during layout, and nothing lays it out here.
        // Measuring it and laying it out at 1000 by 4000 pixels makes getChildAt return item
        // views.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        // Clicks the messageRootLayout of the child at index 1 of the laid-out list.
        list.getChildAt(1).findViewById<View>(R.id.messageRootLayout).performClick()
        val f = waitFor<InAppMessagesFragment>(a)
        // Only a resumed page is sure to have its view, and so its WebView, in place.
        waitUntil("message page") { f.childFragmentManager.fragments.any { it is InAppMessageViewPage && it.isResumed } }
        val web = f.childFragmentManager.fragments.filterIsInstance<InAppMessageViewPage>().first().view<WebView>(R.id.inAppMessageBody)
        // Calls shouldOverrideUrlLoading the way the WebView does when a link is tapped, and drops
        // its Boolean. Every call goes to the same page's client, so one function serves several
        // links in a row.
        return { url -> web.webViewClient.shouldOverrideUrlLoading(web, url) }
    }

    @Test
    fun cardLinksOpenItsTopUpAndServicesOtherLinksTheBrowser() {
        val a = startOnMainScreen()
        // startOnMainScreen leaves one current card, so the non-null assertion holds. Its id
        // builds the links below.
        val card = ApplicationWrapper.userInfoStorage.currentTransportCard!!
        val tap = messageLinks(a)
        // The path /inapp/{id}/topup must open the top-up screen for that card.
        tap("https://strelka.example/inapp/${card.id}/topup")
        waitFor<FixedValuesBalanceFragment>(a)
        tap("https://strelka.example/inapp/${card.id}/services")
        waitFor<CardServiceFragment>(a)
        // A link outside /inapp/ is handed to the browser, and MiscUi records the URL it was
        // given.
        tap("https://strelka.example/news")
        assertEquals("https://strelka.example/news", MiscUi.lastBrowsedUrl())
    }

    @Test
    fun linkToAnotherCardSaysItIsNotFound() {
        val a = startOnMainScreen()
        // The id matches no card of the account, so no screen opens and the error dialog appears
        // instead.
        messageLinks(a)("https://strelka.example/inapp/no-such-card/topup")
        waitUntil("error") { dialogText() == a.getString(R.string.in_app_card_not_found_error) }
    }

    @Test
    fun linkWhenNoCardIsCurrentMakesItsCardCurrent() {
        val a = startOnMainScreen()
        val card = ApplicationWrapper.userInfoStorage.currentTransportCard!!
        val tap = messageLinks(a)
        // The flag is cleared only after the message page is open, so the lists and the page have
        // already loaded with a current card. The link alone must make the card current again.
        card.currentCard = false
        tap("https://strelka.example/inapp/${card.id}/topup")
        waitFor<FixedValuesBalanceFragment>(a)
        // Compared by id, because the stored current card may be another object than the one held
        // here.
        assertEquals(card.id, ApplicationWrapper.userInfoStorage.currentTransportCard?.id)
    }
}
