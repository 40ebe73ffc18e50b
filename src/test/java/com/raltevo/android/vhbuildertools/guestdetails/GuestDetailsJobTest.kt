package com.raltevo.android.vhbuildertools.guestdetails

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.baggage.ReservationApi
import com.raltevo.android.vhbuildertools.flightmapper.FlightMapper
import com.raltevo.android.vhbuildertools.guestmodel.GuestItemDisplayModel.GuestProgram.GuestProgramType
import com.raltevo.android.vhbuildertools.mapping.toBookingDetails
import com.raltevo.android.vhbuildertools.mapping.toReservation
import com.raltevo.android.vhbuildertools.mapping.toTrip
import com.raltevo.android.vhbuildertools.model.Reservation
import com.raltevo.android.vhbuildertools.ssrcards.TripMapper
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
 * View the guests of a flight: a booking from the backend stand-in's reservation API, kept in
 * virgin.db, read back as the flight's itinerary and listed by the guest details mapper.
 */
@RunWith(RobolectricTestRunner::class)
class GuestDetailsJobTest {
    private lateinit var server: BackendServer
    private lateinit var db: AppDatabase

    @Before
    fun start() {
        server = BackendServer.start(0, BackendServer.dataDir())
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
    }

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    @Test
    fun theGuestsOfAFlightAreListedWithTheirProgrammes() = runBlocking {
        val api = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ReservationApi::class.java)
        val booking = api.searchReservationsSuspend(surname = "Citizen", pnr = "ABC123").reservations.single()
        db.commonDao().upsert(booking.toTrip(Reservation.ReservationSource.MANUAL))
        db.flightDao().replaceFlights(booking.itinerary!!.map { it.toBookingDetails(booking.recordLocator) })
        db.passengerDao().syncPassengers(booking.passengers!!.map { it.toReservation(booking.recordLocator) })

        val itinerary = FlightMapper.mapFlight("VA812-20270115", db.commonDao().findTripSummaryByRecordLocator("ABC123")!!)
        val guests = TripMapper.toPassengerItems(itinerary.passengers, ApplicationProvider.getApplicationContext<android.content.Context>().resources).guestItems

        assertEquals(listOf("Jane" to "Citizen", "John" to "Citizen"), guests.map { it.guestFirstName to it.guestLastName })
        val jane = guests.first { it.guestFirstName == "Jane" }.guestProgram!!
        assertEquals(GuestProgramType.VA, jane.type)
        assertEquals("1234 567 890", jane.membershipId.trim())
    }
}
