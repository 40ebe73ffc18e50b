package com.raltevo.android.vhbuildertools.reservationsearch

import com.google.gson.annotations.SerializedName
import com.raltevo.android.vhbuildertools.reservation.ReservationNetworkModel

/**
 * The answer of the reservation searches: the bookings found, none when nothing matches.
 */
data class ReservationSearchResults(
    @SerializedName("reservations") val reservations: List<ReservationNetworkModel>
)
