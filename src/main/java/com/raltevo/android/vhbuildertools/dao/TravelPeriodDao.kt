/*
 * Replaces a sale's travel periods in one transaction. The stored periods of the sale are deleted,
 * and then each new period is inserted, or updated if its insert conflicts.
 */
package com.raltevo.android.vhbuildertools.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.raltevo.android.vhbuildertools.model.TravelPeriod

@Dao
abstract class TravelPeriodDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertTravelPeriod(travelPeriod: TravelPeriod): Long

    @Update
    protected abstract fun updateTravelPeriod(travelPeriod: TravelPeriod): Int

    @Query("DELETE FROM sale_travel_period WHERE sale_id = :saleId")
    protected abstract fun deleteTravelPeriodsBySaleId(saleId: Int)

    @Transaction
    open fun replaceTravelPeriods(travelPeriods: List<TravelPeriod>) {
        // The sale id comes only from the first period. An empty list throws
        // NoSuchElementException, and periods of other sales are written without clearing theirs.
        deleteTravelPeriodsBySaleId(travelPeriods.first().saleId)

        travelPeriods.forEach { travelPeriod ->
            if (insertTravelPeriod(travelPeriod) == -1L) updateTravelPeriod(travelPeriod)
        }
    }
}
