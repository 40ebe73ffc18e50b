/*
 * Turns each passenger of a reservation into an MslPassenger row for one flight. Each row carries
 * initials, name, seat, tier, an eligibility status and, when a boarding pass exists for that
 * flight, a pre-filled entry form passenger. Eligibility combines Flight.isSeatEligible on the
 * boarding-pass seat with adult and commercial-reservation checks, and excludes passengers found
 * in enteredPassengers.
 */
package com.raltevo.android.vhbuildertools.passengercards

import com.raltevo.android.vhbuildertools.utils2.toTitleCase
import com.raltevo.android.vhbuildertools.entryform.MSLEntryFormPassenger
import com.raltevo.android.vhbuildertools.mslentry.EligibilityStatus
import com.raltevo.android.vhbuildertools.mslentry.MslPassenger
import com.raltevo.android.vhbuildertools.reservation.ReservationNetworkModel
import com.raltevo.android.vhbuildertools.dao.ReservationDetails
import com.raltevo.android.vhbuildertools.model.MSLEnteredPassenger
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.naming.buildInitials

fun ReservationDetails.buildEligibility(
    flightId: String,
    enteredPassengers: List<MSLEnteredPassenger>
): List<MslPassenger> =
    passengers
        .map { passenger ->
            val boardingPass =
                boardingPasses.find { it.flightId == flightId && it.passengerId == passenger.id }
            val seat = boardingPass?.seat
            val flight = flights.find { it.flightId == flightId }

            // Both a seat and the matching flight are required, so a passenger without a boarding
            // pass for flightId is never seat-eligible.
            val isSeatEligible =
                seat != null && flight != null && flight.isSeatEligible(seat)
            val isAdult = passenger.typeText == Passenger.PassengerType.ADULT.value
            val isCommercial =
                reservation?.type == ReservationNetworkModel.ReservationType.COMMERCIAL.value
            // The match uses the boarding pass's passenger id and seat, and all three fields must
            // equal the entered record.
            val alreadyEntered =
                enteredPassengers.any { mslPassenger ->
                    mslPassenger.passengerId == boardingPass?.passengerId &&
                        mslPassenger.seatNumber == seat &&
                        mslPassenger.flightId == flightId
                }
            // Already entered takes precedence: an adult commercial passenger in an eligible seat
            // who has already entered gets ALREADY_ENTERED.
            val eligibilityStatus =
                if (isSeatEligible && isAdult && isCommercial && !alreadyEntered)
                    EligibilityStatus.ELIGIBLE
                else if (alreadyEntered) EligibilityStatus.ALREADY_ENTERED
                else EligibilityStatus.NOT_ELIGIBLE

            val mslEntryFormPassenger =
                if (boardingPass != null)
                    MSLEntryFormPassenger(
                        passenger.title,
                        passenger.givenName?.toTitleCase(),
                        passenger.surname?.toTitleCase(),
                        passenger.contactEmail,
                        passenger.fullPhoneNumber,
                        passenger.getActiveLoyalty()?.membershipId,
                        boardingPass.recordLocator,
                        boardingPass.departure?.date,
                        flight?.flightNumber,
                        boardingPass.seat,
                        boardingPass.passengerId,
                        flightId)
                else null

            // seat becomes an empty string when there is no boarding pass.
            MslPassenger(
                initials = buildInitials(passenger.givenName, passenger.surname),
                fullName = passenger.fullName(),
                seat = seat.orEmpty(),
                tier = passenger.getActiveLoyalty()?.getTier(),
                eligible = eligibilityStatus,
                mslEntryFormPassenger = mslEntryFormPassenger)
        }
        .sortedBy {
            // sortedBy is stable, so passengers keep their reservation order within each status.
            // The when has no else, so a new EligibilityStatus value needs its own branch here.
            when (it.eligible) {
                EligibilityStatus.ELIGIBLE -> 0
                EligibilityStatus.NOT_ELIGIBLE -> 1
                EligibilityStatus.ALREADY_ENTERED -> 2
            }
        }
