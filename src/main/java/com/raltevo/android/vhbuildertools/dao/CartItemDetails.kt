/*
 * Holds one row of CartItemDao.getCartItemDetails. Both schedules use one class, so the prefixes
 * route the columns: departure_port_code goes to departure, and arrival_port_code goes to arrival.
 */
package com.raltevo.android.vhbuildertools.dao

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.raltevo.android.vhbuildertools.model.CartItem
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.model.Passenger

data class CartItemDetails(
    @Embedded val cartItem: CartItem?,
    @ColumnInfo(name = "given_name") val givenName: String?,
    @ColumnInfo(name = "surname") val surname: String?,
    @Embedded val loyalty: Passenger.Loyalty?,
    @Embedded(prefix = "departure_") val departure: Flight.Schedule?,
    @Embedded(prefix = "arrival_") val arrival: Flight.Schedule?
)
