/*
 * Wraps a boolean test on a FlightSpecial in a value type. forAirport builds a test that keeps
 * specials whose flight origin equals the given airport.
 */
package com.raltevo.android.vhbuildertools.tripselection

import com.raltevo.android.vhbuildertools.airport3.Airport
import com.raltevo.android.vhbuildertools.specialoffer.FlightSpecial

/**
 * Equality of two instances compares the lambda by reference, so separately built predicates are
 * never equal.
 */
data class FlightSpecialPredicate(
    val matches: (FlightSpecial) -> Boolean
) {

    companion object {

        fun forAirport(airport: Airport): FlightSpecialPredicate {
            return FlightSpecialPredicate(
                matches = { flightSpecial -> flightSpecial.flight.origin == airport }
            )
        }
    }
}
