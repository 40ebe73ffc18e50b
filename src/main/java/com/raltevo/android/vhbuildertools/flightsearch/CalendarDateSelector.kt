/*
 * Keeps no state: each tap maps the current dates to new ones, and the month grid is rebuilt from
 * CalendarBuilder rather than taken from current.calendarMonths.
 */
package com.raltevo.android.vhbuildertools.flightsearch

import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.nfs.CalendarMonth
import com.raltevo.android.vhbuildertools.nfs.SearchDates
import com.raltevo.android.vhbuildertools.search.CalendarBuilder

/**
 * The flight search's calendar date selection. The component builds one (it takes nothing) and hands it to the
 * flight search's view model, which passes each day picked on the calendar through it.
 */
class CalendarDateSelector {

    /**
     * The dates after [date] is picked: the first pick is the departure, a later day the return; a pick before
     * the departure, or after a return was set, starts again from that day. The calendar marks the chosen range.
     */
    fun select(current: SearchDates, date: CalendarMonth.CalendarDay): SearchDates {
        val departure = current.departureDate
        // E.g. with a departure on day 10 and no return, tapping day 14 sets the return; tapping
        // day 8, or any day once a return exists, restarts with that day as the departure.
        val (from, to) = if (departure == null || current.returnDate != null || date.date.isBefore(departure.date)) {
            date to null
        } else {
            departure to date
        }
        // Without a return the range is the departure alone; isSameDayReturn is true only when
        // both ends fall on one date.
        val months = CalendarBuilder.selectRange(
            from, to ?: from, CalendarBuilder.buildCalendarMonths().toMutableList(),
            CalendarMonth.CalendarDay.DayStatus.SELECTED, isSameDayReturn = to != null && to.date == from.date
        )
        return current.copy(calendarMonths = months.toImmutableList(), departureDate = from, returnDate = to)
    }
}
