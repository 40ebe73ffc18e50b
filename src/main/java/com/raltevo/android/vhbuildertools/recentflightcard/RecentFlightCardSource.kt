/*
 * Contract for streaming recent flight cards for one flight identifier, which callers may pass as
 * null.
 */
package com.raltevo.android.vhbuildertools.recentflightcard

import kotlinx.coroutines.flow.Flow
import com.raltevo.android.vhbuildertools.flightdetails3.FlightData
import com.raltevo.android.vhbuildertools.recentflight.RecentFlightCardDisplayModel

interface RecentFlightCardSource {

    fun getRecentFlightCards(recentFlightData: FlightData.FlightIdentifier?): Flow<RecentFlightCardDisplayModel>
}
