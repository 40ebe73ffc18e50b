/*
 * Supplies past-trip data to the screen: it clears stored trips on refresh, exposes completed
 * trips as a flow of summaries, and relays login state from the login manager. observePastTrips
 * registers a completed-trip query whose callback runs onTripsLoaded, which sorts the trips, maps
 * each one, sends a single list and closes the channel, so each collection ends after one
 * emission. A failed or null load becomes an empty list, and a trip that fails to map is logged
 * and dropped.
 */
package com.raltevo.android.vhbuildertools.pasttrips

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import com.raltevo.android.vhbuildertools.accountsync.TripSyncManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import com.raltevo.android.vhbuildertools.config.FlightImageHelper
import com.raltevo.android.vhbuildertools.flightsummary.TripSummaryMapper
import com.raltevo.android.vhbuildertools.itinerary.Trip
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.login4.LoginManager
import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.tripquery.CompletedTripQuery
import com.raltevo.android.vhbuildertools.tripsummary.TripSummary
import kotlinx.coroutines.rx2.asFlow
import com.telmebex.vaapp.domain.services.nativeAuth.AuthManager
import java.util.concurrent.CancellationException

class PastTripsDataSource(
    private val remoteLogger: RemoteLogger,
    private val mediaConfig: FlightImageHelper,
    private val loginManager: LoginManager,
    private val tripService: TripSyncManager,
) {

    /**
     * Refreshing only deletes all stored trips; the delete result is returned unchanged, and a
     * failure is logged under this class's simple name before it reaches the caller.
     */
    suspend fun refreshTrips(): Result<Unit> {
        return tripService.deleteAllTrips().onFailure {
            remoteLogger.log(LogData.ErrorLogData(javaClass.simpleName, it))
        }
    }

    /**
     * awaitClose keeps the callbackFlow producer suspended until onTripsLoaded closes the scope or
     * the collector cancels; callbackFlow throws if the block returns without it.
     */
    fun observePastTrips(): Flow<List<TripSummary>> = callbackFlow {
        tripService.executeQuery(CompletedTripQuery()) { result ->
            onTripsLoaded(this, result)
        }
        awaitClose()
    }

    /**
     * Adapts the login manager's Rx2 stream to a Flow, so each collector subscribes to
     * combinedStatus separately.
     */
    fun observeLoginState(): Flow<AuthManager.LoginState> =
        loginManager.combinedStatus.asFlow()

    /**
     * Example: three trips where the second throws during mapping produce a sorted list of two
     * summaries; a failed result or a null list produces an empty list.
     */
    private fun onTripsLoaded(scope: ProducerScope<List<TripSummary>>, result: Result<List<Trip>?>) {
        val pastTrips = result.getOrNull()
            ?.let { with(TripSummaryMapper) { it.sortTrips() } }
            ?.mapNotNull { trip ->
                // Cancellation is rethrown; any other mapping failure is logged and the trip skipped.
                val mapped = try {
                    Result.success(TripSummaryMapper.createPastTripSummary(trip, mediaConfig))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                // Mapping failures are logged with ProducerScope's simple name as the tag, not
                // this class's name as in refreshTrips.
                mapped
                    .onFailure { remoteLogger.log(LogData.ErrorLogData(ProducerScope::class.java.simpleName, it)) }
                    .getOrNull()
            }
        scope.trySend(pastTrips ?: emptyList())
        // Closing after the first send completes the flow; a later callback's trySend would return
        // a failed result rather than throw.
        scope.close()
    }
}
