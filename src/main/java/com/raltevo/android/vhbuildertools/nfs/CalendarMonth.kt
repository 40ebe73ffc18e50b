package com.raltevo.android.vhbuildertools.nfs

import java.time.LocalDate
import java.time.YearMonth

data class CalendarMonth(
    val yearMonth: YearMonth,
    val days: List<CalendarDay>
) {
    /**
     * A default CalendarDay is today with an empty label and no selection; the label stays empty unless
     * the caller sets it.
     */
    data class CalendarDay(
        val date: LocalDate = LocalDate.now(),
        val label: String = "",
        val status: DayStatus = DayStatus.NOT_SELECTED,
        val isEnabled: Boolean = true,
        val isSameDayReturn: Boolean = false
    ) {
        /**
         * IN_BETWEEN marks days between the chosen start and end days.
         */
        enum class DayStatus {
            NOT_SELECTED, SELECTED, IN_BETWEEN
        }
    }
}
