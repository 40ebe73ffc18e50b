/*
 * Room database for native flight search, holding search, passenger and port tables and exposing
 * one DAO accessor per table; Room generates the implementations of these abstract accessors.
 */
package com.telmebex.features.nativeflightsearch.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.raltevo.android.vhbuildertools.L9.NFSPassenger
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.L9.NFSSearch
import com.raltevo.android.vhbuildertools.database.PassengerDao
import com.raltevo.android.vhbuildertools.database.PortDao
import com.raltevo.android.vhbuildertools.database.SearchDao

/**
 * Changing any of these entities' schema needs a higher version number, and Room then needs a
 * migration or a destructive fallback to open existing data.
 */
@Database(entities = [NFSSearch::class, NFSPassenger::class, NFSPort::class], version = 3)
abstract class NFSDatabase : RoomDatabase() {
    abstract fun searchHistoryDao(): PassengerDao
    abstract fun savedFlightDao(): SearchDao
    abstract fun recentSearchDao(): PortDao
}
