/*
 * Maps the given search to a result item and saves it through the interactor's saveEntry. It is
 * skipped when matchesRouteAndCount finds that item in the first saved list of the current routes
 * state, the favourites list.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import com.raltevo.android.vhbuildertools.L9.NFSSearchWithPassengersAndPorts
import com.raltevo.android.vhbuildertools.search.SearchResultMapper
import kotlinx.coroutines.CoroutineScope

internal class FavouriteRemoveAction(
    private val item: NFSSearchWithPassengersAndPorts,
    private val nfs: NfsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentSaved = nfs.routesState.value.data.first
        val resultItem = SearchResultMapper.toResultItem(item)
        if (!resultItem.matchesRouteAndCount(SearchResultMapper.toResultItems(currentSaved))) {
            nfs.interactor.saveEntry(item)
        }
    }
}
