package com.raltevo.android.vhbuildertools.baggage

import com.raltevo.android.vhbuildertools.boardingpass.BoardingPass
import com.raltevo.android.vhbuildertools.model.BoardingPass.Barcode
import com.raltevo.android.vhbuildertools.model.BoardingPass.NamedCode
import com.raltevo.android.vhbuildertools.model.BoardingPass.Passenger
import com.raltevo.android.vhbuildertools.model.BoardingPass.Schedule

/**
 * Produces one BoardingPass per passenger per flight segment; a null segment list or null
 * passenger list contributes nothing instead of failing.
 */
fun TripService.BoardingPass.mapBookings(): List<BoardingPass> = flightSegments?.flatMap { it ->
    it.passengers?.map { passenger ->
        with(passenger) {
            // Inside with(passenger), unqualified names read from the passenger, while "it" is the
            // segment and this@mapBookings is the outer boarding pass.
            BoardingPass(
                recordLocator = this@mapBookings.recordLocator,
                nameId = nameId,
                flightId = it.flightId,
                flightStatus = it.flightStatus,
                fare = it.departure?.mapFare(),
                ticket = it.arrival?.mapTicket(),
                departureGate = it.departure?.gate,
                arrivalGate = it.arrival?.gate,
                boardingTime = it.departure?.boardingDateTime,
                carrier = it.carrier?.code,
                flightNumber = it.flightNumber,
                fareBrand = it.fareBrand?.mapContact(),
                cabin = it.cabin?.mapContact(),
                bookingClass = it.bookingClass,
                passenger = Passenger(
                    title = title,
                    givenName = givenName,
                    surname = surname,
                    dateOfBirth = null
                ),
                infant = Passenger(
                    title = infant?.title,
                    givenName = infant?.givenName,
                    surname = infant?.surname,
                    dateOfBirth = infant?.dateOfBirth
                ),
                status = checkIn?.status,
                fareBasisCode = fareBasisCode,
                seat = seat,
                velocity = barcode?.mapVelocityAddress(),
                checkInWeb = links?.web?.href,
                passengerId = passengerId,
                associationId = nameAssociationId,
                checkInSequenceId = checkInSequenceId,
                flightDepartureStatus = it.departureStatus,
                flightArrivalStatus = it.arrivalStatus,
                flightDisplayStatus = it.displayStatus,
                flightDisplayStatusReason = it.reason
            )
        }
    } ?: emptyList()
} ?: emptyList()

/**
 * Field names differ between the two models: formatCode becomes type and data becomes
 * aztecCodeData.
 */
fun TripService.Barcode.mapVelocityAddress() = Barcode(
    type = formatCode,
    ticketType = ticketType,
    passengerName = passengerName,
    aztecCodeData = data,
)

/**
 * The service's name field becomes the description.
 */
fun TripService.NamedCode.mapContact() = NamedCode(
    code = code,
    description = name,
)

/**
 * Departure and arrival both map into Schedule, differing only in which estimated time is copied.
 */
fun TripService.Departure.mapFare() = Schedule(
    date = date,
    port = port.mapContact(),
    estimatedDateTime = estimatedDepartureDateTime,
)

fun TripService.Arrival.mapTicket() = Schedule(
    date = date,
    port = port.mapContact(),
    estimatedDateTime = estimatedArrivalDateTime,
)
