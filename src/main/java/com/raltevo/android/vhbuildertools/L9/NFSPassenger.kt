/*
 * Stores one passenger group of a saved search as a Room row, with its type kept as a label string
 * next to a count. Each row belongs to an NFSSearch through search_id and is deleted along with
 * that search by cascade.
 */
package com.raltevo.android.vhbuildertools.L9

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "nfs_passenger",
    foreignKeys = [
        ForeignKey(
            entity = NFSSearch::class,
            parentColumns = ["id"],
            childColumns = ["search_id"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("search_id")]
)
data class NFSPassenger(
    @ColumnInfo(name = "type") val typeText: String,
    @ColumnInfo(name = "count") val count: Int,
    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "search_id") var searchId: Long = 0,
) {
    enum class PassengerType(val label: String) {
        ADULT("Adult"),
        CHILD("Child"),
        INFANT("Infant"),
    }
    /**
     * Only an exact, case-sensitive label match counts, so text such as "adult" gives null.
     */
    fun findPassengerType(): PassengerType? =
        PassengerType.entries.find { it.label == typeText }
}
