/*
 * Checks BagTrackingDisplayMapper on itineraries built by fixed helpers: one SYD to MEL flight an
 * hour long, with a single adult, Jane Citizen, allowed one 23 kg bag by default. buildAlert
 * returns the buy-extra-bags link or null. buildDisplayModel reports whether tracking can be
 * switched on and gives each passenger's name and initials. normalizePassenger caps the piece
 * count. Departure times are set relative to now, so each case falls in the window it tests on any
 * day it runs.
 */
package com.raltevo.android.vhbuildertools.bagtracking5

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import androidx.test.core.app.ApplicationProvider
import com.raltevo.android.vhbuildertools.bagtracking4.BagTrackingDisplayMapper
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary
import java.time.ZonedDateTime
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of the bag tracking screen: when extra bags can be bought, when tracking can be switched on, the allowance shown. */
@RunWith(RobolectricTestRunner::class)
class BagTrackingDisplayRulesTest {
    private val resources = ApplicationProvider.getApplicationContext<android.content.Context>().resources

    /**
     * The airport code doubles as the port's name, and every port uses the UTC time zone.
     */
    private fun port(code: String) = Itinerary.FlightInformation.Port(code, code, null, null, TimeZone.getTimeZone("UTC"))

    /**
     * One Baggage object is passed to both baggage parameters, with pieces as its count.
     */
    private fun passenger(status: Itinerary.Passenger.CheckInStatus, pieces: Int = 1, first: String = "Jane"): Itinerary.Passenger {
        val bag = Itinerary.Passenger.Baggage(pieces, Measure(23, MeasureUnit.KILOGRAM), null)
        return Itinerary.Passenger(
            "1", Itinerary.Passenger.PassengerType.ADULT, Itinerary.Passenger.PassengerName(null, first, "Citizen"),
            null, null, emptySet(), bag, bag, Itinerary.Passenger.Seat(null, true, null), status, true, false
        )
    }

    /**
     * standby sets the employee type to EMPLOYEE_STANDBY, the only field the alert test varies
     * besides check-in status.
     */
    private fun flight(departs: ZonedDateTime, status: Itinerary.Passenger.CheckInStatus, standby: Boolean = false, first: String = "Jane") = Itinerary(
        "VA812", Itinerary.FlightType.FLIGHT, Itinerary.Journey("J1", "SYD-MEL", false, false), null,
        Itinerary.FlightInformation(Itinerary.FlightInformation.Schedule(departs, null), port("SYD"), null),
        Itinerary.FlightInformation(Itinerary.FlightInformation.Schedule(departs.plusHours(1), null), port("MEL"), null),
        "VA812", "VA812", Itinerary.Carrier.TelmeBex("Airline", "VA812", "VA"), null,
        listOf(passenger(status, first = first)), emptySet(), Aircraft.DefaultAircraft(""), null, Itinerary.Fare("Y", null, null),
        if (standby) Itinerary.EmployeeType.EMPLOYEE_STANDBY else null, null, null, null, Itinerary.ItineraryStatus.ON_TIME, null, true
    )

    /**
     * ABC123 and the passenger's last name are the values buildAlert adds to the link.
     */
    private fun trip(flight: Itinerary) = Trip("ABC123", Trip.TripType2.LEISURE, listOf(flight), emptySet(), "2026-11-20", false)

    @Test
    fun extraBagsCanBeBoughtUntilSomeoneChecksInAndNotOnAStandbyBooking() {
        val open = flight(ZonedDateTime.now().plusDays(2), Itinerary.Passenger.CheckInStatus.NOT_CHECKED_IN)
        // The base link already has a query, so the booking fields follow x=1 after an ampersand.
        val link = BagTrackingDisplayMapper.buildAlert(resources, trip(open), open, "http://127.0.0.1:8089/web/bags?x=1")!!
        assertTrue(link.url, link.url.startsWith("http://127.0.0.1:8089/web/bags?x=1&pnr=ABC123&lastName=Citizen"))

        val checkedIn = flight(ZonedDateTime.now().plusDays(2), Itinerary.Passenger.CheckInStatus.CHECKED_IN)
        // Once a passenger is checked in, no buy-bags alert is built.
        assertNull(BagTrackingDisplayMapper.buildAlert(resources, trip(checkedIn), checkedIn, "http://127.0.0.1:8089/web/bags?x=1"))
        // A standby employee booking gets no alert even when nobody has checked in.
        val standby = flight(ZonedDateTime.now().plusDays(2), Itinerary.Passenger.CheckInStatus.NOT_CHECKED_IN, standby = true)
        assertNull(BagTrackingDisplayMapper.buildAlert(resources, trip(standby), standby, "http://127.0.0.1:8089/web/bags?x=1"))
    }

    @Test
    fun trackingCanBeSwitchedOnBetweenTwoDaysAndThreeHoursBeforeDeparture() {
        // Each call builds a new flight departing the given number of hours from now.
        fun enabled(hours: Long): Boolean {
            val f = flight(ZonedDateTime.now().plusHours(hours), Itinerary.Passenger.CheckInStatus.NOT_CHECKED_IN)
            return BagTrackingDisplayMapper.buildDisplayModel(resources, trip(f), f).isTrackingEnabled
        }
        // 50 hours is past the two-day limit, 24 is inside the window, and 2 is within the last
        // three hours, so only 24 enables tracking.
        assertFalse(enabled(50))
        assertTrue(enabled(24))
        assertFalse(enabled(2))
        // The trip and the flight are built separately with the same arguments.
        val model = BagTrackingDisplayMapper.buildDisplayModel(resources, trip(flight(ZonedDateTime.now().plusHours(24), Itinerary.Passenger.CheckInStatus.NOT_CHECKED_IN)), flight(ZonedDateTime.now().plusHours(24), Itinerary.Passenger.CheckInStatus.NOT_CHECKED_IN))
        // Initials are the first letters of the first and last names, JC for Jane Citizen.
        assertEquals(listOf("Jane Citizen" to "JC"), model.passengers.map { it.fullName to it.acronym })
    }

    @Test
    fun aPassengerWithAnEmptyFirstNameIsShown() {
        // With an empty first name, the initials are only the last name's letter, C, and the
        // passenger is still listed.
        val f = flight(ZonedDateTime.now().plusHours(24), Itinerary.Passenger.CheckInStatus.NOT_CHECKED_IN, first = "")
        assertEquals(listOf("C"), BagTrackingDisplayMapper.buildDisplayModel(resources, trip(f), f).passengers.map { it.acronym })
    }

    @Test
    fun anUnlimitedAllowanceShowsAsThreeBags() {
        // 99 pieces is shown as 3, while 2 pieces is kept as it is.
        assertEquals(3, BagTrackingDisplayMapper.normalizePassenger(passenger(Itinerary.Passenger.CheckInStatus.NOT_CHECKED_IN, pieces = 99)).pieces)
        assertEquals(2, BagTrackingDisplayMapper.normalizePassenger(passenger(Itinerary.Passenger.CheckInStatus.NOT_CHECKED_IN, pieces = 2)).pieces)
    }
}
