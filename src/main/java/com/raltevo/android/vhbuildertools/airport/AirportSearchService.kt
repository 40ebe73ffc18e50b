/*
 * Implements an airport repository that fetches origin and destination port regions from a remote
 * service and picks the airport nearest a location. Each fetch method suspends the caller and
 * launches the request in a private supervisor scope. There it runs the API call on the injected
 * dispatcher and wraps the outcome in a Result. Failures are logged locally and remotely, then the
 * caller is resumed with the regions or the error. Nearest-airport lookup is synchronous and needs
 * no network.
 */
package com.raltevo.android.vhbuildertools.airport

import android.location.Location

import com.raltevo.android.vhbuildertools.logging.LogData
import com.raltevo.android.vhbuildertools.logging.RemoteLogger
import com.raltevo.android.vhbuildertools.utils.Logger2

import java.util.concurrent.CancellationException

import kotlin.coroutines.resume

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class AirportSearchService(
    airportSearchApiService: AirportService,
    private val remoteLogger: RemoteLogger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : AirportRepository {

    private val apiService = airportSearchApiService
    override fun findNearestAirport(location: Location, airportList: List<NFSPortGeographicalRegion>): Airport? {
        // All regions' airports are flattened, paired with their distance in metres, sorted
        // ascending and the first kept; distances 1200 and 300 return the 300 m airport, and an
        // empty list returns null.
        return airportList.flatMap { regions ->
            regions.airports.map { airport ->
                Pair(
                    location.distanceTo(
                        Location(airport.name).apply {
                            // Missing coordinates fall back to 0.0
                            latitude = airport.geoLocation.latitude?.trim()?.toDouble() ?: 0.0

                            longitude = airport.geoLocation.longitude?.trim()?.toDouble() ?: 0.0
                        }
                    ),
                    airport
                )
            }
        }.sortedWith(DistanceComparator()).map { either ->
            either.second
        }.firstOrNull()
    }

    override suspend fun getDestinations(name: String): Result<List<NFSPortGeographicalRegion>> =
        suspendCancellableCoroutine { continuation ->
            scope.launch {
                // The launched job belongs to this class's scope, not the caller's, so cancelling
                // the caller does not stop the request.
                val result = withContext(dispatcher) {
                    try {
                        Logger2.logDebug(TAG, "CALLING getDestinationPorts")
                        val ports = apiService.getDestinations(name)

                        Result.success(ports)
                    } catch (error: CancellationException) {
                        // Rethrowing keeps cancellation of the launched coroutine from being
                        // reported as an ordinary failure Result.
                        throw error
                    } catch (error: Throwable) {
                        Result.failure(error)
                    }
                }

                if (result.isFailure) {
                    // The non-null assertion holds because isFailure guarantees an exception is
                    // present.
                    val error = result.exceptionOrNull()!!
                    Logger2.logDebug(TAG, "FAILED " + error + " ")
                    remoteLogger.log(LogData.ErrorLogData(TAG, error))
                    continuation.resume(Result.failure(error))
                } else {
                    Logger2.logDebug(TAG, "Success")
                    // Only the response's regions list reaches the caller.
                    continuation.resume(Result.success(result.getOrThrow().regions))
                }
            }
        }

    /**
     * Same flow as getDestinations, with no name filter passed to the service.
     */
    override suspend fun getOrigins(): Result<List<NFSPortGeographicalRegion>> =
        suspendCancellableCoroutine { continuation ->
            scope.launch {
                val result = withContext(dispatcher) {
                    try {
                        Logger2.logDebug(TAG, "CALLING getOriginPorts ")
                        val ports = apiService.getOrigins()
                        Result.success(ports)
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: Throwable) {
                        Result.failure(error)
                    }
                }

                if (result.isFailure) {
                    val error = result.exceptionOrNull()!!
                    Logger2.logDebug(TAG, "FAILED " + error + " ")
                    remoteLogger.log(LogData.ErrorLogData(TAG, error))
                    continuation.resume(Result.failure(error))
                } else {
                    Logger2.logDebug(TAG, "Success")
                    continuation.resume(Result.success(result.getOrThrow().regions))
                }
            }
        }

    /**
     * The first argument's distance is compared against the second's, giving ascending order by
     * Float distance.
     */
    class DistanceComparator : Comparator<Pair<Float, Airport>> {
        override fun compare(two: Pair<Float, Airport>, one: Pair<Float, Airport>) =
            compareValues(two.first, one.first)
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later calls can still
     * launch; it is initialized at construction, before any method runs.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())
}

/**
 * File-private tag shared by every debug and remote log call here.
 */
private const val TAG = "SearchAirportService"
