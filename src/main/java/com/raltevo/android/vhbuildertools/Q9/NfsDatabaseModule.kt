/*
 * Builds the Room database stored as "nfs.db" and hands out its DAOs. Each DAO provider takes the
 * database that provideDatabase returns, so the database has to be built before any DAO can be
 * provided.
 */
package com.raltevo.android.vhbuildertools.Q9

import android.content.Context
import androidx.room.Room
import com.raltevo.android.vhbuildertools.database.PassengerDao
import com.raltevo.android.vhbuildertools.database.PortDao
import com.raltevo.android.vhbuildertools.database.SearchDao
import com.raltevo.android.vhbuildertools.db.migration1To2
import com.raltevo.android.vhbuildertools.db.migration2To3
import com.telmebex.features.nativeflightsearch.database.NFSDatabase

class NfsDatabaseModule {

    fun provideDatabase(context: Context): NFSDatabase {
        // Each call builds a new database instance, and Room applies migration1To2 and
        // migration2To3 by their declared versions when it opens an older file.
        return Room.databaseBuilder(context, NFSDatabase::class.java, "nfs.db")
            .addMigrations(migration1To2, migration2To3)
            .build()
    }

    /**
     * Names differ from the DAO accessors they call; the return type is what
     * injection sees.
     */
    fun provideSearchDao(database: NFSDatabase): PassengerDao {
        return database.searchHistoryDao()
    }

    fun provideFavouriteDao(database: NFSDatabase): SearchDao {
        return database.savedFlightDao()
    }

    fun provideRecentSearchDao(database: NFSDatabase): PortDao {
        return database.recentSearchDao()
    }

}
