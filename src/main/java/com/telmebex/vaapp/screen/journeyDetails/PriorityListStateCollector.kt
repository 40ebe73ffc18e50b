/*
 * A suspend block that copies a given priority list state into the view model's showSheetState.
 * Hiding also sends a priority-list dismiss event with the current analytics params, while showing
 * sends no event.
 */
package com.telmebex.vaapp.screen.journeyDetails

import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen

internal class PriorityListStateCollector(
    private val state: PriorityListState,
    private val viewModel: JourneyDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (state) {
            PriorityListState.Hide -> {
                viewModel.showSheetState.value = PriorityListState.Hide
                TealiumTracker.trackAction(
                    viewModel.analyticsManager,
                    TrackingScreen.TRIP_DETAILS,
                    AnalyticsEvent.TRIP_DETAILS_PRIORITY_LIST_DISMISS,
                    viewModel.analyticsParams.value,
                )
            }
            is PriorityListState.Show -> {
                // A new Show is built from the same data instead of reusing state; as a data class
                // it equals the original.
                viewModel.showSheetState.value = PriorityListState.Show(state.data)
            }
        }
    }
}
