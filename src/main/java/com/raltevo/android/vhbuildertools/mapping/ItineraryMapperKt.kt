/*
 * Converts local passenger and inclusion models back into the network reservation shapes.
 * Passenger.toReservation takes inclusions that the caller has already converted, rebuilds a
 * contact-info list from the flat phone and email fields, and attaches the loyalty data converted
 * by Passenger.Loyalty.toContactInfo.
 */
package com.raltevo.android.vhbuildertools.mapping

import com.raltevo.android.vhbuildertools.reservation.ReservationNetworkModel
import com.raltevo.android.vhbuildertools.model.Inclusion
import com.raltevo.android.vhbuildertools.model.Passenger

/**
 * Seat selection reason and baggage allowance are always set to null here rather than copied from
 * the model.
 */
fun Inclusion.toInclusion(): ReservationNetworkModel.Inclusions {
    return ReservationNetworkModel.Inclusions(
        id = this.id,
        flightId = this.flightId,
        seat = this.seat,
        seatSelection = this.seatSelection,
        seatSelectionReason = null,
        seatClass = this.seatClass,
        baggageAllowance = null
    )
}

fun Passenger.Loyalty.toContactInfo(): ReservationNetworkModel.Loyalty {
    return ReservationNetworkModel.Loyalty(
        programId = this.programId,
        membershipId = this.membershipId,
        tier = this.tierText
    )
}

fun Passenger.toReservation(inclusions: List<ReservationNetworkModel.Inclusions>): ReservationNetworkModel.Passenger {
    // listOfNotNull drops absent entries, so the list is never null: with only an email set it
    // holds one ContactEmail entry, and with neither set it is empty. When both are present, the
    // phone entry comes first.
    val contactInfo = listOfNotNull(
        contactPhoneNumber?.let {
            ReservationNetworkModel.ContactInfo(
                type = "ContactPhoneNumber",
                value = it,
                use = contactPhoneUse,
                countryCode = contactPhoneCountryCode
            )
        },
        contactEmail?.let {
            // An email entry carries no use or country code, because the model keeps those only
            // for the phone.
            ReservationNetworkModel.ContactInfo(
                type = "ContactEmail",
                value = it,
                use = null,
                countryCode = null
            )
        }
    )
    return ReservationNetworkModel.Passenger(
        id = id,
        type = typeText,
        title = title,
        givenName = givenName,
        initial = initial,
        surname = surname,
        nameRemark = nameRemark,
        age = age,
        dateOfBirth = dateOfBirth,
        contactInfo = contactInfo,
        resType = resType,
        infantAssociationId = infantAssociationId,
        adultAssociationId = adultAssociationId,
        loyalty = loyalty?.toContactInfo(),
        inclusions = inclusions,
        pId = pId
    )
}
