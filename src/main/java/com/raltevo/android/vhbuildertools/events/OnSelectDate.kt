/*
 * Date selection event pairing a calendar day with an integer index.
 */
package com.raltevo.android.vhbuildertools.events

import com.raltevo.android.vhbuildertools.nfs.CalendarMonth.CalendarDay

data class OnSelectDate(
    val index: Int,
    val date: CalendarDay
) : UiEvent
