/*
 * Renders one month of the flight-search calendar as a lazy-list item, using the month at the
 * given index in searchDates. The instance holds the callbacks and the shared state, and the list
 * calls it once per item. Each tap on a day first reports the calendar date analytics action, then
 * passes the month index and the tapped day to onDaySelected. Days can be picked when isSelectable
 * is set or expandedState is true. A themed spacer follows each month.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.tracking.SearchAnalyticAction
import com.raltevo.android.vhbuildertools.search.CalendarBuilder
import com.raltevo.android.vhbuildertools.nfs.CalendarMonth
import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.nfs.NfsState
import com.raltevo.android.vhbuildertools.nfs.Screen
import com.raltevo.android.vhbuildertools.nfs.SearchDates
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

internal class CalendarItemContent(
    private val searchDates: SearchDates,
    private val onScreenAction: (Screen, SearchAnalyticAction) -> Unit,
    private val onDaySelected: (Int, CalendarMonth.CalendarDay) -> Unit,
    private val isSelectable: Boolean,
    private val showPrices: Boolean,
    private val calendarState: NfsState.CalendarState,
    private val expandedState: MutableState<Boolean>,
) {

    private fun onItemSelected(
        onScreenAction: (Screen, SearchAnalyticAction) -> Unit,
        onDaySelected: (Int, CalendarMonth.CalendarDay) -> Unit,
        index: Int,
        day: CalendarMonth.CalendarDay,
    ) {
        // The analytics event is sent before the selection callback, so it is recorded even if the
        // selection handler changes the screen.
        onScreenAction(Screen.CALENDAR, SearchAnalyticAction.SEARCH_CALENDAR_SCREEN_DATE)
        onDaySelected(index, day)
    }

    /**
     * Lets the list's item lambda call the instance directly, as in content(this, index), so one
     * object serves every month row.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        ItemContent(itemScope, index)
    }

    @Composable
    fun ItemContent(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        val weekDays = CalendarBuilder.getWeekdayShortNames()
        // index must be a valid position in calendarMonths; an index past the end throws before
        // anything is drawn.
        val month = searchDates.calendarMonths[index].yearMonth
        // Wrap the month's days in the list type the month view takes
        val calendarDays = searchDates.calendarMonths[index].days.toImmutableList()
        // Reading expandedState.value here means that toggling the expanded state recomposes every
        // visible month with the new selectability.
        NFSCalendarMonth(
            days = weekDays,
            yearMonth = month,
            dates = calendarDays,
            onDateClickListener = ({
                onItemSelected(
                    onScreenAction,
                    onDaySelected,
                    index,
                    it
                )
            }),
            isSelectable = isSelectable || expandedState.value,
            isRangeSelected = showPrices,
            pricingViewState = calendarState.nfsPricingData,
        )
        Spacer(
            modifier = Modifier.height(MDKTheme.spacing.vertical),
        )
    }
}
