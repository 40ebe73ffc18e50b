/*
 * Runs SeatMapRepository against a local BackendServer and an in-memory Room database. start()
 * searches the reservation over Retrofit, writes its trip, flights, passengers and inclusions
 * through the DAOs, and then builds the repository on those same DAOs. fetch() reads the SYD
 * flight and its passengers back through the repository, wraps them in one LoadSeatMapAction, and
 * collects every Resource that fetchTransformer emits. The tests check the whole sequence of
 * emissions, so the order LOADING then ERROR is part of what they assert. Each test gets a new
 * server and database, and stop() closes both.
 */
package com.raltevo.android.vhbuildertools.seatmap3

import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.baggage.ReservationApi
import com.raltevo.android.vhbuildertools.baggage.SeatMapApi
import com.raltevo.android.vhbuildertools.dao.PassengerWithInclusions
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.flightloading.LoadFlightsResult
import com.raltevo.android.vhbuildertools.mapping.toBookingDetails
import com.raltevo.android.vhbuildertools.mapping.toReservation
import com.raltevo.android.vhbuildertools.mapping.toTicket
import com.raltevo.android.vhbuildertools.mapping.toTrip
import com.raltevo.android.vhbuildertools.model.Reservation
import com.raltevo.android.vhbuildertools.seatmap6.LoadSeatMapAction
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.domain.database.AppDatabase
import io.reactivex.Flowable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ConnectException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The seat map of a booked flight, offline: the app's repository, with the flight and passengers kept in virgin.db,
 * hands the screen a loading state, then the connection error (the map itself: ChooseSeatJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
class SeatMapJobTest {
    /**
     * Created new for each test in start() and stopped in stop(); its url() is the base URL of
     * every Retrofit API built here.
     */
    private lateinit var server: BackendServer
    private lateinit var db: AppDatabase
    private lateinit var repository: SeatMapRepository
    private lateinit var connectivity: ConnectivityManager

    @Before
    fun start() {
        server = BackendServer.start(0, BackendServer.dataDir())
        val retrofit = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val context = ApplicationProvider.getApplicationContext<Context>()
        // In memory, so nothing carries over between tests; allowMainThreadQueries turns off
        // Room's main-thread check so the DAO calls below can run on the test thread.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // start() must not return before the rows exist, because fetch() reads them back through
        // the repository; runBlocking holds it until the suspend search and the writes finish.
        runBlocking {
            // single() fails the setup unless the search returns exactly one reservation, so every
            // later step can use that one booking.
            val booking = retrofit.create(ReservationApi::class.java).searchReservationsSuspend(surname = "Citizen", pnr = "ABC123")
                .reservations.single()
            db.commonDao().upsert(booking.toTrip(Reservation.ReservationSource.MANUAL))
            // Rows are keyed by booking.recordLocator, and fetch() finds them only if it matches
            // the locator it queries by; the !! throws if the response has no itinerary or
            // passengers.
            db.flightDao().replaceFlights(booking.itinerary!!.map { it.toBookingDetails(booking.recordLocator) })
            db.passengerDao().syncPassengers(booking.passengers!!.map { it.toReservation(booking.recordLocator) })
            // A passenger whose inclusions are null adds no tickets, and each ticket keeps its
            // passenger's id.
            db.inclusionDao().replaceInclusions(booking.passengers!!.flatMap { passenger ->
                passenger.inclusions.orEmpty().map { it.toTicket(booking.recordLocator, passenger.id) }
            })
        }
        connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // The repository reads the flights and passengers stored above and calls the seat map API
        // on the same server.
        repository = SeatMapRepository(connectivity, db.flightDao(),
            db.passengerDao(), retrofit.create(SeatMapApi::class.java))
    }

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    /**
     * edit lets a test change the stored passengers before they go into the action; the default
     * identity passes them on as read.
     */
    private fun fetch(edit: (List<PassengerWithInclusions>) -> List<PassengerWithInclusions> = { it }):
        List<Resource<com.raltevo.android.vhbuildertools.seatmap6.LoadSeatMapResult>> {
        // first throws NoSuchElementException if no stored flight departs from SYD, and
        // blockingFirst takes only the first list that getPassengers emits.
        val flight = repository.getFlights("ABC123").blockingGet().first { it.departureAirport == "SYD" }
        val passengers = repository.getPassengers("ABC123", flight.flightId).blockingFirst()
        // toList() waits for the transformed stream to complete, so blockingGet would block for
        // good on a stream that never ends; LoadFlightsResult gets the flight with its other two
        // arguments null.
        return Flowable.just(LoadSeatMapAction(LoadFlightsResult(flight, null, null), edit(passengers)))
            .compose(repository.fetchTransformer).toList().blockingGet()
    }

    @Test
    fun withoutAConnectionTheScreenGetsAConnectionError() {
        // Unlike SeatSelectionJobTest, no online(context) call is made here; the ConnectException
        // check fixes which failure the screen receives in the ERROR state.
        val states = fetch()
        assertEquals(listOf(Resource.Status.LOADING, Resource.Status.ERROR), states.map { it.status })
        assertTrue(states.last().error is ConnectException)
    }

    @Test
    fun aTravellerWithoutAGivenNameStillGetsTheStates() {
        // Every passenger's givenName is set to null through copy; because the expected states are
        // unchanged, a missing given name must not throw before the connection error or in its
        // place.
        val states = fetch { list -> list.map { it.copy(passenger = it.passenger.copy(givenName = null)) } }
        assertEquals(listOf(Resource.Status.LOADING, Resource.Status.ERROR), states.map { it.status })
    }
}
