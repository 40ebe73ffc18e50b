/*
 * Before each test this starts a local BackendServer and an in-memory AppDatabase, and builds a
 * PriorityTravelRepository on Retrofit's StaffTravelApi and the reservation DAO. After each test
 * it closes both. Every check first loads a booking's passengers through ReservationApi, then asks
 * the repository for one flight's priority inventory and reads its first emission. The standby
 * result is also passed to PriorityCabinMapper to check the sheet's seat counts, colours and
 * per-cabin travellers. A paying booking and a flight the booking does not hold cover the empty
 * outcome and the error outcome.
 */
package com.raltevo.android.vhbuildertools.priorityinventory

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.baggage.ReservationApi
import com.raltevo.android.vhbuildertools.baggage.StaffTravelApi
import com.raltevo.android.vhbuildertools.mapping.toReservation
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.staffpriority.PriorityCabinMapper
import com.raltevo.android.vhbuildertools.strings.ColorIds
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
 * The staff priority list of a flight card: where the booking's staff travellers stand on the standby list
 * that the backend stand-in keeps for the flight and day.
 */
@RunWith(RobolectricTestRunner::class)
class StaffPriorityListJobTest {
    /**
     * Restarted for every test, so one test's bookings and lists can't leak into another.
     */
    private lateinit var server: BackendServer
    private lateinit var db: AppDatabase
    private lateinit var repository: PriorityTravelRepository
    private lateinit var reservations: ReservationApi

    @Before
    fun start() {
        // Retrofit's base URL is read from the running server, so each test talks to its own
        // instance.
        server = BackendServer.start(0, BackendServer.dataDir())
        val retrofit = Retrofit.Builder().baseUrl(server.url())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        reservations = retrofit.create(ReservationApi::class.java)
        // Main-thread queries are allowed because the tests block on the calling thread with
        // runBlocking and blockingFirst.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        // The repository uses only the staff-travel API and the reservation DAO; ReservationApi is
        // kept apart and is used only to gather passengers.
        repository = PriorityTravelRepository(retrofit.create(StaffTravelApi::class.java), db.reservationDao())
    }

    @After
    fun stop() {
        db.close()
        server.stop()
    }

    /**
     * Runs the suspend search on the test thread. single() fails unless exactly one booking
     * matches the surname and reference, and each passenger is mapped with the booking's record
     * locator. passengers!! assumes the booking has a passenger list.
     */
    private fun passengers(pnr: String, surname: String): List<Passenger> = runBlocking {
        val booking = reservations.searchReservationsSuspend(surname = surname, pnr = pnr).reservations.single()
        booking.passengers!!.map { it.toReservation(booking.recordLocator) }
    }

    /**
     * The flight date and the query time are fixed so the server's data for that day answers, and
     * cabin Y is requested. blockingFirst returns the first emitted inventory, including an error
     * result.
     */
    private fun inventory(pnr: String, surname: String, flight: String = "812") =
        repository.loadPriorityInventory(pnr, flight, "2027-01-15", "2026-12-03T10:00:00", passengers(pnr, surname), "Y")
            .blockingFirst()

    @Test
    fun theStaffTravellerSeesTheirPlaceOnTheFlightsList() {
        val standby = inventory("STF457", "Standby")
        assertEquals(InventoryStatus.SUCCESS, standby.status)
        // Positions are places on the list: the booking's traveller is second, behind Crew.
        assertEquals(listOf(2), standby.positions)
        // single fails if the economy cabin is missing or appears twice.
        val economy = standby.cabins.single { it.code == "Y" }
        assertEquals(listOf("Crew", "Standby"), economy.passengers.map { it.surname() })

        // The sheet's content: the seats of each cabin with their colour, and the booking's own travellers per cabin
        val content = PriorityCabinMapper.toPriorityTravelModel(standby, ApplicationProvider.getApplicationContext<android.app.Application>().resources, "STF457")
        // Seats are given per cabin as available and capacity, in cabin order: J has 8 of 8 and Y
        // has 164 of 168.
        assertEquals(
            listOf(Triple("J", 8, 8), Triple("Y", 164, 168)),
            content.seatAvailabilityList.map { Triple(it.cabinCode, it.seatsAvailable, it.seatsCapacity) }
        )
        // The first colour of each cabin's pair is checked, in the same cabin order as the seat
        // list.
        assertEquals(
            listOf(ColorIds.lowAvailabilityPrimary, ColorIds.highAvailabilityPrimary),
            content.seatAvailabilityList.map { it.colorPair.first }
        )
        // Sections list only travellers of the booking whose reference is passed to the mapper.
        // Crew is on the economy list but absent here, and a cabin with none of them gets an empty
        // list.
        assertEquals(
            listOf("J" to emptyList(), "Y" to listOf("Standby")),
            content.cabinSectionList.map { it.cabinCode to it.passengers.map { p -> p.surname() } }
        )

        // A paying booking on the same flight is on no list
        val paying = inventory("ABC123", "Citizen")
        // Not being listed still counts as SUCCESS, with no positions.
        assertEquals(InventoryStatus.SUCCESS, paying.status)
        assertTrue(paying.positions.isEmpty())

        // A flight the booking does not hold gives the error detail, not a failure
        assertEquals(InventoryStatus.ERROR, inventory("STF457", "Standby", flight = "999").status)
    }
}
