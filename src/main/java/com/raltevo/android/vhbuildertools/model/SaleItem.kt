/*
 * Room entity for one row of the sale table, keyed by sale_id. TravelPeriod rows point at it by
 * that key and are deleted with it, and SaleInfo embeds it. Nullable Boolean and String columns
 * may hold SQL NULL, while non-null columns must always be present.
 */
package com.raltevo.android.vhbuildertools.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index repeats the primary key's uniqueness on sale_id, so a second row with the same
 * id violates both constraints.
 */
@Entity(
    tableName = "sale",
    indices = [Index(value = ["sale_id"], unique = true)]
)
/**
 * SaleInfo compares startTime and endTime with System.currentTimeMillis(), so they are read as
 * epoch milliseconds, and the window includes both ends.
 */
data class SaleItem(
    @PrimaryKey @ColumnInfo(name = "sale_id") val id: Int,
    @ColumnInfo(name = "baggage") val baggage: Boolean?,
    @ColumnInfo(name = "beverage") val beverage: Boolean?,
    @ColumnInfo(name = "displayed_discount") val displayedDiscount: Boolean?,
    @ColumnInfo(name = "entertain") val entertain: Boolean?,
    @ColumnInfo(name = "food") val food: Boolean?,
    @ColumnInfo(name = "refreshment") val refreshment: Boolean?,
    @ColumnInfo(name = "seat") val seat: Boolean?,
    @ColumnInfo(name = "cabin") val cabin: String,
    @ColumnInfo(name = "category") val category: String?,
    @ColumnInfo(name = "connection") val connectionCode: String?,
    @ColumnInfo(name = "connection_display") val connectionNames: String?,
    @ColumnInfo(name = "destination") val destinationCode: String,
    @ColumnInfo(name = "destination_display") val destinationName: String,
    @ColumnInfo(name = "direction") val direction: String,
    @ColumnInfo(name = "origin") val originCode: String,
    @ColumnInfo(name = "origin_display") val originName: String,
    @ColumnInfo(name = "price_sort") val priceSort: Int?,
    @ColumnInfo(name = "promo_code") val promoCode: String?,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "sale_start") val startTime: Long,
    @ColumnInfo(name = "sale_end") val endTime: Long,
    @ColumnInfo(name = "sale_title") val saleTitle: String,
    @ColumnInfo(name = "happy_hour") val happyHour: Boolean,
    @ColumnInfo(name = "pos_region") val posRegion: String,
    @ColumnInfo(name = "currency") val currency: String,
)
