/*
 * Decides MSL eligibility for a flight summary or a flight. The checks cover the carrier, domestic
 * flights, aircraft type, the guests and the time window. isMslEligible chains its checks with
 * short-circuit &&, so later checks run only when the earlier ones pass. Aircraft checks match by
 * substring on the aircraft or equipment name, so "Boeing 737-800" matches "737-800", and a null
 * name never matches.
 */
package com.raltevo.android.vhbuildertools.passengercards

import com.raltevo.android.vhbuildertools.flightcard3.FlightItem.FlightSummaryItem
import com.raltevo.android.vhbuildertools.flightcard3.GuestData
import com.raltevo.android.vhbuildertools.model.BoardingPass
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.model.MSLEnteredPassenger
import com.raltevo.android.vhbuildertools.model.Passenger

fun FlightSummaryItem.isMslEligible(
    mslEnteredPassengers: List<MSLEnteredPassenger>
): Boolean =
    isMSLEligibleFlight() &&
        hasEligibleGuest(mslEnteredPassengers) &&
        isWithinHours(48)

fun FlightSummaryItem.isMSLEligibleFlight(): Boolean =
    isVirgin &&
        !isInternational &&
        hasAircraft("737-800", "737-700", "A320", "F100", "Fokker 100")

fun FlightSummaryItem.hasAircraft(vararg aircraft: String): Boolean =
    aircraft.any { this.aircraft?.contains(it) == true }

fun Flight.hasEquipment(vararg aircraft: String): Boolean =
    aircraft.any { equipment?.name?.contains(it) == true }

fun FlightSummaryItem.hasEligibleGuest(
    mslEnteredPassenger: List<MSLEnteredPassenger>
): Boolean {
  val guests = guestDataList
  // Because && binds tighter than ||, the seat test reads as (737/A320 with a B or E seat) or
  // (F100 with an F seat). A guest who already has an entry for the same flight id, passenger id
  // and seat is excluded.
  return guests.any { guest ->
    guest.boardingPass?.checkInStatus == BoardingPass.CheckInStatus.CHECKED_IN &&
        guest.passenger.getPassengerType() == Passenger.PassengerType.ADULT &&
        guest.reservationType == "Commercial" &&
        (cabinClass?.startsWith("Economy") ?: return false) &&

        // Checking for A320/737 suffix B, E or F100 suffix F seats
        (hasAircraft("737-800", "737-700", "A320") &&
            guest.hasEligibleSeatSuffix("B", "E") ||
            hasAircraft("F100", "Fokker 100") && guest.hasEligibleSeatSuffix("F")) &&
        mslEnteredPassenger.none { mslPassenger ->
          mslPassenger.flightId == flightId &&
              mslPassenger.passengerId == guest.passenger.id &&
              mslPassenger.seatNumber == guest.seat
        }
  }
}

fun GuestData.hasEligibleSeatSuffix(vararg eligibleSeatsSuffixes: String): Boolean =
    eligibleSeatsSuffixes.any { seat?.endsWith(it, ignoreCase = true) == true }

/**
 * The regex matches B or E anywhere in the seat string, so "12B" and "E3" both pass on a 737-800.
 * The F100 branch likewise accepts any seat containing F.
 */
fun Flight.isSeatEligible(seat: String): Boolean =
    hasEquipment("737-800", "737-700", "A320") &&
        seat.contains("(B|E)".toRegex()) ||
        hasEquipment("F100", "Fokker 100") && seat.contains("F")
