/*
 * Records the given search item as a favourite through the interactor, stamped with the time the
 * action runs. It is skipped when matchesRouteAndCount finds the item among the first saved list,
 * the list StateCombineFunction shows as favourites.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import com.raltevo.android.vhbuildertools.L9.NFSSearch
import com.raltevo.android.vhbuildertools.nfs.SearchItemData
import com.raltevo.android.vhbuildertools.search.SearchResultMapper
import kotlinx.coroutines.CoroutineScope
import java.time.ZonedDateTime

internal class FavouriteAddAction(
    private val item: SearchItemData,
    private val nfs: NfsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentSaved = nfs.routesState.value.data.first
        if (!item.matchesRouteAndCount(SearchResultMapper.toResultItems(currentSaved))) {
            nfs.interactor.recordSearch(
                item.id,
                NFSSearch.SearchType.FAVOURITE.label,
                ZonedDateTime.now().toString()
            )
        }
    }
}
