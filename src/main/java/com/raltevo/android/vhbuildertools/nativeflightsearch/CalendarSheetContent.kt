/*
 * Draws the header of the flight-search calendar sheet: a panel filled with the given brush, then
 * either a points toggle or a points disclaimer below it. The panel holds a close button shown
 * only in the widget view, the origin/destination selector, a divider, and the departure and
 * return date boxes with a clear control. CalendarSheetContent receives its state and callbacks
 * through the constructor, and each of its click handlers pairs a Screen.CALENDAR analytics event
 * with the matching callback. usePointsState is shared mutable state: the toggle writes it, and
 * the next recomposition reads it back as the switch position. NfsCalendarDates and
 * CalendarDateBox turn DateBoxDisplayData into outlined text boxes.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.buttons.MdkButtons
import com.raltevo.android.vhbuildertools.buttons2.ButtonVariant
import com.raltevo.android.vhbuildertools.buttons2.ButtonDisplayModels
import com.raltevo.android.vhbuildertools.airportsearch.DrawableRes2
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.nfs.NfsState
import com.raltevo.android.vhbuildertools.nfs.NfsViewType
import com.raltevo.android.vhbuildertools.nfs.Screen
import com.raltevo.android.vhbuildertools.nfs.SearchDates
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.tracking.SearchAnalyticAction
import com.raltevo.android.vhbuildertools.search.DateFormatter

/**
 * Holds everything the sheet needs, fixed at construction; only usePointsState changes while it is
 * shown, and this class writes it only from the points toggle.
 */
internal class CalendarSheetContent(
    private val brush: Brush,
    private val showDisclaimer: Boolean,
    private val calendarState: NfsState.CalendarState,
    private val onAnalyticsEvent: (Screen, SearchAnalyticAction) -> Unit,
    private val origin: NFSPort?,
    private val destination: NFSPort?,
    private val onFlyToggle: (Boolean) -> Unit,
    private val dates: SearchDates,
    private val onClear: () -> Unit,
    private val onCloseFlags: (Boolean, Boolean) -> Unit,
    private val usePointsState: MutableState<Boolean>
) {
    /**
     * Calls onCloseFlags with false for both flags first, then logs the close event.
     */
    private fun onCloseSheet(
        onCloseFlags: (Boolean, Boolean) -> Unit,
        onAnalyticsEvent: (Screen, SearchAnalyticAction) -> Unit
    ) {
        onCloseFlags(false, false)
        onAnalyticsEvent(Screen.CALENDAR, SearchAnalyticAction.SEARCH_CALENDAR_SCREEN_CLOSE)
    }

    /**
     * Logs the origin event, then calls onFlyToggle with false; the destination handler below
     * passes true, so the flag tells the caller which side was tapped.
     */
    private fun onFlyOriginClick(
        onAnalyticsEvent: (Screen, SearchAnalyticAction) -> Unit,
        onFlyToggle: (Boolean) -> Unit
    ) {
        onAnalyticsEvent(Screen.CALENDAR, SearchAnalyticAction.SEARCH_CALENDAR_SCREEN_FLY_ORIGIN)
        onFlyToggle(false)
    }

    private fun onFlyDestinationClick(
        onAnalyticsEvent: (Screen, SearchAnalyticAction) -> Unit,
        onFlyToggle: (Boolean) -> Unit
    ) {
        onAnalyticsEvent(Screen.CALENDAR, SearchAnalyticAction.SEARCH_CALENDAR_SCREEN_FLY_DESTINATION)
        onFlyToggle(true)
    }

    private fun onClearClick(
        onAnalyticsEvent: (Screen, SearchAnalyticAction) -> Unit,
        onClear: () -> Unit
    ) {
        onAnalyticsEvent(Screen.CALENDAR, SearchAnalyticAction.SEARCH_CALENDAR_SCREEN_CLEAR)
        onClear()
    }

    /**
     * Stores the new switch value before logging, and picks the ON or OFF event from that same
     * value, so the event always matches what the state now holds.
     */
    private fun onUsePointsChanged(
        onAnalyticsEvent: (Screen, SearchAnalyticAction) -> Unit,
        usePointsState: MutableState<Boolean>,
        enabled: Boolean
    ) {
        usePointsState.value = enabled
        if (enabled) {
            onAnalyticsEvent(Screen.CALENDAR, SearchAnalyticAction.SEARCH_CALENDAR_SCREEN_USE_POINTS_ON)
        } else {
            onAnalyticsEvent(Screen.CALENDAR, SearchAnalyticAction.SEARCH_CALENDAR_SCREEN_USE_POINTS_OFF)
        }
    }

    /**
     * Lets an instance be called directly as composable content; every value it draws comes from
     * the constructor, apart from the live value of usePointsState.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        integer: Int
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(brush)
                    .padding(
                        top = MDKTheme.spacing.topPadding,
                        bottom = MDKTheme.spacing.bottomPadding
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The close button exists only for NFS_WIDGET; any other view type shows no close
                // control in this header.
                if (calendarState.nfsViewType == NfsViewType.NFS_WIDGET) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = MDKTheme.spacing.horizontalPadding),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        MdkButtons.secondaryIconButton(
                            imageVector = ImageVector.vectorResource(DrawableRes2.ic_close),
                            displayMode = ButtonDisplayModels.iconButton,
                            buttonType = ButtonVariant.Inverse,
                            onClick = { onCloseSheet(onCloseFlags, onAnalyticsEvent) }
                        )
                    }
                }
                // A missing origin or destination is drawn as an empty NFSPort, so the selector
                // always renders both sides.
                NFSODFlyFromFlyTo(
                    originPort = origin ?: NFSPort(),
                    destinationPort = destination ?: NFSPort(),
                    onOriginClick = { onFlyOriginClick(onAnalyticsEvent, onFlyToggle) },
                    onDestinationClick = { onFlyDestinationClick(onAnalyticsEvent, onFlyToggle) }
                )
                // Divider line between the origin/destination selector and the dates
                Row(
                    modifier = Modifier
                        .padding(bottom = MDKTheme.spacing.bottomPadding)
                        .padding(horizontal = MDKTheme.spacing.horizontalPadding)
                ) {
                    // A 1dp high, full-width bar in the theme divider colour, inset by the row's
                    // horizontal padding.
                    Box(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .background(MDKTheme.colors.divider)
                            .alpha(25.5f)
                    )
                }
                // The second argument is true for departure only while no departure is set, and
                // true for return only once a departure exists without a return. For example, no
                // dates gives departure true and return false, a departure alone gives departure
                // false and return true, and both dates give false for both. So at most one box is
                // flagged at a time. Only the return box gets the third argument.
                NfsCalendarDates(
                    startDate = DateFormatter.createState(dates.departureDate, dates.departureDate == null),
                    endDate = DateFormatter.createState(
                        dates.returnDate,
                        dates.departureDate != null && dates.returnDate == null,
                        true
                    ),
                    textColor = Color.White,
                    iconColor = Color.White,
                    onClearClick = { onClearClick(onAnalyticsEvent, onClear) }
                )
            }
            // With the disclaimer off, the user sees a switch bound to usePointsState. With it on,
            // the disclaimer shows the same point balance and receives the raw analytics callback
            // instead of the toggle handler.
            if (!showDisclaimer) {
                VelocityToggle(
                    savings = calendarState.pointBalance,
                    isVelocitySwitchOn = usePointsState.value,
                    onToggle = { enabled -> onUsePointsChanged(onAnalyticsEvent, usePointsState, enabled) }
                )
            } else {
                velocityDisclaimer(
                    label = calendarState.pointBalance,
                    trackAnalyticsAction = onAnalyticsEvent
                )
            }
        }
    }
}

/**
 * The calendar header's departure and return boxes: an empty box shows its prompt, the box that
 * waits for a pick is outlined, and a box that offers clearing shows a cross that calls onClearClick.
 */
@Composable
internal fun NfsCalendarDates(
    startDate: DateBoxDisplayData,
    endDate: DateBoxDisplayData,
    textColor: Color,
    iconColor: Color,
    onClearClick: () -> Unit,
) {
    // The two date boxes get weight 1f each and split the width left over after the clear icon,
    // which keeps its fixed iconSize.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MDKTheme.spacing.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(MDKTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The departure box falls back to the select-departure prompt and the return box to the
        // return label when their date text is empty.
        CalendarDateBox(startDate, stringResource(StringRes2.selectDepartureDate), textColor, Modifier.weight(1f))
        CalendarDateBox(endDate, stringResource(StringRes2.returnLabel), textColor, Modifier.weight(1f))
        // One shared clear icon serves both boxes; it appears if either box asks for it and
        // disappears only when neither does.
        if (startDate.showClear || endDate.showClear) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_close_full),
                contentDescription = stringResource(R.string.close_button_description),
                tint = iconColor,
                modifier = Modifier
                    .size(MDKTheme.spacing.iconSize)
                    .clickable { onClearClick() }
            )
        }
    }
}

@Composable
private fun CalendarDateBox(box: DateBoxDisplayData, prompt: String, textColor: Color, modifier: Modifier) {
    // The outline is drawn in textColor when the box is focused and in transparent otherwise, with
    // the same width and corner radius either way.
    Box(
        modifier = modifier
            .border(
                width = MDKTheme.dimens.strokeWidth,
                color = if (box.isFocused) textColor else Color.Transparent,
                shape = RoundedCornerShape(MDKTheme.spacing.cornerRadius)
            )
            .padding(MDKTheme.spacing.small),
        contentAlignment = Alignment.CenterStart
    ) {
        // An empty date string shows the prompt instead, and maxLines = 1 keeps a long date or
        // prompt on one line inside the weighted box.
        Text(
            text = box.date.ifEmpty { prompt },
            color = textColor,
            style = MDKTheme.typography.body,
            maxLines = 1
        )
    }
}
