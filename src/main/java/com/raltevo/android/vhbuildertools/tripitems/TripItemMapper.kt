/*
 * Maps each passenger on the trip's first itinerary to a Passenger display item carrying name
 * text, initials, tier color and the trip's record locator.
 */
package com.raltevo.android.vhbuildertools.tripitems

import com.raltevo.android.vhbuildertools.passenger2.Passenger
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.strings.ColorIds
import java.util.Locale

object TripItemMapper {
    fun toTripItems(trip: Trip): ImmutableList<Passenger> {
        // first() throws when the trip has no itineraries.
        return trip.itineraries.first().passengers.map {
            // Null parts become empty and trim drops the spare space, so surname "Lee" alone gives
            // "Lee".
            val fullName = "${it.name.firstname ?: ""} ${it.name.surname ?: ""}".trim()
            // Firstname "ana" and surname "lee" give "AL", uppercased with Locale.ROOT.
            val initials =
                "${it.name.firstname?.firstOrNull() ?: ""}${it.name.surname?.firstOrNull() ?: ""}".uppercase(
                    Locale.ROOT
                )
            Passenger(
                content = fullName,
                initials = initials,
                recordLocator = trip.passengerNameRecord,
                givenName = it.name.firstname ?: "",
                surname = it.name.surname ?: "",
                tierColorRes = it.loyaltyMembership?.tier?.colorRes ?: ColorIds.colorRef50,
                shouldTrackBag = it.bagTrackingPreference,
                shouldIgnoreBagTracking = it.ignoreBagTracking
            )
        }.toImmutableList()
    }
}
