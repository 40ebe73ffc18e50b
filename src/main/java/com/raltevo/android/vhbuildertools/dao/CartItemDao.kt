/*
 * Streams the cart of one booking. Each item is joined with its passenger's name and loyalty
 * columns and with the departure and arrival details of its flight, ordered by passenger and then
 * item type.
 */
package com.raltevo.android.vhbuildertools.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Flowable

@Dao
abstract class CartItemDao {
    @Query("SELECT cart.*, passenger.given_name, passenger.surname, passenger.program_id, passenger.membership_id," +
            " passenger.tier, flight.departure_port_code, flight.departure_port_name, flight.departure_date," +
            " flight.departure_timezone, flight.departure_terminal, flight.arrival_port_code," +
            " flight.arrival_port_name, flight.arrival_date, flight.arrival_timezone, flight.arrival_terminal" +
            " FROM cart, passenger, flight " +
            "WHERE cart.record_locator = :recordLocator AND passenger.record_locator = :recordLocator" +
            " AND cart.passenger_id = passenger.id AND flight.record_locator = :recordLocator" +
            " AND cart.flight_id = flight.flight_id" +
            " ORDER BY passenger.id, cart.type")
    @Transaction
    abstract fun getCartItemDetails(recordLocator: String): Flowable<List<CartItemDetails>>
}
