/*
 * Runs the balance widgets, the periodic balance job and the app version check against the stub
 * server. Tests set the stored card's balance locally to 100 and create a widget. They then
 * trigger an update through the updater, the refresh button or the job service, and wait until the
 * widget shows the server's 256. The Launcher shadow registered in @Config makes provider-wide
 * updates reach the per-widget views that text and visibility read. The version test empties the
 * server's registered versions and blocks System.exit with ExitBlocked, restoring both afterwards.
 */
package ru.evranor.strelka.widgets

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.DesktopBalanceWidget
import ru.evranor.strelka.DesktopBalanceWidgetLight
import ru.evranor.strelka.DesktopBalanceWidgetUltralight
import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.handlers.update.BalanceUpdateScheduledJobService
import ru.evranor.strelka.handlers.update.BalanceUpdateService
import ru.evranor.strelka.ui.fragments.PaymentProcess.FixedValuesBalanceFragment
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.utils.preferences.PreferenceUtils
import ru.evranor.strelka.workers.AppIdManager
import ru.evranor.strelka.ws.Backend
import java.math.BigDecimal

/** The home-screen widgets, their periodic update and the app id check. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WidgetsJobsTest.Launcher::class])
class WidgetsJobsTest {

    /** A launcher showing every placed widget of a provider, as updateAppWidget(ComponentName) asks. */
    @Implements(AppWidgetManager::class)
    class Launcher : ShadowAppWidgetManager() {
        /**
         * Sends a provider-wide update to each id placed for that provider, so getViewFor on any
         * of them returns the new views.
         */
        @Implementation
        protected fun updateAppWidget(provider: ComponentName, views: RemoteViews) = updateAppWidget(getAppWidgetIds(provider), views)
    }

    private val context: Context get() = ApplicationWrapper.context
    /**
     * The shadow of the app's AppWidgetManager, through which widgets are created and their
     * current views are read.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(context))

    /** Signed in with a world card (balance 256.00) that the earlier screens stored as default and current. */
    @Before
    fun setUp() {
        // Other tests top up the same world card on the one server of this JVM.
        Backend.server.resetWorld()
        Backend.setUp()
        val login = Backend.signUp()
        Backend.addCurrentCard("00123456789")
        AppIdManager.putAppId("YOUR_APP_ID")
        AuthUi.setUp()
        PreferenceUtils.writeUserLogin(login)
    }

    @After
    fun tearDown() = Backend.tearDown()

    /**
     * The card the widgets show. Tests lower its stored balance to 100 so that the server's 256
     * appearing on the widget proves an update ran.
     */
    private fun card() = ApplicationWrapper.userInfoStorage.defaultTransportCard!!

    private fun text(widget: Int, id: Int) = widgets.getViewFor(widget).findViewById<TextView>(id).text.toString()

    private fun visibility(widget: Int, id: Int) = widgets.getViewFor(widget).findViewById<View>(id).visibility

    /**
     * Done only when no update is running and the balance text starts with 256. A local 100 shows
     * as text starting with 1, so the wait cannot pass before the server's value is drawn.
     */
    private fun waitForBalance(widget: Int) = waitUntil("balance on the widget") {
        !BalanceUpdateService.updater.updateInProgress && text(widget, R.id.currentTransportCardBalance).startsWith("256")
    }

    @Test
    fun widgetShowsDefaultCardAfterUpdateAndErrorWithoutCard() {
        card().balance = BigDecimal(100)
        val widget = widgets.createWidget(DesktopBalanceWidget::class.java, R.layout.widget_desktop_balance)
        // A new widget draws from the stored card at once, before any update: 100 gives text
        // starting with 1.
        assertTrue(text(widget, R.id.currentTransportCardBalance).startsWith("1"))

        BalanceUpdateService.updater.updateWidgets(context)
        waitForBalance(widget)
        assertEquals("Test", text(widget, R.id.currentTransportCardNumber))
        assertNotNull(widgets.getViewFor(widget).findViewById<ImageView>(R.id.currentTransportCardImage).drawable)
        assertEquals(View.VISIBLE, visibility(widget, R.id.refreshButton))
        assertEquals(View.INVISIBLE, visibility(widget, R.id.refreshProgressBar))

        // With no transport cards stored, a redraw switches the widget to its error view and hides
        // the main area.
        ApplicationWrapper.userInfoStorage.transportCards = mutableListOf()
        BalanceUpdateService.updater.redrawWidgets(context)
        waitUntil("error text") { visibility(widget, R.id.widgetErrorView) == View.VISIBLE }
        assertEquals(context.getString(R.string.widget_no_active_card_message), text(widget, R.id.widgetErrorText))
        assertEquals(View.GONE, visibility(widget, R.id.mainWidgetArea))
    }

    @Test
    fun refillButtonOpensTopUp() {
        val widget = widgets.createWidget(DesktopBalanceWidget::class.java, R.layout.widget_desktop_balance)
        widgets.getViewFor(widget).findViewById<View>(R.id.refillButton).performClick()
        // The refill click starts an activity from the application context. That intent, given to
        // a fresh MainActivity once the app is unblocked and cards are marked present, opens the
        // fixed amounts screen.
        val intent = shadowOf(ApplicationWrapper.context as android.app.Application).nextStartedActivity
        ApplicationWrapper.setAppBlocked(false)
        PreferenceUtils.writeTransportCardsState(true)
        val a = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        AuthUi.waitFor<FixedValuesBalanceFragment>(a)
    }

    @Test
    fun refreshButtonUpdatesBalance() {
        card().balance = BigDecimal(100)
        val widget = widgets.createWidget(DesktopBalanceWidgetLight::class.java, R.layout.widget_desktop_balance_light)
        widgets.getViewFor(widget).findViewById<View>(R.id.refreshButton).performClick()
        waitForBalance(widget)
        // The refresh stores the server's 25600 on the card, which the widget shows as 256.
        assertEquals(BigDecimal(25600), card().balance)
    }

    @Test
    fun refreshButtonWorksBeforeTheFirstBalance() {
        card().balance = null
        val widget = widgets.createWidget(DesktopBalanceWidgetUltralight::class.java, R.layout.widget_desktop_balance_ultralight)
        widgets.getViewFor(widget).findViewById<View>(R.id.refreshButton).performClick()
        waitForBalance(widget)
    }

    @Test
    fun scheduledJobUpdatesWidgets() {
        val scheduler = context.getSystemService(JobScheduler::class.java)
        // Job id 0 for the scheduled service is already pending before the job runs, and is still
        // pending after it.
        assertEquals(ComponentName(context, BalanceUpdateScheduledJobService::class.java), scheduler.getPendingJob(0)!!.service)
        card().balance = BigDecimal(100)
        val widget = widgets.createWidget(DesktopBalanceWidgetUltralight::class.java, R.layout.widget_desktop_balance_ultralight)

        val service = Robolectric.buildService(BalanceUpdateScheduledJobService::class.java).create().get()
        // onStartJob answers false; the update it started still brings the widget to 256 and
        // stores 25600 on the card.
        assertFalse(service.onStartJob(jobParameters()))
        waitForBalance(widget)
        assertEquals(BigDecimal(25600), card().balance)
        assertEquals(ComponentName(context, BalanceUpdateScheduledJobService::class.java), scheduler.getPendingJob(0)!!.service)
    }

    /** A failed balance request still ends the update: the spinner goes, the last balance stays. */
    @Test
    fun failedUpdateKeepsBalanceAndHidesSpinner() {
        card().balance = BigDecimal(100)
        val widget = widgets.createWidget(DesktopBalanceWidget::class.java, R.layout.widget_desktop_balance)
        // An id the server knows nothing of makes the balance request fail; the update is still
        // marked in progress right after it starts.
        card().id = "no-such-card"
        BalanceUpdateService.updater.updateWidgets(context)
        assertTrue(BalanceUpdateService.updater.updateInProgress)
        waitUntil("update ended") { !BalanceUpdateService.updater.updateInProgress }
        assertEquals(View.VISIBLE, visibility(widget, R.id.refreshButton))
        assertEquals(View.INVISIBLE, visibility(widget, R.id.refreshProgressBar))
        assertTrue(text(widget, R.id.currentTransportCardBalance).startsWith("1"))
    }

    @Test
    fun unregisteredAppVersionShowsDialogAndClosesApp() {
        AppIdManager.putAppId("EARLIER_VERSION")
        // The server's list of registered versions is changed in place. A deep copy is kept so
        // that finally can put the versions back for later tests on the same server.
        val versions = AuthUi.field<JsonObject>(Backend.server, "world").getAsJsonArray("registeredVersions")
        val kept = versions.deepCopy()
        val exit = ExitBlocked()
        try {
            // The server knows no version, so op 45 answers code 5.
            while (versions.size() > 0) versions.remove(0)
            val a = AuthUi.start()
            waitUntil("dialog") { AuthUi.dialogText() == context.getString(R.string.app_version_not_registered_message) }
            // The exit guard goes in only after the dialog is up. Dismissing the dialog is
            // expected to call System.exit, which ExitBlocked turns into a SecurityException
            // caught here.
            System.setSecurityManager(exit)
            try {
                AuthUi.latestDialog()!!.dismiss()
                shadowOf(android.os.Looper.getMainLooper()).idle()
            } catch (e: SecurityException) {
            }
            assertTrue(exit.asked)
            assertTrue(a.isFinishing)
        } finally {
            System.setSecurityManager(null)
            versions.addAll(kept)
        }
    }

    /** Stops System.exit, noting it was asked for. */
    class ExitBlocked : SecurityManager() {
        var asked = false
        /**
         * An empty checkPermission lets every other check pass, including the
         * setSecurityManager(null) in finally.
         */
        override fun checkPermission(perm: java.security.Permission?) {}
        override fun checkExit(status: Int) {
            asked = true
            throw SecurityException("exit")
        }
    }

    /** The job's parameters as the system hands them; the job reads none of them. */
    private fun jobParameters(): JobParameters {
        // sun.misc.Unsafe is reached by reflection. Its allocateInstance creates a JobParameters
        // without running a constructor, so every field holds its default value.
        val f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
        f.isAccessible = true
        val unsafe = f.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, JobParameters::class.java) as JobParameters
    }
}
