/*
 * Wraps two booleans into a FlightCardFlags, with dnaFlag first and the notification feature flag
 * second.
 */
package com.telmebex.vaapp.screen.journeyDetails

import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardFlags

internal class CombineFlagsLambda : suspend (Boolean, Boolean) -> FlightCardFlags {

    override suspend fun invoke(dnaFlag: Boolean, featureFlagNotification: Boolean): FlightCardFlags {
        return FlightCardFlags(dnaFlag, featureFlagNotification)
    }
}
