/*
 * Wraps a function from an itinerary to a Boolean so tests can be built and combined: Builder
 * factories give time-window, carrier and status tests, and and, or and negate compose them lazily
 * with short-circuiting. Time tests read the departure schedule, preferring the estimated time
 * over the scheduled one unless withinWindowSdt is told otherwise. Tests that call
 * ZonedDateTime.now() read the clock on each match, while tests given ofDate stay fixed to that
 * instant.
 */
package com.raltevo.android.vhbuildertools.itinerary2

import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.isHomeCarrierDohaItinerary
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

data class TripItineraryPredicate(val matches: (Trip.Itinerary) -> Boolean) {

  fun and(other: TripItineraryPredicate): TripItineraryPredicate =
    TripItineraryPredicate { ia ->
      this.matches(ia) && other.matches(ia)
    }

  fun or(other: TripItineraryPredicate): TripItineraryPredicate =
    TripItineraryPredicate { ia ->
      this.matches(ia) || other.matches(ia)
    }

  companion object Builder {

    /**
     * Negative minutes push the bound forward, so this matches departures after ofDate and up to
     * 30 minutes later: with ofDate 10:00, 10:20 matches, while 10:00 and 10:40 do not.
     */
    fun aroundDate(ofDate: ZonedDateTime) =
      notReturningWithin(minutes = -30, ofDate = ofDate).and(
        departingWithin(minutes = 0, ofDate = ofDate)
      )

    // nodeA touchpoint
    fun nodeAPredicate() = TripItineraryPredicate { ia ->
      ia.operatingCarrier is Trip.Itinerary.Carrier.Other
    }

    /**
     * Needs an Other operating carrier and a departure instant before the current clock.
     */
    fun nodeAAndNotPast() = nodeAPredicate().and(passed())

    // Core-status itineraries whose departure time is already in the past.
    fun hasNotPassedFlight() = matchesCoreStatus().and(passed())

    fun matchesCoreStatus() = TripItineraryPredicate { ia ->
      ia.isHomeCarrierDohaItinerary
    }

    // The set of itiraries that this app should care about given landing and node A rules
    fun defaultFilter() = TripItineraryPredicate { ia ->
      val now = ZonedDateTime.now()
      val departureTime = ia.departure.schedule.estimatedDate ?: ia.departure.schedule.scheduledDate
      // Reinterprets the departure's local time in the device zone, adds a day, sets hour 2 and
      // subtracts the departure's minute and second: 14:30:15 becomes 02:30:15, then 02:00:00 the
      // next day.
      val tomorrow485AM = ZonedDateTime.parse(
        departureTime.toString()
      ).toLocalDateTime().let { localDateTime ->
        ZonedDateTime.of(localDateTime, ZoneId.of(now.zone.id)).plusDays(1).withHour(2)
          .minusMinutes(departureTime.minute.toLong()).minusSeconds(departureTime.second.toLong())
      }

      now.isBefore(tomorrow485AM)
    }.and(
      landed().or(hasNotPassedFlight()).or(nodeAAndNotPast())
    )

    /**
     * No upper bound: with hours 2 and ofDate 10:00, any departure after 08:00 matches.
     */
    fun departingWithin(
      hours: Long = 0L, minutes: Long = 0L, ofDate: ZonedDateTime
    ) = TripItineraryPredicate { ia ->
      val departureTime = ia.departure.schedule.estimatedDate ?: ia.departure.schedule.scheduledDate
      ofDate.minusHours(hours).minusMinutes(minutes).isBefore(departureTime)
    }

    fun returningWithin(
      hours: Long = 0L, minutes: Long = 0L, ofDate: ZonedDateTime
    ) = TripItineraryPredicate { ia ->
      val returnTime = ia.departure.schedule.estimatedDate ?: ia.departure.schedule.scheduledDate
      ofDate.minusHours(hours).minusMinutes(minutes).isBefore(returnTime)
    }

    /**
     * The lower bound is midnight N days before ofDate in its zone, and both ends are exclusive.
     */
    fun withinPastDays(numberOfPastDays: Long, ofDate: ZonedDateTime) =
      TripItineraryPredicate { ia ->
        val departureTime = ia.departure.schedule.estimatedDate ?: ia.departure.schedule.scheduledDate
        ofDate.minusDays(numberOfPastDays).with(LocalTime.MIN)
          .isBefore(departureTime) && ofDate.isAfter(departureTime)
      }

    /**
     * Looks back: matches departures strictly between ofDate minus the span and ofDate.
     */
    fun withinWindow(
      hours: Long = 0L, minutes: Long = 0L, ofDate: ZonedDateTime
    ) = TripItineraryPredicate { ia ->
      val departureTime = ia.departure.schedule.estimatedDate ?: ia.departure.schedule.scheduledDate
      ofDate.minusHours(hours).minusMinutes(minutes).isBefore(departureTime) && ofDate.isAfter(departureTime)
    }

    /**
     * Complements the forward window of withinWindowSdt, not the backward one of withinWindow.
     */
    fun notWithinWindow(
      hours: Long = 0L, minutes: Long = 0L, ofDate: ZonedDateTime
    ) = withinWindowSdt(hours, minutes, ofDate).negate()

    fun withinWindowSdt(
      hours: Long = 0L, minutes: Long = 0L, ofDate: ZonedDateTime, useSDTOnly: Boolean = false
    ) = TripItineraryPredicate { ia ->
      val inboundTime =
        ia.departure.schedule.let { inb ->
          if (useSDTOnly) inb.scheduledDate else inb.estimatedDate ?: inb.scheduledDate
        }
      // Both ends are exclusive: with hours 3 and ofDate 10:00, departures strictly between 10:00
      // and 13:00 match.
      ofDate.isBefore(inboundTime) &&
          ofDate.plusHours(hours).plusMinutes(minutes).isAfter(inboundTime)
    }

    fun landed() = TripItineraryPredicate { ia ->
      ia.status == Trip.Itinerary.ItineraryStatus.LANDED
    }

    fun passed() = TripItineraryPredicate { ia ->
      ia.departure.schedule.let { ob -> (ob.estimatedDate ?: ob.scheduledDate) }.isBefore(ZonedDateTime.now())
    }

    /**
     * Matches departures at or after ofDate plus hours: with hours 3 and ofDate 10:00, departures
     * at 13:00 and later match.
     */
    fun departingSoon(hours: Long, ofDate: ZonedDateTime) =
      returningWithin(ofDate = ofDate).and(
        notWithinWindow(hours = hours, ofDate = ofDate)
      )

    /**
     * Matches departures at or before ofDate minus the span.
     */
    fun notReturningWithin(
      hours: Long = 0L, minutes: Long = 0L, ofDate: ZonedDateTime
    ) = returningWithin(hours, minutes, ofDate).negate()
  }
}
