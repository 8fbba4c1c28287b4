/*
 * Builds trip and payment records from JSON with Gson, shaped as the server sends them. The checks
 * cover three things: the operation type each record reports, the newest-first order of a mixed
 * list, and what OperationHistoryCacheStorage keeps for a card after two puts. The stored entry is
 * read back through a fresh storage instance, so it must outlive the instance that wrote it.
 */
package ru.evranor.strelka.storage

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.evranor.strelka.model.interfaces.TransportCardOperation
import ru.evranor.strelka.model.objects.PaymentOperation
import ru.evranor.strelka.model.objects.TCardTrip
import ru.evranor.strelka.model.objects.TransportCardOperationType

/**
 * The Robolectric runner supplies the Application context that the cache storage is built with.
 */
@RunWith(RobolectricTestRunner::class)
class OperationHistoryTest {

    /** A trip as the server sends it in the trip history. */
    private fun trip(date: String, routetype: String = "CityBus") = Gson().fromJson(
        """{"tripnumber": "1", "date": "$date", "sum": 5500, "routetype": "$routetype",
            "routedesc": "Маршрут 22", "companyname": "АТП-1", "ticketnumber": "T$date"}""",
        TCardTrip::class.java)

    /**
     * A payment carries a date just as a trip does, so both kinds sort and get cached together.
     */
    private fun payment(date: String) = Gson().fromJson(
        """{"payid": "p1", "source": "Банковская карта", "date": "$date", "sum": 50000}""",
        PaymentOperation::class.java)

    @Test
    fun tripsAreTypedByTheirRoute() {
        // routetype sets the type. Here "CityTram" gives TRIP_TRAM, "underground" gives
        // TRIP_TRAIN, "RiverMotorShip" gives TRIP_RIVER_BUS, and "Funicular", which is listed
        // under no other type, gives TRIP_COMMON.
        val trip = trip("2026-12-10T09:05:00", "CityTram")
        assertEquals(TransportCardOperationType.TRIP_TRAM, trip.operationType)
        // The title is routedesc, then a newline, then companyname.
        assertEquals("Маршрут 22\nАТП-1", trip.title)
        assertEquals(TransportCardOperationType.TRIP_TRAIN, trip("2026-12-10T09:05:00", "underground").operationType)
        assertEquals(TransportCardOperationType.TRIP_RIVER_BUS, trip("2026-12-10T09:05:00", "RiverMotorShip").operationType)
        assertEquals(TransportCardOperationType.TRIP_COMMON, trip("2026-12-10T09:05:00", "Funicular").operationType)
        assertEquals(TransportCardOperationType.PAYMENT, payment("2026-12-01T12:00:00").operationType)
    }

    @Test
    fun historySortsNewestFirst() {
        val operations = arrayListOf<TransportCardOperation>(
            trip("2026-11-28T07:50:00"), payment("2026-12-01T12:00:00"), trip("2026-12-15T08:12:00"))
        // sort() uses the natural order of TransportCardOperation. The dates are compared, so
        // 12-15 comes before 12-01, and 12-01 before 11-28.
        operations.sort()
        assertEquals(listOf("2026-12-15T08:12:00", "2026-12-01T12:00:00", "2026-11-28T07:50:00"), operations.map { it.date })
    }

    @Test
    fun cacheKeepsTheThreeNewestOperationsOfBothKinds() {
        val storage = OperationHistoryCacheStorage(RuntimeEnvironment.getApplication())
        // The first put holds the 12-10 trip and the 12-01 payment. The second put holds trips
        // dated 12-15, 12-10 again and 11-28.
        storage.put("card", listOf(trip("2026-12-10T09:05:00"), payment("2026-12-01T12:00:00")))
        storage.put("card", listOf(trip("2026-12-15T08:12:00"), trip("2026-12-10T09:05:00"), trip("2026-11-28T07:50:00")))

        // A new storage instance reads the key back, so the entry was kept beyond the instance
        // that wrote it.
        val cached = OperationHistoryCacheStorage(RuntimeEnvironment.getApplication())["card"]!!
        // An entry read straight after it was written counts as actual.
        assertTrue(cached.isActual)
        // The two puts give four distinct operations. Only the three newest are kept, in the order
        // 12-15, 12-10 and 12-01. The 12-10 trip that came twice appears once, and the 11-28 trip
        // is dropped.
        assertEquals(listOf("2026-12-15T08:12:00", "2026-12-10T09:05:00", "2026-12-01T12:00:00"), cached.entity.map { it.date })
        // Each cached entry comes back as its own class, not as a bare interface, so the payment
        // keeps its PAYMENT type.
        assertTrue(cached.entity[0] is TCardTrip)
        assertTrue(cached.entity[2] is PaymentOperation)
        assertEquals(TransportCardOperationType.PAYMENT, cached.entity[2].operationType)
    }
}
