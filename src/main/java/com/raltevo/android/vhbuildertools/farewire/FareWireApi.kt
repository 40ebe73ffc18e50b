/*
 * Retrofit call that POSTs a FareWireRequest body and suspends until the FareWireResponse arrives.
 */
package com.raltevo.android.vhbuildertools.farewire

import retrofit2.http.Body
import retrofit2.http.POST

interface FareWireApi {
    @POST("/farewire/v1/api")
    suspend fun fetchFares(
        @Body request: FareWireRequest
    ): FareWireResponse
}
