package com.raltevo.android.vhbuildertools.recentflightcard

import com.raltevo.android.vhbuildertools.ah.g
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData
import com.raltevo.android.vhbuildertools.recentflight.RecentFlightCardDisplayModel

/**
 * Supplies the recent-flight card for a given flight identifier.
 */
interface RecentFlightCardSource {

    /**
     * A null identifier yields a stream with no card rather than an error.
     */
    fun getRecentFlightCards(recentFlightData: FlightData.FlightIdentifier?): g<RecentFlightCardDisplayModel>
}
