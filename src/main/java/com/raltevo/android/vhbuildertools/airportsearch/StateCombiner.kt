/*
 * Merges the landing, port-search, calendar and review states with the view state into a single
 * NfsState, as one five-argument suspend function.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import com.raltevo.android.vhbuildertools.nfs.NfsState
import com.raltevo.android.vhbuildertools.nfs.NfsViewState

internal class StateCombiner : suspend (
    NfsState.LandingState,
    NfsState.PortSearchState,
    NfsState.CalendarState,
    NfsState.ReviewState,
    NfsViewState,
) -> NfsState {
    /**
     * Each argument goes into its matching field unchanged, so the argument order must follow the
     * declared parameter types.
     */
    override suspend fun invoke(
        landing: NfsState.LandingState,
        portSearch: NfsState.PortSearchState,
        calendar: NfsState.CalendarState,
        review: NfsState.ReviewState,
        view: NfsViewState,
    ): NfsState = NfsState(
        landingState = landing,
        portSearchState = portSearch,
        calendarState = calendar,
        reviewState = review,
        viewState = view,
    )
}
