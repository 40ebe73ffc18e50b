package com.raltevo.android.vhbuildertools.nfs

import java.time.LocalDate
import java.time.YearMonth

data class CalendarMonth(
    val yearMonth: YearMonth,
    val dates: List<Date>
) {
    /**
     * A default Date is today with an empty label and no selection; dayOfMonth stays empty unless
     * the caller sets it.
     */
    data class Date(
        val date: LocalDate = LocalDate.now(),
        val dayOfMonth: String = "",
        val type: DayStatus = DayStatus.NOT_SELECTED,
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
