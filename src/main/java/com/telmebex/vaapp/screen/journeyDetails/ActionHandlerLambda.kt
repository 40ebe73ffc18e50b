/*
 * Applies one bottom-sheet action to the journey details screen by writing viewModel.headerState.
 * A close hides the header panel and, for manage or upgrade bookings, sends a dismiss event with
 * the current analytics params. An open or update shows the panel with the action's data model.
 */
package com.telmebex.vaapp.screen.journeyDetails

import kotlinx.coroutines.CoroutineScope
import com.raltevo.android.vhbuildertools.journeydetails2.BookingAction
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyBottomSheetAction
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen

internal class ActionHandlerLambda(
    private val action: JourneyBottomSheetAction,
    private val viewModel: JourneyDetailsViewModel,
    private val bookingAction: BookingAction
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Close is matched by equality. Any other action goes to the type checks below and is
        // ignored unless it is an open or an update.
        if (action == JourneyBottomSheetAction.CloseBottomSheet) {
            // The panel is hidden before the booking action is checked, so it closes even for
            // booking actions that send no event.
            viewModel.headerState.value = JourneyPanelState.Hide(bookingAction)
            when (bookingAction) {
                BookingAction.MANAGE ->
                    TealiumTracker.trackAction(
                        viewModel.analyticsManager,
                        TrackingScreen.TRIP_DETAILS,
                        AnalyticsEvent.TRIP_DETAILS_MANAGE_DISMISS,
                        viewModel.analyticsParams.value
                    )
                BookingAction.UPGRADE ->
                    TealiumTracker.trackAction(
                        viewModel.analyticsManager,
                        TrackingScreen.TRIP_DETAILS,
                        AnalyticsEvent.TRIP_DETAILS_UPGRADE_DISMISS,
                        viewModel.analyticsParams.value
                    )
                else -> Unit
            }
        } else when (action) {
            is JourneyBottomSheetAction.OpenBottomSheet ->{
                // Open and update both set a new Show that carries the action's data model, so an
                // update looks the same as an open.
                viewModel.headerState.value = JourneyPanelState.Show(bookingAction, action.dataModel)
            }
            is JourneyBottomSheetAction.UpdateBottomSheet -> {
                viewModel.headerState.value = JourneyPanelState.Show(bookingAction, action.dataModel)
            }
            else -> Unit
        }
    }
}
