/*
 * Declares Retrofit suspend calls for flight-readiness notification registration: a PUT to update
 * the push token, a POST to create a subscription, and a DELETE to remove one by activity id. None
 * returns a body, so success means only that the call finished without throwing.
 */
package com.raltevo.android.vhbuildertools.baggage

import com.raltevo.android.vhbuildertools.flight2.PushTokenRequest
import com.raltevo.android.vhbuildertools.flight2.SubscriptionRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface FlightReadinessService {

    @PUT("notifications/v1/flight-readiness/registration/push-notification-token")
    suspend fun updatePushToken(
        @Body request: PushTokenRequest
    )

    @POST("notifications/v1/flight-readiness/registration/subscription")
    suspend fun createSubscription(
        @Body request: SubscriptionRequest
    )

    /**
     * activityId is URL-encoded into the last path segment.
     */
    @DELETE("notifications/v1/flight-readiness/registration/subscription/{activityId}")
    suspend fun deleteSubscription(
        @Path("activityId") activityId: String
    )

}
