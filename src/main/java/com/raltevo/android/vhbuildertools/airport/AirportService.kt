/*
 * Retrofit endpoints for airport search; both suspend and return AirportListResponse, and the
 * destinations call fills {portCode} in its path from the argument.
 */
package com.raltevo.android.vhbuildertools.airport

import retrofit2.http.GET
import retrofit2.http.Path

interface AirportService {
    @GET("/vacloud/refd/v1/search-airport/origins")
    suspend fun getOrigins(): AirportListResponse

    @GET("/vacloud/refd/v1/search-airport/destinations/{portCode}")
    suspend fun getDestinations(@Path("portCode") portCode: String): AirportListResponse
}
