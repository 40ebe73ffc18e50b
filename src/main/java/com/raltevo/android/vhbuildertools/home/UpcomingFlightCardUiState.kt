/*
 * Uses the same state shape as the recent-flight card for the upcoming-flight card, pairing a
 * sealed view state with an optional FlightCardDisplayModel and a theme.
 */
package com.raltevo.android.vhbuildertools.home

import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData
import com.raltevo.android.vhbuildertools.recentflight.ThemeVariant

data class UpcomingFlightCardUiState(
    val viewState: UpcomingFlightCardViewState,
    val displayModel: FlightCardDisplayModel?,
    val theme: ThemeVariant,
) {
    /**
     * Loading and Loaded both require non-null FlightData, so only NoUpComingTrips reports null
     * data.
     */
    sealed interface UpcomingFlightCardViewState {
        val data: FlightData?

        data class Loading(override val data: FlightData) : UpcomingFlightCardViewState

        data class Loaded(override val data: FlightData) : UpcomingFlightCardViewState

        data object NoUpComingTrips : UpcomingFlightCardViewState {
            override val data: FlightData? = null
        }
    }
}
