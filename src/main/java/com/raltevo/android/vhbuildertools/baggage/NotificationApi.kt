/*
 * Retrofit interface for push notification registration: subscribe posts a
 * NotificationRegistration holding the device ID, push token, subscription flags and optional
 * reservation and baggage tracking lists. It returns an RxJava Completable that signals only
 * success or error.
 */
package com.raltevo.android.vhbuildertools.baggage

import io.reactivex.Completable as b
import com.google.gson.annotations.SerializedName as c
import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationApi {

    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL,
     * dropping any path segments the base URL has, unlike the other endpoints in this package.
     */
    @POST("/notification/v1/subscribe")
    fun subscribe(
        @Body registration: NotificationRegistration
    ): b

    /**
     * reservations and baggageTrackingList default to empty lists and platform to "GCM", so
     * callers need to pass only the device ID, token and subscriptions.
     */
    data class NotificationRegistration(
        @c("deviceId")
        val deviceId: String,

        @c("pushNotificationToken")
        val pushNotificationToken: String,

        @c("subscriptions")
        val subscriptions: NotificationSubscriptions,

        @c("reservations")
        val reservations: List<NotificationReservation> = emptyList(),

        @c("baggageTracking")
        val baggageTrackingList: List<NotificationBaggageTracking> = emptyList(),

        @c("platform")
        val platform: String = "GCM"
    )

    data class NotificationSubscriptions(
        @c("flights")
        val flights: Boolean,

        @c("marketing")
        val marketing: Boolean,

        @c("destinations")
        val destinations: Boolean,

        @c("specials")
        val specials: Boolean,

        @c("flightStatus")
        val flightStatus: Boolean
    )

    data class NotificationReservation(
        @c("recordLocator")
        val recordLocator: String,

        @c("createdDate")
        val createdDate: String,

        @c("baggageNotification")
        val baggageNotification: Boolean?
    )

    data class NotificationBaggageTracking(
        @c("recordLocator")
        val recordLocator: String,

        @c("surname")
        val surname: String,

        @c("givenName")
        val givenName: String
    )
}
