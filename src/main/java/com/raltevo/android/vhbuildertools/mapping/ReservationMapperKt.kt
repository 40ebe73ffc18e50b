/*
 * Converts the network reservation model into local model objects: toTrip maps the reservation
 * itself, toBookingDetails maps flights, toTicket maps inclusions, toReservation maps passengers
 * and toFlightSummary maps special service requests. Each of these child mappers takes the record
 * locator as a parameter and stamps it on its result. Small helpers convert nested schedules,
 * check-in times, hidden stops, baggage and code/name pairs.
 */
package com.raltevo.android.vhbuildertools.mapping

import com.raltevo.android.vhbuildertools.reservation.ReservationNetworkModel
import com.raltevo.android.vhbuildertools.model.CodeNamePair
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.model.Inclusion
import com.raltevo.android.vhbuildertools.model.Passenger
import com.raltevo.android.vhbuildertools.model.Reservation
import com.raltevo.android.vhbuildertools.model.SpecialServiceRequest

/**
 * The receiver is nullable, so a missing pair becomes a CodeNamePair whose code and name are both
 * null, never null itself. This means carrier, equipment, cabin, fare brand and port are always
 * objects.
 */
fun ReservationNetworkModel.CodeNamePair?.toRange() = CodeNamePair(
    code = this?.code,
    name = this?.name
)

fun ReservationNetworkModel.CheckIn.toFareInfo() = Flight.CheckInTimes(
    open = this.open,
    close = this.close
)

fun ReservationNetworkModel.HiddenStop.toSegmentInfo() = Flight.HiddenStop(
    port = this.port.toRange(),
    arrivalDateTime = this.arrivalDateTime,
    departureDateTime = this.departureDateTime
)

fun ReservationNetworkModel.Schedule.toFlightInfo() = Flight.Schedule(
    port = this.port.toRange(),
    dateText = this.date,
    timezone = this.timezone,
    terminal = this.terminal
)

/**
 * actionCode becomes the empty string when it is absent or has no value. Departure, arrival, both
 * check-in times and the hidden stop stay null when their source is missing.
 */
fun ReservationNetworkModel.Flight.toBookingDetails(recordLocator: String) = Flight(
    id = this.id,
    flightId = this.flightId,
    type = this.type,
    journeyId = this.journeyId,
    journeyRoute = this.journeyRoute,
    isInternational = this.isInternational,
    departure = this.departure?.toFlightInfo(),
    arrival = this.arrival?.toFlightInfo(),
    operatedBy = this.operatedBy,
    marketingCarrier = this.marketingCarrier.toRange(),
    marketingFlightNumber = this.marketingFlightNumber,
    operatingCarrier = this.operatingCarrier.toRange(),
    operatingFlightNumber = this.operatingFlightNumber,
    equipment = this.equipment.toRange(),
    cabin = this.cabin.toRange(),
    fareClass = this.fareClass,
    fareBrand = this.fareBrand.toRange(),
    actionCode = this.actionCode?.value ?: "",
    onlineCheckIn = this.checkInInfo?.onlineCheckIn?.toFareInfo(),
    counterCheckIn = this.checkInInfo?.counterCheckIn?.toFareInfo(),
    flightMileage = this.flightMileage,
    hiddenStop = this.hiddenStop?.toSegmentInfo(),
    recordLocator = recordLocator
)

/**
 * The weight value and unit come from weightPerPiece, but only the value is taken from
 * totalWeight. Each field is null when its source object is missing.
 */
fun ReservationNetworkModel.BaggageAllowance.toTicketDocument() = Inclusion.BaggageAllowance(
    pieces = this.pieces,
    value = this.weightPerPiece?.value,
    unit = this.weightPerPiece?.unit,
    totalValue = this.totalWeight?.value
)

/**
 * The caller supplies passengerId. Included and extra baggage are each null when baggageAllowance
 * or that branch of it is absent.
 */
fun ReservationNetworkModel.Inclusions.toTicket(
    recordLocator: String,
    passengerId: String
) = Inclusion(
    id = this.id,
    recordLocator = recordLocator,
    passengerId = passengerId,
    flightId = this.flightId,
    seat = this.seat,
    seatSelection = this.seatSelection,
    seatSelectionReason = this.seatSelectionReason,
    seatClass = this.seatClass,
    includedBaggageAllowance = this.baggageAllowance?.includedBaggageAllowance?.toTicketDocument(),
    extraBaggageAllowance = this.baggageAllowance?.extraBaggageAllowance?.toTicketDocument()
)

fun ReservationNetworkModel.Loyalty.toContactInfo(): Passenger.Loyalty {
    return Passenger.Loyalty(
        programId = this.programId,
        membershipId = this.membershipId,
        tierText = this.tier
    )
}

/**
 * Flattens the contact-info list into separate phone and email fields, the reverse of
 * Passenger.toReservation. The two bag tracking values are not read from the network passenger and
 * default to 0.
 */
fun ReservationNetworkModel.Passenger.toReservation(recordLocator: String, bagTrackingPreference : Int = 0, ignoreBagTracking : Int = 0): Passenger {
    // The last matching entry of each contact type wins.
    val contactInfo = this.contactInfo?.lastOrNull { it.type == "ContactPhoneNumber" }
    // For example, two ContactEmail entries a then b give b. A null contactInfo list leaves every
    // phone and email field null.
    val contactEmail = this.contactInfo?.lastOrNull { it.type == "ContactEmail" }?.value
    return Passenger(
        id = this.id,
        recordLocator = recordLocator,
        typeText = this.type,
        title = this.title,
        givenName = this.givenName,
        initial = this.initial,
        surname = this.surname,
        nameRemark = this.nameRemark,
        age = this.age,
        dateOfBirth = this.dateOfBirth,
        contactEmail = contactEmail,
        contactPhoneNumber = contactInfo?.value,
        contactPhoneCountryCode = contactInfo?.countryCode,
        contactPhoneUse = contactInfo?.use,
        resType = this.resType,
        infantAssociationId = this.infantAssociationId,
        adultAssociationId = this.adultAssociationId,
        loyalty = this.loyalty?.toContactInfo(),
        pId = this.pId,
        bagTrackingPreference = bagTrackingPreference,
        ignoreBagTracking = ignoreBagTracking
    )
}

/**
 * A null source is stored as the intValue of UNKNOWN. A missing type becomes the empty string, and
 * a missing group flag becomes false.
 */
fun ReservationNetworkModel.toTrip(source: Reservation.ReservationSource?): Reservation {
    return Reservation(
        dateCreated = this.dateCreated,
        recordLocator = this.recordLocator,
        sourceInt = source?.intValue ?: Reservation.ReservationSource.UNKNOWN.intValue,
        type = this.type?.value ?: "",
        group = this.group ?: false,
    )
}

/**
 * The id must be non-null, because the !! throws NullPointerException otherwise. A missing code or
 * nameId becomes the empty string, and nameId is stored as the passenger id.
 */
fun ReservationNetworkModel.SpecialServiceRequest.toFlightSummary(recordLocator: String): SpecialServiceRequest {
    return SpecialServiceRequest(
        id = this.id!!,
        code = this.code ?: "",
        fullText = this.fullText,
        recordLocator = recordLocator,
        flightId = this.flightId,
        passengerId = this.nameId ?: ""
    )
}
