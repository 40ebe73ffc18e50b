/*
 * Stores MSLEnteredPassenger rows, streams all of them or those of one flight, and clears the
 * table.
 */
package com.raltevo.android.vhbuildertools.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.reactivex.Completable as b
import io.reactivex.Flowable as h
import com.raltevo.android.vhbuildertools.model.MSLEnteredPassenger

@Dao
abstract class MslEnteredPassengerDao {

    /**
     * REPLACE removes any row that conflicts on a key or unique constraint and inserts this one,
     * so the latest entry wins and the returned value is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMslEnteredPassenger(passenger: MSLEnteredPassenger): Long

    @Query("SELECT * FROM msl_entered_passenger")
    abstract fun getMslEnteredPassengers(): h<List<MSLEnteredPassenger>>

    @Query("SELECT * FROM msl_entered_passenger WHERE flight_id = :flightId")
    abstract fun getMslEnteredPassengersByFlight(flightId: String): h<List<MSLEnteredPassenger>>

    @Query("DELETE FROM msl_entered_passenger")
    @Transaction
    abstract fun deleteMslEnteredPassengers(): b
}
