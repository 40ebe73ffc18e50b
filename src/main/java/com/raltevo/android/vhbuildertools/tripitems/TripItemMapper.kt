package com.raltevo.android.vhbuildertools.tripitems

import com.raltevo.android.vhbuildertools.passenger.Passenger
import com.raltevo.android.vhbuildertools.collections.ButtonListFactory
import com.raltevo.android.vhbuildertools.collections.toImmutableList
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.strings.ColorIds
import java.util.Locale

/**
 * Builds one Passenger entry per traveller for the trip item list.
 */
object TripItemMapper {
    /**
     * Reads passengers from the first itinerary only; a trip with no itineraries makes first()
     * throw NoSuchElementException.
     */
    fun toTripItems(trip: Trip): ButtonListFactory<Passenger> {
        return trip.itineraries.first().passengers.map {
            // Missing name parts become empty strings and are trimmed, so a lone last name has no
            // leading space.
            val fullName = "${it.name.firstName ?: ""} ${it.name.lastName ?: ""}".trim()
            // Initials use Locale.ROOT so the uppercase result does not depend on the device
            // locale, e.g. "ann lee" gives "AL".
            val initials =
                "${it.name.firstName?.firstOrNull() ?: ""}${it.name.lastName?.firstOrNull() ?: ""}".uppercase(
                    Locale.ROOT
                )
            Passenger(
                name = fullName,
                nameHeader = initials,
                recordLocator = trip.recordLocator,
                lastName = it.name.firstName ?: "",
                firstName = it.name.lastName ?: "",
                tierColorRes = it.passengerNameInfo?.tier?.colorRes ?: ColorIds.colorRef50,
                shouldTrackBag = it.shouldTrackBag,
                shouldIgnoreBagTrackingFlag = it.shouldIgnoreBagTrackingFlag
            )
        }.toImmutableList()
    }
}
