package com.raltevo.android.vhbuildertools.booking2

import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.Passenger.PassengerType

object ItineraryValidator {

    /**
     * Example: null gives 0, -1 gives 0, 3 stays 3, so an unset count adds nothing to the
     * passenger check.
     */
    private val Int?.orZero: Int
        get() = this?.takeIf { it != -1 } ?: 0  // maps -1 sentinel to 0 and null to 0

    /** An itinerary is trackable when some leg has a non-infant passenger whose two counts add up
     *  to more than zero, all bookings are VA, and some leg has two or more passengers.
     * */
    fun isValidItinerary(itinerary: List<Trip.Itinerary>): Boolean {

        // Infants never make this true; any other passenger needs the two counts to sum above
        // zero.
        val hasValidPassenger = itinerary.any { leg ->
            leg.passengers.any { passenger ->
                passenger
                    .takeIf { it.type != PassengerType.INFANT }
                    ?.let { it.includedBaggage.pieces.orZero + it.ancillaryBaggage.pieces.orZero > 0 } == true
            }
        }

        val hasNonVaBooking = itinerary.any { it.marketingCarrier.code != "VA" }

        // A single leg with two or more passengers is enough, even if the others have one.
        val isGroupBooking = itinerary.any { it.passengers.size >= 2 }

        return !hasNonVaBooking && hasValidPassenger && isGroupBooking
    }
}
