package com.raltevo.android.vhbuildertools.nfs

import androidx.compose.runtime.Stable
import com.raltevo.android.vhbuildertools.airportsearch.PortSuggestions
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.L9.NFSSearchWithPassengersAndPorts

/**
 * Snapshot of every screen in the flow, one nested state per step, plus the shared view state;
 * each nested type offers a default to start from.
 */
@Stable
data class NfsState(
    val landingState: Landing,
    val portSearchState: PortSearch,
    val calendarState: Calendar,
    val reviewState: Review,
    val viewState: NfsViewState,
) {
    @Stable
    data class Landing(
        val nfsRoute: Route,
        val nfsSavedSearches: SavedSearches
    ) {
        companion object {
            /**
             * Starts with an empty route and no saved searches, so the landing screen has nothing
             * selected yet.
             */
            val default = Landing(Route(), SavedSearches())
        }
    }

    @Stable
    data class PortSearch(
        val nfsViewType: NfsViewType,
        val nfsRoute: Route,
        val nfsAvailablePorts: NfsAvailablePorts,
        val nfsLocationState: LocationState,
        val nfsRecentSearches: List<SearchItemData>,
        val nfsSuggestedPorts : Map<String, List<NFSPort>> = PortSuggestions.defaultSuggestedPorts()
    ) {
        companion object {
            val default = PortSearch(
                nfsViewType = NfsViewType.FLIGHTS,
                nfsRoute = Route(),
                nfsAvailablePorts = NfsAvailablePorts(emptyList(), false),
                nfsLocationState = LocationState(),
                nfsRecentSearches = emptyList(),
            )
        }
    }

    @Stable
    data class Calendar(
        val nfsViewType: NfsViewType,
        val nfsRoute: Route,
        val nfsDates: SearchDates,
        val nfsPricingData: ResultsState,
        val pointBalance: String?,
        val showFareDisclaimer: Boolean
    ) {
        companion object {
            val default = Calendar(
                nfsViewType = NfsViewType.FLIGHTS,
                nfsRoute = Route(),
                nfsDates = SearchDates(),
                nfsPricingData = ResultsState.LoadingState,
                pointBalance = null,
                showFareDisclaimer = true
            )
        }
    }

    @Stable
    data class Review(
        val nfsViewType: NfsViewType,
        val nfsRoute: Route,
        val nfsDates: SearchDates,
        val nfsPassengers: PassengersDisplayModel,
        val searchData: NFSSearchWithPassengersAndPorts?,
        val toFillFavourite: Boolean
    ) {
        companion object {
            val default = Review(
                nfsViewType = NfsViewType.FLIGHTS,
                nfsRoute = Route(),
                nfsDates = SearchDates(),
                nfsPassengers = PassengersDisplayModel.getDefaultInstance(),
                searchData = null,
                toFillFavourite = false
            )
        }
    }


    /**
     * Prints "NFSState" rather than the class name, so log lines keep that label.
     */
    override fun toString(): String {
        return "NFSState(" +
                "landingState=$landingState, " +
                "portSearchState=$portSearchState, " +
                "calendarState=$calendarState, " +
                "reviewState=$reviewState, " +
                "viewState=$viewState" +
                ")"

    }
}
