/*
 * A suspending two-argument function that packs an upcoming and a recent flight card state, in
 * that order, into one HomeViewModel.UiState.FlightCards. Its shape suits the transform of a
 * combine over two flows.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.home.RecentFlightCardUiState
import com.raltevo.android.vhbuildertools.home.UpcomingFlightCardUiState

internal object CardStateFactory :
    suspend (UpcomingFlightCardUiState, RecentFlightCardUiState) -> HomeViewModel.UiState.FlightCards {

    override suspend fun invoke(
        upcoming: UpcomingFlightCardUiState,
        recent: RecentFlightCardUiState
    ): HomeViewModel.UiState.FlightCards {
        return HomeViewModel.UiState.FlightCards(upcoming, recent)
    }
}
