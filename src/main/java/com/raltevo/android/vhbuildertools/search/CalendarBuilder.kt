package com.raltevo.android.vhbuildertools.search

import com.raltevo.android.vhbuildertools.util.isoDateFormatter
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.farewire.Histogram
import com.raltevo.android.vhbuildertools.nfs.CalendarMonth
import com.raltevo.android.vhbuildertools.nfs.CalendarMonth.CalendarDay
import com.raltevo.android.vhbuildertools.nfs.CalendarMonth.CalendarDay.DayStatus
import com.raltevo.android.vhbuildertools.nfs.DateHistogramItem
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale

object CalendarBuilder {

    private const val MAX_DAYS_IN_FUTURE = 331L

    /**
     * Build a list of CalendarMonth objects, starting from the given month (default = current month)
     * and covering every month up to the last bookable date.
     * @param yearMonth The first month to display in the calendar.
     * @param currentDate The current date, used to find the last bookable date.
     * @return A list of CalendarMonth objects covering the bookable range.
     */
    fun buildCalendarMonths(
        yearMonth: YearMonth = YearMonth.now(),
        currentDate: LocalDate = LocalDate.now()
    ): List<CalendarMonth> {
        val months = mutableListOf<CalendarMonth>()

        // With 331 days ahead, a current date of 1 January 2025 gives a last bookable date of 28
        // November 2025.
        val maxBookingDate = currentDate.plusDays(MAX_DAYS_IN_FUTURE)

        // Calculate the difference between the current month and the max booking month,
        // +1 to ensure the last month is included
        val monthsToShow = (maxBookingDate.year - currentDate.year) * 12 +
            maxBookingDate.monthValue - currentDate.monthValue + 1

        // Months are counted from currentDate but offset from yearMonth, so a yearMonth later than
        // the current month runs past the bookable range. Example: 15 March to 19 February of the
        // next year gives 11 + 1 = 12 months.
        repeat(monthsToShow) { offset ->
            val ym = yearMonth.plusMonths(offset.toLong())
            val days = buildDays(ym)
            months.add(CalendarMonth(ym, days))
        }

        return months
    }

    /**
     * Build the calendar grid of a month (Monday start).
     * @param yearMonth The YearMonth to build the grid for.
     * @param now The current date, used for disabling past dates.
     * @return A list of CalendarDay objects.
     */
    fun buildDays(
        yearMonth: YearMonth,
        now: LocalDate = LocalDate.now()
    ): List<CalendarDay> = yearMonth.getCalendarDates().map { date ->
        val lastBookableDate = LocalDate.now().plusDays(MAX_DAYS_IN_FUTURE)
        // The last bookable date is taken from LocalDate.now(), not from now, so a test date
        // passed as now only moves the lower bound. A day is enabled from now through the last
        // bookable date, both inclusive.
        CalendarDay(
            date = date,
            label = if (date.monthValue == yearMonth.monthValue) date.dayOfMonth.toString() else "",
            isEnabled = date.isAfter(now.minusDays(1)) && date.isBefore(lastBookableDate.plusDays(1))
        )
    }

    /**
     * Generates the dates from the Monday on or before the first day of the month
     * up to the last day of the month.
     */
    fun YearMonth.getCalendarDates(): List<LocalDate> {
        // The grid starts on a Monday and ends on the month's last day, so it can open with days
        // of the previous month; those get an empty label.
        val firstDay = LocalDate.of(year, month, 1)

        // First Monday ≤ firstDay
        val startDate = firstDay.with(DayOfWeek.MONDAY)

        // First day of the following month (exclusive)
        val endDate = firstDay.plusMonths(1)

        // Example: if the 1st is a Wednesday, the list starts two days earlier, on Monday in the
        // previous month.
        return generateSequence(startDate) { it.plusDays(1) }
            .takeWhile { it.isBefore(endDate) }
            .toList()
    }


    /**
     * Returns the short weekday names for the horizontal header, Monday first.
     */
    fun getWeekdayShortNames(): Array<String> {
        val weekdays = Array(7) { "" }
        for (dow in DayOfWeek.entries) {
            weekdays[dow.value - 1] = dow.getDisplayName(TextStyle.SHORT, Locale.getDefault())
        }
        return weekdays;
    }

    /**
     * YearMonth.formatMonthTitle():
     * Formats a YearMonth object to a full month name and year string (e.g., "October 2025").
     * @return Formatted string (e.g., "October 2025").
     */
    fun YearMonth.formatMonthTitle(): String {
        val monthName = month.getDisplayName(TextStyle.FULL, Locale.getDefault())
        return "$monthName $year"
    }

    // Index of the month containing the date
    fun findMonthIndex(calendarMonths: List<CalendarMonth>, date: CalendarDay): Int =
        calendarMonths.indexOf(calendarMonths.first { month -> date.date in month.days.map { it.date } })

    /**
     * Applies the given status to every day from the departure date to the return date (inclusive).
     * With SELECTED, the days between the two dates are marked IN_BETWEEN.
     *
     * @param departureDate The first date selected.
     * @param returnDate The second date selected, or the same day for a same-day return.
     * @param calendarMonths The current list of CalendarMonth objects; it is updated in place.
     * @param type The status to apply (SELECTED, IN_BETWEEN, etc.).
     * @param isSameDayReturn True if the user selected the same day for departure and return.
     * @return The list of CalendarMonth objects with the date range highlighted.
     */
    fun selectRange(
        departureDate: CalendarDay,
        returnDate: CalendarDay,
        calendarMonths: MutableList<CalendarMonth>,
        type: DayStatus,
        isSameDayReturn: Boolean = false
    ): List<CalendarMonth> {
        // Start with the departure date
        var currentDate = departureDate

        // The loop covers both ends inclusively; a return date before the departure date marks
        // nothing, and equal dates mark one day.
        while (currentDate.date.isBefore(returnDate.date.plusDays(1))) {
            // Find the month index corresponding to the current day
            val (monthIndex, updatedMonth) = findMonthForDate(
                currentDate,
                calendarMonths,
                // The first and last selected days are never marked as IN_BETWEEN
                // Get the status type for the current day
                if (type == DayStatus.SELECTED && currentDate.date != departureDate.date && currentDate.date != returnDate.date) {
                    // Only inner days become IN_BETWEEN; both ends keep SELECTED so they render as
                    // the range edges.
                    DayStatus.IN_BETWEEN
                } else {
                    type
                },
                isSameDayReturn
            )
            // Store the month with the updated day status
            calendarMonths[monthIndex] = updatedMonth

            // Increment current date for the next loop iteration
            val nextDate = currentDate.date.plusDays(1)
            // The copy keeps the departure day's other fields, such as isEnabled, for every later
            // day in the range.
            currentDate = currentDate.copy(
                date = nextDate,
                label= nextDate.dayOfMonth.toString()
            )
        }
        return calendarMonths
    }

    /**
     * Replaces the matching day in the list with the given day, updated with the new status
     * and marked as same-day return if needed.
     *
     * @param date The CalendarDay object to be updated.
     * @param type The new selection status (e.g., SELECTED, IN_BETWEEN).
     * @param list The days of the month containing the day.
     * @param isSameDayReturn True if the user selected the same day for departure and return.
     * @return An updated list of CalendarDay objects.
     */
    fun updateSelection(
        date: CalendarDay,
        type: DayStatus,
        list: List<CalendarDay>,
        isSameDayReturn: Boolean = false
    ): List<CalendarDay> {
        val result = list.toMutableList()
        // Days are matched by date only, not by equality, because the given day may differ in
        // status or label. A missing date gives -1, and the assignment then throws.
        val idx = result.map { it.date }.indexOf(date.date)

        result[idx] = date.copy(status = type, isSameDayReturn = isSameDayReturn)

        return result.toList()
    }
    /**
     * Finds the index of the CalendarMonth that contains the given CalendarDay and updates that day's status.
     * @param date The CalendarDay to locate and update.
     * @param calendarMonths The current list of CalendarMonth objects.
     * @param type The status to apply (SELECTED, IN_BETWEEN, etc.).
     * @param isSameDayReturn True if the user selected the same day for departure and return.
     * @return Pair of (Month Index, Updated CalendarMonth)
     */
    private fun findMonthForDate(
        date: CalendarDay,
        calendarMonths: List<CalendarMonth>,
        type: DayStatus,
        isSameDayReturn: Boolean
    ): Pair<Int, CalendarMonth> {
        // Use indexOfFirst for direct index lookup
        val monthIndex = calendarMonths.indexOfFirst { calendarMonth ->
            calendarMonth.days.map { it.date }.contains(date.date)
        }

        // No month contains the day
        if (monthIndex == -1) {
            // A date outside every built month, for example past the bookable range, ends the
            // selection with this exception.
            throw NoSuchElementException("Collection contains no element matching the predicate.")
        }

        val newDays = updateSelection(date, type, calendarMonths[monthIndex].days, isSameDayReturn)

        val newMonth = calendarMonths[monthIndex].copy(days = newDays)
        return Pair(monthIndex, newMonth)
    }

    private fun parsePrice(price: String?): Double {
        // Commas are stripped as thousands separators, so "1,234.50" parses as 1234.5. A null
        // price counts as 0.0, and any other non-numeric text throws NumberFormatException.
        return price?.replace(",", "", ignoreCase = true)?.toDouble() ?: 0.0
    }

    fun toCalendarDate(date: ZonedDateTime?, now: LocalDate = LocalDate.now()): CalendarDay? {
        return date?.let {
            CalendarDay(
                date = it.toLocalDate(),
                label = it.toLocalDate().dayOfMonth.toString(),
                isEnabled = it.toLocalDate().isAfter(now.minusDays(1))
            )
        }
    }

    /**
     * Groups a flat list of Histogram objects by month into a list of DateHistogramItem objects,
     * marking the minimum price of the month. Histograms without fares are skipped.
     * @param histograms List of histograms.
     */
    fun groupHistogramsByMonth(histograms: List<Histogram>): List<DateHistogramItem> {
        val items = mutableListOf<DateHistogramItem>()
        // Grouping uses only the month name, so the same month in two different years shares one
        // group and one minimum.
        histograms.groupBy { histogram ->
            LocalDate.parse(histogram.date, isoDateFormatter).month.name
        }.map { (_, monthHistograms) ->

            // Find the minimum price for the monthHistograms
            val monthMinPrice = monthHistograms
                .filter { it.fares.isNotEmpty() }
                .minOfOrNull { parsePrice(it.fares.firstOrNull()?.priceSpecification?.formattedTotalPrice) }

            // Histograms with no fares add no item. Each day is flagged when its first fare equals
            // the month minimum, so ties flag several days.
            monthHistograms.map { histogram ->
                histogram.fares.firstOrNull()?.let { fare ->
                    val priceSpecification = fare.priceSpecification ?: return@let
                    val priceValue = parsePrice(priceSpecification.formattedTotalPrice)
                    items.add(
                        DateHistogramItem(
                            date = LocalDate.parse(histogram.date, isoDateFormatter),
                            price = priceSpecification.formattedTotalPrice,
                            isMonthlyMinimum = priceValue == monthMinPrice,
                            isSoldOut = priceSpecification.soldOut,
                        )
                    )
                }
            }
        }
        return items.toList()
    }

    /**
     * Returns the StringRes2 id matching the selection: no return date,
     * a same-day return, or a later return date.
     * @param departureDate departure calendar date
     * @param returnDate return calendar date
     */
    fun getSelectionType(departureDate: CalendarDay, returnDate: CalendarDay?) : Int {
        return when {
            // A missing return date always means one way, whatever the departure date is.
            returnDate == null -> StringRes2.oneWay
            departureDate.date == returnDate.date -> StringRes2.sameDayReturn
            else -> StringRes2.returnTrip
        }

    }
}
