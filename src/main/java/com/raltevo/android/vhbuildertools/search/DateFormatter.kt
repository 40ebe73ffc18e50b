package com.raltevo.android.vhbuildertools.search

import com.raltevo.android.vhbuildertools.util.weekdayFormatter
import com.raltevo.android.vhbuildertools.nativeflightsearch.DateBoxDisplayData
import com.raltevo.android.vhbuildertools.nfs.CalendarMonth.CalendarDay
import java.time.format.DateTimeFormatter

/**
 * Builds DateBoxDisplayData instances from CalendarDay data.
 */
object DateFormatter {

    /**
     * Creates a DateBoxDisplayData for a date box.
     *
     * @param date The calendar day to display (null for placeholder)
     * @param isFocused Whether this date box is currently focused
     * @param showClear Whether to show the clear "×" button
     * @return DateBoxDisplayData ready for display
     */
    fun createState(
        date: CalendarDay?,
        isFocused: Boolean = false,
        showClear: Boolean = false,
    ): DateBoxDisplayData = DateBoxDisplayData(
        date = formatDate(date),
        isFocused = isFocused,
        showClear = showClear,
    )

    /**
     * Formats a CalendarDay with the weekday formatter.
     */
    private fun formatDate(date: CalendarDay?): String {
        // A null day yields an empty string, so a placeholder box shows no date text.
        if (date == null) return ""
        return weekdayFormatter.format(date.date)
    }

    /**
     * Formats a CalendarDay to format: dd-MM-yyyy (e.g., "01-04-2025").
     */
    fun formatDateDashed(date: CalendarDay?): String {
        // Null gives an empty string rather than a dashed date; callers must treat empty as no
        // date.
        if (date == null) return ""
        // Example: the 1st of April 2025 formats as "01-04-2025", day first with zero padding.
        return DateTimeFormatter.ofPattern("dd-MM-yyyy").format(date.date)
    }
}
