/*
 * Room row holding the seat number entered for one passenger on one flight, keyed by that flight
 * and passenger pair.
 */
package com.raltevo.android.vhbuildertools.model

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "msl_entered_passenger", primaryKeys = ["flight_id", "passenger_id"])
data class MSLEnteredPassenger(
    @ColumnInfo(name = "flight_id") val flightId: String,
    @ColumnInfo(name = "passenger_id")val passengerId: String,
    @ColumnInfo(name = "seat_number") val seatNumber: String
)
