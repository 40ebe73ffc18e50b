/*
 * Builds home-screen state from stored profile data and itinerary data. The profile values fall
 * back field by field to null. Flight identifiers are built from the first passenger's surname,
 * and the status variant also marks whether the flight is open for check-in.
 */
package com.raltevo.android.vhbuildertools.Rd

import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary
import com.raltevo.android.vhbuildertools.checkin2.ItineraryStatusHelper
import com.raltevo.android.vhbuildertools.display.formatInt
import com.raltevo.android.vhbuildertools.bindings.formatDigitGroups
import com.raltevo.android.vhbuildertools.home.LoggedInProfileData
import com.raltevo.android.vhbuildertools.naming.Named
import com.raltevo.android.vhbuildertools.utils2.toTitleCase
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData

class DefaultHomeViewStateFactory : HomeViewStateFactory {

    /**
     * Always returns an object. When both inputs are null, every field is null. The name is taken
     * from preferredName, falling back to givenName, in title case.
     */
    override fun toProfileState(
        profileStatus: ProfilePreferences.StatusPreferences?,
        profileSummary: ProfilePreferences.MemberPreferences?
    ) = LoggedInProfileData(
        name = profileSummary?.preferredName?.toTitleCase()
            ?: profileSummary?.givenName?.toTitleCase(),
        initials = profileSummary?.initials
            ?: profileSummary?.let { Named.NameFormatter.initials(it) },
        tierColor = profileSummary?.tierKindAtEnd,
        velocityPoints = profileStatus?.pointsBalance,
        statusCredits = profileStatus?.statusCreditsBalance?.formatInt(),
        velocityNumber = profileStatus?.velocityNumber?.formatDigitGroups()
    )

    override fun toFlightIdentifier(
        pnr: String,
        itinerary: Itinerary
    ): FlightData.FlightIdentifier? {
        // Only the first passenger is used. No passengers or no surname gives null.
        val passenger = itinerary.passengers.firstOrNull() ?: return null
        val name = passenger.name.surname ?: return null
        return FlightData.FlightIdentifier(
            pnr = pnr,
            flightId = itinerary.identifier,
            surname = name
        )
    }

    /**
     * Creates a [FlightData.FlightIdentifier] whose isFlightActive flag is set when any of the
     * [ItineraryStatusHelper] checks matches.
     */
    override fun toFlightIdentifierWithStatus(
        pnr: String,
        itinerary: Itinerary
    ): FlightData.FlightIdentifier? {
        val passenger = itinerary.passengers.firstOrNull() ?: return null
        val name = passenger.name.surname ?: return null
        // The checks short-circuit in this order, so later helpers run only when earlier ones are
        // false.
        val isFlightActive =
            ItineraryStatusHelper.isInOnlineCheckInWindow(itinerary, itinerary.onlineCheckIn) ||
                ItineraryStatusHelper.isAllOnBoardDeparted(itinerary) ||
                ItineraryStatusHelper.isAllCheckedInBoarding(itinerary) ||
                ItineraryStatusHelper.canBoard(itinerary)
        return FlightData.FlightIdentifier(
            pnr = pnr,
            flightId = itinerary.identifier,
            surname = name,
            isOpenForCheckIn = isFlightActive
        )
    }
}
