/*
 * Lays out one month of the native flight search calendar in a single column: the month header, a
 * spacer, a row of weekday labels taken from days, and then the grid of dates. Date clicks, the
 * two selection flags and the pricing state are passed straight to CalendarMonthContent.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.nfs.CalendarMonth
import com.raltevo.android.vhbuildertools.nfs.ResultsState
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import java.time.YearMonth

@Composable
internal fun NFSCalendarMonth(
    days: Array<String>,
    yearMonth: YearMonth,
    dates: ImmutableList<CalendarMonth.CalendarDay>,
    onDateClickListener: (CalendarMonth.CalendarDay) -> Unit,
    isSelectable: Boolean,
    isRangeSelected: Boolean,
    pricingViewState: ResultsState,
    modifier: Modifier = Modifier
) {

    // The caller's modifier is extended here, so its settings apply before the fill and the
    // medium-spacing padding.
    Column(
        modifier
            .fillMaxSize()
            .padding(MDKTheme.spacing.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        NFSCalendarMonthHeader(yearMonth = yearMonth)

        Spacer(modifier = Modifier.height(MDKTheme.spacing.medium))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            for (item in days) {
                // Every label gets the same weight, so the row splits its width evenly; seven
                // labels each get a seventh of it.
                calendarDayItem(item, modifier = Modifier.weight(1F))
            }
        }

        // The pricing state lets the date grid show prices for days.
        CalendarMonthContent(
            dates = dates,
            onDateClickListener = onDateClickListener,
            isSameDayReturn = isSelectable,
            isEnabled = isRangeSelected,
            pricingViewState = pricingViewState
        )
    }
}
