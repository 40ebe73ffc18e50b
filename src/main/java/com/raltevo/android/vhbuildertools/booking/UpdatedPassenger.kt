/*
 * Gson model holding a record locator, its creation date and the passengers, reusing
 * ReservationNetworkModel.Passenger so passenger JSON uses that class's field mapping.
 */
package com.raltevo.android.vhbuildertools.booking

import com.raltevo.android.vhbuildertools.reservation.ReservationNetworkModel
import com.google.gson.annotations.SerializedName as c

data class UpdatedPassenger(
    @c("recordLocator")
    val recordLocator: String,
    @c("dateCreated")
    val dateCreated: String,
    @c("passengers")
    val passengers: List<ReservationNetworkModel.Passenger>
)
