/*
 * Combines a recent-flight view state, a display model and a theme into one UI state, dropping any
 * display model that belongs to a different flight.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.home.RecentFlightCardUiState
import com.raltevo.android.vhbuildertools.home.RecentFlightCardUiState.RecentFlightCardViewState
import com.raltevo.android.vhbuildertools.recentflight.RecentFlightCardDisplayModel
import com.raltevo.android.vhbuildertools.recentflight.ThemeVariant

internal class StateCombiner :
    suspend (RecentFlightCardViewState, RecentFlightCardDisplayModel?, ThemeVariant) -> RecentFlightCardUiState {
    override suspend fun invoke(
        viewState: RecentFlightCardViewState,
        displayModel: RecentFlightCardDisplayModel?,
        theme: ThemeVariant,
    ): RecentFlightCardUiState =
        RecentFlightCardUiState(
            viewState = viewState,
            displayModel =
            if (viewState.data?.flight?.flightId == displayModel?.flightIdentifier) {
                // The display model is kept only when its identifier equals the view state's
                // flight id; if both are null, they count as equal and the null model passes
                // through.
                displayModel
            } else {
                // For example, a view state for flight A with a display model for flight B, or
                // with no view data, yields a null display model.
                null
            },
            theme = theme,
        )
}
