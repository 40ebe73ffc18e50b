package com.telmebex.vaapp.screen.journeyDetails

import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.logging.Logger

/** Unwraps the loaded local trip; on failure logs the error and yields null. */
internal class LocalTripLoader : suspend (Result<Trip?>) -> Trip? {
    /**
     * Both a null trip and a failure yield null, so callers cannot tell them apart.
     */
    override suspend fun invoke(result: Result<Trip?>): Trip? = result.fold(
        { it },
        { error ->
            Logger.withTag("Get Local Trip")
                .log("Failed to get an transform local trip $error}")
            // The error is logged and swallowed, so a failed load never propagates past this
            // point.
            null
        }
    )
}
