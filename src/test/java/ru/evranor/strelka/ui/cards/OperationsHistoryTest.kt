/*
 * Checks the history screen of one world card, and the main screen's last-operations block.
 * history() starts the app with that card, opens the history screen from the main screen and waits
 * until the adapter has rows. The tests then look at the list, the toolbar's filter spinner, the
 * date filter dialog, the long-press date display, trip details and a recreated activity. Filter
 * dates are built from System.currentTimeMillis, so the limits are tested relative to the run
 * time.
 */
package ru.evranor.strelka.ui.cards

import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.model.objects.TCardTrip
import ru.evranor.strelka.storage.OperationHistoryCacheStorage
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.auth.AuthUi.latestDialog
import ru.evranor.strelka.ui.auth.AuthUi.view
import ru.evranor.strelka.ui.auth.AuthUi.waitFor
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.ui.cards.CardsUi.mainScreen
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.OperationsHistoryFragment
import ru.evranor.strelka.ui.fragments.bankcards.CardTripDetailsFragment
import ru.evranor.strelka.ui.widgets.DateSelector
import java.util.Date

/** Operations history of a transport card and trip details. */
@RunWith(RobolectricTestRunner::class)
class OperationsHistoryTest {

    @Before
    fun setUp() = AuthUi.setUp()

    /** The history screen reached through the "history" button of the last-operations card. */
    private fun history(): Pair<ru.evranor.strelka.MainActivity, OperationsHistoryFragment> {
        // Returns the activity as well, since some tests read the toolbar spinner or wait for
        // fragments on it.
        val a = CardsUi.startWithCards("00123456789")
        mainScreen(a).requireView().findViewById<TextView>(R.id.operationHistoryButton).performClick()
        val f = waitFor<OperationsHistoryFragment>(a)
        // Waiting for a non-empty adapter makes every test start from a loaded list.
        waitUntil("history loaded") { f.transportCardOperationsAdapter.count > 0 }
        return a to f
    }

    @Test
    fun historyListsTheDefaultWindowAndAsksToConfirmForTrips() {
        val (a, f) = history()
        // The world card has two bus trips two days ago; its tram trip and top-up are older.
        assertEquals(2, f.transportCardOperationsAdapter.count)
        // The spinner belongs to the activity's toolbar, not the fragment's view.
        val spinner = a.findViewById<Spinner>(R.id.toolbar_spinner)
        waitUntil("filter spinner shown in the toolbar") { spinner.selectedView != null }
        // The card is not confirmed: the shorter list, and choosing trips asks for confirmation.
        assertEquals(2, spinner.adapter.count)
        // Picks the second entry without animation; for this unconfirmed card the app asks for the
        // card code, and the list still holds only TCardTrip items.
        spinner.setSelection(1, false)
        waitUntil("confirmation asked") { AuthUi.dialogText() == a.getString(R.string.must_input_card_code) }
        assertTrue((0 until f.transportCardOperationsAdapter.count).all { f.transportCardOperationsAdapter.getItem(it) is TCardTrip })
    }

    @Test
    fun historyLoadsAgainInTheRecreatedScreen() {
        history()
        // recreate() rebuilds the activity; the new fragment instance must load the history again
        // by itself.
        val f = waitFor<OperationsHistoryFragment>(CardsUi.controller.recreate().get())
        waitUntil("history loaded again") { f.transportCardOperationsAdapter.count > 0 }
    }

    @Test
    fun filterRejectsStartAfterEndAndOverlongPeriods() {
        val (_, f) = history()
        // The menu item is simulated with RoboMenuItem, so the filter dialog opens without showing
        // the toolbar menu.
        f.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.operations_filter_menu_item))
        val dialog = latestDialog()!!
        // One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
        val day = 24L * 3600 * 1000
        // A start date two days ahead lies after the end date, so confirming gives error_1.
        dialog.customView!!.findViewById<DateSelector>(R.id.operations_filter_date_begin).onDateChangedListener!!
            .onDateChanged(Date(System.currentTimeMillis() + 2 * day))
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        waitUntil("start-after-end message") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(f.getString(R.string.operation_filter_date_error_1), ShadowToast.getTextOfLatestToast())
        // A start set straight on the fragment, 200 days back, exceeds the 180 days that the
        // error_2 message is formatted with.
        f.filterStartDate = Date(System.currentTimeMillis() - 200 * day)
        f.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.operations_filter_menu_item))
        latestDialog()!!.getActionButton(DialogAction.POSITIVE).performClick()
        waitUntil("too-long message") { ShadowToast.getTextOfLatestToast() == f.getString(R.string.operation_filter_date_error_2, 180) }
    }

    @Test
    fun longPressTogglesStrictDates() {
        val (_, f) = history()
        val list = f.view<ListView>(R.id.operationsHistoryListView)
        // Builds a fresh row for position 0 on each call, so the text follows the adapter's
        // current mode.
        fun firstDate() = f.transportCardOperationsAdapter.getView(0, null, list).findViewById<TextView>(R.id.dateTextView).text.toString()
        val before = firstDate()
        // Long-pressing the first row switches the date display; only a change of text is checked,
        // not its format.
        list.onItemLongClickListener.onItemLongClick(list, null, 0, 0)
        assertNotEquals(before, firstDate())
    }

    @Test
    fun tripOpensItsDetails() {
        val (a, f) = history()
        val list = f.view<ListView>(R.id.operationsHistoryListView)
        // The first item is read before the click, as a trip.
        val trip = f.transportCardOperationsAdapter.getItem(0) as TCardTrip
        list.performItemClick(null, 0, 0)
        val details = waitFor<CardTripDetailsFragment>(a)
        // The details render asynchronously, so visible texts are polled through CardsUi.texts,
        // which skips hidden views.
        waitUntil("route shown") { CardsUi.texts(details.requireView()).any { it.contains("22") } }
        assertEquals("9002", trip.tripnumber)
    }

    @Test
    fun mainScreenShowsAndCachesTheLastOperations() {
        val a = CardsUi.startWithCards("00123456789")
        val f = mainScreen(a)
        // The request button loads the last operations into the recycler, which must then show two
        // rows.
        f.requireView().findViewById<TextView>(R.id.operationHistoryRequestButton).performClick()
        val list = f.requireView().findViewById<RecyclerView>(R.id.operationHistoryRecyclerView)
        waitUntil("last operations") { list.adapter!!.itemCount == 2 && list.visibility == android.view.View.VISIBLE }
        // The loaded list is also kept in OperationHistoryCacheStorage under the card number and
        // marked actual.
        val cached = OperationHistoryCacheStorage(ApplicationWrapper.context)["00123456789"]!!
        assertTrue(cached.isActual)
        assertEquals(2, cached.entity.size)
    }
}
