/*
 * Room storage for what a passenger is entitled to on one flight of a reservation: seat details
 * plus included and extra baggage allowances embedded as prefixed columns. Rows are deleted with
 * their reservation, passenger or flight through cascading foreign keys. The two code methods turn
 * an allowance into a string resource id paired with the arguments to format into it.
 */
package com.raltevo.android.vhbuildertools.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.utils.toDisplayUnit

/**
 * The composite of record_locator, passenger_id and flight_id is the primary key, so the id column
 * does not make rows unique.
 */
@Entity(
    tableName = "inclusion",
    foreignKeys = [
        ForeignKey(
            entity = Reservation::class,
            parentColumns = ["record_locator"],
            childColumns = ["record_locator"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = Passenger::class,
            parentColumns = ["record_locator", "id"],
            childColumns = ["record_locator", "passenger_id"],
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = Flight::class,
            parentColumns = ["record_locator", "flight_id"],
            childColumns = ["record_locator", "flight_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    primaryKeys = ["record_locator", "passenger_id", "flight_id"],
    indices = [
        Index(value = ["record_locator", "passenger_id"]),
        Index(value = ["record_locator", "flight_id"]),
        Index(value = ["record_locator", "passenger_id", "flight_id"])
    ]
)
data class Inclusion(
    @ColumnInfo(name = "id")
    val id: Int,

    @ColumnInfo(name = "record_locator")
    val recordLocator: String,

    @ColumnInfo(name = "passenger_id")
    val passengerId: String,

    @ColumnInfo(name = "flight_id")
    val flightId: String,

    @ColumnInfo(name = "seat")
    val seat: String?,

    @ColumnInfo(name = "seat_selection")
    val seatSelection: Boolean?,

    @ColumnInfo(name = "seat_selection_reason")
    val seatSelectionReason: String?,

    @ColumnInfo(name = "seat_class")
    val seatClass: String?,

    @Embedded(prefix = "included_baggage_")
    val includedBaggageAllowance: BaggageAllowance?,

    @Embedded(prefix = "extra_baggage_")
    val extraBaggageAllowance: BaggageAllowance?
) {

    // Returns null when there is no allowance or its list is incomplete, otherwise picks a
    // resource by the piece count and weight.
    fun includedBaggageCode(): Pair<Int, List<Any>>? = includedBaggageAllowance?.toList()?.let {
        when {
            includedBaggageAllowance?.pieces == 0 && includedBaggageAllowance.value == 0 -> ResourceIds.NO_INCLUDED_BAGGAGE to it
            // With pieces equal to 99, subList(1, 3) keeps only weight and unit, e.g. [99, 23,
            // unit] becomes [23, unit].
            includedBaggageAllowance?.pieces == 99 -> ResourceIds.INCLUDED_BAGGAGE_WEIGHT to it.subList(1, 3)
            else -> ResourceIds.INCLUDED_BAGGAGE to it
        }
    }

    // Yields null unless the extra allowance produces a full three-item list, which is then passed
    // on as the format arguments.
    fun extraBaggageCode(): Pair<Int, List<Any>>? = extraBaggageAllowance?.toList()?.let {
        when {
            extraBaggageAllowance?.toList() != null -> ResourceIds.EXTRA_BAGGAGE to extraBaggageAllowance!!.toList()!!
            else -> ResourceIds.EXTRA_BAGGAGE_FALLBACK to extraBaggageAllowance!!.toList()!!
        }
    }

    data class BaggageAllowance(
        @ColumnInfo(name = "pieces")
        val pieces: Int?,

        @ColumnInfo(name = "weight_value")
        val value: Int?,

        @ColumnInfo(name = "weight_unit")
        val unit: String?,

        @ColumnInfo(name = "total_weight_value")
        val totalValue: Int?
    ) {
        /**
         * listOfNotNull drops missing parts, so the list exists only when pieces, weight and the
         * display unit are all non-null.
         */
        fun toList(): List<Any>? = listOfNotNull(pieces, value, unit.toDisplayUnit()).takeIf { it.size == 3 }
    }
}
