/*
 * Builds a search from a port pair, dates and passengers and saves it as a recent search. Nothing
 * happens when either port is null or when createSearch returns null. Unlike the favourite
 * actions, the duplicate check reads the second saved list, the recent searches, and uses
 * matchesRouteDateAndCount instead of matchesRouteAndCount.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.L9.NFSSearch
import com.raltevo.android.vhbuildertools.nfs.PassengersDisplayModel
import com.raltevo.android.vhbuildertools.search.SearchResultMapper
import kotlinx.coroutines.CoroutineScope
import java.time.ZonedDateTime

internal class PairEntrySaveAction(
    private val originPort: NFSPort?,
    private val destinationPort: NFSPort?,
    private val nfs: NfsViewModel,
    private val start: ZonedDateTime,
    private val end: ZonedDateTime?,
    private val passengers: PassengersDisplayModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Local copies of both ports let the null check below cover both values passed to
        // createSearch.
        val oPort = originPort; val dPort = destinationPort
        if (oPort != null && dPort != null) {
            // The mapper labels what it builds a favourite; this one is kept among the recent searches.
            val search = SearchResultMapper.createSearch(origin = oPort, destination = dPort, departureDate = start, returnDate = end, passengers = passengers)
                ?.let { it.copy(nfsSearch = it.nfsSearch.copy(typeText = NFSSearch.SearchType.RECENT.label)) } ?: return
            // The second list is checked because the search was relabelled RECENT above, and
            // StateCombineFunction maps that list to recent searches.
            val currentSaved = nfs.routesState.value.data.second
            val resultItem = SearchResultMapper.toResultItem(search)
            if (!resultItem.matchesRouteDateAndCount(SearchResultMapper.toResultItems(currentSaved))) {
                nfs.interactor.saveEntry(search)
            }
        }
    }
}
