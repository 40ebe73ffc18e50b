/*
 * Stores a saved search as a Room row that points at its origin and destination ports by row id.
 * The type, creation date and travel dates are kept as text, and are turned into an enum or a
 * ZonedDateTime only when read.
 */
package com.raltevo.android.vhbuildertools.L9

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.ZonedDateTime

@Entity(tableName = "nfs_search")
data class NFSSearch(
    @ColumnInfo(name = "type") val typeText: String,
    @ColumnInfo(name = "origin_id") var originId: Long = 0,
    @ColumnInfo(name = "destination_id") var destinationId: Long = 0,
    @ColumnInfo(name = "date_created") val createdDateText: String,
    @ColumnInfo(name = "departure_date") val departureDateText: String? = null,
    @ColumnInfo(name = "return_date") val returnDateText: String? = null,
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) val id: Int = 0
) {
    enum class SearchType(val label: String) {
        RECENT("Recent"),
        FAVOURITE("Favourite"),
    }
    /**
     * Any text other than the exact labels, such as "recent", gives null.
     */
    fun findSearchType(): SearchType? {
        return SearchType.entries.find { it.label == typeText }
    }
    /**
     * Null or empty text gives null. Any other text goes to ZonedDateTime.parse, which throws if
     * it is not in the ISO zoned format.
     */
    fun getDepartureDate(): ZonedDateTime? {
        return departureDateText?.takeIf { it.isNotEmpty() }?.let { ZonedDateTime.parse(it) }
    }
    fun getReturnDate(): ZonedDateTime? {
        return returnDateText?.takeIf { it.isNotEmpty() }?.let { ZonedDateTime.parse(it) }
    }

}
