/*
 * Concrete Room database that opens its SQLite file through the configured open-helper factory,
 * reports ten tables to the invalidation tracker, can empty all of them in one transaction, and
 * hands out one lazily created object per accessor method. createOpenHelper wraps a callback
 * object, built with this instance, in a RoomOpenHelper. That callback reaches protected
 * RoomDatabase state through the static access$ methods. Each accessor builds its object with this
 * database as the argument on the first call and reuses it afterwards, using double-checked
 * locking on this instance.
 */
package com.telmebex.vaapp.storage;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import o.ArrayMap$1;
import o.ArrayMapKt;
import o.ArraySet;
import o.ArraySetKt;
import o.addAll;
import o.allocArrays;
import o.arrayMapOf;
import o.arraySetOf;
import o.colClear;
import o.colGetEntry;
import o.colGetMap;
import o.colPut;
import o.colRemoveAt;
import o.colSetValue;
import o.indexOf;
import o.putAll;
import o.removeAll;
import o.removeAt;
import o.toArray;
import o.valueAt;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each of the ten volatile fields caches one lazily built instance. Being volatile, a field
  // written inside the synchronized block is seen fully constructed by a thread that reads it on
  // the unlocked fast path.
  private volatile allocArrays arraySetDao;

  private volatile arrayMapOf colSetValueDao;

  private volatile valueAt addAllDao;

  private volatile colGetMap colGetEntryDao;

  private volatile colPut arrayMapKtDao;

  private volatile ArrayMap$1 removeAllDao;

  private volatile removeAt toArrayDao;

  private volatile arraySetOf arraySetKtDao;

  private volatile colClear putAllDao;

  private volatile colRemoveAt indexDao;

  public AppDatabase_Impl() {
  }

  // Accessors to protected RoomDatabase state, used by the open-helper callback.
  static List access$3000(AppDatabase_Impl impl) {
    List<RoomDatabase.Callback> callbacks = impl.mCallbacks;
    return callbacks;
  }

  // Stores the opened database as the base class's current database and returns the same object,
  // so the caller can assign and use it in one expression.
  static SupportSQLiteDatabase access$3100(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
    return database;
  }

  static List access$3200(AppDatabase_Impl impl) {
    List<RoomDatabase.Callback> callbacks = impl.mCallbacks;
    return callbacks;
  }

  static List access$3300(AppDatabase_Impl impl) {
    List<RoomDatabase.Callback> callbacks = impl.mCallbacks;
    return callbacks;
  }

  static List access$3400(AppDatabase_Impl impl) {
    List<RoomDatabase.Callback> callbacks = impl.mCallbacks;
    return callbacks;
  }

  // Lets the callback start invalidation tracking on a freshly opened database.
  static void access$3500(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  static List access$3600(AppDatabase_Impl impl) {
    List<RoomDatabase.Callback> callbacks = impl.mCallbacks;
    return callbacks;
  }

  static List access$3700(AppDatabase_Impl impl) {
    List<RoomDatabase.Callback> callbacks = impl.mCallbacks;
    return callbacks;
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The callback receives this instance so it can reach the protected state through the static
    // access$ methods.
    final AppDatabase_Impl$3 callback = new AppDatabase_Impl$3(this);
    // RoomOpenHelper takes the two fixed strings as identity hashes and compares them with what is
    // recorded in an existing database file when it opens, so they must stay paired with the
    // schema.
    RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, callback, "dd94d98531f09a215ab24b8519bf02a8", "99684aba4f1e9bd205ee00fd1093cd6d");
    // RoomOpenHelper is the SQLite-level callback here, so create, upgrade and open events pass
    // through it before reaching the callback built above.
    SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
    SupportSQLiteOpenHelper sQLiteOpenHelper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return sQLiteOpenHelper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
    // The names must match the table names used in SQL, because invalidation is keyed by table
    // name; the same ten tables are emptied in clearAllTables.
    String[] tables = new String[] {"reservation","flight","passenger","boarding_pass","inclusion","sale","sale_travel_period","special_service_request","cart","ancillary_offer"};
    InvalidationTracker invalidationTracker = new InvalidationTracker(this, _shadowTablesMap, _viewTables, tables);
    return invalidationTracker;
  }

  @Override
  public final void clearAllTables() {
    // Room's check throws if this runs on the main thread, since the deletes and VACUUM below
    // block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= 21;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferring checks until commit lets the tables be emptied in any order. For example,
        // deleting `reservation` before a table that points to it does not fail midway.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `reservation`");
      _db.execSQL("DELETE FROM `flight`");
      _db.execSQL("DELETE FROM `passenger`");
      _db.execSQL("DELETE FROM `boarding_pass`");
      _db.execSQL("DELETE FROM `inclusion`");
      _db.execSQL("DELETE FROM `sale`");
      _db.execSQL("DELETE FROM `sale_travel_period`");
      _db.execSQL("DELETE FROM `special_service_request`");
      _db.execSQL("DELETE FROM `cart`");
      _db.execSQL("DELETE FROM `ancillary_offer`");
      // If any DELETE throws, this line is skipped and endTransaction rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even on failure, so foreign keys are switched back on below API
      // level 21.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint moves the deletions into the main file before VACUUM shrinks it. The
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller had already
      // opened an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final allocArrays IconCompatParcelizer() {
    // Fast path without the lock once the instance exists.
    if (this.arraySetDao != null) {
      return this.arraySetDao;
    }
    synchronized (this) {
      // Checked again under the lock: if two threads both saw null above, only the first to enter
      // creates the instance, and the second returns that same object.
      if (this.arraySetDao == null) {
        this.arraySetDao = new ArraySet(this);
      }
      return this.arraySetDao;
    }
  }

  @Override
  public final colPut asBinder() {
    if (this.arrayMapKtDao != null) {
      return this.arrayMapKtDao;
    }
    synchronized (this) {
      if (this.arrayMapKtDao == null) {
        this.arrayMapKtDao = new ArrayMapKt(this);
      }
      return this.arrayMapKtDao;
    }
  }

  // Same lazy, single-instance pattern as above, for a different cached field.
  @Override
  public final colRemoveAt read() {
    if (this.indexDao != null) {
      return this.indexDao;
    }
    synchronized (this) {
      if (this.indexDao == null) {
        this.indexDao = new indexOf(this);
      }
      return this.indexDao;
    }
  }

  @Override
  public final colClear setDefaultImpl() {
    if (this.putAllDao != null) {
      return this.putAllDao;
    }
    synchronized (this) {
      if (this.putAllDao == null) {
        this.putAllDao = new putAll(this);
      }
      return this.putAllDao;
    }
  }

  @Override
  public final arrayMapOf getDefaultImpl() {
    if (this.colSetValueDao != null) {
      return this.colSetValueDao;
    }
    synchronized (this) {
      if (this.colSetValueDao == null) {
        this.colSetValueDao = new colSetValue(this);
      }
      return this.colSetValueDao;
    }
  }

  @Override
  public final removeAt write() {
    if (this.toArrayDao != null) {
      return this.toArrayDao;
    }
    synchronized (this) {
      if (this.toArrayDao == null) {
        this.toArrayDao = new toArray(this);
      }
      return this.toArrayDao;
    }
  }

  @Override
  public final arraySetOf RemoteActionCompatParcelizer() {
    if (this.arraySetKtDao != null) {
      return this.arraySetKtDao;
    }
    synchronized (this) {
      if (this.arraySetKtDao == null) {
        this.arraySetKtDao = new ArraySetKt(this);
      }
      return this.arraySetKtDao;
    }
  }

  @Override
  public final valueAt onConnected() {
    if (this.addAllDao != null) {
      return this.addAllDao;
    }
    synchronized (this) {
      if (this.addAllDao == null) {
        this.addAllDao = new addAll(this);
      }
      return this.addAllDao;
    }
  }

  @Override
  public final colGetMap asInterface() {
    if (this.colGetEntryDao != null) {
      return this.colGetEntryDao;
    }
    synchronized (this) {
      if (this.colGetEntryDao == null) {
        this.colGetEntryDao = new colGetEntry(this);
      }
      return this.colGetEntryDao;
    }
  }

  // Last of the ten accessors; like the others, it builds its object once, passes it this
  // database, and returns that object on every later call.
  @Override
  public final ArrayMap$1 onTransact() {
    if (this.removeAllDao != null) {
      return this.removeAllDao;
    }
    synchronized (this) {
      if (this.removeAllDao == null) {
        this.removeAllDao = new removeAll(this);
      }
      return this.removeAllDao;
    }
  }
}
