/*
 * Groups flight-search operations over three collaborators: a stored search history, an airport
 * lookup and a fare histogram service. History calls run in withContext on the injected
 * dispatcher, so callers can make them from any thread. Airport lists come as either a one-shot
 * cold flow or a direct suspend call. Both return origins when no port code is given and that
 * port's destinations otherwise. The recent-search flow tidies itself on each emission, and the
 * combined flow pairs it with favourites.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import android.location.Location
import com.raltevo.android.vhbuildertools.L9.NFSSearch
import com.raltevo.android.vhbuildertools.L9.NFSSearchWithPassengersAndPorts
import com.raltevo.android.vhbuildertools.repository2.SearchRepository
import com.raltevo.android.vhbuildertools.farewire.FareWireRepository
import com.raltevo.android.vhbuildertools.farewire.FareWireRequest
import com.raltevo.android.vhbuildertools.farewire.DateRange
import com.raltevo.android.vhbuildertools.farewire.Histogram
import com.raltevo.android.vhbuildertools.airport.Airport
import com.raltevo.android.vhbuildertools.airport.AirportRepository
import com.raltevo.android.vhbuildertools.airport.NFSPortGeographicalRegion
import com.raltevo.android.vhbuildertools.util.isoDateFormatter
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class FlightSearchRepository(
    private val searchAirportService: AirportRepository,
    private val nfsSearchRepository: SearchRepository,
    private val fareWireService: FareWireRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Runs the save on ioDispatcher, and the caller suspends until it finishes.
     */
    suspend fun recordSearch(searchType: Int, originId: String, destinationId: String) {
        withContext(ioDispatcher) {
            nfsSearchRepository.saveSearch(searchType, originId, destinationId)
        }
    }

    suspend fun saveEntry(entry: NFSSearchWithPassengersAndPorts) {
        withContext(ioDispatcher) {
            nfsSearchRepository.saveSearchWithPassengersAndPorts(entry)
        }
    }

    suspend fun clearHistory() {
        withContext(ioDispatcher) {
            nfsSearchRepository.refreshRecentSearches()
        }
    }

    /**
     * Only the first value observed for the id is used. If the flow completes empty or emits null,
     * the function returns null and makes no further call.
     */
    suspend fun deleteEntry(id: Int): Unit? =
        withContext(ioDispatcher) {
            val entry = nfsSearchRepository.observeSearch(id).firstOrNull() ?: return@withContext null
            nfsSearchRepository.insertSearch(entry.nfsSearch)
        }

    /**
     * Makes one storage call per entry, in list order, so an empty list makes no calls.
     */
    private suspend fun removeEntries(entries: List<NFSSearchWithPassengersAndPorts>) {
        withContext(ioDispatcher) {
            entries.map { nfsSearchRepository.insertSearch(it.nfsSearch) }
        }
    }

    /**
     * A null location returns null without calling the airport service.
     */
    fun findNearestAirport(location: Location?, airportList: List<NFSPortGeographicalRegion>) : Airport? {
        location?.let {
            return searchAirportService.findNearestAirport(it, airportList)
        }
        return null
    }

    /**
     * Each collector triggers a fresh service call and receives exactly one Result.
     */
    fun observeAirports(portCode: String? = null): Flow<Result<List<NFSPortGeographicalRegion>>> {
        return flow {
            if(portCode == null) {
                emit(searchAirportService.getOrigins())
            }else {
                emit(searchAirportService.getDestinations(portCode))
            }
        }
    }

    fun getFavourites(): Flow<List<NFSSearchWithPassengersAndPorts>> {
        return nfsSearchRepository.observeSearchesByType(NFSSearch.SearchType.FAVOURITE)
    }

    /**
     * The cleanup runs before each list passes downstream, and the list itself is emitted
     * unfiltered. Entries with no departure date are kept because null is not equal to true. For
     * example, a departure 30 hours ago is earlier than now minus 24 hours, so it is removed; one
     * 20 hours ago stays.
     */
    fun getRecent(): Flow<List<NFSSearchWithPassengersAndPorts>> {
        // Searches departing more than a day ago are removed from the history
        return nfsSearchRepository.observeSearchesByType(NFSSearch.SearchType.RECENT).onEach { list ->
            removeEntries(list.filter { it.nfsSearch.getDepartureDate()?.isBefore(ZonedDateTime.now().minusDays(1)) == true})
        }
    }

    /**
     * Emits nothing until both flows have produced a list, then a new pair whenever either one
     * changes.
     */
    fun getFavouritesAndRecent(): Flow<Pair<List<NFSSearchWithPassengersAndPorts>, List<NFSSearchWithPassengersAndPorts>>> =
        getFavourites().combine(getRecent()) { favourites, recent -> Pair(favourites, recent) }

    suspend fun fetchFares(
        originCode: String?,
        destinationCode: String,
        departureDareStart: LocalDate,
        hidePrice: Boolean,
    ): Result<List<Histogram>> {
        // When prices are hidden, the service is never called and a failure wrapping a bare
        // Throwable is returned.
        if(hidePrice) return Result.failure(Throwable())
        val startDate = departureDareStart.format(isoDateFormatter)
        // The window ends at the start date plus 158 days, and both ends are formatted with the
        // shared ISO formatter.
        val endDate = departureDareStart.plusDays(158).format(isoDateFormatter)
        val range = DateRange(startDate, endDate)
        val fareWireRequest = FareWireRequest(
            origin = originCode.orEmpty(),
            destination = destinationCode,
            departureDates = range
        )
        return fareWireService.fetchHistograms(fareWireRequest)
    }

    /**
     * Uses the same port-code branching as observeAirports, but as a single suspend call with no
     * flow.
     */
    suspend fun fetchAirports(portCode: String?, ): Result<List<NFSPortGeographicalRegion>> =
        when(portCode){
            null -> searchAirportService.getOrigins()
            else -> searchAirportService.getDestinations(portCode)
    }

}
