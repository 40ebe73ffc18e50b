/*
 * Wraps a trip test in a data class and builds three kinds from itinerary checks. completedBefore
 * requires every itinerary's scheduled arrival to fall before the date. recentDays and
 * upcomingWithin require at least one itinerary accepted by a TripItineraryPredicate.
 */
package com.raltevo.android.vhbuildertools.tripquery

import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary2.TripItineraryPredicate
import java.time.ZonedDateTime

data class TripPredicate(val matches: (Trip) -> Boolean) {
    companion object Factory {
        fun completedBefore(ofDate: ZonedDateTime) = TripPredicate { allSegmentsEndedBefore(ofDate, it) }
        /**
         * all is true on an empty list, so a trip with no itineraries counts as completed;
         * estimated arrival times are ignored.
         */
        private fun allSegmentsEndedBefore(ofDate: ZonedDateTime, trip: Trip): Boolean =
            trip.itineraries.all { it.arrival.schedule.scheduledDate.isBefore(ofDate) }

        fun recentDays(numberOfPastDays: Long, ofDate: ZonedDateTime) =
            TripPredicate { hasSegmentWithinPastDays(numberOfPastDays, ofDate, it) }

        /**
         * any is false on an empty list, and a new TripItineraryPredicate is built for each
         * itinerary checked.
         */
        private fun hasSegmentWithinPastDays(numberOfPastDays: Long, ofDate: ZonedDateTime, trip: Trip): Boolean =
            trip.itineraries.any {
                TripItineraryPredicate.withinPastDays(
                    numberOfPastDays = numberOfPastDays,
                    ofDate = ofDate
                ).matches(it)
            }

        fun upcomingWithin(hours: Long, minutes: Long, ofDate: ZonedDateTime) =
            TripPredicate { hasSegmentWithinHours(hours, minutes, ofDate, it) }

        private fun hasSegmentWithinHours(hours: Long, minutes: Long, ofDate: ZonedDateTime, trip: Trip): Boolean =
            trip.itineraries.any {
                TripItineraryPredicate.departingWithin(hours = hours, minutes = minutes, ofDate = ofDate).matches(it)
            }
    }
}
