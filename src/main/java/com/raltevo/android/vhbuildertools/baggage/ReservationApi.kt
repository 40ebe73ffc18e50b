/*
 * Describes the reservation service's HTTP calls for Retrofit: search by surname and record
 * locator, list the caller's own reservations, fetch one reservation, and post passenger updates.
 * Each read comes in two forms built from the same path and query. One returns an RxJava Single
 * that sends the request on subscription. The other is a suspend function for coroutines.
 */
package com.raltevo.android.vhbuildertools.baggage

import com.raltevo.android.vhbuildertools.booking.UpdatedPassenger
import io.reactivex.Single as z
import com.raltevo.android.vhbuildertools.reservation.ReservationNetworkModel
import com.raltevo.android.vhbuildertools.reservationsearch.ReservationSearchResults

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit 2 interface for reservation service.
 */
interface ReservationApi {

    @GET("trip/v1/reservations")
    fun searchReservations(
        @Query("surname") surname: String,
        @Query("pnr") pnr: String
    ): z<ReservationSearchResults>

    @GET("trip/v1/reservations")
    suspend fun searchReservationsSuspend(
        @Query("surname") surname: String,
        @Query("pnr") pnr: String
    ): ReservationSearchResults

    @GET("trip/v1/reservations/me")
    fun getMyReservations(): z<ReservationSearchResults>

    @GET("trip/v1/reservations/me")
    suspend fun getMyReservationsSuspend(): ReservationSearchResults

    @GET("trip/v1/reservations/{pnr}")
    fun fetchReservation(
        @Path("pnr") pnr: String,
        @Query("dateCreated") dateCreated: String
    ): z<ReservationNetworkModel>

    @GET("trip/v1/reservations/{pnr}")
    suspend fun getReservation(
        @Path("pnr") pnr: String,
        @Query("dateCreated") dateCreated: String
    ): ReservationNetworkModel

    /**
     * Unlike the other paths, this one starts with a slash, so Retrofit resolves it from the host
     * root and drops any path segment in the base URL.
     */
    @POST("/trip/v1/reservations/{pnr}/passengers")
    fun updatePassengers(
        @Path("pnr") pnr: String,
        @Body passengerUpdate: UpdatedPassenger
    ): z<UpdatedPassenger>
}
