/*
 * Feeds hand-built Trip and Itinerary objects straight into FlightCardStateLambda and checks which
 * UpgradeStatus comes back, with no backend involved. status() builds one SYD to MEL flight and
 * varies only the cabin, the operating carrier, the passenger's check-in status and the seat
 * selection. It wraps the flight in a single trip and passes the trip and flight pair as
 * Result.success inside runBlocking. A failed Result is also checked.
 */
package com.telmebex.vaapp.screen.home

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import com.raltevo.android.vhbuildertools.flightcard3.Aircraft
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary
import java.time.ZonedDateTime
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The upgrade status that Home's Economy X sheet is chosen by, from the most recent trip's flight. */
@RunWith(RobolectricTestRunner::class)
class UpgradeStatusRulesTest {
    /**
     * Three days ahead keeps the departure in the future whenever the test runs, so only the
     * varied fields decide the status.
     */
    private val departs = ZonedDateTime.now().plusDays(3)

    /**
     * Ports use their code as both the code and the name, and all of them are in UTC.
     */
    private fun port(code: String) = Itinerary.FlightInformation.Port(code, code, null, null, TimeZone.getTimeZone("UTC"))

    private fun passenger(status: Itinerary.Passenger.CheckInStatus, seat: Itinerary.Passenger.Seat.Selection?): Itinerary.Passenger {
        // The same Baggage value, one piece of 23 kg, is passed for both baggage arguments of the
        // passenger.
        val bag = Itinerary.Passenger.Baggage(1, Measure(23, MeasureUnit.KILOGRAM), null)
        return Itinerary.Passenger(
            "1", Itinerary.Passenger.PassengerType.ADULT, Itinerary.Passenger.PassengerName(null, "Jane", "Citizen"),
            null, null, emptySet(), bag, bag, Itinerary.Passenger.Seat(seat, true, null), status, true, false
        )
    }

    private fun status(
        cabin: Itinerary.CabinClass? = Itinerary.CabinClass.ECONOMY,
        operator: Itinerary.Carrier? = null,
        checkIn: Itinerary.Passenger.CheckInStatus = Itinerary.Passenger.CheckInStatus.NOT_CHECKED_IN,
        seat: Itinerary.Passenger.Seat.Selection? = null,
    ): UpgradeStatus = runBlocking {
        // With the defaults the flight is an Economy flight with no separate operator, an unseated
        // passenger who is not checked in, and a single passenger. This is the case expected to be
        // eligible.
        val flight = Itinerary(
            "F1", Itinerary.FlightType.FLIGHT, Itinerary.Journey("J1", "SYD-MEL", false, false), null,
            Itinerary.FlightInformation(Itinerary.FlightInformation.Schedule(departs, null), port("SYD"), null),
            Itinerary.FlightInformation(Itinerary.FlightInformation.Schedule(departs.plusHours(1), null), port("MEL"), null),
            "VA1", "VA1", Itinerary.Carrier.TelmeBex("Airline", "VA1", "VA"), operator,
            listOf(passenger(checkIn, seat)), emptySet(), Aircraft.DefaultAircraft(""), cabin,
            Itinerary.Fare("Y", null, null), null, null, null, null, Itinerary.ItineraryStatus.ON_TIME, null, true
        )
        val trip = Trip("ABC123", Trip.TripType2.LEISURE, listOf(flight), emptySet(), "2026-11-20", false)
        FlightCardStateLambda().invoke(Result.success(listOf(trip to flight)))
    }

    @Test
    fun theFlightDecidesWhetherAnUpgradeIsOffered() {
        // The eligible result carries the trip reference ABC123, the flight id F1 and the
        // passenger's last name, so all three must match what status() built.
        assertEquals(UpgradeStatus.UpgradeEligible(FlightData.FlightIdentifier("ABC123", "F1", "Citizen")), status())
        // A flight given a different operating carrier is ineligible. A checked-in passenger
        // yields CheckedIn instead.
        assertEquals(UpgradeStatus.UpgradeIneligible, status(operator = Itinerary.Carrier.Other("Partner", "QR1", "QR")))
        assertEquals(UpgradeStatus.CheckedIn, status(checkIn = Itinerary.Passenger.CheckInStatus.CHECKED_IN))
        // A Premium cabin counts as already upgraded.
        assertEquals(UpgradeStatus.AlreadyEconomyXUpgraded, status(cabin = Itinerary.CabinClass.PREMIUM))
        // An Economy cabin whose seat selection has true as its third argument also yields
        // AlreadyEconomyXUpgraded.
        assertEquals(
            UpgradeStatus.AlreadyEconomyXUpgraded,
            status(seat = Itinerary.Passenger.Seat.Selection("12A", Itinerary.CabinClass.ECONOMY, true))
        )
        assertEquals(UpgradeStatus.BusinessClass, status(cabin = Itinerary.CabinClass.BUSINESS))
        // A failed Result maps to UpgradeIneligible rather than throwing.
        assertEquals(UpgradeStatus.UpgradeIneligible, runBlocking { FlightCardStateLambda().invoke(Result.failure(Exception())) })
    }
}
