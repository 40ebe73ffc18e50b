/*
 * Stores purchasable items in the Room table "cart", one row per item for a passenger on a flight
 * within a reservation. Foreign keys tie each row to its Reservation, Passenger and Flight, and
 * deleting any of those parent rows also deletes the matching cart rows.
 */
package com.raltevo.android.vhbuildertools.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * The five-column primary key allows one row per record locator, passenger, flight and rfic
 * code/subcode combination. The passenger and flight keys are matched together with
 * record_locator, so those ids only count within their reservation. Room warns when foreign-key
 * child columns lack an index, so each set has one.
 */
@Entity(
    tableName = "cart",
    primaryKeys = ["record_locator", "passenger_id", "flight_id", "rfic_code", "rfic_sub_code"],
    foreignKeys = [
        ForeignKey(
            parentColumns = arrayOf("record_locator"),
            childColumns = arrayOf("record_locator"),
            entity = Reservation::class,
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            parentColumns = arrayOf("record_locator", "id"),
            childColumns = arrayOf("record_locator", "passenger_id"),
            entity = Passenger::class,
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            parentColumns = arrayOf("record_locator", "flight_id"),
            childColumns = arrayOf("record_locator", "flight_id"),
            entity = Flight::class,
            onDelete = ForeignKey.CASCADE,
        )
    ],
    indices = [
        Index(value = ["record_locator"]),
        Index(value = ["record_locator", "passenger_id"]),
        Index(value = ["record_locator", "flight_id"]),
        Index(value = ["record_locator", "passenger_id", "flight_id"]),
        Index(value = ["record_locator", "passenger_id", "flight_id", "rfic_code", "rfic_sub_code"])
    ]
)
/**
 * Each price is embedded with its own prefix, so Price's columns appear three times, such as
 * base_price_* and total_price_*. When all of one price's columns are null, Room reads that price
 * back as null.
 */
data class CartItem(
    @ColumnInfo(name = "record_locator") val recordLocator: String,
    @ColumnInfo(name = "flight_id") val flightId: String,
    @ColumnInfo(name = "passenger_id") val passengerId: String,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "rfic_code") val rficCode: String,
    @ColumnInfo(name = "rfic_sub_code") val rficSubcode: String,
    @ColumnInfo(name = "commercial_name") val commercialName: String,
    @Embedded(prefix = "base_price_") val originalBasePrice: Price?,
    @Embedded(prefix = "total_taxes_") val totalTaxes: Price?,
    @Embedded(prefix = "total_price_") val totalPrice: Price?,
    @ColumnInfo(name = "refund_indicator") val refundIndicator: Boolean?,
    @ColumnInfo(name = "misc") val misc: String?
)
