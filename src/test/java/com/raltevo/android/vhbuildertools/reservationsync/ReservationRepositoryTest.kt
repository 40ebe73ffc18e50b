/*
 * Runs ReservationRepository against a local BackendServer over Retrofit and an in-memory Room
 * AppDatabase, both created fresh in start and closed in stop for each test. A fetch by surname
 * and locator emits Resource states and stores the booking. The tests then read the booking back
 * through the repository's other queries and clear it by source and in full. They also check that
 * an unknown locator stores nothing and that a failed offers request keeps the offers stored
 * earlier.
 */
package com.raltevo.android.vhbuildertools.reservationsync

import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import com.raltevo.android.vhbuildertools.ancillary.AncillaryOffersService
import com.raltevo.android.vhbuildertools.ancillaryoffer.AncillaryOfferRepository
import com.raltevo.android.vhbuildertools.baggage.ReservationApi
import com.raltevo.android.vhbuildertools.flightcard3.Resource
import com.raltevo.android.vhbuildertools.model.Reservation
import com.telmebex.stubs.backend.BackendServer
import com.telmebex.vaapp.domain.database.AppDatabase
import com.telmebex.vaapp.domain.repositories.reservations.ReservationNotFoundException
import com.telmebex.vaapp.testing.online
import io.reactivex.Flowable
import java.lang.reflect.Proxy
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
 * The reservation repository that AppModule hands out: a booking retrieved by reference and surname
 * from the backend stand-in is kept in virgin.db and read back; an unknown one is ReservationNotFoundException.
 */
@RunWith(RobolectricTestRunner::class)
class ReservationRepositoryTest {
    private lateinit var server: BackendServer
    private lateinit var db: AppDatabase
    private lateinit var repository: ReservationRepository2

    @Before
    fun start() {
        server = BackendServer.start(0, BackendServer.dataDir())
        // Gson converts the JSON bodies, and the RxJava2 adapter lets ReservationApi methods
        // return RxJava 2 types.
        val api = Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ReservationApi::class.java)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // allowMainThreadQueries lets the blocking reads in these tests run on the test thread
        // without Room rejecting them.
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        // the repository holds the trip service for its callers and never calls it itself
        val tripService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TripSyncManager::class.java)) { _, m, _ ->
            throw AssertionError("unexpected call ${m.name}")
        } as TripSyncManager
        repository = ReservationRepository(
            api, db.reservationDao(), db.flightDao(), db.passengerDao(), db.inclusionDao(), db.specialServiceRequestDao(),
            db, context.getSystemService(ConnectivityManager::class.java)!!, tripService
        )
    }

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    @Test
    fun aRetrievedBookingIsKeptWithItsFlightsPassengersAndSeatsThenCleared() {
        // toList gathers every emission, so this expects exactly LOADING, then SUCCESS, and
        // nothing more.
        val results = repository.fetch("Citizen", "ABC123").toList().blockingGet()
        assertEquals(listOf(Resource.Status.LOADING, Resource.Status.SUCCESS), results.map { it.status })

        // A booking fetched by locator and surname is stored with the MANUAL source.
        val details = repository.reservationsFor("ABC123")!!.single()
        assertEquals(Reservation.ReservationSource.MANUAL, details.reservation!!.getSource())
        // fetchFlights yields the flights, in SYD then MEL order, paired with the destination
        // code.
        val (flights, destination) = repository.fetchFlights("ABC123").blockingGet()
        assertEquals(listOf("SYD", "MEL"), flights.map { it.departure!!.port!!.code })
        assertEquals("MEL", destination)
        // allPassengersWithInclusions is applied as a transformer over (locator, flight
        // identifier) pairs, and only its first emission is read.
        val seated = Flowable.just("ABC123" to "VA812-20270115").compose(repository.allPassengersWithInclusions()).blockingFirst()
        assertEquals(listOf("Jane"), seated.filter { it.passenger.id == "1" }.map { it.passenger.givenName })

        // Clearing ACCOUNT trips leaves this MANUAL booking in place, while clearCache removes it.
        repository.clearAccountTrips(Reservation.ReservationSource.ACCOUNT).blockingAwait()
        assertEquals(1, repository.reservationsFor("ABC123")!!.size)
        repository.clearCache().blockingAwait()
        assertEquals(0, repository.reservationsFor("ABC123")!!.size)
    }

    @Test
    fun anUnknownBookingIsAnErrorAndKeepsNothing() {
        // blockingLast waits for the stream to complete and keeps only its final state.
        val last = repository.fetch("Citizen", "ZZZ999").blockingLast()
        assertEquals(Resource.Status.ERROR, last.status)
        assertTrue(last.error is ReservationNotFoundException)
        // After the failure nothing is stored and the busy flag is back to false.
        assertEquals(0, repository.observeReservations().blockingFirst().size)
        assertEquals(false, repository.observeBusy().blockingFirst())
    }

    @Test
    fun aFailedOffersRequestKeepsTheBookingsStoredOffers() {
        repository.fetch("Citizen", "ABC123").blockingLast()
        val details = repository.reservationsFor("ABC123")!!.single()
        online(ApplicationProvider.getApplicationContext())
        fun offers(base: String) = AncillaryOfferRepository(
            ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!,
            Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(AncillaryOffersService::class.java),
            db.ancillaryOfferDao(), db.cartItemDao()
        )
        // This first request succeeds and stores the offers, and stored counts the offers across
        // every returned item.
        val stored = offers(server.url()).fetchAncillaryOffers(details).blockingFirst().flatMap { it.ancillaryOffers }
        assertTrue(stored.isNotEmpty())
        // under another base the offers request is answered 404
        assertEquals(0, offers(server.url() + "gone/").fetchAncillaryOffers(details).blockingFirst().size)
        // The DAO still holds as many offers for ABC123 as the successful request returned.
        assertEquals(stored.size, db.ancillaryOfferDao().getAncillaryOffers("ABC123").blockingFirst().size)
    }
}
