/*
 * Room entity for a special service request tied to a reservation and a passenger, and optionally
 * to a flight. Deleting the parent reservation, passenger or flight row cascades to these rows.
 * The nested enum holds known request codes as strings, and isFullCharter matches one of them
 * against the free text.
 */
package com.raltevo.android.vhbuildertools.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * flight_id may be NULL, and SQLite skips the Flight foreign-key check for such rows, so requests
 * without a flight still insert. Every foreign-key column pair has an index that starts with
 * record_locator.
 */
@Entity(
    tableName = "special_service_request",
    primaryKeys = ["record_locator", "passenger_id", "id"],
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
    indices = [
        Index(value = ["record_locator", "passenger_id"]),
        Index(value = ["record_locator", "flight_id"]),
        Index(value = ["record_locator", "passenger_id", "flight_id"])
    ]
)
/**
 * The key spans record_locator, passenger_id and id, so the same id may recur for another
 * passenger or booking.
 */
data class SpecialServiceRequest(
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "code") val code: String,
    @ColumnInfo(name = "full_text") val fullText: String?,
    @ColumnInfo(name = "record_locator") val recordLocator: String,
    @ColumnInfo(name = "passenger_id") val passengerId: String,
    @ColumnInfo(name = "flight_id") val flightId: String?,
) {
    /**
     * Each value equals its constant's name, and code is stored as a plain String, so matching
     * goes through value.
     */
    enum class SpecialServiceCode(val value: String) {
        LOVE("LOVE"),
        STAR("STAR"),
        SVAN("SVAN"),
        AVIH("AVIH"),
        BIKE("BIKE"),
        BLND("BLND"),
        BSCT("BSCT"),
        CBBG("CBBG"),
        CHLD("CHLD"),
        DEAF("DEAF"),
        DPNA("DPNA"),
        EXST("EXST"),
        FRAG("FRAG"),
        INFT("INFT"),
        LANG("LANG"),
        MAAS("MAAS"),
        SPEQ("SPEQ"),
        UMNR("UMNR"),
        WCHR("WCHR"),
        WCHS("WCHS"),
        WCLB("WCLB"),
        WCBD("WCBD"),
        WCMP("WCMP"),
        WEAP("WEAP"),
        YPTA("YPTA"),
        CPAP("CPAP"),
        CRST("CRST"),
        DGIC("DGIC"),
        MEDA("MEDA"),
        MEQT("MEQT"),
        PPOC("PPOC"),
        TRSO("TRSO"),
        WCHC("WCHC"),
        VCSA("VCSA"),
        RCYA("RCYA"),
        PETC("PETC")
    }

    /**
     * True only when code is VCSA in any letter case and fullText contains FULL CHARTER ignoring
     * case. A null fullText gives false through the == true check.
     */
    fun isFullCharter(): Boolean {
        return code.equals(SpecialServiceCode.VCSA.value, true) && fullText?.contains(
            "FULL CHARTER",
            true
        ) == true
    }
}
