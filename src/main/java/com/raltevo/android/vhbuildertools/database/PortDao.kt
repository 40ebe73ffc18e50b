/*
 * Room DAO for NFSPort rows; insertPort replaces any row with a clashing key and returns the
 * inserted row id.
 */
package com.raltevo.android.vhbuildertools.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.raltevo.android.vhbuildertools.L9.NFSPort

@Dao
interface PortDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPort(port: NFSPort): Long
}
