/*
 * Unwraps a trip lookup Result, passing a success through and turning a failure into a logged
 * null.
 */
package com.raltevo.android.vhbuildertools.booking2

import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.logging.Logger

internal class TripFetchLambda : suspend (Result<Trip>) -> Trip? {
    /**
     * A successful Result<Trip> holds a non-null Trip, so a null return here only ever means the
     * lookup failed.
     */
    override suspend fun invoke(result: Result<Trip>): Trip? =
        result.fold(
            onSuccess = { it },
            onFailure = { throwable ->
                Logger.instance
                    .tag("Get Local Trip")
                    .log("Failed to get an transform local trip $throwable}")
                null
            }
        )
}
