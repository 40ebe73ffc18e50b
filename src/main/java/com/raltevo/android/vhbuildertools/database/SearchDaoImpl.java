/*
 * Stores recent flight searches and reads them back with their passengers and ports. Inserts,
 * deletes and updates each run as one write transaction through CoroutinesRoom and suspend the
 * caller; the two reads return Flows that re-run their query whenever any of the three tables
 * changes. Both reads share readSearches, which walks the search rows and, for each, fetches its
 * passengers and its two ports with separate queries inside the caller's transaction.
 */
package com.raltevo.android.vhbuildertools.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.android.vhbuildertools.L9.NFSPassenger;
import com.raltevo.android.vhbuildertools.L9.NFSPort;
import com.raltevo.android.vhbuildertools.L9.NFSSearch;
import com.raltevo.android.vhbuildertools.L9.NFSSearchWithPassengersAndPorts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Room's implementation of {@link SearchDao} for the nfs_search table of nfs.db; each search is read with its
 * passengers (nfs_passenger.search_id) and its origin and destination ports (nfs_port.id).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDaoImpl implements SearchDao {
    // Tables the Flows observe: a write to passengers or ports re-emits the search lists too,
    // since each search carries them.
    private static final String[] TABLES = new String[]{"nfs_passenger", "nfs_port", "nfs_search"};

    private final RoomDatabase __db;

    private final EntityInsertionAdapter<NFSSearch> __insertionAdapterOfNFSSearch;

    private final EntityDeletionOrUpdateAdapter<NFSSearch> __deletionAdapterOfNFSSearch;

    // Shared statements are compiled once and handed out by acquire; each use must release them so
    // the next call can reuse them.
    private final SharedSQLiteStatement __preparedStmtOfUpdateSearch;

    private final SharedSQLiteStatement __preparedStmtOfDeleteOldestSearches;

    public SearchDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNFSSearch = new EntityInsertionAdapter<NFSSearch>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Same nullif and OR REPLACE scheme as the passenger and port adapters; origin_id
                // and destination_id hold nfs_port ids.
                return "INSERT OR REPLACE INTO `nfs_search` (`type`,`origin_id`,`destination_id`,`date_created`,`departure_date`,`return_date`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final NFSSearch entity) {
                // type and date_created are bound with bindString and must be non-null; the two
                // trip dates may be null.
                statement.bindString(1, entity.getTypeText());
                statement.bindLong(2, entity.getOriginId());
                statement.bindLong(3, entity.getDestinationId());
                statement.bindString(4, entity.getCreatedDateText());
                PortDaoImpl.bindText(statement, 5, entity.getDepartureDateText());
                PortDaoImpl.bindText(statement, 6, entity.getReturnDateText());
                statement.bindLong(7, entity.getId());
            }
        };
        this.__deletionAdapterOfNFSSearch = new EntityDeletionOrUpdateAdapter<NFSSearch>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Only the entity's id is bound, so the other fields of the passed search play no
                // part in what is deleted.
                return "DELETE FROM `nfs_search` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final NFSSearch entity) {
                statement.bindLong(1, entity.getId());
            }
        };
        this.__preparedStmtOfUpdateSearch = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Changes only type and the three dates; origin_id, destination_id and the linked
                // passengers stay as they were.
                return "UPDATE nfs_search SET type = ?, date_created = ?, departure_date = ?, return_date = ? WHERE id =?";
            }
        };
        this.__preparedStmtOfDeleteOldestSearches = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Keeps the two newest searches of a type and deletes the rest: LIMIT -1 means no
                // limit in SQLite, and OFFSET 2 skips the first two rows. With five searches of
                // one type created on days 1 to 5, the subquery returns days 3, 2 and 1, so days 5
                // and 4 remain. date_created is compared as stored text, so newest means the
                // greatest string.
                return "DELETE FROM nfs_search WHERE id IN (SELECT id FROM nfs_search WHERE type = ? ORDER BY date_created DESC LIMIT -1 OFFSET 2)";
            }
        };
    }

    @Override
    public Flow<List<NFSSearchWithPassengersAndPorts>> getSearchesByType(final String type) {
        // The statement is bound once here and reused each time the Flow re-runs its query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM nfs_search WHERE type = ? ORDER BY date_created DESC", 1);
        _statement.bindString(1, type);
        // The true flag runs each query in a transaction; the Flow emits a fresh list after every
        // change to one of TABLES.
        return CoroutinesRoom.createFlow(__db, true, TABLES, new Callable<List<NFSSearchWithPassengersAndPorts>>() {
            @Override
            @NonNull
            public List<NFSSearchWithPassengersAndPorts> call() throws Exception {
                // One transaction spans the search rows and the per-row passenger and port
                // queries, so a list is read from a single consistent state.
                __db.beginTransaction();
                try {
                    final List<NFSSearchWithPassengersAndPorts> _result = readSearches(_statement);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Object insertSearch(final NFSSearch search, final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    final Long _result = __insertionAdapterOfNFSSearch.insertAndReturnId(search);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<NFSSearchWithPassengersAndPorts> getSearchById(final int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM nfs_search WHERE id = ?", 1);
        _statement.bindLong(1, id);
        return CoroutinesRoom.createFlow(__db, true, TABLES, new Callable<NFSSearchWithPassengersAndPorts>() {
            @Override
            public NFSSearchWithPassengersAndPorts call() throws Exception {
                __db.beginTransaction();
                try {
                    final List<NFSSearchWithPassengersAndPorts> _rows = readSearches(_statement);
                    __db.setTransactionSuccessful();
                    // Emits null when no search has that id, for example after deleteSearch
                    // removed it; otherwise the single matching row.
                    return _rows.isEmpty() ? null : _rows.get(0);
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Object deleteSearch(final NFSSearch search, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle runs the delete bound with the search's id; zero matching rows is not
                    // an error.
                    __deletionAdapterOfNFSSearch.handle(search);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object updateSearch(final int id, final String type, final String dateCreated, final String departureDate,
            final String returnDate, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearch.acquire();
                // type, departureDate and returnDate go through bindText and may be null, while
                // dateCreated uses bindString and must not be.
                PortDaoImpl.bindText(_stmt, 1, type);
                _stmt.bindString(2, dateCreated);
                PortDaoImpl.bindText(_stmt, 3, departureDate);
                PortDaoImpl.bindText(_stmt, 4, returnDate);
                _stmt.bindLong(5, id);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    // Released in finally so the shared statement goes back for reuse even when
                    // the update throws.
                    __preparedStmtOfUpdateSearch.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteOldestSearches(final String type, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldestSearches.acquire();
                // The type is the only parameter; it fills the inner SELECT, so only searches of
                // that type are counted and trimmed.
                _stmt.bindString(1, type);
                try {
                    __db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfDeleteOldestSearches.release(_stmt);
                }
            }
        }, $completion);
    }

    /** The searches that the query selects, each with its passengers and ports. */
    private List<NFSSearchWithPassengersAndPorts> readSearches(final RoomSQLiteQuery query) {
        // The cursor is closed in finally even when a row fails to map.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // Indices are looked up by name because the query is SELECT *; a missing column throws
            // instead of reading the wrong field.
            final int _type = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _originId = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_id");
            final int _destinationId = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_id");
            final int _dateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
            final int _departureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_date");
            final int _returnDate = CursorUtil.getColumnIndexOrThrow(_cursor, "return_date");
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<NFSSearchWithPassengersAndPorts> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Only the two trip dates are checked for NULL; the other columns are read as
                // non-null values.
                final NFSSearch _search = new NFSSearch(_cursor.getString(_type), _cursor.getLong(_originId),
                        _cursor.getLong(_destinationId), _cursor.getString(_dateCreated),
                        _cursor.isNull(_departureDate) ? null : _cursor.getString(_departureDate),
                        _cursor.isNull(_returnDate) ? null : _cursor.getString(_returnDate), _cursor.getInt(_id));
                // Each search costs three more queries, one for passengers and one per port, so
                // three searches take ten queries in all.
                _result.add(new NFSSearchWithPassengersAndPorts(_search, readPassengers(_search.getId()),
                        readPort(_search.getOriginId()), readPort(_search.getDestinationId())));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Columns are named in a fixed order, so positions 0 to 3 are read directly; no matching
    // passengers gives an empty list.
    private List<NFSPassenger> readPassengers(final long searchId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `type`,`count`,`id`,`search_id` FROM `nfs_passenger` WHERE `search_id` = ?", 1);
        _statement.bindLong(1, searchId);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<NFSPassenger> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Arguments follow the selected columns: type, count, id, search_id.
                _result.add(new NFSPassenger(_cursor.getString(0), _cursor.getInt(1), _cursor.getInt(2), _cursor.getLong(3)));
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is acquired in this method, so it is released here after the cursor
            // closes.
            _statement.release();
        }
    }

    // Returns null when no port has this id, leaving that side of the search empty; only the first
    // row is read.
    private NFSPort readPort(final long portId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `code`,`name`,`country`,`soundex`,`state`,`vipr`,`showPrice`,`showPriceJourneyType`,`enabled`,`stateCode`,`id` FROM `nfs_port` WHERE `id` = ?", 1);
        _statement.bindLong(1, portId);
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (!_cursor.moveToFirst()) {
                return null;
            }
            // The 0/1 integers written by PortDaoImpl come back as booleans through != 0, and
            // nullable text columns are checked with isNull first.
            return new NFSPort(_cursor.getString(0), _cursor.getString(1), _cursor.getString(2),
                    _cursor.isNull(3) ? null : _cursor.getString(3), _cursor.isNull(4) ? null : _cursor.getString(4),
                    _cursor.getInt(5) != 0, _cursor.getInt(6) != 0, _cursor.isNull(7) ? null : _cursor.getString(7),
                    _cursor.getInt(8) != 0, _cursor.isNull(9) ? null : _cursor.getString(9), _cursor.getInt(10));
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are needed, as every column is text or an integer.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
