/*
 * Combines two booleans into FlightCardFlags. The first becomes qrCheckInEnabled and the second
 * becomes qrWetLeaseFlightStatusEnabled.
 */
package com.telmebex.vaapp.screen.home

import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardFlags

internal class CardVisibilityCombiner : suspend (Boolean, Boolean) -> FlightCardFlags {
    override suspend fun invoke(showUpcoming: Boolean, showRecent: Boolean): FlightCardFlags =
        FlightCardFlags(
            qrCheckInEnabled = showUpcoming,
            qrWetLeaseFlightStatusEnabled = showRecent
        )
}
