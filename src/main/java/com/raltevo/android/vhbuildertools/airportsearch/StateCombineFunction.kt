package com.raltevo.android.vhbuildertools.airportsearch

import com.raltevo.android.vhbuildertools.N9.SavedSearches
import com.raltevo.android.vhbuildertools.N9.ScreenModel
import com.raltevo.android.vhbuildertools.onboarding.ScreenState
import com.raltevo.android.vhbuildertools.nfs.SearchesViewState
import com.raltevo.android.vhbuildertools.search.SearchResultMapper

/**
 * Builds the landing state from the screen's default route and both saved-search lists, mapped to
 * result items with first and second kept in place.
 */
internal class StateCombineFunction : suspend (ScreenModel, SearchesViewState) -> ScreenState.LandingState {
    override suspend fun invoke(screenModel: ScreenModel, savedSearches: SearchesViewState): ScreenState.LandingState {
        return ScreenState.LandingState(
            defaultRoute = screenModel.defaultRoute,
            savedSearch = SavedSearches(
                first = SearchResultMapper.toResultItems(savedSearches.data.first),
                second = SearchResultMapper.toResultItems(savedSearches.data.second)
            )
        )
    }
}
