package com.telmebex.vaapp.screen.journeyDetails

import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardFlags

/**
 * Drops the surname: from here on a fetch depends only on the pnr and the flags.
 */
internal class PairWithFlagsLambda : suspend (Pair<String, String?>, FlightCardFlags) -> Pair<String, FlightCardFlags> {
    override suspend fun invoke(input: Pair<String, String?>, flags: FlightCardFlags): Pair<String, FlightCardFlags> {
        return Pair(input.first, flags)
    }
}
