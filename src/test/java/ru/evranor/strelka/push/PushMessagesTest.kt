/*
 * Sends push payloads through Push.deliver, which hands a RemoteMessage to the app's
 * FirebaseNotificationService. Each test then checks the effect that kind of message has. Balance
 * messages change the card's balance and reload the main screen only while it is open, and they
 * post no notification. Refill and in-app messages post notifications, and the test opens their
 * intents as a tap would, then checks the screen that results. A message of no known kind is
 * posted as it came.
 */
package ru.evranor.strelka.push

import android.widget.TextView
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.auth.AuthUi.view
import ru.evranor.strelka.ui.auth.AuthUi.waitFor
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.ui.fragments.InAppMessages.InAppMessagesFragment
import ru.evranor.strelka.ui.fragments.PaymentProcess.FixedValuesBalanceFragment
import ru.evranor.strelka.push.Push.startOnMainScreen
import ru.evranor.strelka.ui.cards.CardsUi
import ru.evranor.strelka.ui.misc.MiscUi

/** Push messages: the service hands each to the balance, refill, in-app and common processors. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    @Before
    fun setUp() = AuthUi.setUp()

    @Test
    fun balancePushSetsTheCardsBalanceAndReloadsTheMainScreen() {
        // mainScreen returns the fragment, which is needed later to read the balance view.
        val f = CardsUi.mainScreen(startOnMainScreen())
        val card = ApplicationWrapper.userInfoStorage.currentTransportCard!!
        // The stored card list object is kept, because a reload replaces it. An identity
        // comparison with !== then shows that a reload happened.
        val shown = ApplicationWrapper.userInfoStorage.transportCards
        // The body holds the card number, then "=", then the amount. Here 300 becomes
        // BigDecimal(300) on the matching card.
        Push.deliver("subject" to "balance_notify", "body" to "Баланс карты 00123456789=300")
        // The balance is checked straight after deliver returns, with no wait, so it is set during
        // delivery.
        assertEquals(BigDecimal(300), card.balance)
        waitUntil("main screen reloaded") { ApplicationWrapper.userInfoStorage.transportCards !== shown }
        // The reload shows the balance the server holds.
        val balance = f.binding.balanceInfoCardView.binding.creditsNumTextView
        waitUntil("balance shown") { balance.text.toString().startsWith("256") }
        // A balance message posts no notification at all.
        assertTrue(Push.notifications().isEmpty())
    }

    @Test
    fun balanceTextWithoutCardNumberOrNumberIsDropped() {
        startOnMainScreen()
        val card = ApplicationWrapper.userInfoStorage.currentTransportCard!!
        val balance = card.balance
        // This body has no card number. The next one has a card number but an amount that is not a
        // number. Neither may change the stored balance.
        Push.deliver("subject" to "balance_notify", "body" to "1=300")
        Push.deliver("subject" to "balance_notify", "body" to "Баланс карты 00123456789=много")
        assertEquals(balance, card.balance)
    }

    @Test
    fun refillPushOffersTopUpOfItsCard() {
        val a = startOnMainScreen()
        // tcardnum names the card that the refill action is for.
        Push.deliver("action" to "refill", "subject" to "Мало денег", "body" to "Пополните карту", "tcardnum" to "00123456789")
        val n = Push.notifications().single()
        // "android.text" is the key under which Notification keeps its main text.
        assertEquals("Пополните карту", n.extras.getCharSequence("android.text").toString())
        val refill = n.actions.single()
        assertEquals(a.getString(R.string.notification_action_refill_text), refill.title.toString())
        // Robolectric starts MainActivity with the intent saved in the action's PendingIntent, as
        // a tap on the action would.
        val top = Push.tap(refill.actionIntent)
        waitFor<FixedValuesBalanceFragment>(top)
        // Opening the refill action also makes the named card the current one.
        assertEquals("00123456789", ApplicationWrapper.userInfoStorage.currentTransportCard!!.cardNum)
    }

    @Test
    fun inAppPushOpensItsTopic() {
        startOnMainScreen()
        // topicid picks the topic that the notification's content intent opens.
        Push.deliver("type" to "inapp", "subject" to "Сообщение", "body" to "Работы завершены", "topicid" to "t2")
        val top = Push.tap(Push.notifications().single().contentIntent)
        val f = waitFor<InAppMessagesFragment>(top)
        // The topic screen shows the title of topic t2 taken from the server's topic list.
        assertEquals("Технические работы", f.view<TextView>(R.id.topicTitle).text.toString())
    }

    @Test
    fun otherPushIsShownAsItCame() {
        // No main screen is started here, and an empty subject falls back to the application name
        // as the title.
        Push.deliver("subject" to "", "body" to "Привет")
        val n = Push.notifications().single()
        assertEquals(ApplicationWrapper.context.getString(R.string.application_name), n.extras.getCharSequence("android.title").toString())
    }

    @Test
    fun balancePushAfterTheMainScreenClosedOnlySetsTheBalance() {
        startOnMainScreen()
        val card = ApplicationWrapper.userInfoStorage.currentTransportCard!!
        // Pauses, stops and destroys the activity, so no main screen is left to reload.
        CardsUi.controller.pause().stop().destroy()
        val shown = ApplicationWrapper.userInfoStorage.transportCards
        Push.deliver("subject" to "balance_notify", "body" to "Баланс карты 00123456789=120")
        assertEquals(BigDecimal(120), card.balance)
        // Sleeping and then idling the loopers gives any reload the time it would need. The
        // identity check below then shows that none ran.
        Thread.sleep(300); MiscUi.idle()
        assertTrue(ApplicationWrapper.userInfoStorage.transportCards === shown)
    }
}
