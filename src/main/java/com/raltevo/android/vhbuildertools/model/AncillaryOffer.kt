/*
 * Describes one ancillary offer for a passenger on a reservation, stored as a Room row and read
 * from JSON by Gson through the same class. Each row is tied to its reservation and passenger, so
 * deleting either one deletes its offers. Nested owning carrier and price objects are flattened
 * into columns with their own prefixes. The nested enums give the JSON names of offer categories
 * and features.
 */
package com.raltevo.android.vhbuildertools.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.google.gson.annotations.SerializedName

/**
 * The six-column primary key allows one row per passenger, board and off point pair and RFIC code
 * and subcode, so two offers that differ only in type, name or price collide on insert. The
 * passenger foreign key is composite, so record_locator and passenger_id must together match a
 * Passenger row's record_locator and id.
 */
@Entity(
    tableName = "ancillary_offer",
    primaryKeys = ["record_locator", "passenger_id", "board_point", "off_point", "rfic_code", "rfic_sub_code"],
    indices = [
        Index(value = ["record_locator"]),
        Index(value = ["record_locator", "passenger_id", "board_point", "off_point", "rfic_code", "rfic_sub_code"]),
    ],
    foreignKeys = [
        ForeignKey(
            entity = Reservation::class,
            childColumns = ["record_locator"],
            parentColumns = ["record_locator"],
            onDelete = ForeignKey.CASCADE,
        ),
        ForeignKey(
            entity = Passenger::class,
            childColumns = ["record_locator", "passenger_id"],
            parentColumns = ["record_locator", "id"],
            onDelete = ForeignKey.CASCADE,
        ),
    ],
)
data class AncillaryOffer(
    @ColumnInfo(name = "record_locator")
    var recordLocator: String,

    @ColumnInfo(name = "passenger_id")
    var passengerId: String,

    @SerializedName("type")
    @ColumnInfo(name = "type")
    var type: String,

    @SerializedName("boardPoint")
    @ColumnInfo(name = "board_point")
    var boardPoint: String,

    @SerializedName("offPoint")
    @ColumnInfo(name = "off_point")
    var offPoint: String,

    @SerializedName("rficCode")
    @ColumnInfo(name = "rfic_code")
    var rficCode: String,

    @SerializedName("rficSubcode")
    @ColumnInfo(name = "rfic_sub_code")
    var rficSubcode: String,

    @SerializedName("commercialName")
    @ColumnInfo(name = "commercial_name")
    var commercialName: String,

    @SerializedName("owningCarrier")
    @Embedded(prefix = "owning_carrier_")
    val owningCarrier: CodeNamePair?,

    @SerializedName("vendor")
    @ColumnInfo(name = "vendor")
    val vendor: String?,

    @SerializedName("groupCode")
    @ColumnInfo(name = "group_code")
    val groupCode: String?,

    @SerializedName("segmentIndicator")
    @ColumnInfo(name = "segment_indicator")
    val segmentIndicator: String?,

    @SerializedName("originalBasePrice")
    @Embedded(prefix = "base_price_")
    var originalBasePrice: Price?,

    @SerializedName("totalTaxes")
    @Embedded(prefix = "total_taxes_")
    var totalTaxes: Price?,

    @SerializedName("totalPrice")
    @Embedded(prefix = "total_price_")
    var totalPrice: Price?,

    @SerializedName("refundIndicator")
    @ColumnInfo(name = "refund_indicator")
    var refundIndicator: Boolean?,
) {
    // Gson maps JSON strings to these constants through @SerializedName, and label holds the same
    // string, for example SEAT has the label SeatOffer.
    enum class OfferCategory(
        val label: String,
    ) {
        @SerializedName(value = "BagOffer")
        BAGGAGE("BagOffer"),

        @SerializedName(value = "SeatOffer")
        SEAT("SeatOffer"),

        @SerializedName(value = "GenericFlightOffer")
        GENERAL_FLIGHT("GenericFlightOffer"),

        @SerializedName(value = "GenericProductOffer")
        GENERAL_PRODUCT("GenericProductOffer")
    }

    enum class OfferFeature(private val label: String) {
        @SerializedName(value = "PAID SEATING")
        PAID_SEATING("PAID SEATING"),

        @SerializedName(value = "FREE BAGGAGE ALLOWANCE")
        FREE_BAGGAGE_ALLOWANCE("FREE BAGGAGE ALLOWANCE"),

        @SerializedName(value = "LOUNGE EXPERIENCE")
        LOUNGE_EXPERIENCE("LOUNGE EXPERIENCE")
    }
}
