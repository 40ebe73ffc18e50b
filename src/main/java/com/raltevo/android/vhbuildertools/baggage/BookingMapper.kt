/*
 * Turns a trip-service boarding-pass response into the app's own BoardingPass list, with one entry
 * for each passenger on each flight segment. Segment-level data such as flight, gates, schedule
 * and status is copied into every passenger's entry for that segment. Passenger-level data such as
 * names, seat, barcode and check-in ids comes from the passenger. Small extension functions
 * convert the nested barcode, code/name pair, departure and arrival objects into model types.
 */
package com.raltevo.android.vhbuildertools.baggage

import com.raltevo.android.vhbuildertools.model.BoardingPass
import com.raltevo.android.vhbuildertools.model.BoardingPass.Barcode
import com.raltevo.android.vhbuildertools.model.BoardingPass.NamedCode
import com.raltevo.android.vhbuildertools.model.BoardingPass.Passenger
import com.raltevo.android.vhbuildertools.model.BoardingPass.Schedule

/**
 * Inside the passenger lambda, `it` is still the segment. Two segments with three passengers each
 * give six passes. A null segment list gives an empty result, and a segment whose passengers are
 * null adds nothing.
 */
fun TripService.BoardingPass.mapBookings(): List<BoardingPass> = flightSegments?.flatMap { it ->
    it.passengers?.map { passenger ->
        with(passenger) {
            // `with(passenger)` makes unqualified names such as nameId, title and seat resolve on
            // the passenger. recordLocator needs `this@mapBookings` to take it from the outer
            // response. passengerId is filled from nameId, while globalPassengerId takes the
            // passenger's own passengerId. The infant Passenger is always built, so it has
            // all-null fields when the passenger has no infant.
            BoardingPass(
                recordLocator = this@mapBookings.recordLocator,
                passengerId = nameId,
                flightId = it.flightId,
                flightStatus = it.flightStatus,
                departure = it.departure?.mapFare(),
                arrival = it.arrival?.mapTicket(),
                gate = it.departure?.gate,
                arrivalGate = it.arrival?.gate,
                boardingTimeText = it.departure?.boardingDateTime,
                carrierCode = it.carrier?.code,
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
                checkInStatusText = checkIn?.status,
                fareBasisCode = fareBasisCode,
                seat = seat,
                barcode = barcode?.mapVelocityAddress(),
                webLink = links?.web?.href,
                globalPassengerId = passengerId,
                nameAssociationId = nameAssociationId,
                checkInSequenceId = checkInSequenceId,
                departureStatusText = it.departureStatus,
                arrivalStatus = it.arrivalStatus,
                displayStatusText = it.displayStatus,
                statusNote = it.reasonText
            )
        }
    } ?: emptyList()
} ?: emptyList()

fun TripService.Barcode.mapVelocityAddress() = Barcode(
    formatCode = formatCode,
    ticketType = ticketType,
    passengerName = passengerName,
    data = data,
)

/**
 * Used for ports, fare brand and cabin alike, so every code/name pair maps to the same NamedCode
 * shape.
 */
fun TripService.Pair.mapContact() = NamedCode(
    code = code,
    name = name,
)

/**
 * mapFare and mapTicket differ only in which estimated time fills estimatedDateText. Port is
 * mapped without a null check, so it must be present whenever departure or arrival is.
 */
fun TripService.Departure.mapFare() = Schedule(
    dateText = date,
    port = port.mapContact(),
    estimatedDateText = estimatedDepartureDateTime,
)

fun TripService.Arrival.mapTicket() = Schedule(
    dateText = date,
    port = port.mapContact(),
    estimatedDateText = estimatedArrivalDateTime,
)
