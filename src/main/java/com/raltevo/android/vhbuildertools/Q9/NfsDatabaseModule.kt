package com.raltevo.android.vhbuildertools.Q9

import android.content.Context
import androidx.room.Room
import com.raltevo.android.vhbuildertools.J9.DatabaseMigrations
import com.raltevo.android.vhbuildertools.K9.PassengerDao
import com.raltevo.android.vhbuildertools.database.PortDao
import com.raltevo.android.vhbuildertools.database.SearchDao
import com.telmebex.features.nativeflightsearch.database.NFSDatabase

class NfsDatabaseModule {

    fun provideDatabase(context: Context): NFSDatabase {
        // Each call builds a new Room database on "nfs.db", so callers should share one instance;
        // opening an older file needs the listed 1→2 and 2→3 migrations in order, or Room fails
        // instead of upgrading.
        return Room.databaseBuilder(context, NFSDatabase::class.java, "nfs.db")
            .addMigrations(DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3)
            .build()
    }

    /**
     * Names and return types differ from the DAO accessors they call; the return type is what
     * injection sees.
     */
    fun provideSearchDao(database: NFSDatabase): PassengerDao {
        return database.searchHistoryDao()
    }

    fun provideFavouriteDao(database: NFSDatabase): PortDao {
        return database.savedFlightDao()
    }

    fun provideRecentSearchDao(database: NFSDatabase): SearchDao {
        return database.recentSearchDao()
    }

}
