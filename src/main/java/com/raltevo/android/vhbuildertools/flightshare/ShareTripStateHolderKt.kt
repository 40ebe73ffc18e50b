/*
 * Builds and remembers a ShareTripStateHolder for one screen, wiring UI events to
 * ShareTripViewModel calls and analytics tracking. The router is set on the view model on every
 * recomposition. The holder itself is remembered per view model instance. As a result, the
 * screenType and resources captured in its event handler stay those from the first composition for
 * that view model.
 */
package com.raltevo.android.vhbuildertools.flightshare

import android.content.res.Resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import com.raltevo.android.vhbuildertools.sharetrip.ShareTripAction
import com.raltevo.android.vhbuildertools.events5.CloseSheetEvent
import com.raltevo.android.vhbuildertools.events5.ShareTripActions
import com.raltevo.android.vhbuildertools.events5.ShareTripEvent.OnFlightTapped
import com.raltevo.android.vhbuildertools.events5.ShareTripEvent.OnShareIconTapped
import com.raltevo.android.vhbuildertools.events5.TooltipDismissedEvent
import com.raltevo.android.vhbuildertools.sharetriprouting.ShareTripRouter
import unnamed.TooltipPreferences

@Composable
internal fun rememberShareTripStateHolder(
    viewModel: ShareTripViewModel,
    router: ShareTripRouter,
    screenType: ShareTripScreenType,
    resources: Resources,
): ShareTripStateHolder {
    viewModel.setRouter(router)
    viewModel.setRouter(router)
    val context = LocalContext.current
    // The holder exposes the view model's state flow itself, so the UI observes live updates.
    val bottomSheetState = viewModel.state
    // The preferences object is recreated only when the context changes.
    val tooltipPreferenceUtils = remember(context) { TooltipPreferences(context) }

    return remember(viewModel) {
        ShareTripStateHolder(
            shareTripBottomSheetDateState = bottomSheetState,
            showShareFlight = viewModel.isAvailable(),
            handleShareTripEvent = { event ->
                when (event) {
                    is CloseSheetEvent -> {
                        // Closing hides the sheet and records a CLOSE action for this screen type.
                        viewModel.setSheetVisible(false)
                        viewModel.trackEvent(screenType, ShareTripAction.CLOSE)
                    }

                    is ShareTripActions -> viewModel.shareSelectedFlights(resources, screenType)
                    is OnShareIconTapped -> viewModel.loadAndShare(passengerNameRecord = event.passengerNameRecord, flightNumber = event.flightNumber, screenType = screenType, resources = resources)
                    is OnFlightTapped -> viewModel.setSelected(flightNumber = event.flightNumber, isSelected = event.isSelected)
                    is TooltipDismissedEvent -> {
                        // Records the tooltip as viewed in TooltipPreferences, which
                        // shouldShowTooltip reads through isViewed.
                        tooltipPreferenceUtils.setViewed(true)
                        viewModel.trackEvent(screenType, ShareTripAction.HOME_SHARE_TRIP_TOOLTIP_CLOSE)
                    }
                }
            },
            shareTripTooltipPreferenceUtils = tooltipPreferenceUtils,
        )
    }
}
