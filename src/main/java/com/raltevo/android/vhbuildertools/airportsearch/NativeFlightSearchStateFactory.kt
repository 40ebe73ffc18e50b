/*
 * Builds the UI state for the native flight search screen and turns each UI event into view model
 * calls. rememberNFSStateHolder runs in composition. It pushes the router and view type into the
 * view model, syncs the stored save-search tooltip flag, and remembers one
 * NativeFlightSearchUiState whose event callback forwards to handleEvent. handleEvent is a single
 * dispatch over UiEvent subtypes, and a few branches also depend on whether the view type is
 * NFS_WIDGET.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.raltevo.android.vhbuildertools.callbacks.NfsCallbacks
import com.raltevo.android.vhbuildertools.display.formatLong
import com.raltevo.android.vhbuildertools.events.NFSDismissEvent
import com.raltevo.android.vhbuildertools.events.NfsEventSearch
import com.raltevo.android.vhbuildertools.events.NfsEventClear
import com.raltevo.android.vhbuildertools.events.OnRemoveClick
import com.raltevo.android.vhbuildertools.events.DeleteFavouriteSearchEvent
import com.raltevo.android.vhbuildertools.events.NfsEventItemRemove
import com.raltevo.android.vhbuildertools.events.OnDismiss
import com.raltevo.android.vhbuildertools.events.OnGeoLocationClick
import com.raltevo.android.vhbuildertools.events.OnOriginSelected
import com.raltevo.android.vhbuildertools.events.OnClearAllRecentSearches
import com.raltevo.android.vhbuildertools.events.DeleteRecentSearchEvent
import com.raltevo.android.vhbuildertools.events.OnFavouriteSearchAdd
import com.raltevo.android.vhbuildertools.events.OnSearchItemClick
import com.raltevo.android.vhbuildertools.events.OnResetRoute
import com.raltevo.android.vhbuildertools.events.NfsCalendarDismissEvent
import com.raltevo.android.vhbuildertools.events.OnClearRoute
import com.raltevo.android.vhbuildertools.events.NfsEventDateSelected
import com.raltevo.android.vhbuildertools.events.OnBookFlight
import com.raltevo.android.vhbuildertools.events.OnMinusPlusClick
import com.raltevo.android.vhbuildertools.events.OnPassengerLinkClick
import com.raltevo.android.vhbuildertools.events.OnOpenViewType
import com.raltevo.android.vhbuildertools.events.ButtonClickAction
import com.raltevo.android.vhbuildertools.events.OnDeleteRecentSearch
import com.raltevo.android.vhbuildertools.events.OnConfirmationDialogClick
import com.raltevo.android.vhbuildertools.events.OnTrackAnalyticsAction
import com.raltevo.android.vhbuildertools.events.OnTrackAnalyticsState
import com.raltevo.android.vhbuildertools.events.OnDismissCalendarBottomSheet
import com.raltevo.android.vhbuildertools.events.OnReviewBottomSheetDismiss
import com.raltevo.android.vhbuildertools.events.OnSaveSearchClick
import com.raltevo.android.vhbuildertools.events.OnSaveSearchTooltipViewed
import com.raltevo.android.vhbuildertools.events.OnRequestLocation
import com.raltevo.android.vhbuildertools.events.OnSelectDate
import com.raltevo.android.vhbuildertools.events.UiEvent
import com.raltevo.android.vhbuildertools.nfs.AlertDialogState
import com.raltevo.android.vhbuildertools.nfs.BookFlightUrlModel
import com.raltevo.android.vhbuildertools.nfs.NfsViewType
import com.raltevo.android.vhbuildertools.nfs.PlaceholderState
import com.raltevo.android.vhbuildertools.util.NfsPreferences

/**
 * Call from composition only. For a given viewModel it returns the same state object across
 * recompositions, and its event lambda keeps nfsViewType, bookFlightUrlModel and prefs as they
 * were when that object was first built.
 */
@Composable
fun rememberNFSStateHolder(
    viewModel: NfsViewModel,
    nfsViewType: NfsViewType,
    calendarPricingEnabled: Boolean = false,
    velocityPointBalance: Long? = null,
    router: NfsCallbacks,
    bookFlightUrlModel: BookFlightUrlModel,
    placeholderState: PlaceholderState? = null,
    context: Context
): NativeFlightSearchUiState {
    // Inside this block, this.router, this.nfsViewType and the unqualified updateTooltipViewed
    // call all refer to viewModel.
    with(viewModel) {
        val nfsState = viewModel.uiState
        val classSelectionState = viewModel.classSelectionState
        val tooltipViewed = viewModel.tooltipViewed
        // These assignments run on every recomposition, so the view model sees the latest router
        // and view type even though the remembered state below is not rebuilt.
        this.router = router
        this.nfsViewType = nfsViewType

        // One preferences wrapper per Context; a different Context builds a new one.
        val prefs = remember(context) { NfsPreferences(context) }
        // Read on each recomposition; the value keys the effect below, so the effect reruns
        // whenever the stored flag differs from the previous composition.
        val storedTooltipViewed = prefs.getSaveSearchTooltipViewed()

        LaunchedEffect(storedTooltipViewed) {
            val viewed = prefs.getSaveSearchTooltipViewed()
            // Null means nothing is stored, and the view model's flag is left alone; true or false
            // is copied into the view model, with false also written back to preferences first.
            if (viewed != null) {
                if (viewed == false) {
                    prefs.setSaveSearchTooltipViewed(false)
                }
                updateTooltipViewed(viewed)
            }
        }

        // Restarts whenever placeholderState changes; the effect itself does no work.
        LaunchedEffect(placeholderState) {
        }

        // Keyed only on viewModel, so a change to calendarPricingEnabled, velocityPointBalance,
        // nfsViewType or bookFlightUrlModel alone does not rebuild this object; the balance is
        // formatted once here, and a null balance gives a null state.
        return remember(viewModel) {
            NativeFlightSearchUiState(nfsViewType = nfsViewType,
                nfsState = nfsState,
                nfsAlertDialogViewState = classSelectionState,
                isSaveSearchTooltipViewed = tooltipViewed,
                isCalendarPricingEnabled = calendarPricingEnabled,
                velocityPointBalanceState = velocityPointBalance?.formatLong(),
                handleNFSEvent = { event ->
                    handleEvent(
                        viewModel, nfsViewType, bookFlightUrlModel, prefs, event
                    )
                })
        }
    }
}

/**
 * Every effect goes through viewModel or prefs, and nothing is returned.
 */
private fun handleEvent(
    viewModel: NfsViewModel,
    nfsViewType: NfsViewType,
    bookFlightUrlModel: BookFlightUrlModel,
    prefs: NfsPreferences,
    event: UiEvent
) {
    when (event) {
        is NFSDismissEvent -> viewModel.showAlert()
        is NfsEventSearch -> {
            // Search and clear differ only in their flags: search passes (null, true, false) and
            // tracks true, while clear passes (null, false, true) and tracks false.
            viewModel.onRouteSelected(null, true, false)
            viewModel.trackDateSelectorClick(true, nfsViewType)
        }

        is NfsEventClear -> {
            viewModel.onRouteSelected(null, false, true)
            viewModel.trackDateSelectorClick(false, nfsViewType)
        }

        is OnRemoveClick -> {
            viewModel.trackDateSelectorOpened()
            // With toShowDialog, the data is stored against DELETE_FAVOURITE_SEARCH for a dialog
            // to act on. Without it, the trip details are updated at once, as a
            // DeleteFavouriteSearchEvent would do.
            if (event.toShowDialog) {
                viewModel.setClassSelection(AlertDialogState.DELETE_FAVOURITE_SEARCH, event.data)
            } else {
                viewModel.updateTripDetails(event.data)
            }
        }

        is DeleteFavouriteSearchEvent -> viewModel.updateTripDetails(event.data)
        is NfsEventItemRemove -> viewModel.submitSearch(event.data)
        is OnDismiss -> {
            viewModel.selectSuggestedPort(event.nfsRoute, event.isSuggestedPort)
            // The suggested port is always selected first. The search is reset only when the route
            // is null and the view is the widget, so a null route in any other view type leaves
            // the search as it is.
            if (event.nfsRoute == null && nfsViewType == NfsViewType.NFS_WIDGET) {
                viewModel.resetSearch()
            }
        }

        is OnGeoLocationClick -> viewModel.showAlert(AlertDialogState.GEO_LOCATION)
        is OnOriginSelected -> viewModel.setPromoCode(event.data)
        is OnClearAllRecentSearches -> viewModel.showAlert(AlertDialogState.CLEAR_ALL_RECENT_SEARCHES)
        is DeleteRecentSearchEvent -> viewModel.updateTripDetails(event.data)
        is OnFavouriteSearchAdd -> if (viewModel.hasFullPassengerList()) {
            // If the passenger list is full, the favourite-search limit alert is shown and no trip
            // is selected.
            viewModel.showAlert(AlertDialogState.FAVOURITE_SEARCH_LIMIT)
        } else {
            viewModel.onTripSelected(event.data)
        }

        is OnSearchItemClick -> viewModel.submitSearch(event.data)
        is OnResetRoute -> {
            // The route state is reset before the search is cleared, clearSearch is told not to
            // notify, and tracking runs last.
            viewModel.resetRouteState()
            viewModel.clearSearch(null, notify = false)
            viewModel.trackPassengerSelectorOpened()
        }

        is NfsCalendarDismissEvent -> viewModel.dismissCalendar()
        is NfsEventDateSelected -> viewModel.openCalendar()
        is OnSelectDate -> viewModel.selectCalendarDate(event.index, event.date)
        is OnClearRoute -> viewModel.clearRoute()
        is OnBookFlight -> viewModel.openBookingUrl(bookFlightUrlModel, event.data)
        is OnMinusPlusClick -> viewModel.onPassengerCountChanged(event.type, event.isPlus)
        is OnPassengerLinkClick -> viewModel.openPassengerPicker(event.type)
        is OnOpenViewType -> viewModel.openViewType(nfsViewType)
        is ButtonClickAction -> viewModel.resetSearch()
        is OnDeleteRecentSearch -> viewModel.setClassSelection(AlertDialogState.DELETE_RECENT_SEARCH, event.data)
        is OnConfirmationDialogClick -> {
            // Each handled dialog type first calls showAlert() with no argument and then runs its
            // follow-up; types without a branch do nothing here.
            when (event.type) {
                AlertDialogState.CLEAR_ALL_RECENT_SEARCHES -> {
                    viewModel.showAlert()
                    viewModel.refreshRoutes()
                }

                AlertDialogState.GEO_LOCATION -> {
                    viewModel.showAlert()
                    viewModel.navigateBack()
                }

                AlertDialogState.FAVOURITE_SEARCH_LIMIT -> {
                    viewModel.showAlert()
                    viewModel.trackScreenClosed()
                }

                AlertDialogState.MORE_THAN_NINE_PASSENGERS, AlertDialogState.UNACCOMPANIED_MINOR -> {
                    viewModel.showAlert()
                    // With null data, only the alert call happens. Otherwise the number goes to
                    // dialNumber along with a lambda that raises PHONE_CAPABILITIES_ERROR, and
                    // dialNumber decides when that lambda runs.
                    event.data?.let { number ->
                        viewModel.dialNumber(number) {
                            viewModel.showAlert(AlertDialogState.PHONE_CAPABILITIES_ERROR)
                        }
                    }
                }

                // Confirming the phone error dialog has no follow-up beyond the showAlert() call.
                AlertDialogState.PHONE_CAPABILITIES_ERROR -> viewModel.showAlert()
                else -> Unit
            }
        }

        is OnTrackAnalyticsAction -> viewModel.trackEvent(
            event.trackingAction, event.context, event.screenType
        )

        is OnTrackAnalyticsState -> viewModel.trackScreenView(event.screenType)
        is OnDismissCalendarBottomSheet -> {
            // The completion state is always updated. The search is reset only when points are not
            // used in NFS_WIDGET: for example, usePoints false in the widget resets it, while
            // usePoints true never does.
            viewModel.updateCompletionState(event.usePoints, event.isComplete)
            if (!event.usePoints && nfsViewType == NfsViewType.NFS_WIDGET) {
                viewModel.resetSearch()
            }
        }

        is OnReviewBottomSheetDismiss -> viewModel.resetSearch()
        is OnSaveSearchClick -> if (viewModel.hasFullPassengerList()) {
            // This is the same guard as for adding a favourite: a full passenger list shows the
            // limit alert instead of calling selectFare.
            viewModel.showAlert(AlertDialogState.FAVOURITE_SEARCH_LIMIT)
        } else {
            viewModel.selectFare(event.data)
        }

        is OnSaveSearchTooltipViewed -> {
            // Preferences are written before the view model, so the flag read on the next
            // composition already matches the view model.
            prefs.setSaveSearchTooltipViewed(true)
            viewModel.updateTooltipViewed(true)
        }

        is OnRequestLocation -> viewModel.loadNearestAirport(event.location, event.isGranted)
    }
}
