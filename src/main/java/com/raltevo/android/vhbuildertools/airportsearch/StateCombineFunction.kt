/*
 * Combines the current route and the saved-search pair into a landing state. The first list of the
 * pair becomes the favourite searches and the second the recent searches, each mapped to result
 * items by SearchResultMapper. The route is passed through unchanged.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import com.raltevo.android.vhbuildertools.nfs.NfsState
import com.raltevo.android.vhbuildertools.nfs.Route
import com.raltevo.android.vhbuildertools.nfs.SavedSearches
import com.raltevo.android.vhbuildertools.nfs.SearchesViewState
import com.raltevo.android.vhbuildertools.search.SearchResultMapper

internal class StateCombineFunction : suspend (Route, SearchesViewState) -> NfsState.LandingState {
    override suspend fun invoke(route: Route, savedSearches: SearchesViewState): NfsState.LandingState {
        return NfsState.LandingState(
            nfsRoute = route,
            nfsSavedSearches = SavedSearches(
                favouriteSearches = SearchResultMapper.toResultItems(savedSearches.data.first),
                recentSearches = SearchResultMapper.toResultItems(savedSearches.data.second)
            )
        )
    }
}
