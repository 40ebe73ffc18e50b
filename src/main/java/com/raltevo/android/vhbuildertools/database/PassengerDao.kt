/*
 * Room DAO that stores NFSPassenger rows; insertPassenger suspends, and a row with a clashing key
 * replaces the stored one.
 */
package com.raltevo.android.vhbuildertools.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.raltevo.android.vhbuildertools.L9.NFSPassenger

@Dao
interface PassengerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPassenger(passenger: NFSPassenger)
}
