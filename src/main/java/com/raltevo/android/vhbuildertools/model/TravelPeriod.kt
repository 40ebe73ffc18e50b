/*
 * Room entity for one date range of a sale, with its starting price. Rows are removed with their
 * SaleItem and gathered into SaleInfo by sale_id.
 */
package com.raltevo.android.vhbuildertools.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * A sale cannot hold two periods with identical start and end dates. Separate indexes serve
 * lookups by either date or by both.
 */
@Entity(
    tableName = "sale_travel_period",
    primaryKeys = ["sale_id", "start_date", "end_date"],
    foreignKeys = [
        ForeignKey(
            entity = SaleItem::class,
            parentColumns = ["sale_id"],
            childColumns = ["sale_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index(value = ["sale_id"]),
        Index(value = ["start_date"]),
        Index(value = ["end_date"]),
        Index(value = ["start_date", "end_date"])
    ]
)
data class TravelPeriod(
    @ColumnInfo(name = "sale_id") val saleId: Int,
    @ColumnInfo(name = "start_date") val startDate: Long,
    @ColumnInfo(name = "end_date") val endDate: Long,
    @ColumnInfo(name = "from_price") val fromPrice: Int,
    @ColumnInfo(name = "fare_brand") val fareBrand: String?,
)
