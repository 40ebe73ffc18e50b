/*
 * Declares airport lookups: origin and destination region lists wrapped in Result, plus a
 * non-suspending nearest-airport search over a region list the caller already holds.
 */
package com.raltevo.android.vhbuildertools.airport

import android.location.Location

interface AirportRepository {
    suspend fun getOrigins(): Result<List<NFSPortGeographicalRegion>>
    suspend fun getDestinations(portCode: String): Result<List<NFSPortGeographicalRegion>>
    /**
     * Returns null when no region holds an airport.
     */
    fun findNearestAirport(location: Location, airportList: List<NFSPortGeographicalRegion>): Airport?
}
