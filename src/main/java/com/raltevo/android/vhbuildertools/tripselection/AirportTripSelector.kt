package com.raltevo.android.vhbuildertools.tripselection

import com.raltevo.android.vhbuildertools.airport3.Airport
import com.raltevo.android.vhbuildertools.specialoffer.FlightSpecial

class AirportTripSelector(
    airport: Airport
) : TripSelector {

    override val filter = FlightSpecialPredicate.forAirport(airport)

    /**
     * sortedWith is stable, so specials with equal starting prices keep their incoming order.
     */
    override val comparator: Comparator<FlightSpecial> = compareBy<FlightSpecial> { it.fare.startingPrice }
}
