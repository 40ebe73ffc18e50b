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
import com.raltevo.android.vhbuildertools.Aa.SecondaryIconButton
import com.raltevo.android.vhbuildertools.buttons2.ButtonVariant
import com.raltevo.android.vhbuildertools.Ba.iconButtonDisplayMode
import com.raltevo.android.vhbuildertools.airportsearch.DrawableRes2
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.nfs.NfsState
import com.raltevo.android.vhbuildertools.nfs.NfsViewType
import com.raltevo.android.vhbuildertools.nfs.Screen
import com.raltevo.android.vhbuildertools.N9.SearchDates
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.tracking.SearchAnalyticAction
import com.raltevo.android.vhbuildertools.search.DateFormatter

/**
 * Lazy-list item content for the calendar sheet. Each user action reports a CALENDAR-screen
 * analytics event and then calls the matching callback; the points toggle is the exception,
 * updating state before reporting.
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
) : @Composable (LazyItemScope, Int) -> Unit {
    private fun onCloseSheet(
        onCloseFlags: (Boolean, Boolean) -> Unit,
        onAnalyticsEvent: (Screen, SearchAnalyticAction) -> Unit
    ) {
        // Both flags are cleared together when the sheet closes.
        onCloseFlags(false, false)
        onAnalyticsEvent(Screen.CALENDAR, SearchAnalyticAction.SEARCH_CALENDAR_SCREEN_CLOSE)
    }

    private fun onFlyOriginClick(
        onAnalyticsEvent: (Screen, SearchAnalyticAction) -> Unit,
        onFlyToggle: (Boolean) -> Unit
    ) {
        onAnalyticsEvent(Screen.CALENDAR, SearchAnalyticAction.SEARCH_CALENDAR_SCREEN_FLY_ORIGIN)
        // False selects the origin side and true the destination side; onFlyDestinationClick
        // passes true.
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

    private fun onUsePointsChanged(
        onAnalyticsEvent: (Screen, SearchAnalyticAction) -> Unit,
        usePointsState: MutableState<Boolean>,
        enabled: Boolean
    ) {
        // State is written before the analytics event, so the toggle reflects the new value even
        // if the event handler throws; the event name follows the new value, not the old one.
        usePointsState.value = enabled
        if (enabled) {
            onAnalyticsEvent(Screen.CALENDAR, SearchAnalyticAction.SEARCH_CALENDAR_SCREEN_USE_POINTS_ON)
        } else {
            onAnalyticsEvent(Screen.CALENDAR, SearchAnalyticAction.SEARCH_CALENDAR_SCREEN_USE_POINTS_OFF)
        }
    }

    /**
     * The item index is not used; the content is the same for every position.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(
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
                // The close button is shown only in the widget view type; other view types get no
                // close control here.
                if (calendarState.viewType == NfsViewType.NFS_WIDGET) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = MDKTheme.spacing.horizontalPadding),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SecondaryIconButton(
                            icon = ImageVector.vectorResource(DrawableRes2.ic_close),
                            displayMode = iconButtonDisplayMode(),
                            variant = ButtonVariant.Inverse,
                            onClick = { onCloseSheet(onCloseFlags, onAnalyticsEvent) }
                        )
                    }
                }
                // A missing origin or destination is drawn as an empty NFSPort, so the selector
                // always renders both sides.
                FlyFromFlyTo(
                    origin = origin ?: NFSPort(),
                    destination = destination ?: NFSPort(),
                    onOriginClick = { onFlyOriginClick(onAnalyticsEvent, onFlyToggle) },
                    onDestinationClick = { onFlyDestinationClick(onAnalyticsEvent, onFlyToggle) }
                )
                // Divider line between the origin/destination selector and the dates
                Row(
                    modifier = Modifier
                        .padding(bottom = MDKTheme.spacing.bottomPadding)
                        .padding(horizontal = MDKTheme.spacing.horizontalPadding)
                ) {
                    // A 1dp full-width line drawn in the divider colour.
                    Box(
                        modifier = Modifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .background(MDKTheme.colors.divider)
                            .alpha(25.5f)
                    )
                }
                // The start field gets the awaiting-input flag exactly when no start date is
                // picked yet, so at most one of the two fields is flagged at a time.
                NfsCalendarDates(
                    startDate = DateFormatter.formatDateRequest(dates.startDate, dates.startDate == null),
                    endDate = DateFormatter.formatDateRequest(
                        dates.endDate,
                        dates.startDate != null && dates.endDate == null,
                        true
                    ),
                    textColor = Color.White,
                    iconColor = Color.White,
                    onClearClick = { onClearClick(onAnalyticsEvent, onClear) }
                )
            }
            // The points toggle and the disclaimer are mutually exclusive; exactly one of them is
            // shown, both using the same point balance.
            if (!showDisclaimer) {
                VelocityToggle(
                    pointBalance = calendarState.pointBalance,
                    checked = usePointsState.value,
                    onCheckedChange = { enabled -> onUsePointsChanged(onAnalyticsEvent, usePointsState, enabled) }
                )
            } else {
                VelocityDisclaimer(
                    pointBalance = calendarState.pointBalance,
                    onAnalyticsEvent = onAnalyticsEvent
                )
            }
        }
    }
}
