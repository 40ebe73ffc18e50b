/*
 * Converts stored trip data into itinerary passengers for one flight. toFlightPassengers walks
 * every stored passenger, finds that passenger's boarding pass and inclusion for the given flight
 * id, and hands them to the private helpers, which each build one field of the result. The helpers
 * share no state and can run in any order. A missing boarding pass or inclusion arrives as null,
 * and each helper supplies its own fallback. Special service requests are delegated to
 * SpecialNeedMapper through a per-passenger predicate.
 */
package com.raltevo.android.vhbuildertools.flightmapper

import android.icu.util.Measure
import android.icu.util.MeasureUnit
import com.raltevo.android.vhbuildertools.data.TripDatabaseModel
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.CabinClass
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Passenger.Baggage as BaggageAllowance
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Passenger.CheckInStatus
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Passenger.PassengerName as PassengerContact
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Passenger.Seat as PassengerDocuments
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Passenger.Seat.Selection as SeatAssignment
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Passenger.LoyaltyMembership as PassengerNameInfo
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Passenger.PassengerType
import com.raltevo.android.vhbuildertools.model.BoardingPass
import com.raltevo.android.vhbuildertools.model.Inclusion
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.model.SpecialServiceRequest

object FlightPassengerMapper {

    /**
     * A null boarding pass, or any status other than the three listed, maps to NOT_CHECKED_IN, so
     * a passenger with no boarding pass for this flight is reported as not checked in rather than
     * failing.
     */
    private fun toCheckInStatus(boardingPass: BoardingPass?): CheckInStatus {
        return when (boardingPass?.checkInStatus) {
            BoardingPass.CheckInStatus.CHECKED_IN -> CheckInStatus.CHECKED_IN
            BoardingPass.CheckInStatus.ON_BOARD -> CheckInStatus.ON_BOARD
            BoardingPass.CheckInStatus.ON_PRIORITY_LIST -> CheckInStatus.ON_PRIORITY_LIST
            else -> CheckInStatus.NOT_CHECKED_IN
        }
    }

    /**
     * Builds the value stored as ancillaryBaggage. Piece count and per-piece weight come from the
     * inclusion's extra allowance, in kilograms, and become -1 when the inclusion or that
     * allowance is absent, so callers see -1 rather than null.
     */
    private fun buildCarryOnAllowance(inclusion: Inclusion?): BaggageAllowance {
        return BaggageAllowance(
            pieces = inclusion?.extraBaggageAllowance?.pieces ?: -1,
            weightPerPiece = Measure(inclusion?.extraBaggageAllowance?.value ?: -1, MeasureUnit.KILOGRAM),
            totalWeight = inclusion?.includedBaggageAllowance?.totalValue?.let { Measure(it, MeasureUnit.KILOGRAM) }
        )
    }

    /**
     * Reads the included allowance the same way. For example, a null inclusion gives pieces -1, a
     * weight of -1 kg and a null totalWeight.
     */
    private fun buildCheckedAllowance(inclusion: Inclusion?): BaggageAllowance {
        return BaggageAllowance(
            pieces = inclusion?.includedBaggageAllowance?.pieces ?: -1,
            weightPerPiece = Measure(inclusion?.includedBaggageAllowance?.value ?: -1, MeasureUnit.KILOGRAM),
            totalWeight = inclusion?.includedBaggageAllowance?.totalValue?.let { Measure(it, MeasureUnit.KILOGRAM) }
        )
    }

    /**
     * Builds the loyalty membership value. A null loyalty record, program id or membership id
     * yields null, so a loyalty record without a membership id produces no membership at all.
     */
    private fun toPassengerName(passenger: Passenger): PassengerNameInfo? {
        val loyalty = passenger.loyalty ?: return null

        val programId = loyalty.programId ?: return null
        val membershipId = loyalty.membershipId ?: return null
        return PassengerNameInfo(
            programId,
            membershipId,
            tier = loyalty.getTier()
        )
    }

    private fun matchesSsr(passenger: Passenger, ssr: SpecialServiceRequest): Boolean {
        return ssr.passengerId == passenger.id
    }

    private fun toPassengerContact(passenger: Passenger): PassengerContact {
        return PassengerContact(
            title = passenger.title,
            firstname = passenger.givenName,
            surname = passenger.surname
        )
    }

    /**
     * Any other value throws. Because toFlightPassengers calls this for each passenger, one such
     * passenger makes the mapping of the whole flight fail.
     */
    private fun toPassengerType(passenger: Passenger): PassengerType {
        return when (passenger.getPassengerType()) {
            Passenger.PassengerType.ADULT -> PassengerType.ADULT
            Passenger.PassengerType.CHILD -> PassengerType.CHILD
            Passenger.PassengerType.INFANT -> PassengerType.INFANT
            else -> throw IllegalArgumentException("Missing Passenger Type")
        }
    }

    /**
     * isEconomyX comes only from the inclusion's seat class and is applied to whichever seat is
     * chosen. With no inclusion, selection availability defaults to false and its reason to null.
     */
    private fun toSeatInfo(inclusion: Inclusion?, boardingPass: BoardingPass?): PassengerDocuments {
        val isEconomyX = (inclusion?.seatClass == "Economy X")
        // The boarding pass seat wins; the booked inclusion seat is the fallback.
        val seatAssignment = toSeatAssignment(
            seatNumber = boardingPass?.seat,
            seatCabinClass = Cabin.cabinClassFromPair(boardingPass?.cabin),
            isEconomyX
        ) ?: toSeatAssignment(
            seatNumber = inclusion?.seat,
            seatCabinClass = Cabin.cabinClassFromName(inclusion?.seatClass),
            isEconomyX
        )
        return PassengerDocuments(
            selection = seatAssignment,
            isSelectionAvailable = inclusion?.seatSelection ?: false,
            selectionUnavailableReason = inclusion?.seatSelectionReason
        )
    }

    private fun toSeatAssignment(
        seatNumber: String?,
        seatCabinClass: CabinClass?,
        isEconomyX: Boolean
    ): SeatAssignment? {
        // A seat needs both a number and a resolved cabin class. If either is missing this returns
        // null, which makes toSeatInfo fall back to the inclusion seat.
        if (seatNumber == null) return null
        if (seatCabinClass == null) return null
        return SeatAssignment(seatNumber, seatCabinClass, isEconomyX)
    }

    /**
     * Returns one passenger per entry in data.passengers, in the same order, even when that
     * passenger has no boarding pass or inclusion for flightId.
     */
    fun toFlightPassengers(data: TripDatabaseModel, flightId: String): List<Trip.Itinerary.Passenger> {
        val passengers = mutableListOf<Trip.Itinerary.Passenger>()
        for (passenger in data.passengers) {
            // If several boarding passes or inclusions match the same flight and passenger, only
            // the first in list order is used.
            val boardingPass =
                data.boardingPasses.firstOrNull { it.flightId == flightId && it.passengerId == passenger.id }
            val inclusion =
                data.inclusions.firstOrNull { it.flightId == flightId && it.passengerId == passenger.id }
            // In associatedPassenger, an adult association id takes precedence over an infant one.
            passengers.add(
                Trip.Itinerary.Passenger(
                    identifier = passenger.id,
                    type = toPassengerType(passenger),
                    name = toPassengerContact(passenger),
                    loyaltyMembership = toPassengerName(passenger),
                    associatedPassenger = passenger.adultAssociationId ?: passenger.infantAssociationId,
                    ssrs = SpecialNeedMapper.collectSpecialNeeds(data) {
                        matchesSsr(passenger, it)
                    },
                    includedBaggage = buildCheckedAllowance(inclusion),
                    ancillaryBaggage = buildCarryOnAllowance(inclusion),
                    seat = toSeatInfo(inclusion, boardingPass),
                    checkInStatus = toCheckInStatus(boardingPass),
                    bagTrackingPreference = passenger.isBagTrackingPreferred(),
                    ignoreBagTracking = passenger.isIgnoreBagTracking(),
                )
            )
        }
        return passengers
    }
}
