/*
 * Stores and reads saved searches, with their ports and passengers, through three Room DAOs.
 * Saving a full search writes both ports first, so their returned ids can be set on the search
 * row. It then inserts the search and tags every passenger with the new search id. Reads come back
 * as Flows from the search DAO, and refreshRecentSearches works on one snapshot of the recent
 * list.
 */
package com.raltevo.android.vhbuildertools.repository2

import androidx.room.Transaction
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.Flow
import com.raltevo.android.vhbuildertools.database.PassengerDao
import com.raltevo.android.vhbuildertools.database.PortDao
import com.raltevo.android.vhbuildertools.database.SearchDao
import com.raltevo.android.vhbuildertools.L9.NFSSearch
import com.raltevo.android.vhbuildertools.L9.NFSSearchWithPassengersAndPorts

class SearchRepository(
    private val nfsSearchDao: SearchDao,
    private val nfsPassengerDao: PassengerDao,
    private val nfsPortDao: PortDao
) {

    suspend fun saveSearch(
        id: Int,
        type: String,
        dateCreated: String,
    ) {
        nfsSearchDao.updateSearch(id, type, dateCreated)
    }

    suspend fun saveSearchWithPassengersAndPorts(
        nfsSearchWithPassengersAndPorts: NFSSearchWithPassengersAndPorts,
    ) {
        // Returns without writing anything when either port is null, so no search is stored
        // without both port ids.
        val origin = nfsSearchWithPassengersAndPorts.nfsOrigin ?: return
        val destination = nfsSearchWithPassengersAndPorts.nfsDestination ?: return
        val originId = nfsPortDao.insertPort(origin)
        val destinationId = nfsPortDao.insertPort(destination)
        val search = nfsSearchWithPassengersAndPorts.nfsSearch.apply {
            this.originId = originId
            this.destinationId = destinationId
        }
        // Runs with the search's typeText before the new row is inserted, so that row is not among
        // the rows this call sees.
        nfsSearchDao.deleteOldestSearches(search.typeText)

        val searchId = nfsSearchDao.insertSearch(search)
        val passengers = nfsSearchWithPassengersAndPorts.passengers
        passengers.forEach {
            // Each passenger object is changed in place to point at the id from insertSearch
            // before it is written.
            it.searchId = searchId
            nfsPassengerDao.insertPassenger(it)
        }
    }

    suspend fun refreshRecentSearches() {
        // firstOrNull takes only the first emitted list. If the Flow ends without emitting, the
        // method returns and does nothing.
        val recentSearches = observeSearchesByType(NFSSearch.SearchType.RECENT).firstOrNull() ?: return
        recentSearches.forEach {
            insertSearch(it.nfsSearch)
        }
    }

    @Transaction
    suspend fun insertSearch(nfsSearch: NFSSearch) {
        nfsSearchDao.deleteSearch(nfsSearch)
    }

    fun observeSearch(id: Int): Flow<NFSSearchWithPassengersAndPorts> =
        nfsSearchDao.getSearchById(id)

    fun observeSearchesByType(type: NFSSearch.SearchType): Flow<List<NFSSearchWithPassengersAndPorts>> =
        nfsSearchDao.getSearchesByType(type.label)
}
