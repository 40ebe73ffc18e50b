/*
 * Implements the Room database behind the flight-search feature, with tables for searches,
 * passengers and ports. createOpenHelper hands Room a delegate that creates, drops, opens and
 * validates the schema at version 3. When the handle is a platform SQLiteDatabase, each statement
 * is routed through SQLiteInstrumentation.execSQL; otherwise it goes straight to
 * SupportSQLiteDatabase.execSQL. The three DAO getters create each DAO implementation lazily, once
 * per database instance, with double-checked locking on volatile fields. clearAllTables empties
 * all three tables in one transaction and then compacts the file.
 */
package com.telmebex.features.nativeflightsearch.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.raltevo.android.vhbuildertools.database.PassengerDao;
import com.raltevo.android.vhbuildertools.database.PassengerDaoImpl;
import com.raltevo.android.vhbuildertools.database.PortDao;
import com.raltevo.android.vhbuildertools.database.PortDaoImpl;
import com.raltevo.android.vhbuildertools.database.SearchDao;
import com.raltevo.android.vhbuildertools.database.SearchDaoImpl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Instrumented
public final class NFSDatabase_Impl extends NFSDatabase {
    /**
     * Volatile so that a DAO published inside the synchronized block is fully visible to threads
     * that read it on the unlocked fast path.
     */
    private volatile PassengerDao passengerDao;
    private volatile PortDao portDao;
    private volatile SearchDao searchDao;

    @Override // androidx.room.RoomDatabase
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // 3 is the schema version that Room compares with the stored database version to decide
        // between create, migrate or open.
        RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
                // Decided once per call and reused for every statement, so the whole method takes
                // either the instrumented path or the direct path.
                boolean isLegacyDbSuite = (Object) db instanceof SQLiteDatabase;
                if (!isLegacyDbSuite) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `nfs_search` (`type` TEXT NOT NULL, `origin_id` INTEGER NOT NULL, `destination_id` INTEGER NOT NULL, `date_created` TEXT NOT NULL, `departure_date` TEXT, `return_date` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `nfs_search` (`type` TEXT NOT NULL, `origin_id` INTEGER NOT NULL, `destination_id` INTEGER NOT NULL, `date_created` TEXT NOT NULL, `departure_date` TEXT, `return_date` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                }
                if (!isLegacyDbSuite) {
                    // search_id references nfs_search.id with ON DELETE CASCADE: deleting a search
                    // removes its passengers, but only on connections where onOpen has set
                    // foreign_keys ON.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `nfs_passenger` (`type` TEXT NOT NULL, `count` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_id` INTEGER NOT NULL, FOREIGN KEY(`search_id`) REFERENCES `nfs_search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `nfs_passenger` (`type` TEXT NOT NULL, `count` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `search_id` INTEGER NOT NULL, FOREIGN KEY(`search_id`) REFERENCES `nfs_search`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                }
                if (!isLegacyDbSuite) {
                    // Non-unique index on the foreign-key column, so cascades and lookups by
                    // search_id do not scan the whole passenger table.
                    db.execSQL("CREATE INDEX IF NOT EXISTS `index_nfs_passenger_search_id` ON `nfs_passenger` (`search_id`)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE INDEX IF NOT EXISTS `index_nfs_passenger_search_id` ON `nfs_passenger` (`search_id`)");
                }
                if (!isLegacyDbSuite) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS `nfs_port` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `country` TEXT NOT NULL, `soundex` TEXT, `state` TEXT, `vipr` INTEGER NOT NULL, `showPrice` INTEGER NOT NULL, `showPriceJourneyType` TEXT, `enabled` INTEGER NOT NULL, `stateCode` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS `nfs_port` (`code` TEXT NOT NULL, `name` TEXT NOT NULL, `country` TEXT NOT NULL, `soundex` TEXT, `state` TEXT, `vipr` INTEGER NOT NULL, `showPrice` INTEGER NOT NULL, `showPriceJourneyType` TEXT, `enabled` INTEGER NOT NULL, `stateCode` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                }
                if (!isLegacyDbSuite) {
                    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                if (!isLegacyDbSuite) {
                    // The hash written here must equal the first hash passed to RoomOpenHelper
                    // below; if the stored value differs, Room rejects the file as a different
                    // schema.
                    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b652e20b0398ddea8f9eaebf5b8a300e')");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b652e20b0398ddea8f9eaebf5b8a300e')");
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
                boolean isLegacyDbSuite = (Object) db instanceof SQLiteDatabase;
                if (!isLegacyDbSuite) {
                    db.execSQL("DROP TABLE IF EXISTS `nfs_search`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `nfs_search`");
                }
                if (!isLegacyDbSuite) {
                    db.execSQL("DROP TABLE IF EXISTS `nfs_passenger`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `nfs_passenger`");
                }
                if (!isLegacyDbSuite) {
                    db.execSQL("DROP TABLE IF EXISTS `nfs_port`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "DROP TABLE IF EXISTS `nfs_port`");
                }
                List list = NFSDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                // Room calls this after createAllTables on a new file; it only forwards the event
                // to callbacks and runs no SQL of its own.
                List list = NFSDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                // Stores the open handle before anything else, because the invalidation tracker
                // and later transactions go through mDatabase.
                NFSDatabase_Impl.this.mDatabase = db;
                boolean isLegacyDbSuite = (Object) db instanceof SQLiteDatabase;
                if (!isLegacyDbSuite) {
                    db.execSQL("PRAGMA foreign_keys = ON");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "PRAGMA foreign_keys = ON");
                }
                NFSDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = NFSDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
                // Runs before migrations so that any FTS sync triggers are gone before table
                // definitions change.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            @NonNull
            public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> _columnsNfsSearch = new HashMap<>(7);
                // Column arguments are name, SQL type, NOT NULL, primary-key position (0 means not
                // part of the key), default value and how the column was created.
                _columnsNfsSearch.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsNfsSearch.put("origin_id", new TableInfo.Column("origin_id", "INTEGER", true, 0, null, 1));
                _columnsNfsSearch.put("destination_id", new TableInfo.Column("destination_id", "INTEGER", true, 0, null, 1));
                _columnsNfsSearch.put("date_created", new TableInfo.Column("date_created", "TEXT", true, 0, null, 1));
                // Nullable, matching the departure_date column, which has no NOT NULL in the
                // CREATE statement.
                _columnsNfsSearch.put("departure_date", new TableInfo.Column("departure_date", "TEXT", false, 0, null, 1));
                _columnsNfsSearch.put("return_date", new TableInfo.Column("return_date", "TEXT", false, 0, null, 1));
                // Primary-key position 1 marks id as the only key column, as declared in the
                // CREATE statement.
                _columnsNfsSearch.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysNfsSearch = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesNfsSearch = new HashSet<>(0);
                TableInfo _infoNfsSearch = new TableInfo("nfs_search", _columnsNfsSearch, _foreignKeysNfsSearch, _indicesNfsSearch);
                // Reads the real column, foreign-key and index data from the open database so
                // TableInfo.equals can compare field by field.
                TableInfo _existingNfsSearch = TableInfo.read(db, "nfs_search");
                if (!_infoNfsSearch.equals(_existingNfsSearch)) {
                    // The message puts the expected and found definitions side by side, which is
                    // how a drifted column shows up in the error Room raises.
                    return new RoomOpenHelper.ValidationResult(false, "nfs_search(com.telmebex.features.nativeflightsearch.database.entities.NFSSearch).\n Expected:\n" + _infoNfsSearch + "\n Found:\n" + _existingNfsSearch);
                }
                HashMap<String, TableInfo.Column> _columnsNfsPassenger = new HashMap<>(4);
                _columnsNfsPassenger.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
                _columnsNfsPassenger.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                _columnsNfsPassenger.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNfsPassenger.put("search_id", new TableInfo.Column("search_id", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysNfsPassenger = new HashSet<>(1);
                // Arguments give on-delete before on-update, so CASCADE and NO ACTION here match
                // ON DELETE CASCADE and ON UPDATE NO ACTION in the DDL.
                _foreignKeysNfsPassenger.add(new TableInfo.ForeignKey("nfs_search", "CASCADE", "NO ACTION", Arrays.asList("search_id"), Arrays.asList("id")));
                HashSet<TableInfo.Index> _indicesNfsPassenger = new HashSet<>(1);
                // Must match the CREATE INDEX statement in name, uniqueness (false), column and
                // ASC order, or validation fails.
                _indicesNfsPassenger.add(new TableInfo.Index("index_nfs_passenger_search_id", false, Arrays.asList("search_id"), Arrays.asList("ASC")));
                TableInfo _infoNfsPassenger = new TableInfo("nfs_passenger", _columnsNfsPassenger, _foreignKeysNfsPassenger, _indicesNfsPassenger);
                TableInfo _existingNfsPassenger = TableInfo.read(db, "nfs_passenger");
                if (!_infoNfsPassenger.equals(_existingNfsPassenger)) {
                    return new RoomOpenHelper.ValidationResult(false, "nfs_passenger(com.telmebex.features.nativeflightsearch.database.entities.NFSPassenger).\n Expected:\n" + _infoNfsPassenger + "\n Found:\n" + _existingNfsPassenger);
                }
                HashMap<String, TableInfo.Column> _columnsNfsPort = new HashMap<>(11);
                _columnsNfsPort.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
                _columnsNfsPort.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsNfsPort.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
                _columnsNfsPort.put("soundex", new TableInfo.Column("soundex", "TEXT", false, 0, null, 1));
                _columnsNfsPort.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, 1));
                _columnsNfsPort.put("vipr", new TableInfo.Column("vipr", "INTEGER", true, 0, null, 1));
                _columnsNfsPort.put("showPrice", new TableInfo.Column("showPrice", "INTEGER", true, 0, null, 1));
                _columnsNfsPort.put("showPriceJourneyType", new TableInfo.Column("showPriceJourneyType", "TEXT", false, 0, null, 1));
                _columnsNfsPort.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
                _columnsNfsPort.put("stateCode", new TableInfo.Column("stateCode", "TEXT", false, 0, null, 1));
                _columnsNfsPort.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysNfsPort = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesNfsPort = new HashSet<>(0);
                TableInfo _infoNfsPort = new TableInfo("nfs_port", _columnsNfsPort, _foreignKeysNfsPort, _indicesNfsPort);
                TableInfo _existingNfsPort = TableInfo.read(db, "nfs_port");
                if (!_infoNfsPort.equals(_existingNfsPort)) {
                    return new RoomOpenHelper.ValidationResult(false, "nfs_port(com.telmebex.features.nativeflightsearch.database.entities.NFSPort).\n Expected:\n" + _infoNfsPort + "\n Found:\n" + _existingNfsPort);
                }
                // Reached only when all three tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b652e20b0398ddea8f9eaebf5b8a300e", "85f124bfc8b8f3e778ed5115bea9b29e");
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
        // The factory from the configuration builds the real helper, and the RoomOpenHelper
        // created above serves as its callback.
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Watches all three entity tables; there are no FTS shadow tables and no views, so both
        // maps are empty.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "nfs_search", "nfs_passenger", "nfs_port");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws on the main thread, because this method does blocking deletes and a VACUUM.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            boolean isLegacyDbSuite = (Object) _db instanceof SQLiteDatabase;
            if (!isLegacyDbSuite) {
                // Defers foreign-key checks to commit, so deleting nfs_search before nfs_passenger
                // cannot fail partway through the transaction.
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "PRAGMA defer_foreign_keys = TRUE");
            }
            if (!isLegacyDbSuite) {
                _db.execSQL("DELETE FROM `nfs_search`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `nfs_search`");
            }
            if (!isLegacyDbSuite) {
                _db.execSQL("DELETE FROM `nfs_passenger`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `nfs_passenger`");
            }
            if (!isLegacyDbSuite) {
                _db.execSQL("DELETE FROM `nfs_port`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `nfs_port`");
            }
            // If any DELETE throws, this line is skipped and endTransaction rolls back, leaving
            // all three tables untouched.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs whether the transaction committed or not; a full checkpoint copies the WAL into
            // the main file before VACUUM rewrites it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when the caller is already in an
            // outer transaction the compaction is skipped.
            if (!_db.inTransaction()) {
                boolean isLegacyDbSuite2 = (Object) _db instanceof SQLiteDatabase;
                if (!isLegacyDbSuite2) {
                    _db.execSQL("VACUUM");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
                }
            }
        }
    }

    @Override // com.telmebex.features.nativeflightsearch.database.NFSDatabase
    public PassengerDao searchHistoryDao() {
        PassengerDao passengerDao;
        // Fast path without the lock once the DAO exists; the check is repeated inside the lock so
        // two threads racing here still create only one instance.
        if (this.passengerDao != null) {
            return this.passengerDao;
        }
        synchronized (this) {
            if (this.passengerDao == null) {
                this.passengerDao = new PassengerDaoImpl(this);
            }
            // Read into a local inside the lock so the method returns the same instance it
            // checked.
            passengerDao = this.passengerDao;
        }
        return passengerDao;
    }

    @Override // com.telmebex.features.nativeflightsearch.database.NFSDatabase
    public PortDao recentSearchDao() {
        PortDao portDao;
        // Same double-checked locking as searchHistoryDao, applied to the PortDao field.
        if (this.portDao != null) {
            return this.portDao;
        }
        synchronized (this) {
            if (this.portDao == null) {
                this.portDao = new PortDaoImpl(this);
            }
            portDao = this.portDao;
        }
        return portDao;
    }

    @Override // com.telmebex.features.nativeflightsearch.database.NFSDatabase
    public SearchDao savedFlightDao() {
        SearchDao searchDao;
        // Same double-checked locking, applied to the SearchDao field.
        if (this.searchDao != null) {
            return this.searchDao;
        }
        synchronized (this) {
            if (this.searchDao == null) {
                this.searchDao = new SearchDaoImpl(this);
            }
            searchDao = this.searchDao;
        }
        return searchDao;
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so any version change has to be handled by migrations
        // supplied through the builder or by a destructive migration.
        return new ArrayList<>();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override // androidx.room.RoomDatabase
    @NonNull
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Lists, for each DAO interface, the converter classes its implementation needs, so Room
        // can check at build time that each one was supplied.
        Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(SearchDao.class, SearchDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(PassengerDao.class, PassengerDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(PortDao.class, PortDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
