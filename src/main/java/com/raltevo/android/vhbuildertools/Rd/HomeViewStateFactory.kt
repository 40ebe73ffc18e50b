/*
 * Turns profile preferences and itineraries into home-screen data. Each method may return null
 * when its inputs lack the needed values.
 */
package com.raltevo.android.vhbuildertools.Rd

import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary
import com.raltevo.android.vhbuildertools.home.LoggedInProfileData
import com.raltevo.android.vhbuildertools.profilestore.ProfilePreferences
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData

interface HomeViewStateFactory {
    fun toProfileState(
        profileStatus: ProfilePreferences.StatusPreferences?,
        profileSummary: ProfilePreferences.MemberPreferences?
    ): LoggedInProfileData?

    fun toFlightIdentifier(pnr: String, itinerary: Itinerary): FlightData.FlightIdentifier?

    fun toFlightIdentifierWithStatus(pnr: String, itinerary: Itinerary): FlightData.FlightIdentifier?
}
