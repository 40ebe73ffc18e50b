/*
 * Room entity for a reservation, keyed by its record locator. The stored source integer is decoded
 * into an enum.
 */
package com.raltevo.android.vhbuildertools.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "reservation",
    indices = [Index("record_locator", unique = true)]
)
data class Reservation(
    @PrimaryKey @ColumnInfo(name = "record_locator") val recordLocator: String,
    @ColumnInfo(name = "date_created") val dateCreated: String,
    @ColumnInfo(name = "source") val sourceInt: Int,
    @ColumnInfo(name = "type") val type: String?,
    @ColumnInfo(name = "group") val group: Boolean
) {
    /**
     * Unrecognised stored numbers, such as 5, map to UNKNOWN rather than null.
     */
    fun getSource() = ReservationSource.entries.firstOrNull { it.intValue == sourceInt } ?: ReservationSource.UNKNOWN

    /**
     * intValue is the number persisted in the source column, so changing one would remap existing
     * rows.
     */
    enum class ReservationSource(val intValue: Int) {
        UNKNOWN(0),
        ACCOUNT(1),
        MANUAL(2)
    }
}
