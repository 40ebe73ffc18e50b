/*
 * Opens Room's nfs.db on the Robolectric application and builds a SearchRepository from its
 * saved-flight, history and recent-search DAOs. Searches are saved with their passengers and two
 * ports, read back by type from the observe flow's current value, and matched against stored ones.
 * The checks show newest-first order, separation by type, dropping of destination-less searches,
 * travel-count matching and trimming of old recent searches.
 */
package com.raltevo.android.vhbuildertools.repository2

import androidx.room.Room
import com.raltevo.android.vhbuildertools.L9.NFSPassenger
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.L9.NFSSearch
import com.raltevo.android.vhbuildertools.L9.NFSSearchWithPassengersAndPorts
import com.telmebex.features.nativeflightsearch.database.NFSDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Recent and favourite flight searches kept in Room's nfs.db with their ports and passengers. */
@RunWith(RobolectricTestRunner::class)
class NfsSearchHistoryTest {
    private lateinit var database: NFSDatabase
    private lateinit var repository: SearchRepository

    @Before
    fun open() {
        // A named database rather than in-memory; close() after each test releases it.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), NFSDatabase::class.java, "nfs.db").build()
        repository = SearchRepository(database.savedFlightDao(), database.searchHistoryDao(), database.recentSearchDao())
    }

    @After
    fun close() = database.close()

    /**
     * A child passenger row is added only when children is above zero; takeIf gives null otherwise
     * and listOfNotNull drops it. The port code doubles as its name, and the departure text is the
     * same for every search.
     */
    private fun search(type: NFSSearch.SearchType, from: String, to: String, created: String, adults: Int, children: Int = 0) =
        NFSSearchWithPassengersAndPorts(
            NFSSearch(typeText = type.label, createdDateText = created, departureDateText = "2027-01-10T00:00+11:00[Australia/Sydney]"),
            listOfNotNull(
                NFSPassenger(NFSPassenger.PassengerType.ADULT.label, adults),
                NFSPassenger(NFSPassenger.PassengerType.CHILD.label, children).takeIf { children > 0 },
            ),
            NFSPort(code = from, name = from, country = "Australia"),
            NFSPort(code = to, name = to, country = "Australia"),
        )

    @Test
    fun searchesAreKeptByTypeNewestFirstWithTheirPortsAndPassengers() = runBlocking {
        val recent = NFSSearch.SearchType.RECENT
        repository.saveSearchWithPassengersAndPorts(search(recent, "SYD", "MEL", "2026-12-01T10:00", adults = 2, children = 1))
        repository.saveSearchWithPassengersAndPorts(search(recent, "BNE", "PER", "2026-12-02T10:00", adults = 1))
        repository.saveSearchWithPassengersAndPorts(search(NFSSearch.SearchType.FAVOURITE, "MEL", "OOL", "2026-12-03T10:00", adults = 1))
        // a search without a destination is not kept
        repository.saveSearchWithPassengersAndPorts(search(recent, "SYD", "MEL", "2026-12-04T10:00", 1).copy(nfsDestination = null))

        // first() takes the flow's current list and stops collecting.
        val recents = repository.observeSearchesByType(recent).first()
        // Newest first by creation time: BNE before SYD. The favourite is kept apart, and the
        // destination-less search was not stored.
        assertEquals(listOf("BNE", "SYD"), recents.map { it.nfsOrigin?.code })
        val sydney = recents[1]
        assertEquals("MEL", sydney.nfsDestination?.code)
        // Passengers come back in adult then child order, each with its count.
        assertEquals(listOf(NFSPassenger.PassengerType.ADULT to 2, NFSPassenger.PassengerType.CHILD to 1),
            sydney.passengers.map { it.findPassengerType() to it.count })
        // The stored departure text is parsed back into a zoned date.
        assertEquals(10, sydney.nfsSearch.getDepartureDate()?.dayOfMonth)
        assertEquals(listOf("OOL"), repository.observeSearchesByType(NFSSearch.SearchType.FAVOURITE).first().map { it.nfsDestination?.code })

        // the same route with as many travellers is found again; another count is not
        assertEquals(sydney.nfsSearch.id, search(recent, "SYD", "MEL", "x", adults = 3).findMatchingSearchId(recents))
        // No match is reported as 0, not null.
        assertEquals(0, search(recent, "SYD", "MEL", "x", adults = 1).findMatchingSearchId(recents))

        // older recent searches are pruned as new ones come in
        repository.saveSearchWithPassengersAndPorts(search(recent, "PER", "SYD", "2026-12-05T10:00", 1))
        repository.saveSearchWithPassengersAndPorts(search(recent, "OOL", "SYD", "2026-12-06T10:00", 1))
        // With four recent searches saved, only the three newest remain, so SYD, the oldest, is
        // dropped.
        assertEquals(listOf("OOL", "PER", "BNE"), repository.observeSearchesByType(recent).first().map { it.nfsOrigin?.code })
    }
}
