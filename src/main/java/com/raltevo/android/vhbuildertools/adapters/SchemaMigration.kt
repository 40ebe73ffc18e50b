package com.raltevo.android.vhbuildertools.adapters

import android.database.sqlite.SQLiteDatabase

/**
 * Defines a migration step for a SQLite database.
 *
 * @param version The version number of this migration.
 * @param upgrade Applies the changes of this migration to the database.
 */
class SchemaMigration(val version: Int, val upgrade: (SQLiteDatabase) -> Unit)
