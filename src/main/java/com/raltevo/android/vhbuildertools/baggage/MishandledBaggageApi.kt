/*
 * Retrofit interface that posts a passenger list to the mishandled-baggage endpoint and suspends
 * until the JSON array is read into a list of MishandledBaggageResponse, each pairing a pnr with
 * its mishandled bags.
 */
package com.raltevo.android.vhbuildertools.baggage

import com.raltevo.android.vhbuildertools.booking.PaxListRequest
import com.google.gson.annotations.SerializedName as c
import retrofit2.http.Body
import retrofit2.http.POST

interface MishandledBaggageApi {

    /**
     * fetch mishandled bags
     */
    @POST("notifications/v1/baggage-publisher/baggage-session/mishandled-baggage")
    suspend fun fetchMishandledBaggage(
            @Body paxList: PaxListRequest
    ): List<MishandledBaggageResponse>

    /**
     * mishandledBaggage is non-nullable with no default, unlike pnr, while every field of
     * MishandledBaggage may be null.
     */
    data class MishandledBaggageResponse(
            @c("pnr")
            var pnr: String? = null,
            @c("mishandledBaggage")
            var mishandledBaggage: List<MishandledBaggage>
    )

    data class MishandledBaggage(
            @c("bagId")
            var bagId: String? = null,
            @c("bagTag")
            var bagTag: String? = null,
            @c("paxLastName")
            var paxLastName: String? = null,
            @c("bagMishandledEventDateTime")
            var bagMishandledEventDateTime: String? = null
    )
}
