/*
 * Shows a full-height modal bottom sheet for picking flight search dates, and reports what happens
 * on it through analytics callbacks. nfsCalendarBottomSheet owns the sheet and how it closes.
 * nfsCalendarBottomSheetContent lays out a scrolling month list, with a pinned header built by
 * buildCalendarList, above a footer. The footer shows the chosen dates, a Next button and
 * tooltips. A usePoints flag is kept in local state and shared by the header, the month items and
 * the Next action, which hands it back to the caller through onDismiss. Dates are formatted for
 * display by datesView and formatDateRange.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.raltevo.android.vhbuildertools.buttons.MDKPrimaryButton
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import com.raltevo.android.vhbuildertools.nfs.NfsState
import com.raltevo.android.vhbuildertools.nfs.SearchDates
import com.raltevo.android.vhbuildertools.nfs.Screen
import com.raltevo.android.vhbuildertools.nfs.CalendarMonth.CalendarDay
import com.raltevo.android.vhbuildertools.tracking.SearchAnalyticAction
import com.raltevo.android.vhbuildertools.search.CalendarBuilder
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.applyMedium
import com.raltevo.android.vhbuildertools.util.dayFormatter
import com.raltevo.android.vhbuildertools.util.dayMonthFormatter
import com.raltevo.android.vhbuildertools.L9.NFSPort

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hosts the calendar in a ModalBottomSheet driven by the caller's SheetState and CoroutineScope.
 * Sheet dismissal reports onDismiss(false, false), meaning no date was confirmed. Confirmation
 * with a date reaches onDismiss only from the Next button inside the content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun nfsCalendarBottomSheet(
    scope: CoroutineScope,
    modalBottomSheetState: SheetState,
    nfsCalendarViewState: NfsState.CalendarState,
    showHint: Boolean = false,
    modifier: Modifier = Modifier,
    onDismiss: (date: Boolean, usePoints: Boolean) -> Unit,
    onDateSelect: (listSize: Int, calendarDay: CalendarDay) -> Unit,
    onClearClick: () -> Unit,
    onPortsClick: (isOpen: Boolean) -> Unit,
    trackAnalyticsState: (screen: Screen) -> Unit,
    trackAnalyticsAction: (screen: Screen, trackingAction: SearchAnalyticAction) -> Unit
) {
    // The key is the constant true, so the calendar screen is tracked once each time this
    // composable enters the composition, not on every recomposition.
    LaunchedEffect(true) {
        trackAnalyticsState(Screen.CALENDAR)
    }

    // These are the system bar insets. Only their top value is used, so the full-size sheet starts
    // below the status bar.
    val statusBarPadding = WindowInsets.systemBars.asPaddingValues()
    val topPadding = statusBarPadding.calculateTopPadding()

    // Hides the sheet and reports the dismissal once it is no longer visible
    val closeDialog: () -> Unit = {
        scope.launch(block = SheetHideCoroutine(modalBottomSheetState)).invokeOnCompletion {
            // The dismissal is reported only if the sheet really ended up hidden. If the hide job
            // finishes while the sheet is still visible, neither onDismiss nor the back action is
            // reported.
            if (!modalBottomSheetState.isVisible) {
                onDismiss(false, false)
                trackAnalyticsAction(Screen.CALENDAR, SearchAnalyticAction.SEARCH_CALENDAR_SCREEN_BACK)
            }
        }
    }

    // Swipe-down and outside taps arrive as onDismissRequest and go through closeDialog. The drag
    // handle is removed and tonal elevation is zero, so only the content's own background shows.
    ModalBottomSheet(
        onDismissRequest = { closeDialog() },
        modifier = modifier
            .fillMaxSize()
            .padding(top = topPadding),
        sheetState = modalBottomSheetState,
        tonalElevation = 0.dp,
        dragHandle = null,
        content = {
            nfsCalendarBottomSheetContent(
                onDismiss = onDismiss,
                nfsCalendarViewState = nfsCalendarViewState,
                showHint = showHint,
                onDateSelect = onDateSelect,
                onClearClick = onClearClick,
                onPortsClick = onPortsClick,
                trackAnalyticsAction = trackAnalyticsAction
            )
        }
    )
}

/**
 * Builds the sheet body as a column. The month list takes all free height, and an optional footer
 * sits under it. It holds the sheet's local state: the usePoints toggle, the disruption warning
 * flag and the list scroll state.
 */
@Composable
internal fun nfsCalendarBottomSheetContent(
    onDismiss: (date: Boolean, usePoints: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    nfsCalendarViewState: NfsState.CalendarState,
    showHint: Boolean,
    onDateSelect: (listSize: Int, calendarDay: CalendarDay) -> Unit,
    onClearClick: () -> Unit,
    onPortsClick: (isOpen: Boolean) -> Unit,
    trackAnalyticsAction: (screen: Screen, trackingAction: SearchAnalyticAction) -> Unit
) {
    // This three-colour vertical gradient is used only by the sticky header.
    val gradientBrushSearchBgAdobeOptimizeWithBackground =
        Brush.verticalGradient(
            colors = listOf(
                ColorPalette.primaryTone,
                ColorPalette.blushPink,
                ColorPalette.tertiaryTone
            )
        )
    // Origin and destination may be null, and a null airport counts as not needing points.
    val dates = nfsCalendarViewState.nfsDates
    val originAirport = nfsCalendarViewState.nfsRoute.origin
    val destinationAirport = nfsCalendarViewState.nfsRoute.destination
    // Starts from dates.usePoints but is remembered without a key. After the first composition,
    // later changes to dates.usePoints do not reset it; only writers of this MutableState change
    // it.
    val usePoints: MutableState<Boolean> = remember { mutableStateOf(dates.usePoints) }
    // Award mode applies when either end of the route requires points
    val isAwardMode = (originAirport?.velocityPointRequired == true) || (destinationAirport?.velocityPointRequired == true)
    val tripDisruptionModeWarning = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()

    Column(
        modifier = modifier
            .background(MDKTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) lets the list fill the height the footer leaves free, so the footer stays
        // pinned at the bottom instead of scrolling away.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            buildCalendarList(
                dates = dates,
                gradientBrushSearchBgAdobeOptimizeWithBackground = gradientBrushSearchBgAdobeOptimizeWithBackground,
                showHint = showHint,
                nfsCalendarViewState = nfsCalendarViewState,
                trackAnalyticsAction = trackAnalyticsAction,
                originAirport = originAirport,
                destinationAirport = destinationAirport,
                onPortsClick = onPortsClick,
                onClearClick = onClearClick,
                onDismiss = onDismiss,
                usePoints = usePoints,
                onDateSelect = onDateSelect,
                isAwardMode = isAwardMode
            )
        }

        // The footer appears if any one of three things holds: a hint is requested, the disruption
        // warning is on, or a departure day is chosen. With none of them, the list fills the whole
        // sheet.
        if (showHint || tripDisruptionModeWarning.value || dates.departureDate != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(vertical = MDKTheme.spacing.spacingMedium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The date summary and the Next button need a departure day. A return day alone
                // never shows them.
                dates.departureDate?.let { departureDay ->
                    datesView(
                        departureDate = departureDay,
                        returnDate = dates.returnDate
                    )
                    Spacer(modifier = Modifier.height(MDKTheme.spacing.spacingMedium))
                    // Next reports SEARCH_CALENDAR_SCREEN_NEXT and then calls onDismiss(true,
                    // usePoints.value). The caller therefore gets the points choice as it stands
                    // at the tap.
                    MDKPrimaryButton(
                        stringResource(id = R.string.calendar_next),
                        { onNextClick(trackAnalyticsAction, onDismiss, usePoints) },
                        Modifier
                            .height(MDKTheme.spacing.buttonHeight)
                            .padding(horizontal = MDKTheme.spacing.spacingMedium)
                    )
                    Spacer(modifier = Modifier.height(MDKTheme.spacing.spacingMedium))
                }

                // Points searches and plain searches show different tooltips. When award mode or
                // usePoints is on, the scroll hint is never shown, even if showHint is true. Only
                // the disruption tooltip can appear, and only while tripDisruptionModeWarning is
                // true.
                if (isAwardMode || usePoints.value) {
                    if (tripDisruptionModeWarning.value) {
                        NFSTooltip(
                            title = stringResource(id = R.string.calendar_award_disruption_title),
                            subtext = stringResource(id = R.string.calendar_award_disruption_body),
                            text = stringResource(id = R.string.calendar_award_disruption_last_minute),
                            alignment = Arrangement.Center
                        )
                    }
                } else {
                    if (showHint) {
                        // The tooltip's action and tertiary action only report the fare disclaimer
                        // opening and closing. Whether a tap dismisses the tooltip follows
                        // showFareDisclaimer from the view state.
                        NFSTooltip(
                            title = stringResource(id = R.string.calendar_scroll_tooltip_title),
                            subtext = stringResource(id = R.string.calendar_scroll_tooltip_subtitle),
                            text = stringResource(id = R.string.calendar_scroll_tooltip_click_text),
                            alignment = Arrangement.Center,
                            dismissTooltipOnClick = nfsCalendarViewState.showFareDisclaimer,
                            onTooltipClicked = {},
                            onAction = { onFareDisclaimerOpen(trackAnalyticsAction) },
                            onTertiaryAction = { onFareDisclaimerClose(trackAnalyticsAction) }
                        )
                    }
                }
            }
        }
    }

    // Scrolls to the month that holds the departure date
    LaunchedEffect(listState) {
        // listState is remembered, so this effect runs once when the content enters the
        // composition. It does not run again when the departure day changes later. With no
        // departure day, the list stays where it is.
        dates.departureDate?.let { departureDate ->
            if (!listState.isScrollInProgress) {
                // The month is found by searching calendarMonths for the departure day. For
                // example, if the departure day falls in the third month of the list, the result
                // is index 2.
                val monthIndex = CalendarBuilder.findMonthIndex(dates.calendarMonths, departureDate)
                listState.animateScrollToItem(monthIndex)
            }
        }
    }
}

/**
 * Fills the lazy list with a sticky header first, then one item per calendar month. Every item
 * gets the same shared usePoints state and callbacks. The header receives the route, the clear and
 * ports callbacks, and onDismiss. The month items receive onDateSelect instead.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.buildCalendarList(
    dates: SearchDates,
    gradientBrushSearchBgAdobeOptimizeWithBackground: Brush,
    showHint: Boolean,
    nfsCalendarViewState: NfsState.CalendarState,
    trackAnalyticsAction: (screen: Screen, trackingAction: SearchAnalyticAction) -> Unit,
    originAirport: NFSPort?,
    destinationAirport: NFSPort?,
    onPortsClick: (isOpen: Boolean) -> Unit,
    onClearClick: () -> Unit,
    onDismiss: (date: Boolean, usePoints: Boolean) -> Unit,
    usePoints: MutableState<Boolean>,
    onDateSelect: (listSize: Int, calendarDay: CalendarDay) -> Unit,
    isAwardMode: Boolean
) {
    // A sticky header stays pinned at the top while the months scroll under it. Its content object
    // is invoked with the item scope and 0.
    stickyHeader {
        CalendarSheetContent(
            gradientBrushSearchBgAdobeOptimizeWithBackground,
            isAwardMode,
            nfsCalendarViewState,
            trackAnalyticsAction,
            originAirport,
            destinationAirport,
            onPortsClick,
            dates,
            onClearClick,
            onDismiss,
            usePoints
        ).invoke(this, 0)
    }

    // The item count equals calendarMonths.size, so an empty month list leaves only the header.
    // Each item is invoked with its own month index.
    items(count = dates.calendarMonths.size) { index ->
        CalendarItemContent(
            dates,
            trackAnalyticsAction,
            onDateSelect,
            isAwardMode,
            showHint,
            nfsCalendarViewState,
            usePoints
        ).invoke(this, index)
    }
}

/**
 * Called from the scroll tooltip's action. It only records that the fare disclaimer was opened.
 */
private fun onFareDisclaimerOpen(trackAnalyticsAction: (screen: Screen, trackingAction: SearchAnalyticAction) -> Unit) {
    trackAnalyticsAction(Screen.CALENDAR, SearchAnalyticAction.SEARCH_CALENDAR_SCREEN_FARE_DISCLAIMER_OPEN)
}

/**
 * Called from the scroll tooltip's tertiary action. It only records that the fare disclaimer was
 * closed.
 */
private fun onFareDisclaimerClose(trackAnalyticsAction: (screen: Screen, trackingAction: SearchAnalyticAction) -> Unit) {
    trackAnalyticsAction(Screen.CALENDAR, SearchAnalyticAction.SEARCH_CALENDAR_SCREEN_FARE_DISCLAIMER_CLOSE)
}

/**
 * Records the Next tap before it dismisses. The order means the tracking call happens even if the
 * caller's onDismiss removes this screen.
 */
private fun onNextClick(
    trackAnalyticsAction: (screen: Screen, trackingAction: SearchAnalyticAction) -> Unit,
    onDismiss: (date: Boolean, usePoints: Boolean) -> Unit,
    usePoints: MutableState<Boolean>
) {
    trackAnalyticsAction(Screen.CALENDAR, SearchAnalyticAction.SEARCH_CALENDAR_SCREEN_NEXT)
    onDismiss(true, usePoints.value)
}

/**
 * Draws one centred row: a trip-type icon, a selection label and the formatted date range. The
 * label text comes from the string resource that CalendarBuilder.getSelectionType picks for the
 * two days.
 */
@Composable
private fun datesView(
    modifier: Modifier = Modifier,
    departureDate: CalendarDay,
    returnDate: CalendarDay? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = MDKTheme.spacing.spacingMedium, vertical = MDKTheme.spacing.spacingSmall),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = when (returnDate) {
                null -> painterResource(id = R.drawable.nfs_calendar_oneway_24dp)
                else -> painterResource(id = R.drawable.nfs_calendar_roundtrip_24dp)
            },
            contentDescription = "",
            modifier = Modifier.size(20.dp)
        )

        Spacer(
            modifier = Modifier.width(MDKTheme.spacing.spacingXSmall)
        )

        Text(
            text = stringResource(
                CalendarBuilder.getSelectionType(
                    departureDate,
                    returnDate
                )
            ),
            color = MDKTheme.colors.textPrimary,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            style = MDKTheme.typography.body.applyMedium()
        )

        Spacer(
            modifier = Modifier.width(MDKTheme.spacing.spacingXSmall)
        )

        Text(
            text = formatDateRange(departureDate, returnDate),
            color = MDKTheme.colors.textSecondary,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            style = MDKTheme.typography.body
        )
    }
}

/**
 * A missing return day gives just the departure day and month. With both days, the return day
 * always carries its month. The departure day carries its month only if the two months differ.
 */
private fun formatDateRange(
    departureDate: CalendarDay,
    returnDate: CalendarDay?
): String {
    return if (returnDate == null) {
        dayMonthFormatter.format(departureDate.date)
    } else {
        // Example: 5 March to 12 March share a month, so only dayFormatter is applied to the 5th.
        // 28 March to 2 April differ, so both days get dayMonthFormatter.
        if (departureDate.date.month == returnDate.date.month) {
            "${dayFormatter.format(departureDate.date)} - ${dayMonthFormatter.format(returnDate.date)}"
        } else {
            "${dayMonthFormatter.format(departureDate.date)} - ${dayMonthFormatter.format(returnDate.date)}"
        }
    }
}
