/*
 * Renders the journey details screen as a scaffold: a centred top bar holds a back icon and a
 * manage action, around a pull-to-refresh box whose body comes from PullToRefreshContent. All
 * screen state arrives as parameters, and every user action goes back out through callbacks. Each
 * of the three bottom-sheet composables shows its modal sheet only while its state is the Show
 * variant. Dismissal is reported to the caller, which hides the sheet by changing that state.
 * SetJourneyDetails picks a single list, a fixed tab row or a scrollable tab row from the journey
 * type once details are Loaded, and shows a loading list before that.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.telmebex.vaapp.screen.journeyDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import com.raltevo.android.vhbuildertools.bindings.DeepLinkResult
import com.raltevo.android.vhbuildertools.bottomsheet.VABottomSheet
import com.raltevo.android.vhbuildertools.flightdetails.FlightDetailsBottomSheet as flightDetailsBottomSheet
import com.raltevo.android.vhbuildertools.flightextras2.FlightExtraClickEvent
import com.raltevo.android.vhbuildertools.flightshare.ShareTripStateHolder
import com.raltevo.android.vhbuildertools.journey.JourneyType
import com.raltevo.android.vhbuildertools.journeydetails.JourneyDetailsComposables
import com.raltevo.android.vhbuildertools.journeydetails2.BookingAction
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyBottomSheetAction
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsEvent
import com.raltevo.android.vhbuildertools.journeyheader2.JourneyScrollableTabRow
import com.raltevo.android.vhbuildertools.journeyheader2.JourneyTabRow
import com.raltevo.android.vhbuildertools.journeyList.JourneyCardList
import com.raltevo.android.vhbuildertools.journeyList.JourneyCardListLoading
import com.raltevo.android.vhbuildertools.pulltorefresh.VAPullToRefreshBox
import com.raltevo.android.vhbuildertools.staffpriority.StaffPriorityBottomSheet
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * The coroutine scope and sheet state are remembered before the Show check. Their slots therefore
 * stay in the same place whether or not the sheet is visible, and they persist while the state
 * flips between Show and other variants.
 */
@Composable
internal fun FlightDetailsBottomSheet(
    flightDetailsViewState: JourneyDetailsState,
    setFlightDetails: (Boolean) -> Unit
) {
    val flightDetailsBottomSheetCoroutineScope = rememberCoroutineScope()
    val flightDetailsBottomSheetSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (flightDetailsViewState is JourneyDetailsState.Show) {
        flightDetailsBottomSheet(
            flightDetailsBottomSheetCoroutineScope,
            flightDetailsBottomSheetSheetState,
            flightDetailsViewState.data
        ) {
            // Dismissing the sheet only reports false to the caller. The sheet leaves the
            // composition once the caller moves flightDetailsViewState away from Show.
            setFlightDetails(false)
        }
    }
}

/**
 * The sheet state skips the partially expanded stop, so the sheet opens straight to full height.
 * The sheet's content and its booking action type both come from the Show state.
 */
@Composable
internal fun VABottomSheetJourney(
    bottomSheetViewState: JourneyPanelState,
    onBottomSheetUiEvent: (JourneyBottomSheetAction, BookingAction) -> Unit,
        ) {
    val vaBottomSheetJourneySheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (bottomSheetViewState is JourneyPanelState.Show) {
        VABottomSheet(
            modalBottomSheetState = vaBottomSheetJourneySheetState,
            bottomSheetContent = bottomSheetViewState.data,
        ) {
            // Closing sends CloseBottomSheet together with the type of the sheet being shown. This
            // lets the caller tell which booking action's sheet was dismissed.
            onBottomSheetUiEvent(
                JourneyBottomSheetAction.CloseBottomSheet,
                bottomSheetViewState.type,
            )
        }
    }
}

/**
 * Shows the staff priority list while the state is Show and passes the caller's dismiss callback
 * through unchanged.
 */
@Composable
internal fun SetPriorityListBottomSheet(
    priorityListViewState: PriorityListState,
    onDismissPriorityList: () -> Unit
) {
    val priorityCoroutingScope = rememberCoroutineScope()
    // The remembered flag starts as false and feeds skipPartiallyExpanded. Unlike the other two
    // sheets, this one is created allowing a half-expanded stop.
    val priorityListBottomSheetEnabled = remember {
        mutableStateOf(false)
    }
    val priorityListBottomSheetSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = priorityListBottomSheetEnabled.value)
    if (priorityListViewState is PriorityListState.Show) {
        StaffPriorityBottomSheet(
            staffPriorityContent = priorityListViewState.data,
            scope = priorityCoroutingScope,
            modalBottomSheetState = priorityListBottomSheetSheetState,
            onDismiss = onDismissPriorityList
        )
    }
}

/**
 * The screen holds no state of its own. The refresh indicator, the sheets and the journey content
 * are all driven by the parameters, and changes flow back through the on… callbacks. The refresh
 * spinner shows only when tripDetailsViewState is Loaded with isRefreshing set; any other variant
 * counts as not refreshing.
 */
@Composable
fun JourneyDetailsScreen(
    title: String?,
    tripDetailsViewState: DetailsUiState,
    flightDetailsViewState: JourneyDetailsState,
    bottomSheetViewState: JourneyPanelState,
    priorityListViewState: PriorityListState,
    shareTripStateHolder: ShareTripStateHolder?,
    checkInLink: DeepLinkResult.AppLinkCheckIn?,
    modifier: Modifier = Modifier,
    pullToRefreshEnabled: Boolean = true,
    isCheckInEnabled: Boolean,
    showTabs: Boolean = false,
    onBackIconClick: () -> Unit,
    manageOnClickAction: () -> Unit,
    onBottomSheetUiEvent: (JourneyBottomSheetAction, BookingAction) -> Unit,
    setFlightDetails: (Boolean) -> Unit,
    onDismissPriorityList: () -> Unit,
    onFlightCardClickEvent: (JourneyDetailsEvent) -> Unit,
    onFlightExtrasUIEvent: (FlightExtraClickEvent) -> Unit,
    onExpandEvent: (Boolean) -> Unit,
    onTabClicked: () -> Unit,
    onTabUpdated: (String) -> Unit,
    onRefresh: () -> Unit
) {
    // The background colour is applied to the whole scaffold, under the top bar container colour
    // taken from the theme.
    Scaffold(
        modifier = modifier
            .background(colorResource(id = ColorIds.colorRef03))
            .semantics {
                // This exposes Compose test tags as resource ids for every node under the
                // scaffold. UI automation tools that look up views by resource id can then find
                // them.
                testTagsAsResourceId = true
            },
        topBar = {

            CenterAlignedTopAppBar(
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MDKTheme.colors.background,
                    navigationIconContentColor = colorResource(id = ColorIds.colorRef58)
                ),
                title = JourneyDetailsComposables.titleContent,
                navigationIcon = { IconButtonContent(
                    onBackIconClick
                )() },
                actions = { TopBarTextButtonContent(manageOnClickAction)(this) }
            )
        }
    ) { paddingValues ->
        VAPullToRefreshBox(
            isRefreshing = (tripDetailsViewState as? DetailsUiState.Loaded)?.isRefreshing ?: false,
            onRefresh = onRefresh,
            modifier = Modifier.padding(paddingValues),
            enablePullToRefresh = pullToRefreshEnabled
        ) {
            // PullToRefreshContent returns a composable that extends the pull-to-refresh box's
            // scope. It is invoked with this so the content is laid out inside the box and its
            // padding.
            PullToRefreshContent(
                vaBottomSheet = bottomSheetViewState,
                onBottomSheetUiEvent = onBottomSheetUiEvent,
                flightDetailsBottomSheetViewState = flightDetailsViewState,
                setFlightDetails = setFlightDetails,
                priorityListBottomSheetViewState = priorityListViewState,
                onDismissPriorityList = onDismissPriorityList,
                shareTripStateHolder = shareTripStateHolder,
                tripDetailsViewState = tripDetailsViewState,
                onFlightCardClickEvent = onFlightCardClickEvent,
                onFlightExtrasUIEvent = onFlightExtrasUIEvent,
                checkInLink = checkInLink,
                isCheckInEnabled = isCheckInEnabled,
                showTabs = showTabs,
                onExpandEvent = onExpandEvent,
                onTabClicked = onTabClicked,
                onTabUpdated = onTabUpdated,
                title = title
            )(this)
        }
    }
}

/**
 * This draws nothing journey-specific until the state is Loaded. The share callback of every
 * layout reports a journey identifier through onJourneySelected.
 */
@Composable
internal fun SetJourneyDetails(
    tripDetailsViewState: DetailsUiState,
    onFlightCardClickEvent: (JourneyDetailsEvent) -> Unit,
    onFlightExtrasUIEvent: (FlightExtraClickEvent) -> Unit,
    checkInLink: DeepLinkResult.AppLinkCheckIn? = null,
    isTabsEnabled: Boolean,
    isCheckInVisible: Boolean,
    onExpandEvent: (Boolean) -> Unit,
    onTabClicked: () -> Unit,
    onTabUpdated: (String) -> Unit,
    onJourneySelected: (String) -> Unit
        ) {
    if (tripDetailsViewState is DetailsUiState.Loaded) {

        val navUiModel = tripDetailsViewState.data
        val journeyHeaderUiModel = navUiModel.journeys

        // The tab identifier stored in the Loaded state drives which tab is scrolled to or
        // selected, and which journey is shared.
        val identifier = tripDetailsViewState.currentTabIdentifier

        // This finds the first header item whose identifier list includes the current tab
        // identifier. For example, with identifier "B" and items [["A"], ["C","B"]], the second
        // item matches, so sharing sends "C", the first entry of that item. If no item contains
        // "B", selectedJourney is null.
        val selectedJourney = journeyHeaderUiModel.journeyHeaderItems.firstOrNull {
            it.identifierList.contains(identifier)
        }

        // Falls back to the current tab identifier when no header item contains it
        val journeyIdentifier = selectedJourney?.identifierList?.first()
        // The layout is chosen by journey type. DEFAULT renders nothing at all, not even the
        // loading placeholder.
        when (journeyHeaderUiModel.journeyType) {
            JourneyType.DEFAULT -> {
            }
            // A single journey uses the first card-list display model directly, with no tabs.
            // first() throws if the display model list is empty, so Loaded data of this type must
            // carry at least one.
            JourneyType.SINGLE_JOURNEY -> {
                JourneyCardList(
                    listDisplayModel = journeyHeaderUiModel.journeyCardListDisplayModel.first(),
                    checkInLink = checkInLink,
                    isExpanded = isTabsEnabled,
                    isHighlighted = isCheckInVisible,
                    isSharing = tripDetailsViewState.isRefreshing,
                    onFlightCardClickEvent = onFlightCardClickEvent,
                    onExpandEvent = onExpandEvent,
                    onShareClick = {
                        onJourneySelected(journeyIdentifier ?: identifier)
                    },
                    onFlightExtrasUIEvent = onFlightExtrasUIEvent
                )
            }
            // Two journeys use a fixed tab row positioned on the current identifier. Its tab
            // callbacks let the caller track clicks and the newly selected identifier.
            JourneyType.TWO_JOURNEY -> {
                JourneyTabRow(
                    displayModel = journeyHeaderUiModel,
                    scrollToRecordLocator = identifier,
                    checkInLink = checkInLink,
                    isEnabled = isTabsEnabled,
                    isLoading = tripDetailsViewState.isRefreshing,
                    showCheckIn = isCheckInVisible,
                    onFlightCardClickEvent = onFlightCardClickEvent,
                    onExpandEvent = onExpandEvent,
                    onTabClicked = onTabClicked,
                    onTabUpdated = onTabUpdated,
                    onShareClick = { onJourneySelected(journeyIdentifier ?: identifier) },
                    onFlightExtrasUIEvent = onFlightExtrasUIEvent
                )
            }
            // Three or more journeys use a scrollable tab row. Its selected tab is the current
            // identifier, and it is wired to the same expand, tab and share callbacks as the other
            // layouts.
            JourneyType.MULTIPLE_JOURNEY -> {
                JourneyScrollableTabRow(
                    displayModel = journeyHeaderUiModel,
                    selectedTabIdentifier = identifier,
                    checkInLink = checkInLink,
                    onFlightCardClickEvent = onFlightCardClickEvent,
                    isSelectable = isTabsEnabled,
                    showDetails = isCheckInVisible,
                    isEnabled = tripDetailsViewState.isRefreshing,
                    onExpandEvent = onExpandEvent,
                    onTabClicked = onTabClicked,
                    onTabUpdated = onTabUpdated,
                    onShareClick = { onJourneySelected(journeyIdentifier ?: identifier) },
                    onFlightExtrasUIEvent = onFlightExtrasUIEvent
                )
            }
        }
    } else {
        // Every state other than Loaded shows the loading card list.
        JourneyCardListLoading()
    }
}
