/*
 * Bundles the recent-flight card's view state with an optional display model and a theme. The
 * sealed view state limits the card to three cases, so a when over it needs no else branch.
 */
package com.raltevo.android.vhbuildertools.home

import com.raltevo.android.vhbuildertools.recentflight.RecentFlightCardDisplayModel
import com.raltevo.android.vhbuildertools.recentflight.RecentFlightData
import com.raltevo.android.vhbuildertools.recentflight.ThemeVariant

data class RecentFlightCardUiState(
    val viewState: RecentFlightCardViewState,
    val displayModel: RecentFlightCardDisplayModel?,
    val theme: ThemeVariant,
) {
    sealed interface RecentFlightCardViewState {
        val data: RecentFlightData?

        data class Loading(override val data: RecentFlightData) : RecentFlightCardViewState

        data class Loaded(override val data: RecentFlightData) : RecentFlightCardViewState

        /**
         * Singleton case for having no recent trips. Its data is always null.
         */
        data object NoRecentTrips : RecentFlightCardViewState {
            override val data: RecentFlightData? = null
        }
    }
}
