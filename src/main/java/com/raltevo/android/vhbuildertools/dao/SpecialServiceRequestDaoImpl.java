/*
 * Stores and reads SpecialServiceRequest rows in the special_service_request table. A row is
 * identified by record_locator, passenger_id and id taken together, and both delete and update
 * match on that triple. Inserts, updates and deletes run synchronously, each in its own
 * transaction. The read returns an RxJava Single that runs the query only when subscribed and
 * turns each row into a SpecialServiceRequest.
 */
package com.raltevo.android.vhbuildertools.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;
import com.raltevo.android.vhbuildertools.model.SpecialServiceRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SpecialServiceRequestDaoImpl extends SpecialServiceRequestDao {
    /**
     * The one database that every adapter, query and transaction in this class uses.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<SpecialServiceRequest> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<SpecialServiceRequest> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<SpecialServiceRequest> updateAdapter;

    public SpecialServiceRequestDaoImpl(@NonNull final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<SpecialServiceRequest>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR IGNORE skips a row that would break a key or unique constraint, so
                // insertAndReturnId reports -1 for it instead of throwing.
                return "INSERT OR IGNORE INTO `special_service_request` (`id`,`code`,`full_text`,`record_locator`,`passenger_id`,`flight_id`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final SpecialServiceRequest entity) {
                statement.bindLong(1, entity.getId());
                // code, record_locator and passenger_id are bound without a null check. bindString
                // rejects null, so these three fields must be set before insert or update.
                statement.bindString(2, entity.getCode());
                // full_text and flight_id are the optional columns, so null is bound as SQL NULL.
                if (entity.getFullText() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFullText());
                }
                statement.bindString(4, entity.getRecordLocator());
                statement.bindString(5, entity.getPassengerId());
                if (entity.getFlightId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getFlightId());
                }
            }
        };
        // A delete matches only the composite key, so the entity's other fields have no effect on
        // which row goes.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SpecialServiceRequest>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `special_service_request` WHERE `record_locator` = ? AND `passenger_id` = ? AND `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final SpecialServiceRequest entity) {
                // The bind order here must follow the WHERE placeholders: record locator, then
                // passenger id, then id.
                statement.bindString(1, entity.getRecordLocator());
                statement.bindString(2, entity.getPassengerId());
                statement.bindLong(3, entity.getId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SpecialServiceRequest>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT makes a constraint violation throw, which ends the caller's transaction
                // without committing.
                return "UPDATE OR ABORT `special_service_request` SET `id` = ?,`code` = ?,`full_text` = ?,`record_locator` = ?,`passenger_id` = ?,`flight_id` = ? WHERE `record_locator` = ? AND `passenger_id` = ? AND `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final SpecialServiceRequest entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getCode());
                if (entity.getFullText() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getFullText());
                }
                statement.bindString(4, entity.getRecordLocator());
                statement.bindString(5, entity.getPassengerId());
                if (entity.getFlightId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getFlightId());
                }
                // Positions 7 to 9 bind the WHERE key from the same entity as the SET values. An
                // update therefore rewrites the key columns with the values they already have and
                // cannot move a row to another key.
                statement.bindString(7, entity.getRecordLocator());
                statement.bindString(8, entity.getPassengerId());
                statement.bindLong(9, entity.getId());
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    protected void deleteSpecialServiceRequests(final List<SpecialServiceRequest> ssr) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handleMultiple binds and runs the delete once per element inside this single
            // transaction, so a failure part way rolls back every deletion. An empty list deletes
            // nothing.
            this.deleteAdapter.handleMultiple(ssr);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected long insertSpecialServiceRequest(final SpecialServiceRequest ssr) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The result is the new rowid, or -1 when OR IGNORE skipped a clashing row.
            long rowId = this.insertAdapter.insertAndReturnId(ssr);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<List<SpecialServiceRequest>> getSpecialServiceRequests(final String recordLocator) {
        final String _sql = "SELECT * FROM special_service_request WHERE record_locator = ? ";
        // The pooled query has one argument slot. It is bound once, here rather than inside the
        // callable, so every subscription reuses this record locator.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, recordLocator);
        // createSingle runs the callable on each subscription rather than now, so results reflect
        // the table at subscribe time.
        return RxRoom.createSingle(new Callable<List<SpecialServiceRequest>>() {
            @Override
            @Nullable
            public List<SpecialServiceRequest> call() throws Exception {
                // false reads the cursor in place without copying it into memory first, and null
                // means no cancellation signal.
                final Cursor _cursor = DBUtil.query(SpecialServiceRequestDaoImpl.this.database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query. getColumnIndexOrThrow
                    // fails before any row is read if the table lacks a column.
                    final int _cursorIndexOfSequenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfFullText = CursorUtil.getColumnIndexOrThrow(_cursor, "full_text");
                    final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
                    final int _cursorIndexOfPassengerId = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_id");
                    final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
                    // The list is sized to the row count, so a record locator with no rows yields
                    // an empty list, not an error.
                    final List<SpecialServiceRequest> _result = new ArrayList<SpecialServiceRequest>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SpecialServiceRequest _item;
                        final int _tmpSequenceId;
                        _tmpSequenceId = _cursor.getInt(_cursorIndexOfSequenceId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        final String _tmpFullText;
                        // Only full_text and flight_id are null-checked, because the other text
                        // columns are non-null on the write side.
                        if (_cursor.isNull(_cursorIndexOfFullText)) {
                            _tmpFullText = null;
                        } else {
                            _tmpFullText = _cursor.getString(_cursorIndexOfFullText);
                        }
                        final String _tmpRecordLocator;
                        _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                        final String _tmpPassengerId;
                        _tmpPassengerId = _cursor.getString(_cursorIndexOfPassengerId);
                        final String _tmpFlightId;
                        if (_cursor.isNull(_cursorIndexOfFlightId)) {
                            _tmpFlightId = null;
                        } else {
                            _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
                        }
                        // Constructor argument order: id, code, full text, record locator,
                        // passenger id, flight id.
                        _item = new SpecialServiceRequest(_tmpSequenceId,_tmpCode,_tmpFullText,_tmpRecordLocator,_tmpPassengerId,_tmpFlightId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is given back only when this callable is collected, which keeps
                // it bound for repeated subscriptions to the same Single.
                _statement.release();
            }
        });
    }

    @Override
    protected int updateSpecialServiceRequest(final SpecialServiceRequest ssr) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The result is the number of rows updated, which is 0 when no row matches the record
            // locator, passenger id and id.
            int result = this.updateAdapter.handle(ssr);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }
}
