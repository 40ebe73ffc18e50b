/*
 * Exercises the trip DAOs of AppDatabase in a fresh in-memory database for each test. It covers
 * reservations upserted by locator and read by source, flights and passengers replaced as whole
 * sets for a booking, trip summaries that join them, and a flight schedule stored with a null
 * field. The helpers fill only the fields each test reads and leave the rest null.
 */
package com.telmebex.vaapp.domain.database

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.model.CodeNamePair
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.model.Reservation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The trips tables of virgin.db through the app's own Room classes, in memory. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets the DAO calls and blocking reads run directly on the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    /**
     * The source is stored as its intValue, which findBySource also takes.
     */
    private fun reservation(pnr: String, source: Reservation.ReservationSource = Reservation.ReservationSource.MANUAL) =
        Reservation(pnr, "2026-11-02T10:00:00Z", source.intValue, "Standard", false)

    private fun flight(pnr: String, flightId: String, number: String) = Flight(
        1, flightId, pnr, null, null, null, false, null, null, null, null, number,
        null, null, null, null, null, null, null, null, null, null, null
    )

    private fun passenger(pnr: String, id: String, type: String) = Passenger(
        id, pnr, type, "MR", "Sam", null, "Citizen", null, null, null, null, null, null, null, null,
        null, null, null, null, null, null
    )

    @Test
    fun savingAReservationTwiceUpdatesItAndItsSourceIsRead() {
        val trips = db.commonDao()
        trips.upsert(reservation("ABC123"))
        // The second upsert of the same locator is expected to replace the row rather than add
        // one, and its ACCOUNT source is what is read back.
        trips.upsert(reservation("ABC123", Reservation.ReservationSource.ACCOUNT))

        assertEquals(1, trips.getAllReservations().size)
        assertEquals(Reservation.ReservationSource.ACCOUNT, trips.findByRecordLocator("ABC123")!!.getSource())
        assertEquals(listOf("ABC123"), trips.findBySource(Reservation.ReservationSource.ACCOUNT.intValue).map { it.recordLocator })
        assertNull(trips.findByRecordLocator("ZZZ999"))
    }

    @Test
    fun replacingFlightsDropsTheOnesNoLongerBookedAndUpdatesTheRest() {
        db.commonDao().upsert(reservation("ABC123"))
        val flights = db.flightDao()
        // The second call lists only F2, so F1 is expected to be gone and F2's number changed from
        // 102 to 202.
        flights.replaceFlights(listOf(flight("ABC123", "F1", "101"), flight("ABC123", "F2", "102")))
        flights.replaceFlights(listOf(flight("ABC123", "F2", "202")))

        val stored = flights.getFlightsByRecordLocator("ABC123").blockingGet()
        assertEquals(listOf("F2"), stored.map { it.flightId })
        assertEquals("202", stored.single().marketingFlightNumber)
    }

    @Test
    fun aTripSummaryCarriesItsFlightsAndPassengersAndDeletingTheBookingDeletesThem() {
        val trips = db.commonDao()
        trips.upsert(reservation("ABC123"))
        // XYZ789 has no flights or passengers, yet it still counts as a trip summary.
        trips.upsert(reservation("XYZ789"))
        db.flightDao().replaceFlights(listOf(flight("ABC123", "F1", "101")))
        db.passengerDao().syncPassengers(listOf(passenger("ABC123", "1", "Adult"), passenger("ABC123", "2", "Child")))
        // Syncing with only passenger 1 is expected to drop passenger 2, who was in the earlier
        // set.
        db.passengerDao().syncPassengers(listOf(passenger("ABC123", "1", "Adult")))

        val summary = trips.findTripSummaryByRecordLocator("ABC123")!!
        assertEquals(listOf("F1"), summary.flights.map { it.flightId })
        assertEquals(listOf("1"), summary.passengers.map { it.id })
        assertEquals(2, trips.getAllTripSummaries().size)

        // Deleting the reservation is expected to leave no flights for that locator either.
        trips.delete("ABC123")
        assertNull(trips.findTripSummaryByRecordLocator("ABC123"))
        assertEquals(0, db.flightDao().getFlightsByRecordLocator("ABC123").blockingGet().size)
    }

    @Test
    fun aStoredScheduleWithoutADateReadsAsNoTime() {
        db.commonDao().upsert(reservation("ABC123"))
        // The same schedule, with null in its second field, serves as both departure and arrival.
        val port = Flight.Schedule(CodeNamePair("SYD", "Sydney"), null, "Australia/Sydney", "T2")
        db.flightDao().replaceFlights(listOf(flight("ABC123", "F1", "101").copy(departure = port, arrival = port)))

        // The flight is expected to be neither arrived nor inside its check-in window and to have
        // no duration, while its airport code still reads as SYD.
        val stored = db.flightDao().getFlightsByRecordLocator("ABC123").blockingGet().single()
        assertEquals("SYD", stored.departureAirport)
        assertFalse(stored.hasArrived())
        assertFalse(stored.isCheckInWindowOpen)
        assertNull(stored.duration)
    }
}
