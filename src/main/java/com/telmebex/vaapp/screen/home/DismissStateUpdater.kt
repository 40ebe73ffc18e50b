/*
 * Suspend block that writes the given overlay state into the view model's priority-list sheet
 * state, tracking an analytics event only when hiding.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope

internal class DismissStateUpdater(
    private val overlay: OverlayState,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (overlay) {
            // Hiding sets the state first and then reports the priority list dismiss event.
            OverlayState.Hide -> {
                viewModel.priorityListSheetState.value = OverlayState.Hide
                viewModel.trackHomeEvent(trackingAction = AnalyticsEvent.HOME_PRIORITY_LIST_DISMISS)
            }
            is OverlayState.Show -> {
                // Showing wraps the overlay's data in a new Show state and tracks nothing.
                viewModel.priorityListSheetState.value =
                    OverlayState.Show(data = overlay.data)
            }
        }
    }
}
