package com.raltevo.android.vhbuildertools.flightshare

import android.content.res.Resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.raltevo.android.vhbuildertools.sharetrip.ShareTripAction
import com.raltevo.android.vhbuildertools.sharetripevents.CloseSheetEvent
import com.raltevo.android.vhbuildertools.sharetripevents.JourneyEvent
import com.raltevo.android.vhbuildertools.sharetripevents.ShareTripActions
import com.raltevo.android.vhbuildertools.sharetripevents.ShareTripNavigationEvent
import com.raltevo.android.vhbuildertools.sharetripevents.TooltipDismissedEvent
import com.raltevo.android.vhbuildertools.sharetriprouting.ShareTripRouter

@Composable
fun rememberShareTripStateHolder(
    viewModel: FlightShareViewModel,
    router: ShareTripRouter,
    screenType: ShareTripScreenType,
    resources: Resources,
): ShareTripStateHolder {
    // Runs on every recomposition, not just once, so the router always matches the latest one
    // passed in.
    viewModel.setRouter(router)
    viewModel.setRouter(router)
    val context = LocalContext.current
    val bottomSheetState = viewModel.state
    // Keyed on context, so a new context makes a new preferences instance.
    val tooltipPreferenceUtils = remember(context) { TooltipPreferences(context) }

    // Keyed only on viewModel, so screenType, resources and router captured here stay as first
    // seen until the viewModel changes.
    return remember(viewModel) {
        ShareTripStateHolder(
            shareTripBottomSheetDateState = bottomSheetState,
            showShareFlight = viewModel.shareTripAvailability,
            handleShareTripEvent = { event ->
                when (event) {
                    is CloseSheetEvent -> {
                        // The sheet is hidden before the close is tracked.
                        viewModel.setSheetVisible(false)
                        viewModel.trackAction(screenType, ShareTripAction.CLOSE)
                    }

                    is ShareTripActions -> viewModel.shareSelectedFlights(resources, screenType)
                    is JourneyEvent -> viewModel.loadAndShare(pnr = event.bookingReference, flightNumber = event.flightNumber, screenType = screenType, resources = resources)
                    is ShareTripNavigationEvent -> viewModel.setSelected(item = event.item, isFromUpcomingCard = event.isFromUpcomingCard)
                    is TooltipDismissedEvent -> {
                        // Storing viewed makes shouldShowTooltip return false from now on.
                        tooltipPreferenceUtils.setViewed(true)
                        viewModel.trackAction(screenType, ShareTripAction.HOME_SHARE_TRIP_TOOLTIP_CLOSE)
                    }
                }
            },
            shareTripTooltipPreferenceUtils = tooltipPreferenceUtils,
        )
    }
}
