/*
 * Exercises the QR ticket screens against the fake backend. A ticket that must exist before the
 * app starts is bought in startWithCard's before hook through the qr worker, whose calls answer on
 * the calling thread there. The UI tests open a screen with open(), drive it through clicks and
 * spinner selections, and wait for the next fragment. The buying path runs from the add screen to
 * the payment method screen, then through the pay page given by PayUi and the server marking the
 * payment paid, and back through the fragment's restorer to the ticket info screen.
 */
package ru.evranor.strelka.ui.misc

import android.graphics.drawable.BitmapDrawable
import stub.server.markPaid
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evranor.strelka.R
import ru.evranor.strelka.model.objects.PaySystem
import ru.evranor.strelka.model.objects.Payment
import ru.evranor.strelka.model.objects.QrTicket
import ru.evranor.strelka.model.objects.QrTicketRoute
import ru.evranor.strelka.model.objects.QrTicketTrip
import ru.evranor.strelka.model.requests.AddCardRequest
import ru.evranor.strelka.ui.adapters.PaymentSourceSpinnerAdapter
import ru.evranor.strelka.ui.auth.AuthUi
import ru.evranor.strelka.ui.auth.AuthUi.view
import ru.evranor.strelka.ui.auth.AuthUi.waitFor
import ru.evranor.strelka.ui.auth.AuthUi.waitUntil
import ru.evranor.strelka.ui.fragments.QrTicket.QrTicketAddFragment
import ru.evranor.strelka.ui.fragments.QrTicket.QrTicketInfoFragment
import ru.evranor.strelka.ui.fragments.QrTicket.QrTicketListFragment
import ru.evranor.strelka.ui.fragments.QrTicket.QrTicketSelectPaymentMethodFragment
import ru.evranor.strelka.ui.fragments.QrTicket.QrTicketShowFragment
import ru.evranor.strelka.ui.misc.MiscUi.open
import ru.evranor.strelka.ui.payment.PayUi
import ru.evranor.strelka.ui.widgets.DialogCaptionValueView
import ru.evranor.strelka.workers.workers.Manager
import ru.evranor.strelka.ws.Backend
import ru.evranor.strelka.ws.Backend.call

/** QR tickets: list, buy, info and use, the code shown. */
@RunWith(RobolectricTestRunner::class)
class QrTicketsTest {
    /**
     * A getter, so the worker is looked up from Manager again at each use rather than once when
     * the test instance is built.
     */
    private val qr get() = Manager.getInstance().qrTicketServiceWorker

    @Before
    fun setUp() = AuthUi.setUp()

    /** A paid ticket of route 22, bought through the workers. */
    private fun paidTicket(): QrTicket {
        // Turns an external route-22 trip description into the backend's trip object before
        // buying.
        val trip = call(qr.convertExternalQrTrip(QrTicketTrip("22", "bus", "avtokombinat", "GoldenCrown"))).trip
        // Buys with an unassigned bank card payment, and the ticket counts as paid only after the
        // server marks its payid paid.
        val bought = call(qr.buyQrTicket(trip, Payment.buildUnassignedPayment("bankcard", AddCardRequest.ANDROID_RETURN_URL)))
        Backend.server.markPaid(bought.payment.payid)
        // Reads the ticket again by id so the returned copy carries its state after payment, and
        // single() fails the test unless exactly one ticket comes back.
        return call(qr.getQrTickets(bought.ticket.id)).tickets.single()
    }

    @Test
    fun listShowsTheTicketsAndOpensBuying() {
        // The ticket is bought in the before hook, so the list is expected to fetch exactly one
        // ticket when the screen opens.
        val a = MiscUi.startWithCard { paidTicket() }
        val f = open(a, QrTicketListFragment())
        val list = f.view<RecyclerView>(R.id.qrTicketList)
        waitUntil("tickets") { list.adapter?.itemCount == 1 }
        // The list is laid out so that its first row exists as a child view.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = list.getChildAt(0)
        // The title ends with the route number 22 from paidTicket, and the caption starts with the
        // validity prefix "До ".
        assertTrue(row.findViewById<TextView>(R.id.qrTicketTitle).text.endsWith("22"))
        assertTrue(row.findViewById<TextView>(R.id.qrTicketCaption).text.startsWith("До "))
        f.view<View>(R.id.buyNewTicket).performClick()
        waitFor<QrTicketAddFragment>(a)
    }

    @Test
    fun buyATicketThroughThePayPage() {
        val a = MiscUi.startWithCard()
        val add = open(a, QrTicketAddFragment())
        val routes = add.view<AppCompatSpinner>(R.id.routes)
        // The first click on buyTicket reveals the second stage with the chosen route's details,
        // and the second click moves on to choosing a payment method.
        waitUntil("routes") { routes.adapter?.count ?: 0 > 0 }
        add.view<Button>(R.id.buyTicket).performClick()
        waitUntil("second stage") { add.view<View>(R.id.secondStage).visibility == View.VISIBLE }
        // With the default selections, the carrier is shown under its display name.
        assertEquals("Автокомбинат", add.view<DialogCaptionValueView>(R.id.transportProviderTitle).valueStr)
        add.view<Button>(R.id.buyTicket).performClick()
        val pay = waitFor<QrTicketSelectPaymentMethodFragment>(a)
        val list = pay.view<RecyclerView>(R.id.paymentSourceList)
        waitUntil("pay systems") { list.adapter?.itemCount ?: 0 > 0 }
        val sources = list.adapter as PaymentSourceSpinnerAdapter
        // Choosing the bankcard pay system makes the screen open the pay page, and PayUi.payPage
        // returns that page's payid and return URL.
        sources.onSelect(sources.values.first { it is PaySystem && it.psid == "bankcard" })
        val (payid, returnUrl) = PayUi.payPage()
        Backend.server.markPaid(payid)
        // Hands the return URL to the restorer the way a browser coming back would. This is
        // expected to land on the info screen for route 22.
        QrTicketSelectPaymentMethodFragment.restorer.restore(a, Uri.parse(returnUrl))
        val info = waitFor<QrTicketInfoFragment>(a)
        assertEquals("22", info.view<DialogCaptionValueView>(R.id.routeNum).valueStr)
    }

    @Test
    fun ticketInfoAndUseShowTheCode() {
        lateinit var ticket: QrTicket
        val a = MiscUi.startWithCard { ticket = paidTicket() }
        // The ticket is passed serialized in the arguments under QR_TICKET_KEY.
        val info = open(a, QrTicketInfoFragment.newInstance(Bundle().apply { putSerializable(QrTicketInfoFragment.QR_TICKET_KEY, ticket) }))
        assertEquals("${ticket.series} ${ticket.number}", info.view<DialogCaptionValueView>(R.id.seriesAndNumber).valueStr)
        info.view<Button>(R.id.useTicket).performClick()
        val show = waitFor<QrTicketShowFragment>(a)
        // The use button opens the show screen with the ticket's qrContent as its string argument.
        assertEquals(ticket.qrContent, show.requireArguments().getString(QrTicketShowFragment.QR_CODE_STRING_PARAM))
    }

    @Test
    fun showDrawsTheQrCode() {
        val a = MiscUi.startWithCard()
        // Any string is enough here, and the code is expected to be drawn into a bitmap 300 pixels
        // wide.
        val show = open(a, QrTicketShowFragment.newInstance(Bundle().apply { putString(QrTicketShowFragment.QR_CODE_STRING_PARAM, "QR:1") }))
        val image = show.view<ImageView>(R.id.qrTicket).drawable as BitmapDrawable
        assertNotNull(image.bitmap)
        assertEquals(300, image.bitmap.width)
    }

    // ---- rules and error paths ----

    @Test
    fun routesFollowTheChoiceAndBuyingWithoutOneStaysOnIt() {
        val a = MiscUi.startWithCard()
        val add = open(a, QrTicketAddFragment())
        val routes = add.view<AppCompatSpinner>(R.id.routes)
        waitUntil("routes") { routes.adapter?.count ?: 0 > 0 }
        // Selecting index 1 of the cities spinner is expected to reload the routes to a single bus
        // route, "10".
        add.view<AppCompatSpinner>(R.id.cities).setSelection(1)
        waitUntil("Kaluga's bus routes") { routes.adapter?.count == 1 && (routes.adapter.getItem(0) as QrTicketRoute).routeNum == "10" }
        // Kaluga has no tram routes.
        add.view<AppCompatSpinner>(R.id.transportTypes).setSelection(1)
        // Selecting index 1 of the transport types is expected to leave the routes spinner empty.
        waitUntil("no routes") { routes.adapter?.count == 0 }
        // With no route, buying must not advance. idle runs any pending main-looper work so that a
        // reaction would have shown up, then the test checks that the second stage stays hidden
        // and the add screen stays current.
        add.view<Button>(R.id.buyTicket).performClick()
        MiscUi.idle()
        assertEquals(View.GONE, add.view<View>(R.id.secondStage).visibility)
        assertTrue(AuthUi.current(a) is QrTicketAddFragment)
    }
}
