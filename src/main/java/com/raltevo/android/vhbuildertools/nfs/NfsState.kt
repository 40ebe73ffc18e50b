/*
 * Snapshot of the whole flow's UI as one immutable value: a sub-state each for the landing, port
 * search, calendar and review screens, plus the screen and sheet view state. Each sub-state is a
 * data class, so a new state is made by copying with changed fields. Each nested class has a
 * `default` built from argument-less `Route` and `SearchDates`. `@Stable` lets Compose treat equal
 * instances as unchanged input.
 */
package com.raltevo.android.vhbuildertools.nfs

import androidx.compose.runtime.Stable
import com.raltevo.android.vhbuildertools.airportsearch.cityConnections
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.L9.NFSSearchWithPassengersAndPorts

@Stable
data class NfsState(
    val landingState: LandingState,
    val portSearchState: PortSearchState,
    val calendarState: CalendarState,
    val reviewState: ReviewState,
    val viewState: NfsViewState,
) {
    @Stable
    data class LandingState(
        val nfsRoute: Route,
        val nfsSavedSearches: SavedSearches
    ) {
        /**
         * The landing screen starts with a route and saved searches built with no arguments.
         */
        companion object {
            val default = LandingState(Route(), SavedSearches())
        }
    }

    @Stable
    data class PortSearchState(
        val nfsViewType: NfsViewType,
        val nfsRoute: Route,
        val nfsAvailablePorts: NfsAvailablePorts,
        val nfsLocationState: LocationState,
        val nfsRecentSearches: List<SearchItemData>,
        val nfsSuggestedPorts : Map<String, List<NFSPort>> = cityConnections
    ) {
        /**
         * `nfsSuggestedPorts` is left out here, so the default takes `cityConnections`. Available
         * ports start as an empty list with the flag false.
         */
        companion object {
            val default = PortSearchState(
                nfsViewType = NfsViewType.FLIGHTS,
                nfsRoute = Route(),
                nfsAvailablePorts = NfsAvailablePorts(emptyList(), false),
                nfsLocationState = LocationState(),
                nfsRecentSearches = emptyList(),
            )
        }
    }

    @Stable
    data class CalendarState(
        val nfsViewType: NfsViewType,
        val nfsRoute: Route,
        val nfsDates: SearchDates,
        val nfsPricingData: ResultsState,
        val pointBalance: String?,
        val showFareDisclaimer: Boolean
    ) {
        /**
         * The calendar starts in `LoadingState` with a null point balance and the fare disclaimer
         * shown, so the UI must cope with having no pricing and no balance.
         */
        companion object {
            val default = CalendarState(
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
    data class ReviewState(
        val nfsViewType: NfsViewType,
        val nfsRoute: Route,
        val nfsDates: SearchDates,
        val nfsPassengers: PassengersDisplayModel,
        val searchData: NFSSearchWithPassengersAndPorts?,
        val toFillFavourite: Boolean
    ) {
        /**
         * `searchData` starts null and stays so until a search is set. Readers must handle the
         * null.
         */
        companion object {
            val default = ReviewState(
                nfsViewType = NfsViewType.FLIGHTS,
                nfsRoute = Route(),
                nfsDates = SearchDates(),
                nfsPassengers = PassengersDisplayModel.defaultInstance,
                searchData = null,
                toFillFavourite = false
            )
        }
    }


    /**
     * This replaces the generated data-class `toString` so output is labelled "NFSState". Each
     * nested state prints through its own `toString`.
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
