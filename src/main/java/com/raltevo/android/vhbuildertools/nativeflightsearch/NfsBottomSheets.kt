/*
 * Composes the native flight search bottom sheets (port search, calendar and review) from one
 * shared UI state holder. NFSBottomSheets collects the holder's state flows and hands the same
 * sheetViewState to three wrappers, each of which draws its sheet only when that value is its own
 * FormState subtype. Every user action returns as a UiEvent through the holder's sendEvent, so the
 * sheets hold no form data of their own. Each wrapper remembers a coroutine scope and a sheet
 * state whether or not it shows anything.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import com.raltevo.android.vhbuildertools.airportsearch.NativeFlightSearchUiState
import com.raltevo.android.vhbuildertools.events.UiEvent
import com.raltevo.android.vhbuildertools.events.NfsCalendarDismissEvent
import com.raltevo.android.vhbuildertools.events.NfsEventClear
import com.raltevo.android.vhbuildertools.events.NfsEventSearch
import com.raltevo.android.vhbuildertools.events.OnDismissCalendarBottomSheet
import com.raltevo.android.vhbuildertools.events.OnReviewBottomSheetDismiss
import com.raltevo.android.vhbuildertools.events.OnSelectDate
import com.raltevo.android.vhbuildertools.events.OnTrackAnalyticsAction
import com.raltevo.android.vhbuildertools.events.OnTrackAnalyticsState
import com.raltevo.android.vhbuildertools.nfs.FormState
import com.raltevo.android.vhbuildertools.nfs.NfsState
import com.raltevo.android.vhbuildertools.nfs.NfsViewType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NFSPortSearchBottomSheet(
    nfsSheetViewState: FormState,
    nfsPortSearchViewState: NfsState.PortSearchState,
    onEvent: (UiEvent) -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    // Both are remembered before the type check, so they survive recompositions while the sheet is
    // hidden; skipPartiallyExpanded = true means the sheet opens fully, with no half-height stop.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The smart cast is what lets onOriginClicked be read from the form state and passed on as
    // resetSelection.
    if (nfsSheetViewState is FormState.PortSearchState) {
        PortSearchBottomSheet(
            scope = scope,
            modalBottomSheetState = modalSheetState,
            nfsPortSearchViewState = nfsPortSearchViewState,
            resetSelection = nfsSheetViewState.onOriginClicked,
            onEvent = onEvent,
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NFSReviewBottomSheet(
    nfsSheetViewState: FormState,
    nfsReviewViewState: NfsState.ReviewState,
    isSearchTooltipViewed: Boolean,
    onEvent: (UiEvent) -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // A Review form state alone is not enough: the sheet appears only for the NFS_WIDGET view
    // type, so any other view type draws nothing here.
    if (nfsSheetViewState is FormState.Review && nfsReviewViewState.nfsViewType == NfsViewType.NFS_WIDGET) {
        // This resolves to a different overload of the same name, chosen by its scope and
        // sheet-state parameters, so it does not recurse. The tooltip flag is passed as
        // isFavourite.
        NFSReviewBottomSheet(
            scope = scope,
            modalBottomSheetState = modalSheetState,
            nfsReviewViewState = nfsReviewViewState,
            isFavourite = isSearchTooltipViewed,
            onUiEvent = onEvent,
            onDismiss = { onEvent(OnReviewBottomSheetDismiss) }
        )
    }
}

@Suppress("LongMethod")
@Composable
fun NFSBottomSheets(nfsStateHolder: NativeFlightSearchUiState) {
    // Reading .value of these collected states below makes this function recompose whenever the
    // holder emits a new form state or tooltip value.
    val nfsFormStateUiState = nfsStateHolder.nfsState.collectAsState()

    val isSearchTooltipViewedUiState = nfsStateHolder.isSaveSearchTooltipViewed.collectAsState()

    NFSPortSearchBottomSheet(
        nfsSheetViewState = nfsFormStateUiState.value.viewState.sheetViewState,
        nfsPortSearchViewState = nfsFormStateUiState.value.portSearchState,
        onEvent = nfsStateHolder::sendEvent
    )

    // The calendar state is copied so the holder's point balance replaces whatever balance the
    // form state carried, and the calendar-pricing flag becomes the sheet's hint visibility.
    NFSCalendarBottomSheet(
        nfsSheetViewState = nfsFormStateUiState.value.viewState.sheetViewState,
        nfsCalendarViewState = nfsFormStateUiState.value.calendarState.copy(
            pointBalance = nfsStateHolder.velocityPointBalanceState
        ),
        isVisible = nfsStateHolder.isCalendarPricingEnabled,
        onEvent = nfsStateHolder::sendEvent
    )

    // The tooltip value is compared with true, so a null value counts as not viewed.
    NFSReviewBottomSheet(
        nfsSheetViewState = nfsFormStateUiState.value.viewState.sheetViewState,
        nfsReviewViewState = nfsFormStateUiState.value.reviewState,
        isSearchTooltipViewed = isSearchTooltipViewedUiState.value == true,
        onEvent = nfsStateHolder::sendEvent
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NFSCalendarBottomSheet(
    nfsSheetViewState: FormState,
    nfsCalendarViewState: NfsState.CalendarState,
    isVisible: Boolean = false,
    onEvent: (UiEvent) -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The fare-disclaimer flag is taken from the form state, overriding the value in the calendar
    // state.
    if (nfsSheetViewState is FormState.CalendarState)
        // Each sheet callback is wrapped into one UiEvent; for example, onDateSelect(1, date)
        // sends OnSelectDate(1, date), and a dismiss passes both view flags on unchanged.
        nfsCalendarBottomSheet(
            scope = scope,
            modalBottomSheetState = bottomSheetState,
            nfsCalendarViewState = nfsCalendarViewState
                .copy(showFareDisclaimer = nfsSheetViewState.showFareDisclaimer),
            showHint = isVisible,
            onDismiss = { isMonthlyView, isFlexibleDate ->
                onEvent(OnDismissCalendarBottomSheet(isMonthlyView, isFlexibleDate))
            },
            onDateSelect = { index, date ->
                onEvent(OnSelectDate(index, date))
            },
            onClearClick = {
                onEvent(NfsCalendarDismissEvent)
            },
            onPortsClick = { isDestination ->
                // The event instance is created but not dispatched.
                OnDismissCalendarBottomSheet()
                // The header passes false for the origin and true for the destination.
                if (isDestination) onEvent(NfsEventClear) else onEvent(NfsEventSearch)
            },
            trackAnalyticsState = { analyticsActionState ->
                onEvent(OnTrackAnalyticsState(analyticsActionState))
            },
            trackAnalyticsAction = { analyticsActionState, analyticsActionName ->
                onEvent(OnTrackAnalyticsAction(analyticsActionState, analyticsActionName))
            }
        )
}
