package com.telmebex.features.nativeflightsearch.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.raltevo.android.vhbuildertools.L9.NfsPassenger
import com.raltevo.android.vhbuildertools.L9.NfsPort
import com.raltevo.android.vhbuildertools.L9.NfsSearch
import com.raltevo.android.vhbuildertools.database.PassengerDao
import com.raltevo.android.vhbuildertools.database.PortDao
import com.raltevo.android.vhbuildertools.database.SearchDao

/**
 * Bumping version requires a matching migration, or Room fails when opening an existing database.
 */
@Database(entities = [NfsSearch::class, NfsPassenger::class, NfsPort::class], version = 3)
abstract class NFSDatabase : RoomDatabase() {
    /**
     * Each accessor's name differs from the DAO type it returns, so callers must go by the type.
     */
    abstract fun searchHistoryDao(): PassengerDao
    abstract fun savedFlightDao(): SearchDao
    abstract fun recentSearchDao(): PortDao
}
