/*
 * Room DAO over the nfs_search table. insertSearch and updateSearch write searches, and
 * deleteOldestSearches trims them per type. The get methods read searches back together with their
 * passengers and ports, as Flows that emit again when the tables change.
 */
package com.raltevo.android.vhbuildertools.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.raltevo.android.vhbuildertools.L9.NFSSearch
import com.raltevo.android.vhbuildertools.L9.NFSSearchWithPassengersAndPorts
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchDao {
    /**
     * Newest first holds only if date_created values, passed in as strings, sort in time order.
     */
    @Query("SELECT * FROM nfs_search WHERE type = :type ORDER BY date_created DESC")
    @Transaction
    fun getSearchesByType(type: String): Flow<List<NFSSearchWithPassengersAndPorts>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSearch(search: NFSSearch): Long

    @Query("SELECT * FROM nfs_search WHERE id = :id")
    @Transaction
    fun getSearchById(id: Int): Flow<NFSSearchWithPassengersAndPorts>

    @Delete
    suspend fun deleteSearch(search: NFSSearch)

    /**
     * Every null argument, including an omitted departureDate or returnDate, is written as NULL,
     * so leaving one out clears that column.
     */
    @Query("UPDATE nfs_search SET type = :type, date_created = :dateCreated, departure_date = :departureDate, return_date = :returnDate WHERE id =:id")
    @Transaction
    suspend fun updateSearch(
        id: Int,
        type: String?,
        dateCreated: String,
        departureDate: String? = null,
        returnDate: String? = null
    )

    /**
     * Keeps the two newest searches of the type: OFFSET 2 skips the first two rows, and LIMIT -1
     * selects all the rest. So five stored searches lose three, and two or fewer are untouched.
     */
    @Transaction
    @Query("DELETE FROM nfs_search WHERE id IN (SELECT id FROM nfs_search WHERE type = :type ORDER BY date_created DESC LIMIT -1 OFFSET 2)")
    suspend fun deleteOldestSearches(type: String)
}
