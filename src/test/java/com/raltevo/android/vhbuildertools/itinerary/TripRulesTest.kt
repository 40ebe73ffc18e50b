/*
 * Builds trips from minimal flights, all timed relative to one captured now, and checks four
 * rules: how a trip's flights are ordered and grouped by journey and how its shape is named, which
 * recently flown passengers are collected, which flights the selectors pick, and how a trip is
 * found by locator. Each flight lasts one hour between UTC ports and carries passengers only when
 * surnames are given.
 */
package com.raltevo.android.vhbuildertools.itinerary

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import com.raltevo.android.vhbuildertools.baggage2.BaggageMapper
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary
import com.raltevo.android.vhbuildertools.itinerary2.ItinerarySelectorImpl
import com.raltevo.android.vhbuildertools.itinerary2.WithinHoursSdtSelector
import com.raltevo.android.vhbuildertools.tripquery.TripByLocatorFinder
import java.time.ZonedDateTime
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules that order and group a trip's flights into journeys and give its shape, and that pick the recent flights' passengers. */
@RunWith(RobolectricTestRunner::class)
class TripRulesTest {
    /**
     * Captured once so that every flight time and every selector measures from the same instant.
     */
    private val now = ZonedDateTime.now()

    private fun port(code: String) = Itinerary.FlightInformation.Port(code, code, null, null, TimeZone.getTimeZone("UTC"))

    private fun flight(id: String, journey: String, from: String, to: String, departs: ZonedDateTime, surnames: List<String> = emptyList()) =
        Itinerary(
            id, Itinerary.FlightType.FLIGHT, Itinerary.Journey(journey, "route of $journey", false, false), null,
            Itinerary.FlightInformation(Itinerary.FlightInformation.Schedule(departs, null), port(from), null),
            Itinerary.FlightInformation(Itinerary.FlightInformation.Schedule(departs.plusHours(1), null), port(to), null),
            id, id, Itinerary.Carrier.TelmeBex("Airline", id, "VA"), null,
            surnames.map { passenger(it) }, emptySet(), Aircraft.DefaultAircraft(""), null,
            Itinerary.Fare("Y", null, null), null, null, null, null, Itinerary.ItineraryStatus.ON_TIME, null, true
        )

    private fun passenger(surname: String): Itinerary.Passenger {
        val bag = Itinerary.Passenger.Baggage(1, Measure(23, MeasureUnit.KILOGRAM), null)
        return Itinerary.Passenger(
            surname, Itinerary.Passenger.PassengerType.ADULT, Itinerary.Passenger.PassengerName(null, "Jo", surname),
            null, null, emptySet(), bag, bag, Itinerary.Passenger.Seat(null, true, null),
            Itinerary.Passenger.CheckInStatus.CHECKED_IN, true, false
        )
    }

    /**
     * Every trip built here has the locator ABC123 and is given its flights in argument order.
     */
    private fun trip(vararg flights: Itinerary) =
        Trip("ABC123", Trip.TripType2.LEISURE, flights.toList(), emptySet(), "2026-11-20", false)

    @Test
    fun flightsAreOrderedByDepartureAndGroupedByJourneyIntoTheTripsShape() {
        val out1 = flight("F1", "J1", "SYD", "MEL", now.plusDays(1))
        val out2 = flight("F2", "J1", "MEL", "PER", now.plusDays(1).plusHours(3))
        val back = flight("F3", "J2", "PER", "SYD", now.plusDays(8))

        // The flights are passed back to front, so the expected order F1, F2, F3 comes from their
        // departure times, and F1 and F2 share journey J1.
        val grouped = trip(back, out2, out1).getItinerariesByJourney()
        assertEquals(listOf(listOf("F1", "F2"), listOf("F3")), grouped.map { legs -> legs.map { it.identifier } })
        // Two journeys, with the second ending at SYD where the first began, give RETURN. One
        // journey gives SINGLE. A second journey ending at BNE gives MULTICITY, and so does an
        // empty trip.
        assertEquals(Trip.TripType.RETURN, trip(back, out2, out1).getShape())
        assertEquals(Trip.TripType.SINGLE, trip(out2, out1).getShape())
        assertEquals(Trip.TripType.MULTICITY, trip(out1, flight("F4", "J2", "PER", "BNE", now.plusDays(8))).getShape())
        assertEquals(Trip.TripType.MULTICITY, trip().getShape())
    }

    @Test
    fun onlyFlightsFlownInTheLastDaysGiveTheirPassengersToTheMishandledBagLookup() {
        val flown = flight("F1", "J1", "SYD", "MEL", now.minusDays(1), listOf("Citizen", "Taylor"))
        val longAgo = flight("F2", "J2", "MEL", "SYD", now.minusDays(9), listOf("Lee"))
        val coming = flight("F3", "J3", "SYD", "PER", now.plusDays(2), listOf("Crew"))

        // With a 7-day window, the flight from 1 day ago counts, while the one from 9 days ago and
        // the one 2 days ahead do not. The result is one entry for the trip, naming only Citizen
        // and Taylor.
        val asked = BaggageMapper.collectPassengersFromTrips(7, listOf(trip(flown, longAgo, coming))).single()
        assertEquals("ABC123", asked.pnr)
        assertEquals(listOf("Citizen", "Taylor"), asked.lastNames)
    }

    @Test
    fun theSelectorsPickTheFlightDepartingNowAndThoseDepartingWithinTheWindow() {
        val boarding = flight("F1", "J1", "SYD", "MEL", now.plusMinutes(20))
        val later = flight("F2", "J2", "MEL", "SYD", now.plusHours(2))
        val tomorrow = flight("F3", "J3", "SYD", "PER", now.plusDays(1))
        // The boarding flight sits in a second trip, listed after the trip that holds the other
        // two flights.
        val trips = listOf(trip(tomorrow, later), Trip("XYZ789", Trip.TripType2.LEISURE, listOf(boarding), emptySet(), "2026-11-21", false))

        // Only F1, 20 minutes ahead, counts as the current flight. Within 3 hours, F1 and F2 (2
        // hours ahead) qualify in that order, even though F1's trip is listed second, and F3, a
        // day out, does not.
        assertEquals(listOf("F1"), ItinerarySelectorImpl(now).execute(trips).map { it.second.identifier })
        assertEquals(listOf("F1", "F2"), WithinHoursSdtSelector(3, now).execute(trips).map { it.second.identifier })
        assertEquals("XYZ789", TripByLocatorFinder("XYZ789").execute(trips)?.passengerNameRecord)
    }

    @Test
    fun aFlightThatLeftMinutesAgoIsPickedBeforeTheOneBoarding() {
        val boarding = flight("F1", "J1", "SYD", "MEL", now.plusMinutes(20))
        val justLeft = flight("F2", "J2", "MEL", "SYD", now.minusMinutes(10))

        // Given both, the flight that left 10 minutes ago is chosen over the one departing in 20.
        assertEquals(listOf("F2"), ItinerarySelectorImpl(now).execute(listOf(trip(boarding, justLeft))).map { it.second.identifier })
    }
}
