/*
 * Helpers on flight data: a calendar-day offset between two zoned times, and cabin-class tests on
 * a raw code.
 */
package com.raltevo.android.vhbuildertools.bindings

import com.raltevo.android.vhbuildertools.flightmapper.Cabin.CabinClassCode
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Calendar days from the first date to the second, each in its own zone: a flight that lands on
 * the next local day gives 1. A missing date gives 0.
 */
fun daysBetween(dates: Pair<ZonedDateTime?, ZonedDateTime?>): Long {
    val (from, to) = dates
    if (from == null || to == null) return 0L
    // Leaving at 22:00 on the 5th and landing at 23:00 on the 4th, local time, gives -1, not 0.
    return ChronoUnit.DAYS.between(from.toLocalDate(), to.toLocalDate())
}

// Class one is business, class two premium economy, class three economy (the codes of Cabin).
fun String?.isCabinClassOneCode(): Boolean = this in CabinClassCode.BUSINESS.codes

/**
 * A null code matches only if the code collection itself holds null.
 */
fun String?.isCabinClassTwoCode(): Boolean = this in CabinClassCode.PREMIUM.codes

fun String?.isCabinClassThreeCode(): Boolean = this in CabinClassCode.ECONOMY.codes
