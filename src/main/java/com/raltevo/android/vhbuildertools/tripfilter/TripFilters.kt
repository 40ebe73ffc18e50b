/*
 * Checks trips against feature-flagged airport codes and filters PNRs by baggage-tracking rules.
 * findEligibleTrip relies on excludeFeatureFlagPorts, and the first trip qualifies only when no
 * unflagged port remains.
 */
package com.raltevo.android.vhbuildertools.tripfilter

import com.raltevo.android.vhbuildertools.baggage4.BaggageTrackingRules
import com.raltevo.android.vhbuildertools.bindings.AppLogger
import com.raltevo.android.vhbuildertools.itinerary.Trip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TripFilters {

    companion object TripFilterCompanion {

        fun excludeFeatureFlagPorts(
            liveNotificationTripPorts: List<String>,
            featureFlagIataCodes: List<String>
        ): List<String> {
            // Keeps ports absent from featureFlagIataCodes, so ports [SYD, MEL] with flags [SYD]
            // give [MEL], and an empty result means every port is flagged.
            val tripNotFeatureFlaggedAirportPorts = liveNotificationTripPorts.filter {
                !featureFlagIataCodes.contains(it)
            }
            AppLogger.d(
                "####",
                "isTripsEligibleWithFeatureFlag ${tripNotFeatureFlaggedAirportPorts.isEmpty()}"
            )
            return tripNotFeatureFlaggedAirportPorts
        }

        @Suppress("ComplexCondition")
        fun findEligibleTrip(
            trips: List<Pair<Trip, Trip.Itinerary>>?,
            featureFlagIataCodes: List<String>
        ): Pair<Trip, Trip.Itinerary>? {
            // With no flags the first trip is returned as is, while with flags a null or empty
            // list yields false and so null.
            val tripsEligibleWithFeatureFlag = if (featureFlagIataCodes.isNotEmpty()) {
                // Only the first trip's route is checked against the feature-flagged airports
                trips?.firstOrNull()?.run {
                    // The route "SYD-MEL" splits into [SYD, MEL], and the first trip needs at
                    // least one itinerary or first() throws.
                    val routeAirportPorts = this.first.itineraries.first().journey.route.split("-").toList()
                    excludeFeatureFlagPorts(routeAirportPorts, featureFlagIataCodes).isEmpty()
                } == true
            } else {
                true
            }
            return if (tripsEligibleWithFeatureFlag) trips?.firstOrNull() else null
        }

        suspend fun filterPnrList(
            pnrList: List<String>,
            baggageTrackingService: BaggageTrackingRules,
        ) = withContext(Dispatchers.IO) {
            // Kept PNRs stay in input order, and the checks run on Dispatchers.IO.
            pnrList.filter { baggageTrackingService.isPnrTrackable(it) }
        }
    }
}
