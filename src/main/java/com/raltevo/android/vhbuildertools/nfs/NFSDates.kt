/*
 * Holds date-selection state for a search: calendar months, optional departure and return days,
 * and a points flag.
 */
package com.raltevo.android.vhbuildertools.nfs

import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.search.CalendarBuilder

/**
 * Omitting calendarMonths rebuilds them via CalendarBuilder on every construction.
 */
data class SearchDates(
    val calendarMonths: ImmutableList<CalendarMonth> = CalendarBuilder.buildCalendarMonths().toImmutableList(),
    val departureDate: CalendarMonth.CalendarDay? = null,
    val returnDate: CalendarMonth.CalendarDay? = null,
    val usePoints: Boolean = false
)
