/*
 * Retrieves a booking by surname and reference from a local BackendServer through ReservationApi,
 * then stores it in an in-memory AppDatabase with the app's mapping functions. The trip goes
 * through commonDao, its flights through flightDao and its passengers through passengerDao, all
 * keyed by the record locator. One test reads the trip summary back. The other turns one stored
 * flight into the trip model's itinerary with FlightMapper.
 */
package com.raltevo.android.vhbuildertools.retrievebooking

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.baggage.ReservationApi
import com.raltevo.android.vhbuildertools.flightmapper.FlightMapper
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.mapping.toBookingDetails
import com.raltevo.android.vhbuildertools.mapping.toReservation
import com.raltevo.android.vhbuildertools.mapping.toTrip
import com.raltevo.android.vhbuildertools.model.Reservation
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.domain.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrieve a booking by reference and surname: the app's reservation API against the backend
 * stand-in, the booking mapped by the app's mapping and kept in its virgin.db tables.
 */
@RunWith(RobolectricTestRunner::class)
class RetrieveBookingJobTest {
    private lateinit var server: BackendServer
    private lateinit var api: ReservationApi
    private lateinit var db: AppDatabase

    @Before
    fun start() {
        server = BackendServer.start(0, BackendServer.dataDir())
        api = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ReservationApi::class.java)
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    /**
     * All three writes use the booking's record locator, which ties trip, flights and passengers
     * into the summary read later. The !! calls assume the booking has an itinerary and
     * passengers.
     */
    private suspend fun retrieveAndStore() {
        val booking = api.searchReservationsSuspend(surname = "Citizen", pnr = "ABC123").reservations.single()

        // The trip is upserted with source MANUAL, the source the first test reads back.
        db.commonDao().upsert(booking.toTrip(Reservation.ReservationSource.MANUAL))
        // replaceFlights is given the full itinerary mapped to booking details.
        db.flightDao().replaceFlights(booking.itinerary!!.map { it.toBookingDetails(booking.recordLocator) })
        db.passengerDao().syncPassengers(booking.passengers!!.map { it.toReservation(booking.recordLocator) })
    }

    @Test
    fun aBookingIsFoundByReferenceAndSurnameAndKeptAsATrip() = runBlocking {
        retrieveAndStore()

        // The summary joins the trip with its flights and passengers; !! fails the test if nothing
        // is stored under the reference.
        val trip = db.commonDao().findTripSummaryByRecordLocator("ABC123")!!
        assertEquals(Reservation.ReservationSource.MANUAL, trip.reservation.getSource())
        // Sorted by id so the check doesn't depend on the order in which the query returns
        // flights.
        assertEquals(listOf("SYD", "MEL"), trip.flights.sortedBy { it.id }.map { it.departureAirport })
        assertEquals("Jane", trip.passengers.first { it.id == "1" }.givenName)
        assertEquals("jane.citizen@example.com", trip.passengers.first { it.id == "1" }.contactEmail)
    }

    @Test
    fun aStoredFlightBecomesTheTripModelsItinerary() = runBlocking {
        retrieveAndStore()

        // Picks the flight with this id from the summary and builds the itinerary model from the
        // stored rows.
        val itinerary = FlightMapper.mapFlight("VA833-20270120", db.commonDao().findTripSummaryByRecordLocator("ABC123")!!)
        // This flight is the return leg, so it departs MEL and arrives SYD.
        assertEquals(listOf("MEL", "SYD"), listOf(itinerary.departure.port.code, itinerary.arrival.port.code))
        assertEquals(Trip.Itinerary.Carrier.TelmeBex("Sample Air", "VA 833", "VA"), itinerary.marketingCarrier)
        assertEquals(Trip.Itinerary.Fare("V", "Choice", "CH"), itinerary.fare)
        assertEquals(Trip.Itinerary.CheckInTimes(60, 1440), itinerary.onlineCheckIn)
        assertEquals("J2", itinerary.journey.identifier)
        assertEquals(listOf("Jane"), itinerary.passengers.filter { it.identifier == "1" }.map { it.name.firstname })
    }
}
