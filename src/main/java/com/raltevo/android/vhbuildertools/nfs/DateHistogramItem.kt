package com.raltevo.android.vhbuildertools.nfs

import java.time.LocalDate

/**
 * One day of the fare calendar: its lowest fare as the fare-calendar API formats it, whether that
 * fare is the lowest of its month, and whether the day is sold out.
 */
data class DateHistogramItem(
    val date: LocalDate,
    val price: String,
    val isMonthlyMinimum: Boolean,
    val isSoldOut: Boolean,
)
