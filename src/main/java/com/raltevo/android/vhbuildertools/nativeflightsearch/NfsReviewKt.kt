/*
 * Builds the Compose review screen of the flight search: NfsReview unpacks a ReviewState into
 * route, dates, passengers and view type, then stacks a scrolling ReviewContent above
 * NfsReviewFooter and overlays a Lottie animation on both. User actions reach the caller as
 * UiEvent values through the single onNFSEvent callback, usually followed by an
 * OnTrackAnalyticsAction tagged with Screen.REVIEW. NfsReview keeps two pieces of local state: the
 * promo code reported by the review item, read when the footer button is pressed, and a flag the
 * review item can flip to start or stop the animation. NfsTopBar stands apart, turning heart,
 * label and close taps into save, remove, tooltip and dismiss events.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import com.raltevo.android.vhbuildertools.buttons.MdkButtons
import com.raltevo.android.vhbuildertools.buttons2.ButtonDisplayModels
import com.raltevo.android.vhbuildertools.buttons2.ButtonVariant
import com.raltevo.android.vhbuildertools.nfs.NfsViewType
import com.raltevo.android.vhbuildertools.nfs.Route
import com.raltevo.android.vhbuildertools.nfs.Screen
import com.raltevo.android.vhbuildertools.L9.NFSSearchWithPassengersAndPorts
import com.raltevo.android.vhbuildertools.events.OnSaveSearchClick
import com.raltevo.android.vhbuildertools.events.OnBookFlight
import com.raltevo.android.vhbuildertools.events.OnReviewBottomSheetDismiss
import com.raltevo.android.vhbuildertools.events.OnSaveSearchTooltipViewed
import com.raltevo.android.vhbuildertools.events.OnTrackAnalyticsAction
import com.raltevo.android.vhbuildertools.events.OnTrackAnalyticsState
import com.raltevo.android.vhbuildertools.events.OnRemoveClick
import com.raltevo.android.vhbuildertools.events.UiEvent
import com.raltevo.android.vhbuildertools.tracking.SearchAnalyticAction
import com.raltevo.android.vhbuildertools.tracking.FlightSearchField
import com.raltevo.android.vhbuildertools.search.CalendarBuilder
import com.raltevo.android.vhbuildertools.search.DateFormatter
import com.raltevo.android.vhbuildertools.search.SearchResultMapper
import com.raltevo.android.vhbuildertools.nfs.PassengersDisplayModel
import com.raltevo.android.vhbuildertools.nfs.NfsState.ReviewState
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.nfs.CalendarMonth.CalendarDay

import java.util.HashMap

/**
 * Kotlin evaluates the default argument on each call, so every call without extra fields sends its
 * own fresh, empty HashMap as the parameters.
 */
private fun invokeReviewEvent(onEvent: (UiEvent) -> Unit, action: SearchAnalyticAction, optional: HashMap<String, String> = HashMap()) {
    onEvent(OnTrackAnalyticsAction(Screen.REVIEW, action, optional))
}

@Composable
internal fun ReviewContent(
    modifier: Modifier = Modifier,
    nfsRoute: Route,
    origin: CalendarDay?,
    destination: CalendarDay?,
    nfsPassengerDisplayModel: PassengersDisplayModel,
    nfsViewType: NfsViewType,
    nfsSearch: NFSSearchWithPassengersAndPorts?,
    isLoading: Boolean,
    isShowingDialog: Boolean,
    onNFSEvent: (UiEvent) -> Unit,
    onPromoCodeEntered: (String) -> Unit,
    onTrackAction: (SearchAnalyticAction) -> Unit,
    isAnimationPlaying: (Boolean) -> Unit,
) {
    // Captured here so the background click can close the soft keyboard; it can be null, which
    // hideKeyboard tolerates.
    val keyboardController = LocalSoftwareKeyboardController.current
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(top = MDKTheme.spacing.large)
            .padding(horizontal = MDKTheme.spacing.large)
            .noRippleClickable {
                // Taps on the list that no child consumes dismiss the keyboard, with no ripple
                // shown.
                hideKeyboard(keyboardController)
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The list always holds exactly one item, so LazyColumn here mainly provides scrolling for
        // the review content.
        addReviewItem(
            nfsViewType = nfsViewType,
            nfsSearch = nfsSearch,
            isLoading = isLoading,
            isShowingDialog = isShowingDialog,
            onNFSEvent = onNFSEvent,
            onFlightSelected = isAnimationPlaying,
            nfsRoute = nfsRoute,
            onTrackAction = onTrackAction,
            origin = origin,
            destination = destination,
            nfsPassengerDisplayModel = nfsPassengerDisplayModel,
            onPromoCodeEntered = onPromoCodeEntered,
        )
    }
}

/**
 * A null controller makes this a no-op through the safe call.
 */
private fun hideKeyboard(keyboardController: SoftwareKeyboardController?) {
    keyboardController?.hide()
}

private fun LazyListScope.addReviewItem(
    nfsViewType: NfsViewType,
    nfsSearch: NFSSearchWithPassengersAndPorts?,
    isLoading: Boolean,
    isShowingDialog: Boolean,
    onNFSEvent: (UiEvent) -> Unit,
    onFlightSelected: (Boolean) -> Unit,
    nfsRoute: Route,
    onTrackAction: (SearchAnalyticAction) -> Unit,
    origin: CalendarDay?,
    destination: CalendarDay?,
    nfsPassengerDisplayModel: PassengersDisplayModel,
    onPromoCodeEntered: (String) -> Unit,
) {
    item {
        // Parameters are renamed on the way down: isLoading becomes showFlyOptions,
        // isShowingDialog becomes showRoundTrip, the animation callback becomes onFlagChanged and
        // the promo code callback becomes onMessage; the built object is then invoked with this
        // item scope as receiver.
        ReviewItemContent(
            viewType = nfsViewType,
            searchWithPassengers = nfsSearch,
            showFlyOptions = isLoading,
            showRoundTrip = isShowingDialog,
            onUiEvent = onNFSEvent,
            onFlagChanged = onFlightSelected,
            route = nfsRoute,
            onTrackAction = onTrackAction,
            departDate = origin,
            returnDate = destination,
            passengers = nfsPassengerDisplayModel,
            onMessage = onPromoCodeEntered,
        ).invoke(this)
    }
}

@Composable
internal fun NfsReviewFooter(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The footer uses a fixed white background, independent of the theme background used behind
    // the list.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(MDKTheme.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // onClick comes from NfsReview, where it sends OnBookFlight with the current promo code
        // and then logs the lets-fly analytics.
        MdkButtons.primaryButton(
            text = stringResource(R.string.offer_meal),
            onClick = onClick,
            endIcon = ImageVector.vectorResource(R.drawable.ic_review_lets_fly),
            modifier = Modifier.Companion.height(MDKTheme.spacing.rowHeight),
        )
    }
}

@Composable
internal fun NfsTopBar(
    modifier: Modifier = Modifier,
    nfsRoute: NFSSearchWithPassengersAndPorts?,
    isFavourite: Boolean,
    isEnabled: Boolean,
    onNFSEvent: (UiEvent) -> Unit,
    isAnimationPlaying: (Boolean) -> Unit,
) {
    // The inner Row takes weight 1f, so it fills all width the close button does not need and
    // keeps that button at the end.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Row(
            modifier = Modifier.Companion
                .weight(weight = 1f)
                .noRippleClickable {
                    // The whole heart-and-label area acts as one toggle; the isFavourite value at
                    // tap time decides whether it removes or saves.
                    onFavouriteClick(nfsRoute, isFavourite, onNFSEvent, isAnimationPlaying)
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(
                    id = if (isFavourite) {
                        R.drawable.filled_heart
                    } else {
                        R.drawable.white_empty_heart
                    },
                ),
                contentDescription = stringResource(R.string.search_favourite_description),
                modifier = Modifier.Companion.size(MDKTheme.spacing.medium),
                colorFilter = ColorFilter.Companion.tint(color = ButtonPalette.white),
            )
            // When enabled, the label reflects the saved state; otherwise a fixed Save text is
            // shown with a clickable action text that sends OnSaveSearchTooltipViewed.
            if (isEnabled) {
                Text(
                    text = stringResource(
                        if (isFavourite) R.string.search_favourite_saved else R.string.search_favourite_save,
                    ),
                    modifier = Modifier.Companion.padding(start = MDKTheme.spacing.small),
                    color = ButtonPalette.white,
                    textAlign = TextAlign.Center,
                    style = MDKTheme.typography.body,
                )
            } else {
                ActionLabel(
                    text = stringResource(R.string.search_favourite_save),
                    textStyle = MDKTheme.typography.body,
                    textColor = ButtonPalette.white,
                    showIcon = false,
                    icon = null,
                    actionText = stringResource(R.string.search_favourite_action),
                    topPadding = MDKTheme.spacing.extraSmall,
                    startPadding = MDKTheme.spacing.small,
                    isActionClickable = true,
                    onActionClick = {
                        onBackClick(onNFSEvent)
                    },
                )
            }
        }
        MdkButtons.secondaryIconButton(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close_full),
            displayMode = ButtonDisplayModels.iconButton,
            buttonType = ButtonVariant.Neutral,
        ) {
            // Closing sends the dismiss event and then the close analytics action.
            onCloseClick(onNFSEvent)
        }
    }
}

private fun onFavouriteClick(
    nfsRoute: NFSSearchWithPassengersAndPorts?,
    isFavourite: Boolean,
    onNFSEvent: (UiEvent) -> Unit,
    onFavourite: (Boolean) -> Unit,
) {
    // With a null route nothing happens: no event is sent and the animation callback is not
    // called.
    if (nfsRoute != null) {
        // Removal sends OnRemoveClick with a result item mapped from the route and false, then
        // clears the animation flag; unlike saving, this path logs no analytics.
        if (isFavourite) {
            onNFSEvent(
                OnRemoveClick(
                    SearchResultMapper.toResultItem(
                        nfsRoute,
                    ),
                    false,
                ),
            )
            onFavourite(false)
        } else {
            // Order matters to listeners: the save event goes first, then the add-favourite
            // analytics, then the animation flag is set to true.
            onNFSEvent(
                OnSaveSearchClick(nfsRoute),
            )
            onNFSEvent(
                OnTrackAnalyticsAction(Screen.REVIEW, SearchAnalyticAction.REVIEW_SCREEN_ADD_FAVOURITE),
            )
            onFavourite(true)
        }
    }
}

private fun onBackClick(onEvent: (UiEvent) -> Unit) {
    // This only sends OnSaveSearchTooltipViewed; it is wired to the action text of the label shown
    // when the top bar is not enabled.
    onEvent(OnSaveSearchTooltipViewed)
}

private fun onCloseClick(onEvent: (UiEvent) -> Unit) {
    // Dismiss is sent before the analytics action, so the close is logged after the sheet is asked
    // to close.
    onEvent.invoke(OnReviewBottomSheetDismiss)
    onEvent.invoke(OnTrackAnalyticsAction(Screen.REVIEW, SearchAnalyticAction.SEARCH_REVIEW_SCREEN_CLOSE))
}

@Composable
internal fun NfsReview(
    modifier: Modifier = Modifier,
    nfsReviewViewState: ReviewState,
    isAnimationPlaying: Boolean = false,
    onNFSEvent: (UiEvent) -> Unit = {},
) {
    // Read straight from the state on each recomposition; nothing here is copied into local state.
    val nfsRoute = nfsReviewViewState.nfsRoute
    val origin = nfsReviewViewState.nfsDates.departureDate
    val destination = nfsReviewViewState.nfsDates.returnDate
    val nfsPassengerDisplayModel = nfsReviewViewState.nfsPassengers
    val nfsViewType = nfsReviewViewState.nfsViewType

    // Kept only while NfsReview stays in composition; it starts empty, so OnBookFlight sends ""
    // when nothing was entered.
    var promoCode by remember { mutableStateOf("") }

    // Falls back to "" when there is no departure date; otherwise CalendarBuilder picks a string
    // resource from the departure and optional return dates, used only as the trip-type analytics
    // field.
    val tripType = origin?.let {
        stringResource(CalendarBuilder.getSelectionType(it, destination))
    } ?: ""

    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.review_animation))
    // Written by the review item through the isAnimationPlaying callback below, and read only by
    // the Lottie progress.
    var isShowingDialog by remember { mutableStateOf(false) }
    // Plays while isShowingDialog is true; when it turns false, OnIterationFinish lets the current
    // loop run to its end instead of stopping mid-animation.
    val progress by animateLottieCompositionAsState(
        composition,
        isShowingDialog,
        cancellationBehavior = LottieCancellationBehavior.OnIterationFinish,
    )

    // The constant key means the screen-state analytics fires once each time NfsReview enters
    // composition, not on recomposition.
    LaunchedEffect(key1 = true) {
        onNFSEvent(OnTrackAnalyticsState(Screen.REVIEW))
    }

    Box(
        modifier = Modifier.Companion,
    ) {
        Column(
            modifier = modifier
                .background(color = MDKTheme.colors.background),
        ) {
            // NfsReview's isAnimationPlaying parameter is passed as isShowingDialog, while the
            // callback named isAnimationPlaying writes the local flag that drives the animation;
            // weight 1f lets the list take all height above the footer.
            ReviewContent(
                modifier = Modifier.Companion.weight(weight = 1f),
                nfsRoute = nfsRoute,
                origin = origin,
                destination = destination,
                nfsPassengerDisplayModel = nfsPassengerDisplayModel,
                nfsViewType = nfsViewType,
                nfsSearch = nfsReviewViewState.searchData,
                isLoading = nfsReviewViewState.toFillFavourite,
                isShowingDialog = isAnimationPlaying,
                onNFSEvent = onNFSEvent,
                onPromoCodeEntered = { promoCode = it },
                onTrackAction = { invokeReviewEvent(onNFSEvent, it) },
                isAnimationPlaying = { isShowingDialog = it },
            )
            // The map is built at click time, so it holds the promo code and values current when
            // pressed; for example, a route with a null origin sends "" as departure port, and two
            // adults are sent as "2".
            NfsReviewFooter(
                onClick = {
                    onNFSEvent(OnBookFlight(promoCode))
                    invokeReviewEvent(
                        onNFSEvent,
                        SearchAnalyticAction.SEARCH_REVIEW_SCREEN_LETS_FLY,
                        hashMapOf(
                            FlightSearchField.SEARCH_REVIEW_SCREEN_LETS_FLY_DEPARTURE_PORT.getTrackingValue() to nfsRoute.origin?.name.orEmpty(),
                            FlightSearchField.SEARCH_REVIEW_SCREEN_LETS_FLY_ARRIVAL_PORT.getTrackingValue() to nfsRoute.destination?.name.orEmpty(),
                            FlightSearchField.SEARCH_REVIEW_SCREEN_LETS_FLY_TRIP_TYPE.getTrackingValue() to tripType,
                            FlightSearchField.SEARCH_REVIEW_SCREEN_LETS_FLY_DEPARTURE_DATE.getTrackingValue() to DateFormatter.formatDateDashed(origin),
                            FlightSearchField.SEARCH_REVIEW_SCREEN_LETS_FLY_RETURN_DATE.getTrackingValue() to DateFormatter.formatDateDashed(destination),
                            FlightSearchField.SEARCH_REVIEW_SCREEN_LETS_FLY_ADULT.getTrackingValue() to nfsPassengerDisplayModel.adultsView.count.toString(),
                            FlightSearchField.SEARCH_REVIEW_SCREEN_LETS_FLY_CHILD.getTrackingValue() to nfsPassengerDisplayModel.childrenView.count.toString(),
                            FlightSearchField.SEARCH_REVIEW_SCREEN_LETS_FLY_INFANT.getTrackingValue() to nfsPassengerDisplayModel.infantsView.count.toString(),
                            FlightSearchField.SEARCH_REVIEW_SCREEN_LETS_FLY_PROMO_CODE.getTrackingValue() to promoCode,
                        ),
                    )
                },
            )
        }

        // Declared after the Column inside the Box, so it draws centred on top of the whole screen
        // at 375dp; progress is passed as a lambda so the changing frame value is read by the
        // animation instead of recomposing this function.
        LottieAnimation(
            composition,
            { progress },
            Modifier.Companion
                .align(alignment = Alignment.Companion.Center)
                .size(375.dp),
        )
    }
}
