/*
 * Builds the review section of a flight search list item: an optional top bar, the origin and
 * destination ports, depart and return date fields, a passenger selector, a promo code field and,
 * when a port requires it, a pay-with-points disclaimer. All inputs are constructor values that
 * invoke() reads on each composition. Child callbacks are remembered lambdas that forward to the
 * private helpers below. Those helpers turn raw clicks into UiEvent objects and analytics actions,
 * sent through onUiEvent, onTrackAction or onMessage. No state is held here; every interaction
 * leaves through those callbacks.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.tracking.SearchAnalyticAction
import com.raltevo.android.vhbuildertools.events.NfsEventClear
import com.raltevo.android.vhbuildertools.events.NfsEventDateSelected
import com.raltevo.android.vhbuildertools.events.NfsEventSearch
import com.raltevo.android.vhbuildertools.events.OnMinusPlusClick
import com.raltevo.android.vhbuildertools.events.OnPassengerLinkClick
import com.raltevo.android.vhbuildertools.events.OnTrackAnalyticsAction
import com.raltevo.android.vhbuildertools.events.UiEvent
import com.raltevo.android.vhbuildertools.search.DateFormatter
import com.raltevo.android.vhbuildertools.search.RouteUiMapper
import com.raltevo.android.vhbuildertools.L9.NFSPassenger.PassengerType
import com.raltevo.android.vhbuildertools.L9.NFSSearchWithPassengersAndPorts
import com.raltevo.android.vhbuildertools.nfs.CalendarMonth
import com.raltevo.android.vhbuildertools.nfs.NfsViewType
import com.raltevo.android.vhbuildertools.nfs.PassengersDisplayModel
import com.raltevo.android.vhbuildertools.nfs.Route
import com.raltevo.android.vhbuildertools.nfs.Screen
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Called with the LazyItemScope of a lazy list item; every input it renders arrives through the
 * constructor.
 */
@Suppress("LongParameterList")
internal class ReviewItemContent(
    private val viewType: NfsViewType,
    private val searchWithPassengers: NFSSearchWithPassengersAndPorts?,
    private val showFlyOptions: Boolean,
    private val showRoundTrip: Boolean,
    private val onUiEvent: (UiEvent) -> Unit,
    private val onFlagChanged: (Boolean) -> Unit,
    private val route: Route,
    private val onTrackAction: (SearchAnalyticAction) -> Unit,
    private val departDate: CalendarMonth.CalendarDay?,
    private val returnDate: CalendarMonth.CalendarDay?,
    private val passengers: PassengersDisplayModel,
    private val onMessage: (String) -> Unit,
) {
    /**
     * Emits the children top to bottom in a fixed order, with a large spacer after the ports and
     * after the dates and a small one after the passengers.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {

        // Only the widget view type gets the top bar; other view types start at the ports. The
        // search, both booleans and onFlagChanged are passed through to its parameters unchanged.
        if (viewType == NfsViewType.NFS_WIDGET) {
            NfsTopBar(
                nfsRoute = searchWithPassengers,
                isFavourite = showFlyOptions,
                isEnabled = showRoundTrip,
                onNFSEvent = onUiEvent,
                isAnimationPlaying = onFlagChanged
            )
        }

        // Port display data is not remembered, so it is rebuilt from route.origin and
        // route.destination on every composition.
        val portData = RouteUiMapper.buildRoute(
            origin = route.origin,
            destination = route.destination
        )

        // Each click lambda is remembered and keyed on the callbacks it uses. Recompositions reuse
        // the same instance until onUiEvent or onTrackAction changes, so NfsPorts does not get a
        // new lambda each time.
        NfsPorts(
            displayData = portData,
            onOriginClick = remember(onUiEvent, onTrackAction) {
                {
                    emitFlyOriginClick(onUiEvent, onTrackAction)
                }
            },
            onDestinationClick = remember(onUiEvent, onTrackAction) {
                {
                    emitFlyDestinationClick(onUiEvent, onTrackAction)
                }
            }
        )
        Spacer(modifier = Modifier.height(MDKTheme.spacing.large))

        // These locals shadow the constructor's CalendarDay fields, so NFSReviewDates receives the
        // formatted state rather than the raw, nullable day.
        val departDate = DateFormatter.createState(departDate)
        val returnDate = DateFormatter.createState(returnDate)

        // Both date fields share one click handler, and the TripDirection it passes decides which
        // analytics action is tracked.
        NFSReviewDates(
            departDate = departDate,
            returnDate = returnDate,
            modifier = Modifier.background(
                color = Color.White,
                shape = RoundedCornerShape(MDKTheme.spacing.large)
            ),
            onDateClick = remember(onUiEvent, onTrackAction) {
                { flag: TripDirection ->
                    onDateFieldSelected(onUiEvent, onTrackAction, flag)
                }
            },
        )

        Spacer(modifier = Modifier.height(MDKTheme.spacing.large))

        // The passenger callbacks depend only on onUiEvent, so they are keyed on it alone.
        // Analytics from the selector travel as a UiEvent, not through onTrackAction.
        PassengerSelector(
            displayModel = passengers,
            modifier = Modifier.background(
                color = Color.White,
                shape = RoundedCornerShape(MDKTheme.spacing.large)
            ),
            onMinusPlusClick = remember(onUiEvent) {
                { type: PassengerType, delta: Boolean ->
                    onFlightToggled(onUiEvent, type, delta)
                }
            },
            onLinkClick = remember(onUiEvent) {
                { type: PassengerType -> onFlightSelected(onUiEvent, type) }
            },
            trackAnalyticsAction = remember(onUiEvent) {
                { type: Screen, action: SearchAnalyticAction, data: HashMap<String, String> -> dispatchSearchEvent(onUiEvent, type, action, data) }
            }
        )

        Spacer(modifier = Modifier.height(MDKTheme.spacing.small))

        // Promo text goes out through onMessage unchanged, while its analytics go through
        // onUiEvent, as the passenger selector's do.
        PromoCode(
            onValueChange = remember(onMessage) { { m: String -> emitMessage(onMessage, m) } },
            trackAnalyticsAction = remember(onUiEvent) {
                { type: Screen, action: SearchAnalyticAction, data: HashMap<String, String> -> dispatchReviewEvent(onUiEvent, type, action, data) }
            }
        )

        // Through the safe calls, a null port counts as not requiring points. For example, a null
        // origin with a destination flagged true still shows the disclaimer, and two null ports
        // hide it.
        if (route.origin?.velocityPointRequired == true || route.destination?.velocityPointRequired == true) {
            PayWithPointsDisclaimer(
                modifier = Modifier.padding(vertical = MDKTheme.spacing.small)
            )
        }
    }

    /**
     * The UI event is sent before the tracking action, so whatever handles the event runs first.
     */
    private fun emitFlyOriginClick(
        onUiEvent: (UiEvent) -> Unit,
        onTrackAction: (SearchAnalyticAction) -> Unit,
    ) {
        onUiEvent(NfsEventSearch)
        onTrackAction(SearchAnalyticAction.SEARCH_REVIEW_SCREEN_FLY_ORIGIN)
    }

    /**
     * Sends NfsEventClear first, then tracks the destination action.
     */
    private fun emitFlyDestinationClick(
        onUiEvent: (UiEvent) -> Unit,
        onTrackAction: (SearchAnalyticAction) -> Unit,
    ) {
        onUiEvent(NfsEventClear)
        onTrackAction(SearchAnalyticAction.SEARCH_REVIEW_SCREEN_FLY_DESTINATION)
    }

    private fun onDateFieldSelected(
        onUiEvent: (UiEvent) -> Unit,
        onTrackAction: (SearchAnalyticAction) -> Unit,
        flag: TripDirection,
    ) {
        // Every date click emits the same NfsEventDateSelected; only the tracked action differs by
        // direction.
        onUiEvent(NfsEventDateSelected)
        when (flag) {
            TripDirection.DEPART -> onTrackAction(SearchAnalyticAction.SEARCH_REVIEW_SCREEN_DEPARTURE_DATE)
            TripDirection.RETURN -> onTrackAction(SearchAnalyticAction.SEARCH_REVIEW_SCREEN_RETURN_DATE)
        }
    }

    /**
     * Wraps the passenger type and the Boolean from the selector's minus/plus control into one
     * OnMinusPlusClick event.
     */
    private fun onFlightToggled(
        onUiEvent: (UiEvent) -> Unit,
        type: PassengerType,
        delta: Boolean,
    ) {
        onUiEvent(OnMinusPlusClick(type, delta))
    }

    /**
     * Forwards a passenger link click as OnPassengerLinkClick for that type.
     */
    private fun onFlightSelected(
        onUiEvent: (UiEvent) -> Unit,
        type: PassengerType,
    ) {
        onUiEvent(OnPassengerLinkClick(type))
    }

    private fun emitMessage(
        onMessage: (String) -> Unit,
        message: String,
    ) {
        onMessage(message)
    }

    /**
     * Packs the screen, the action and the context map into one OnTrackAnalyticsAction for the
     * passenger selector.
     */
    private fun dispatchSearchEvent(
        onEvent: (UiEvent) -> Unit,
        type: Screen,
        action: SearchAnalyticAction,
        data: HashMap<String, String>,
    ) {
        onEvent(
            OnTrackAnalyticsAction(
                screenType = type,
                trackingAction = action,
                context = data
            )
        )
    }

    /**
     * Builds the same OnTrackAnalyticsAction as dispatchSearchEvent, here for the promo code
     * field.
     */
    private fun dispatchReviewEvent(
        onEvent: (UiEvent) -> Unit,
        type: Screen,
        action: SearchAnalyticAction,
        data: HashMap<String, String>,
    ) {
        onEvent(
            OnTrackAnalyticsAction(
                screenType = type,
                trackingAction = action,
                context = data
            )
        )
    }
}
