/*
 * Defines the Room schema migrations for the nfs_port table, one from version 1 to 2 and one from
 * 2 to 3. When both are registered, Room runs them in order, so a version-1 database gets every
 * column.
 */
package com.raltevo.android.vhbuildertools.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val migration1To2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `nfs_port` ADD COLUMN `soundex` TEXT")
    }
}

val migration2To3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite rejects a NOT NULL column without a default on a table that may hold rows.
        // DEFAULT(1) therefore gives every existing row 1, while the TEXT columns start as null.
        database.execSQL("ALTER TABLE `nfs_port` ADD COLUMN `showPrice` INTEGER NOT NULL DEFAULT(1)")
        database.execSQL("ALTER TABLE `nfs_port` ADD COLUMN `showPriceJourneyType` TEXT")
        database.execSQL("ALTER TABLE `nfs_port` ADD COLUMN `enabled` INTEGER NOT NULL DEFAULT(1)")
        database.execSQL("ALTER TABLE `nfs_port` ADD COLUMN `stateCode` TEXT")
    }
}
