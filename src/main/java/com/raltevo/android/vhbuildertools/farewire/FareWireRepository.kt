/*
 * Contract for fetching histograms for a FareWireRequest, with failures returned inside Result.
 */
package com.raltevo.android.vhbuildertools.farewire

interface FareWireRepository {
    suspend fun fetchHistograms(requestData: FareWireRequest): Result<List<Histogram>>
}
