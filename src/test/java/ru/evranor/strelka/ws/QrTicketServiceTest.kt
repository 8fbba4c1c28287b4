/*
 * Checks the QR ticket worker against the in-process server, both as a purchase flow and through
 * its refusals. The main test builds a trip from a city, a transport type and a route, converts it
 * from the GoldenCrown source, prices it and buys it unpaid. It then checks that the ticket
 * becomes usable only after server.markPaid. The second test checks that an unknown route or
 * source is answered with an error rather than a trip.
 */
package ru.evranor.strelka.ws

import org.junit.Assert.assertEquals
import stub.server.markPaid
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evranor.strelka.model.objects.Payment
import ru.evranor.strelka.model.objects.QrTicketRoute
import ru.evranor.strelka.model.objects.QrTicketTrip
import ru.evranor.strelka.model.requests.AddCardRequest
import ru.evranor.strelka.workers.workers.Manager
import ru.evranor.strelka.ws.Backend.call
import ru.evranor.strelka.ws.Backend.server

@RunWith(RobolectricTestRunner::class)
class QrTicketServiceTest {
    private val qr get() = Manager.getInstance().qrTicketServiceWorker

    @Before
    fun setUp() = Backend.setUp()

    @After
    fun tearDown() = Backend.tearDown()

    @Test
    fun chooseRouteBuyPayAndUseTicket() {
        Backend.signUp()
        val city = call(qr.getCities()).cities.first { it.id == "tula" }
        val bus = call(qr.getTransportTypes()).transportTypes.first { it.id == "bus" }
        val routes = call(qr.getRoutes(QrTicketRoute(city.id, bus.id))).routes
        // Tula buses are expected to have exactly routes 22 and 18; the comparison uses sets, so
        // the order is free.
        assertEquals(setOf("22", "18"), routes.map { it.routeNum }.toSet())
        val route = routes.first { it.routeNum == "22" }
        // The external trip carries only the route number, the type, the provider id and the
        // source name. The converted trip must come back with the provider's title filled in.
        val trip = call(qr.convertExternalQrTrip(QrTicketTrip(route.routeNum!!, route.transportTypeId,
                route.transportProviderId!!, "GoldenCrown"))).trip
        assertEquals("Автокомбинат", trip.transportProviderTitle)
        // Route 22 is expected to cost 5500 in the server's price unit.
        assertEquals(5500, call(qr.getQrTicketPrice(trip)).ticket.price)
        assertTrue(call(qr.getQrPaySystems()).paySystems!!.any { it.psid == "bankcard" })

        val bought = call(qr.buyQrTicket(trip, Payment.buildUnassignedPayment("bankcard", AddCardRequest.ANDROID_RETURN_URL)))
        assertEquals(0, bought.payment.status)
        // Unpaid, the ticket cannot be used.
        assertFalse(call(qr.useQrTicket(bought.ticket.id!!)).isOk)
        server.markPaid(bought.payment.payid)
        // Asking by the bought ticket's id must give that one ticket, now carrying QR content and
        // an expiry date.
        val ticket = call(qr.getQrTickets(bought.ticket.id)).tickets.single()
        assertNotNull(ticket.qrContent)
        assertNotNull(ticket.expireDate)
        assertTrue(call(qr.useQrTicket(ticket.id!!)).isOk)
    }

    @Test
    fun unknownRouteAndSourceAreRefused() {
        Backend.signUp()
        // Route 999 does not exist for this provider, so pricing it is refused.
        assertFalse(call(qr.getQrTicketPrice(QrTicketTrip("999", "bus", "avtokombinat", "GoldenCrown"))).isOk)
        // The same valid route from a source other than GoldenCrown is refused.
        assertFalse(call(qr.convertExternalQrTrip(QrTicketTrip("22", "bus", "avtokombinat", "Elsewhere"))).isOk)
    }
}
