/*
 * Builds a boarding-pass repository over a local stub backend and an in-memory Room database. The
 * database is seeded with a booking fetched from that backend, and the test then asks for boarding
 * passes under a different locator. Setup runs in this order: server, Retrofit on its URL,
 * database, seeding, then the repository over the seeded DAOs. Teardown closes the database before
 * stopping the server.
 */
package com.raltevo.android.vhbuildertools.boardingpass2

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.baggage.ReservationApi
import com.raltevo.android.vhbuildertools.baggage.TripService
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.mapping.toBookingDetails
import com.raltevo.android.vhbuildertools.mapping.toReservation
import com.raltevo.android.vhbuildertools.mapping.toTrip
import com.raltevo.android.vhbuildertools.model.Reservation
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.domain.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Boarding passes of a retrieved booking, asked for a flight that the booking does not hold: the app's repository
 * gets the departure-info API's error and keeps nothing for the screen (the passes themselves: BoardingPassesJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
class BoardingPassJobTest {
    private lateinit var server: BackendServer
    private lateinit var db: AppDatabase
    private lateinit var repository: BoardingPassRepository

    @Before
    fun start() {
        server = BackendServer.start(0, BackendServer.dataDir())
        // The RxJava2 adapter is needed because the repository's calls return Rx types, read below
        // with blockingGet and blockingFirst.
        val retrofit = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        // Main-thread queries are allowed because the test blocks on DAO reads from its own
        // thread, which Robolectric runs as the main thread.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        runBlocking {
            // single() makes setup fail unless the search returns exactly one booking.
            val booking = retrofit.create(ReservationApi::class.java).searchReservationsSuspend(surname = "Citizen", pnr = "ABC123")
                .reservations.single()
            // The trip, its flights and its passengers are all stored under the booking's record
            // locator, which is where observeReservationDetails looks them up.
            db.commonDao().upsert(booking.toTrip(Reservation.ReservationSource.MANUAL))
            db.flightDao().replaceFlights(booking.itinerary!!.map { it.toBookingDetails(booking.recordLocator) })
            db.passengerDao().syncPassengers(booking.passengers!!.map { it.toReservation(booking.recordLocator) })
        }
        repository = BoardingPassRepository(retrofit.create(TripService::class.java), db.boardingPassDao(), db.flightDao(),
            db.reservationDao(), db.specialServiceRequestDao())
    }

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    @Test
    fun aFlightTheBookingDoesNotHoldGivesAnError() {
        val details = db.reservationDao().observeReservationDetails("ABC123").blockingFirst()
        // first throws if no flight departs SYD, so the seeded booking must hold one.
        val flight = details.flights.first { it.departureAirport == "SYD" }

        // XYZ789 is not the seeded locator; toList gathers every state the stream emits until it
        // completes.
        val states = repository.fetchBoardingPasses("XYZ789", flight, details.passengers).toList().blockingGet()
        // A loading state comes first and the stream ends on the error, with no success in
        // between.
        assertEquals(listOf(Resource.Status.LOADING, Resource.Status.ERROR), states.map { it.status })
        // The first part of the emitted pair is empty: nothing is kept for that locator and
        // flight.
        assertTrue(repository.fetchDetailsAndSsrs("XYZ789", flight.flightId).blockingFirst().first.isEmpty())
    }
}
