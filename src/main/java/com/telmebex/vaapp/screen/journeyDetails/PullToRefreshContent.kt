package com.telmebex.vaapp.screen.journeyDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.flightshare.ShareTripStateHolder
import com.raltevo.android.vhbuildertools.bindings.DeepLinkResult
import com.raltevo.android.vhbuildertools.tooltip.ShareTripBottomSheet
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.journeydetails2.BookingAction
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyBottomSheetAction
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsEvent
import com.raltevo.android.vhbuildertools.flightextras2.FlightExtraClickEvent
import com.raltevo.android.vhbuildertools.sharetripevents.JourneyEvent

/**
 * PullToRefreshContent is the content of the journey details pull-to-refresh box.
 *
 * It shows the journey details column, followed by the journey panel, flight details,
 * priority list and share trip bottom sheets.
 */
internal class PullToRefreshContent(
    // Bottom sheet states and callbacks
    private val journeyPanelState: JourneyPanelState,
    private val onBottomSheetAction: (JourneyBottomSheetAction, BookingAction) -> Unit,
    private val journeyDetailsState: JourneyDetailsState,
    private val onBottomSheetDismiss: (Boolean) -> Unit,
    private val priorityListState: PriorityListState,
    private val onPriorityListDismiss: () -> Unit,
    private val shareTripStateHolder: ShareTripStateHolder?,

    // Passed to showJourneyDetails
    private val detailsUiState: DetailsUiState,
    private val onDetailsEvent: (JourneyDetailsEvent) -> Unit,
    private val onFlightExtraClick: (FlightExtraClickEvent) -> Unit,
    private val checkInLink: DeepLinkResult.CheckInLink,
    private val isLoading: Boolean,
    private val isRefreshing: Boolean,
    private val onRefreshingChange: (Boolean) -> Unit,
    private val onRefresh: () -> Unit,
    private val onItemSelected: (String) -> Unit,
    private val journeyId: String,
) :
    @Composable BoxScope.() -> Unit {

    /**
     * With no share state holder the event is dropped silently; journeyId comes from the
     * constructor and id from the share source.
     */
    private fun sendEvent(stateHolder: ShareTripStateHolder?, journeyId: String, id: String) {
        stateHolder?.onEvent(JourneyEvent(journeyId, id))
    }

    @Composable
    override fun invoke(boxScope: BoxScope) {
        // Only the details column is laid out here; the bottom sheets below are called after it so
        // they draw above the column inside the box.
        Column(
            modifier = Modifier.background(MDKTheme.spacing.backgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            showJourneyDetails(
                detailsUiState = detailsUiState,
                onEvent = onDetailsEvent,
                onFlightExtraClick = onFlightExtraClick,
                checkInLink = checkInLink,
                isLoading = isLoading,
                isRefreshing = isRefreshing,
                onRefreshingChange = onRefreshingChange,
                onRefresh = onRefresh,
                onItemSelected = onItemSelected,
                onShareEvent = { source -> sendEvent(shareTripStateHolder, journeyId, source) }
            )
        }
        // Each sheet helper is called on every composition and receives its own state, so showing
        // or hiding is decided by that state, not here.
        showVABottomSheetJourney(
            journeyPanelState = journeyPanelState,
            onAction = onBottomSheetAction
        )
        showFlightDetailsBottomSheet(
            journeyDetailsState = journeyDetailsState,
            onDismiss = onBottomSheetDismiss
        )
        showPriorityListBottomSheet(
            priorityListState = priorityListState,
            onDismiss = onPriorityListDismiss
        )
        // The share sheet is composed only when a holder exists, matching sendEvent, which ignores
        // share events without one.
        if (shareTripStateHolder != null) ShareTripBottomSheet(shareTripStateHolder)
    }
}
