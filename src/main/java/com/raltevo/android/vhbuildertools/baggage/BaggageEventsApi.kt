/*
 * Retrofit interface that posts a BaggageEventsRequest body to the baggage-events retrieve
 * endpoint and suspends until the reply is deserialized into a BaggageEventHistoryResponse.
 */
package com.raltevo.android.vhbuildertools.baggage

import com.raltevo.android.vhbuildertools.baggage5.BaggageEventHistoryResponse
import com.raltevo.android.vhbuildertools.booking.BaggageEventsRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface BaggageEventsApi {

    /**
     * retrieve baggage events
     */
    @POST("notifications/v1/baggage-events/retrieve")
    suspend fun retrieveBaggageEvents(
        @Body requestData: BaggageEventsRequest
    ): BaggageEventHistoryResponse
}
