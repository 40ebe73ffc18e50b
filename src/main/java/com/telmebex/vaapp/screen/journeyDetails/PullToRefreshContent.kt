/*
 * Renders the journey details screen's content inside a box scope: a themed column holding the
 * journey details, followed by the journey panel, flight details, priority list and share trip
 * bottom sheets. All state and callbacks are fixed at construction, and each call to invoke emits
 * the composables from them. Journey selection in the details column is turned into a share trip
 * event on the optional state holder. When there is no share trip state holder, both the share
 * sheet and that event are skipped.
 */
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
import com.raltevo.android.vhbuildertools.events5.ShareTripEvent

/**
 * PullToRefreshContent is the content of the journey details pull-to-refresh box.
 *
 * It shows the journey details column, followed by the journey panel, flight details,
 * priority list and share trip bottom sheets.
 */
internal class PullToRefreshContent(
    // Bottom sheet states and callbacks
    private val vaBottomSheet: JourneyPanelState,
    private val onBottomSheetUiEvent: (JourneyBottomSheetAction, BookingAction) -> Unit,
    private val flightDetailsBottomSheetViewState: JourneyDetailsState,
    private val setFlightDetails: (Boolean) -> Unit,
    private val priorityListBottomSheetViewState: PriorityListState,
    private val onDismissPriorityList: () -> Unit,
    private val shareTripStateHolder: ShareTripStateHolder?,

    // Passed to SetJourneyDetails
    private val tripDetailsViewState: DetailsUiState,
    private val onFlightCardClickEvent: (JourneyDetailsEvent) -> Unit,
    private val onFlightExtrasUIEvent: (FlightExtraClickEvent) -> Unit,
    private val checkInLink: DeepLinkResult.AppLinkCheckIn?,
    private val isCheckInEnabled: Boolean,
    private val showTabs: Boolean,
    private val onExpandEvent: (Boolean) -> Unit,
    private val onTabClicked: () -> Unit,
    private val onTabUpdated: (String) -> Unit,
    private val title: String?,
) :
    @Composable (BoxScope) -> Unit {

    /**
     * Builds an OnShareIconTapped event from the record and id and sends it to the holder; with a
     * null holder the call does nothing.
     */
    private fun sendEvent(stateHolder: ShareTripStateHolder?, passengerNameRecord: String?, id: String) {
        stateHolder?.onEvent(ShareTripEvent.OnShareIconTapped(passengerNameRecord, id))
    }

    /**
     * The bottom sheets are emitted after the column as siblings rather than inside it, so in a
     * Box they stack over the details instead of being laid out below them.
     */
    @Composable
    override fun invoke(boxScope: BoxScope) {
        Column(
            modifier = Modifier.background(MDKTheme.colors.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The journey selection callback passes title as the record argument, so selecting
            // source "abc" sends OnShareIconTapped(title, "abc").
            SetJourneyDetails(
                tripDetailsViewState = tripDetailsViewState,
                onFlightCardClickEvent = onFlightCardClickEvent,
                onFlightExtrasUIEvent = onFlightExtrasUIEvent,
                checkInLink = checkInLink,
                isTabsEnabled = showTabs,
                isCheckInVisible = isCheckInEnabled,
                onExpandEvent = onExpandEvent,
                onTabClicked = onTabClicked,
                onTabUpdated = onTabUpdated,
                onJourneySelected = { source -> sendEvent(shareTripStateHolder, title, source) }
            )
        }
        // Gets the panel state, either Hide or Show, as it is, and reports sheet actions through
        // onBottomSheetUiEvent together with a BookingAction.
        VABottomSheetJourney(
            bottomSheetViewState = vaBottomSheet,
            onBottomSheetUiEvent = onBottomSheetUiEvent
        )
        FlightDetailsBottomSheet(
            flightDetailsViewState = flightDetailsBottomSheetViewState,
            setFlightDetails = setFlightDetails
        )
        SetPriorityListBottomSheet(
            priorityListViewState = priorityListBottomSheetViewState,
            onDismissPriorityList = onDismissPriorityList
        )
        // Composed only when a holder exists, matching the null check in sendEvent.
        if (shareTripStateHolder != null) ShareTripBottomSheet(shareTripStateHolder)
    }
}
