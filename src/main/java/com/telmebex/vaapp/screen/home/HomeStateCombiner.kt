/*
 * Builds the upcoming flight card state from a view state, an optional display model and a theme.
 * The view state and theme pass through unchanged; only the display model is filtered.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.home.UpcomingFlightCardUiState
import com.raltevo.android.vhbuildertools.recentflight.ThemeVariant

internal class HomeStateCombiner :
    suspend (UpcomingFlightCardUiState.UpcomingFlightCardViewState, FlightCardDisplayModel?, ThemeVariant) -> UpcomingFlightCardUiState {
    override suspend fun invoke(
        viewState: UpcomingFlightCardUiState.UpcomingFlightCardViewState,
        displayModel: FlightCardDisplayModel?,
        theme: ThemeVariant
    ): UpcomingFlightCardUiState {
        val flightId = viewState.data?.flight?.flightId
        // The display model is only used when it belongs to the shown flight.
        return UpcomingFlightCardUiState(
            viewState = viewState,
            displayModel = if (flightId == displayModel?.flightIdentifier) displayModel else null,
            theme = theme
        )
    }
}
