/*
 * Loads a stored trip by its booking record and turns it into shareable flight items, and
 * separately reads the share-trip feature flag. A failed load is logged and becomes an empty list,
 * so callers never see the error and simply get nothing to share.
 */
package com.raltevo.android.vhbuildertools.flightshare

import com.raltevo.android.vhbuildertools.logging.Logger
import com.raltevo.android.vhbuildertools.featuretogglemodels.FeatureFlag
import com.raltevo.android.vhbuildertools.sharetrip.FlightToShareData
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import com.raltevo.android.vhbuildertools.featureflag.FeatureFlagService2

class ShareTripInteractor(
    private val featureFlagService: FeatureFlagService2,
    private val tripService: TripSyncManager,
) {
    suspend fun getLocalTripItems(
        passengerNameRecord: String,
        flightNumber: String?,
        isFromUpcomingCard: Boolean,
    ): List<FlightToShareData> {
        // loadTrip returns a Result; a success that still holds a null trip also ends up as an
        // empty list below.
        val response = tripService.loadTrip(passengerNameRecord)
        return when {
            response.isSuccess -> {
                response.getOrNull()?.let {
                    FlightShareFormatter.buildShareItems(it, flightNumber, isFromUpcomingCard)
                } ?: emptyList()
            }
            else -> {
                Logger.tag("Get Local Trip")
                    .log("Failed to get an transform local trip ${response.exceptionOrNull()}}")
                emptyList()
            }
        }
    }

    fun isShareTripEnabled(): Boolean {
        // Comparing to true makes a null flag value count as disabled.
        return featureFlagService.value(FeatureFlag.BooleanFlag.ShareTrip) == true
    }
}
