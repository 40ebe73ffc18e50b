/*
 * Lays out a month of calendar days as a grid of up to six rows of seven cells, filling the cells
 * left to right from the dates list in order. One counter walks the list across all rows, so each
 * date is drawn once. Cells past the end of the list get a default CalendarDay, so every row that
 * is drawn has seven equal-width cells.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.nfs.CalendarMonth
import com.raltevo.android.vhbuildertools.nfs.ResultsState
import kotlinx.collections.immutable.ImmutableList

@Composable
fun CalendarMonthContent(
    dates: ImmutableList<CalendarMonth.CalendarDay>,
    onDateClickListener: (CalendarMonth.CalendarDay) -> Unit,
    isSameDayReturn: Boolean,
    isEnabled: Boolean,
    pricingViewState: ResultsState,
    modifier: Modifier = Modifier,
) {
    // Shared by both loops, it counts cells drawn rather than rows, so it equals row*7+day when
    // each cell is drawn.
    var pos = 0
    Column(
        Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Six rows of seven cells hold at most 42 cells, so entries beyond index 41 are not drawn.
        for (row in 0..5) {
            // A row is drawn only if a real date is left. With 10 dates, rows 0 and 1 are drawn
            // and rows 2 to 5 are skipped. With an empty list, no row is drawn.
            if (pos < dates.size) {
                Row(
                    Modifier,
                    horizontalArrangement =
                        Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    for (day in 0..6) {
                        // With 10 dates, cells 10 to 13 in the second row fall here and get a
                        // default CalendarDay.
                        val date = if (pos < dates.size) {
                            dates[pos]
                        } else {
                            CalendarMonth.CalendarDay()
                        }
                        NFSCalendarDay(
                            date,
                            onClickListener = onDateClickListener,
                            modifier = Modifier.weight(1f),
                            isRangeEnd = isSameDayReturn,
                            isRangeStart = isEnabled,
                            pricingViewState = pricingViewState
                        )
                        pos++
                    }
                }
            }
        }
    }
}
