/*
 * Drives the balance top-up flow under Robolectric. It covers choosing a fixed or keyed amount,
 * the result screen's payment sources, the pay page read by PayUi, and the return link arriving in
 * three ways: through ExternalIntentCallHelper, through the in-app web view, and from an outside
 * browser. Each test marks the payment paid on the stub server or leaves it unpaid. It then checks
 * the screen the app lands on and the server card's balance. payByBankCard chains the helpers
 * above it into the common path from the result screen to the pay page.
 */
package ru.evranor.strelka.ui.payment

import android.content.Intent
import stub.server.markPaid
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.auth.AuthUi.current
import ru.evranor.strelka.ui.auth.AuthUi.dialogText
import ru.evranor.strelka.ui.auth.AuthUi.view
import ru.evranor.strelka.ui.auth.AuthUi.waitFor
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.ui.cards.CardsUi
import ru.evranor.strelka.ui.fragments.PaymentProcess.FixedValuesBalanceFragment
import ru.evranor.strelka.ui.fragments.PaymentProcess.FloatingValuesBalanceFragment
import ru.evranor.strelka.ui.fragments.PaymentProcess.PaymentSuccessInfoFragment
import ru.evranor.strelka.ui.fragments.PaymentProcess.ResultBalanceFragment
import ru.evranor.strelka.utils.browserprocessors.fallback.CustomWebViewActivity
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.workers.workers.Manager
import ru.evranor.strelka.ws.Backend

/**
 * Amounts are in kopecks, so 50000 is 500 ₽ and 5000 is 50 ₽.
 */
@RunWith(RobolectricTestRunner::class)
class TopUpUiTest {

    @Before
    fun setUp() = AuthUi.setUp()

    /** A signed-in account whose current card is the world card 00123456789. */
    private fun startWithCard(): MainActivity {
        AuthUi.signedUp()
        Backend.addCurrentCard("00123456789")
        // Unblocks the app before starting it, then waits until the first shown fragment is
        // resumed before handing the activity to the test.
        ApplicationWrapper.setAppBlocked(false)
        val a = AuthUi.start()
        waitUntil("first screen") { current(a)?.isResumed == true }
        return a
    }

    /**
     * The server's balance for the card in kopecks; payments are checked by its change, for
     * example 50000 more after a paid 500 ₽.
     */
    private fun balance(): Int = CardsUi.serverCard("00123456789").balance!!.toInt()

    private fun paySources(f: Fragment): RecyclerView {
        val list = f.view<RecyclerView>(R.id.paymentSourceList)
        // Waits for more than one source, then lays the list out 1080 by 1920 with an unspecified
        // height. A RecyclerView makes its row views only in layout, and tapSource reads them
        // through getChildAt.
        waitUntil("pay systems") { (list.adapter?.itemCount ?: 0) > 1 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun tapSource(list: RecyclerView, name: String) {
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.paymentSourceName).text.toString() == name }
        row.performClick()
    }

    /** 500 ₽ to pay by bank card from the result screen: the pay page the app opened. */
    private fun payByBankCard(a: MainActivity): Pair<String, String> {
        // The result screen is added directly with 50000 to pay, skipping the amount screens.
        a.addFragment(ResultBalanceFragment.newInstance(25600, 50000), true)
        tapSource(paySources(waitFor<ResultBalanceFragment>(a)), "Банковская карта")
        return PayUi.payPage()
    }

    @Test
    fun fixedAmountLeadsToResultScreen() {
        val a = startWithCard()
        a.addFragment(FixedValuesBalanceFragment(), true)
        val f = waitFor<FixedValuesBalanceFragment>(a)
        val amounts = f.view<ViewGroup>(R.id.amountContainer)
        // A tag on the first amount view is taken as the sign that the limits have been applied to
        // the offered amounts.
        waitUntil("limits checked") { amounts.getChildAt(0).tag != null }
        // Well below the 15000 ₽ maximum: every offered amount fits.
        assertTrue((0 until amounts.childCount).all { amounts.getChildAt(it).isEnabled })
        amounts.getChildAt(2).performClick()
        val result = waitFor<ResultBalanceFragment>(a)
        assertTrue(result.view<TextView>(R.id.resultToPayTextView).text.toString().startsWith("500"))
    }

    @Test
    fun anotherAmountOpensKeypad() {
        val a = startWithCard()
        a.addFragment(FixedValuesBalanceFragment(), true)
        val f = waitFor<FixedValuesBalanceFragment>(a)
        waitUntil("limits checked") { f.view<ViewGroup>(R.id.amountContainer).getChildAt(0).tag != null }
        f.view<View>(R.id.anotherTextView).performClick()
        val keypad = waitFor<FloatingValuesBalanceFragment>(a)
        val grid = keypad.view<android.widget.GridView>(R.id.grid)
        // Types 50 on the keypad and taps cell 9, after which the limits message is awaited.
        AuthUi.typeOnKeypad(grid, "50")
        AuthUi.tapCell(grid, 9)
        // 50 ₽ is below the card type's 100 ₽ minimum: the code's own message.
        waitUntil("limits message") { dialogText()?.contains("100") == true }
        assertTrue(current(a) is FloatingValuesBalanceFragment)
    }

    @Test
    fun payThroughPaySystemAndComeBack() {
        val a = startWithCard()
        val before = balance()
        val (payid, back) = payByBankCard(a)
        Backend.server.markPaid(payid)
        PayUi.comeBack(a, back)
        // Paid with the default pay system and not from a linked card: the success screen.
        waitFor<PaymentSuccessInfoFragment>(a)
        assertEquals(before + 50000, balance())
    }

    @Test
    fun unpaidPaymentIsReportedAsWaiting() {
        val a = startWithCard()
        val before = balance()
        val (_, back) = payByBankCard(a)
        PayUi.comeBack(a, back)
        waitUntil("waiting message") { dialogText() == a.getString(R.string.payment_is_in_wait_status) }
        assertEquals(before, balance())
    }

    @Test
    fun amountBelowPaySystemMinimumAsksToRaiseIt() {
        val a = startWithCard()
        // 5000 is 50 ₽, below a 100 ₽ minimum, so tapping the bank card asks to raise the amount
        // instead of opening the pay page.
        a.addFragment(ResultBalanceFragment.newInstance(25600, 5000), true)
        tapSource(paySources(waitFor<ResultBalanceFragment>(a)), "Банковская карта")
        waitUntil("raise dialog") { dialogText()?.contains("100") == true }
        // No activity was started, so no pay page was opened.
        assertFalse(shadowOf(a).nextStartedActivity != null)
    }

    @Test
    fun paidCardIsLinkedFromTheSuccessScreen() {
        val a = startWithCard()
        val (payid, back) = payByBankCard(a)
        Backend.server.markPaid(payid)
        PayUi.comeBack(a, back)
        val success = waitFor<PaymentSuccessInfoFragment>(a)
        success.view<android.widget.CheckBox>(R.id.confirmCheckbox).isChecked = true
        success.view<View>(R.id.buttonOk).performClick()
        // The app stores the linked card locally; the server's list must then hold exactly one
        // card, marked default.
        waitUntil("card linked") { ApplicationWrapper.userInfoStorage.paymentCards?.size == 1 }
        val linked = Backend.call(Manager.getInstance().cardServiceWorker.getPaymentCards(true)).cards
        assertTrue(linked.single().isDefault)
    }

    @Test
    fun payWithLinkedCard() {
        val a = startWithCard()
        val before = balance()
        val cards = Manager.getInstance().cardServiceWorker
        // Links a card on the server by paying its addCard payment. It then copies the server's
        // card list into local storage so the result screen offers that card as a source.
        Backend.server.markPaid(Backend.call(cards.addCard(null, "bankcard", null, "Моя")).payment.payid)
        ApplicationWrapper.userInfoStorage.paymentCards = Backend.call(cards.getPaymentCards(true)).cards
        a.addFragment(ResultBalanceFragment.newInstance(25600, 50000), true)
        val list = paySources(waitFor<ResultBalanceFragment>(a))
        // Wallets are offered only where the device can pay with them; here it cannot.
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.paymentSourceName).text.toString() }
        assertFalse(names.contains("Google Pay"))
        // The linked card is found by its own source name. Paying by it ends in the
        // payment_success message, not the success screen that the bank card path shows.
        tapSource(list, ApplicationWrapper.userInfoStorage.paymentCards!!.single().paymentSourceName)
        val (payid, back) = PayUi.payPage()
        Backend.server.markPaid(payid)
        PayUi.comeBack(a, back)
        waitUntil("success message") { dialogText() == a.getString(R.string.payment_success) }
        assertEquals(before + 50000, balance())
    }

    @Test
    fun returnLinkTappedInTheInAppBrowserRestartsTheApp() {
        val a = startWithCard()
        val (payid, back) = payByBankCard(a)
        Backend.server.markPaid(payid)
        PreferenceUtils.writeTransportCardsState(true) // as adding the card left it
        // Opens the pay page in CustomWebViewActivity and checks that the web view loaded exactly
        // that URL.
        val page = Intent(a, CustomWebViewActivity::class.java)
            .putExtra(CustomWebViewActivity.EXTRA_URL, Backend.server.url() + "pay/" + payid)
        val web = Robolectric.buildActivity(CustomWebViewActivity::class.java, page).setup().get()
        val webView = web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as android.webkit.WebView
        assertEquals(page.getStringExtra(CustomWebViewActivity.EXTRA_URL), shadowOf(webView).lastLoadedUrl)
        // Loading the return link is intercepted (true) and starts MainActivity afresh; building
        // that activity from the started intent must land on the success screen.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, back))
        val restart = shadowOf(web).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        waitFor<PaymentSuccessInfoFragment>(Robolectric.buildActivity(MainActivity::class.java, restart).setup().get())
    }

    @Test
    fun returnLinkFromAnOutsideBrowserReachesTheApp() {
        val a = startWithCard()
        val (payid, back) = payByBankCard(a)
        Backend.server.markPaid(payid)
        PreferenceUtils.writeTransportCardsState(true) // as adding the card left it
        // A browser turns the intent: link into a view of the app's own scheme.
        val view = Intent.parseUri(back, Intent.URI_INTENT_SCHEME).addCategory(Intent.CATEGORY_BROWSABLE)
        // The manifest must route the browsable view intent to MainActivity; launching with it
        // reaches the success screen because the payment was marked paid.
        assertEquals(MainActivity::class.java.name, a.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        waitFor<PaymentSuccessInfoFragment>(Robolectric.buildActivity(MainActivity::class.java, view).setup().get())
    }
}
