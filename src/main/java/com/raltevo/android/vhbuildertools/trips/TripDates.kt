/*
 * Checks whether a moment lies in the period around a flight when its trip data may still be
 * fetched.
 */
package com.raltevo.android.vhbuildertools.trips

import java.time.ZonedDateTime

object TripDates {

    fun isWithinTravelWindow(
        flightDeparture: ZonedDateTime?,
        flightArrival: ZonedDateTime?,
        referenceDate: ZonedDateTime = ZonedDateTime.now(),
    ): Boolean {
        if (flightDeparture == null || flightArrival == null) return false
        val departureLimit = flightDeparture.minusDays(2)
        val arrivalLimit = flightArrival.plusDays(1)
        // Both ends are excluded. For example, departure on day 10 and arrival on day 11 give a
        // window from day 8 to day 12.
        return referenceDate.isAfter(departureLimit) && referenceDate.isBefore(arrivalLimit)
    }
}
