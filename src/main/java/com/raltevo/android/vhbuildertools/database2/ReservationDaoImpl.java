/*
 * Stores and reads reservation rows in one SQLite table through Room, and builds each reservation
 * together with its flights, passengers, boarding passes, inclusions and special service requests.
 * Writes go through insertion, update and deletion adapters, or through shared statements, all
 * built once in the constructor, and each runs in a transaction on the one RoomDatabase the class
 * holds. Plain reads turn cursor rows straight into Reservation objects. Trip-summary reads walk
 * the reservation cursor twice. The first pass gathers record locators into one map per related
 * table, the private load methods fill those maps with one IN query each, and the second pass
 * joins each reservation to its lists.
 */
package com.raltevo.android.vhbuildertools.database2;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.android.vhbuildertools.model.BoardingPass;
import com.raltevo.android.vhbuildertools.model.CodeNamePair;
import com.raltevo.android.vhbuildertools.model.Flight;
import com.raltevo.android.vhbuildertools.model.Inclusion;
import com.raltevo.android.vhbuildertools.model.Passenger;
import com.raltevo.android.vhbuildertools.model.Reservation;
import com.raltevo.android.vhbuildertools.model.SpecialServiceRequest;
import com.raltevo.android.vhbuildertools.data.TripDatabaseModel;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Implements ReservationDao on top of one RoomDatabase. The warning suppression covers the chunk
 * wrappers further down, which take a raw ArrayMap and pass it on to load methods that expect
 * typed maps. Every blocking public method checks that no suspending transaction is open before it
 * touches the database, except upsert.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReservationDaoImpl implements ReservationDao {
    // The single database that every adapter, shared statement and query in this class is bound
    // to. Transactions begun on it wrap the writes, and they also wrap the single-reservation
    // relation reads, so those see one consistent state.
    private final RoomDatabase __db;

    // Holds the insert statement for one Reservation. Its five bind positions must stay in the
    // same order as the column list in its SQL text, because positional binding is the only link
    // between the two.
    private final EntityInsertionAdapter<Reservation> __insertionAdapterOfReservation;

    // Holds the delete-by-entity statement. Only the record locator of the passed Reservation is
    // bound, so every other field of the entity is ignored when deciding which row goes.
    private final EntityDeletionOrUpdateAdapter<Reservation> __deletionAdapterOfReservation;

    // Holds the full-row update statement. The row to change is picked by the entity's record
    // locator, and all five columns are rewritten from the entity.
    private final EntityDeletionOrUpdateAdapter<Reservation> __updateAdapterOfReservation;

    // A reusable compiled DELETE that takes a bare record-locator string instead of a whole
    // entity. Callers must acquire it, bind, execute and then release it, so that the next caller
    // can reuse the compiled form.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByLocator;

    // A reusable compiled DELETE with no arguments and no WHERE clause, so running it empties the
    // whole reservation table.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Only creates the adapter and statement objects. Each SQL string is handed over through
    // createQuery, and the database compiles it when the statement is first acquired, so the
    // constructor runs no SQL.
    public ReservationDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The insert adapter binds the entity to positions 1 to 5: record_locator, date_created,
        // source, type, group. This is the same order as the column list in the INSERT text below.
        this.__insertionAdapterOfReservation = new EntityInsertionAdapter<Reservation>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Reservation entity) {
                // The record locator and creation date are bound with no null check, so the
                // Reservation must always supply both values. Only the type column gets the null
                // branch.
                statement.bindString(1, entity.getRecordLocator());
                statement.bindString(2, entity.getDateCreated());
                // The source goes in as an integer taken from getSourceInt. The readers below turn
                // it back with getInt and pass it as the int argument of the Reservation
                // constructor.
                statement.bindLong(3, entity.getSourceInt());
                // A null type is stored as SQL NULL instead of as a string. The readers check
                // isNull first and rebuild the null, so a stored type survives a round trip
                // unchanged.
                if (entity.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getType());
                }
                // SQLite has no boolean type, so the group flag is stored as 1 for true and 0 for
                // false. The readers treat any non-zero value as true.
                final int _tmp = entity.getGroup() ? 1 : 0;
                statement.bindLong(5, _tmp);
            }

            @NonNull
            @Override
            protected String createQuery() {
                // OR IGNORE means an insert that breaks a table constraint is skipped without
                // raising an error, so an existing row stays as it was. The group column is quoted
                // with backticks because GROUP is an SQL keyword. The unquoted form would not
                // parse as a column name.
                return "INSERT OR IGNORE INTO `reservation` (`record_locator`,`date_created`,`source`,`type`,`group`) VALUES (?,?,?,?,?)";
            }
        };
        // The delete adapter's SQL has one placeholder, which is filled from the entity's record
        // locator.
        this.__deletionAdapterOfReservation = new EntityDeletionOrUpdateAdapter<Reservation>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Reservation entity) {
                // Position 1 is the only placeholder in the DELETE text. Binding more positions
                // would not match the statement.
                statement.bindString(1, entity.getRecordLocator());
            }

            @NonNull
            @Override
            protected String createQuery() {
                return "DELETE FROM `reservation` WHERE `record_locator` = ?";
            }
        };
        // The update adapter binds six positions. Positions 1 to 5 are the SET values, in the same
        // order as in the INSERT, and position 6 is the WHERE key.
        this.__updateAdapterOfReservation = new EntityDeletionOrUpdateAdapter<Reservation>(__db) {
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Reservation entity) {
                // Position 1 sets record_locator to the entity's own locator, and position 6 picks
                // the row by that same locator. For an entity with locator ABC123, the row ABC123
                // gets all its columns rewritten and keeps its key.
                statement.bindString(1, entity.getRecordLocator());
                statement.bindString(2, entity.getDateCreated());
                statement.bindLong(3, entity.getSourceInt());
                if (entity.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getType());
                }
                final int _tmp = entity.getGroup() ? 1 : 0;
                statement.bindLong(5, _tmp);
                // Position 6 fills the WHERE clause. It reads the same getter as position 1, so
                // this adapter can never move a row to a new key.
                statement.bindString(6, entity.getRecordLocator());
            }

            @NonNull
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint failure stop this statement with an exception. That
                // exception propagates out of updateReservation before setTransactionSuccessful,
                // so its transaction ends without being committed.
                return "UPDATE OR ABORT `reservation` SET `record_locator` = ?,`date_created` = ?,`source` = ?,`type` = ?,`group` = ? WHERE `record_locator` = ?";
            }
        };
        // Uses the same DELETE text as the deletion adapter, but the caller binds the locator
        // string directly, so no Reservation object has to be built just to delete one.
        this.__preparedStmtOfDeleteByLocator = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM reservation WHERE record_locator = ?";
                return _query;
            }
        };
        // Has no placeholders, so it can be executed right after acquire without any binding.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM reservation";
                return _query;
            }
        };
    }

    // Inserts one reservation inside its own transaction and returns what the insert adapter
    // reports. That is the new row id when the row was written. When the row was ignored because
    // of a conflict, the Android insert call reports -1 instead.
    @Override
    public long insertReservation(final Reservation reservation) {
        // Room's guard against running this blocking call inside a transaction opened from a
        // coroutine. Such a call could deadlock on or bypass that transaction's connection.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter acquires its shared statement, binds the entity, executes the insert and
            // releases the statement. This method only supplies the transaction around it.
            final long _result = __insertionAdapterOfReservation.insertAndReturnId(reservation);
            // The transaction is marked successful only after the insert returns. If the insert
            // throws, this line is skipped and endTransaction in the finally rolls back instead of
            // committing.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    // Rewrites every column of the row whose record locator equals the entity's. It returns the
    // number of rows changed, so 0 means no row had that locator and nothing was written.
    @Override
    public int updateReservation(final Reservation reservation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity through the update adapter and runs the statement once. The
            // count it returns is the value this method passes back.
            final int _total = __updateAdapterOfReservation.handle(reservation);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes each listed reservation by record locator, one statement run per element, all inside
    // one transaction. If any delete throws, none of them are committed. An empty list commits a
    // transaction that does nothing. An element whose locator has no row deletes nothing and is
    // not reported.
    @Override
    public void deleteReservations(final List<Reservation> reservations) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple reuses the adapter's one compiled DELETE for every element, binding
            // each entity's locator in turn. It does not compile a new statement per element.
            __deletionAdapterOfReservation.handleMultiple(reservations);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Deletes the row with the given record locator, if there is one, using the shared statement
    // instead of an entity adapter.
    @Override
    public void delete(final String recordLocator) {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the try. The outer finally then always gives
        // it back, whether the transaction commits or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLocator.acquire();
        int _argIndex = 1;
        // Index 1 fills the single placeholder of the DELETE. A missing locator simply matches no
        // row.
        _stmt.bindString(_argIndex, recordLocator);
        try {
            // The transaction sits inside the outer try, so the statement is released even when
            // beginTransaction or the delete fails.
            __db.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows removed, but this method ignores
                // it because the interface method returns void.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteByLocator.release(_stmt);
        }
    }

    // Reads every reservation into a new list. The SQL has no ORDER BY, so the order is whatever
    // SQLite returns, and an empty table gives an empty list instead of null.
    @Override
    public List<Reservation> getAllReservations() {
        final String _sql = "SELECT * FROM reservation";
        // Gets a pooled query object sized for zero arguments. It must be released once the cursor
        // is done, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The false flag asks for no cursor copying, which is enough because this cursor is read
        // in a single forward pass. The null argument means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The column positions are looked up by name because the query is SELECT *, so the
            // order depends on the table definition. If any of the five names is missing, this
            // throws before any rows are read.
            final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
            final int _cursorIndexOfSourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsGroupBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            // The list is pre-sized to the cursor's row count, so it does not have to grow while
            // the rows are added.
            final List<Reservation> _result = new ArrayList<Reservation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Reservation _item;
                final String _tmpRecordLocator;
                _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                final String _tmpDateCreated;
                _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
                final int _tmpSourceCode;
                _tmpSourceCode = _cursor.getInt(_cursorIndexOfSourceCode);
                final String _tmpType;
                // The type column is the only nullable one read here. Checking isNull first stores
                // a Java null instead of whatever getString would give for a NULL cell.
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final boolean _tmpIsGroupBooking;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsGroupBooking);
                // Turns the stored integer back into a boolean: 0 gives false, and any other
                // value, for example 1 or 2, gives true.
                _tmpIsGroupBooking = _tmp != 0;
                _item = new Reservation(_tmpRecordLocator,_tmpDateCreated,_tmpSourceCode,_tmpType,_tmpIsGroupBooking);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both steps are in finally. The cursor is closed and the query object goes back to
            // Room's pool, even if a column lookup or a row read threw.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every reservation whose source column equals the given integer. No match gives an
    // empty list.
    @Override
    public List<Reservation> findBySource(final int sourceInt) {
        // SQLite treats == the same as =, so this is a plain equality test on the integer source
        // column.
        final String _sql = "SELECT * FROM reservation WHERE source == ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int argument is widened to a long for binding. It is compared to the same integer
        // value that insert stored through bindLong.
        _statement.bindLong(_argIndex, sourceInt);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
            final int _cursorIndexOfSourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsGroupBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final List<Reservation> _result = new ArrayList<Reservation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Reservation _item;
                final String _tmpRecordLocator;
                _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                final String _tmpDateCreated;
                _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
                final int _tmpSourceCode;
                _tmpSourceCode = _cursor.getInt(_cursorIndexOfSourceCode);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final boolean _tmpIsGroupBooking;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsGroupBooking);
                _tmpIsGroupBooking = _tmp != 0;
                _item = new Reservation(_tmpRecordLocator,_tmpDateCreated,_tmpSourceCode,_tmpType,_tmpIsGroupBooking);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Looks up one reservation by record locator. It returns null when no row matches, and it
    // returns only the first row if several match.
    @Override
    public Reservation findByRecordLocator(final String recordLocator) {
        final String _sql = "SELECT * FROM reservation WHERE record_locator = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The locator is bound as a parameter, never pasted into the SQL text, so its contents
        // cannot change the query.
        _statement.bindString(_argIndex, recordLocator);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
            final int _cursorIndexOfSourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsGroupBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final Reservation _result;
            // moveToFirst returns false on an empty result, which selects the null branch. Any
            // rows after the first are never read.
            if (_cursor.moveToFirst()) {
                final String _tmpRecordLocator;
                _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                final String _tmpDateCreated;
                _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
                final int _tmpSourceCode;
                _tmpSourceCode = _cursor.getInt(_cursorIndexOfSourceCode);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final boolean _tmpIsGroupBooking;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsGroupBooking);
                _tmpIsGroupBooking = _tmp != 0;
                _result = new Reservation(_tmpRecordLocator,_tmpDateCreated,_tmpSourceCode,_tmpType,_tmpIsGroupBooking);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Runs the interface's default upsert body inside one transaction. Whatever DAO calls that
    // body makes then commit together, or roll back together if it throws. Unlike the other write
    // methods, it does not check for a suspending transaction first.
    @Override
    public void upsert(final Reservation reservation) {
        __db.beginTransaction();
        try {
            // DefaultImpls holds the body of the interface's default method, and this call passes
            // this instance in as the DAO it works on.
            ReservationDao.DefaultImpls.upsert(ReservationDaoImpl.this, reservation);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Reports that this DAO needs no type converters, because every column maps directly to a
    // String, integer or boolean.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.<Class<?>>emptyList();
    }

    // Adapts loadBoardingPasses to the function shape RelationUtil expects, which is a call that
    // returns Unit. The raw ArrayMap is the sub-map the chunking helper passes in.
    private Unit loadBoardingPassesChunk(ArrayMap arrayMap) {
        loadBoardingPasses(arrayMap);
        return Unit.INSTANCE;
    }

    // Same Unit-returning adapter, wrapping loadFlights, for use by the chunked fetch.
    private Unit loadFlightsChunk(ArrayMap arrayMap) {
        loadFlights(arrayMap);
        return Unit.INSTANCE;
    }

    // Same Unit-returning adapter, wrapping loadInclusions, so the chunked fetch can call it once
    // per sub-map.
    private Unit loadInclusionsChunk(ArrayMap arrayMap) {
        loadInclusions(arrayMap);
        return Unit.INSTANCE;
    }

    // Same Unit-returning adapter, wrapping loadPassengers, for the chunked fetch.
    private Unit loadPassengersChunk(ArrayMap arrayMap) {
        loadPassengers(arrayMap);
        return Unit.INSTANCE;
    }

    // Same Unit-returning adapter, wrapping loadSpecialServiceRequests, for the chunked fetch.
    private Unit loadSpecialServiceRequestsChunk(ArrayMap arrayMap) {
        loadSpecialServiceRequests(arrayMap);
        return Unit.INSTANCE;
    }

    // Fills each list in the map with the boarding passes whose record_locator equals that list's
    // key. The caller must put every wanted locator in as a key with an empty list beforehand.
    // Keys with no matching rows keep their empty list, and results are added to the lists the
    // caller already holds.
    private void loadBoardingPasses(@NonNull final ArrayMap<String, ArrayList<BoardingPass>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // With no keys there is nothing to attach, so no SQL is built or run.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks
        if (_map.size() > 999) {
            // More than 999 keys are handed to RelationUtil, which splits the map into sub-maps of
            // at most 999 keys and calls back through the chunk wrapper for each one. For example,
            // 2,500 keys become three calls with 999, 999 and 502 keys. Each call then falls
            // through to the single-query path below.
            RelationUtil.recursiveFetchArrayMap(_map,true,map->loadBoardingPassesChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The order of this column list fixes the numeric cursor indices assigned below, so
        // adding, removing or moving a column here means renumbering those constants.
        _stringBuilder.append("SELECT `record_locator`,`passenger_id`,`flight_id`,`flight_status`,`gate`,`arrival_gate`,`boarding_time`,`carrier_code`,`flight_number`,`booking_class`,`check_in_status`,`fare_basis_code`,`seat`,`web_link`,`global_passenger_id`,`name_association_id`,`check_in_sequence_id`,`departure_status`,`arrival_status`,`display_status`,`status_note`,`departure_date`,`departure_estimated_date`,`departure_port_code`,`departure_port_name`,`arrival_date`,`arrival_estimated_date`,`arrival_port_code`,`arrival_port_name`,`fare_brand_code`,`fare_brand_name`,`cabin_code`,`cabin_name`,`passenger_title`,`passenger_given_name`,`passenger_surname`,`passenger_date_of_birth`,`infant_title`,`infant_given_name`,`infant_surname`,`infant_date_of_birth`,`barcode_format_code`,`barcode_ticket_type`,`barcode_passenger_name`,`barcode_data` FROM `boarding_pass` WHERE `record_locator` IN (");
        final int _inputSize = __mapKeySet.size();
        // Adds one comma-separated ? per key. With 3 keys the SQL ends in IN (?,?,?) once the
        // closing parenthesis is added.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The IN list has no fixed arguments in front of it, so the argument count is just the
        // number of keys.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // The keys are bound at positions 1 to n in key-set order, and that order matches the
        // placeholders appended above.
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        // Only this load's IN query runs here. The caller decides whether a transaction surrounds
        // it.
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // The key column is still looked up by name. If the result somehow lacks
            // record_locator, the method returns and leaves every list empty instead of misreading
            // rows.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "record_locator");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Each constant is the zero-based position of a column in the SELECT list above. For
            // example, seat is the thirteenth name, so its index is 12.
            final int _cursorIndexOfRecordLocator = 0;
            final int _cursorIndexOfPassengerId = 1;
            final int _cursorIndexOfFlightId = 2;
            final int _cursorIndexOfFlightStatus = 3;
            final int _cursorIndexOfGate = 4;
            final int _cursorIndexOfArrivalGate = 5;
            final int _cursorIndexOfBoardingTime = 6;
            final int _cursorIndexOfCarrierCode = 7;
            final int _cursorIndexOfFlightNumber = 8;
            final int _cursorIndexOfBookingClass = 9;
            final int _cursorIndexOfCheckInStatus = 10;
            final int _cursorIndexOfFareBasisCode = 11;
            final int _cursorIndexOfSeat = 12;
            final int _cursorIndexOfWebLink = 13;
            final int _cursorIndexOfGlobalPassengerId = 14;
            final int _cursorIndexOfNameAssociationId = 15;
            final int _cursorIndexOfCheckInSequenceId = 16;
            final int _cursorIndexOfDepartureStatus = 17;
            final int _cursorIndexOfArrivalStatus = 18;
            final int _cursorIndexOfDisplayStatus = 19;
            final int _cursorIndexOfStatusNote = 20;
            // Columns 21 to 24 are the departure_* columns and 25 to 28 are the arrival_* columns.
            // So the Schedule built from indices 21 to 24 is the departure one, and the one built
            // from 25 to 28 is the arrival one.
            final int _cursorIndexOfSchedule_Date = 21;
            final int _cursorIndexOfSchedule_EstimatedDate = 22;
            final int _cursorIndexOfSchedule_Port_Code = 23;
            final int _cursorIndexOfSchedule_Port_Name = 24;
            final int _cursorIndexOfSchedule_Date2 = 25;
            final int _cursorIndexOfSchedule_EstimatedDate2 = 26;
            final int _cursorIndexOfSchedule_Port_Code2 = 27;
            final int _cursorIndexOfSchedule_Port_Name2 = 28;
            final int _cursorIndexOfFareBrand_Code = 29;
            final int _cursorIndexOfFareBrand_Name = 30;
            final int _cursorIndexOfCabin_Code = 31;
            final int _cursorIndexOfCabin_Name = 32;
            // The embedded passenger has no column of its own, so its index points at the same
            // column as its first field, passenger_title at 33. The infant works the same way at
            // 37, and the barcode at 41.
            final int _cursorIndexOfPassenger = 33;
            final int _cursorIndexOfPassenger_Title = 33;
            final int _cursorIndexOfPassenger_GivenName = 34;
            final int _cursorIndexOfPassenger_Surname = 35;
            final int _cursorIndexOfPassenger_DateOfBirth = 36;
            final int _cursorIndexOfInfant = 37;
            final int _cursorIndexOfInfant_Title = 37;
            final int _cursorIndexOfInfant_GivenName = 38;
            final int _cursorIndexOfInfant_Surname = 39;
            final int _cursorIndexOfInfant_DateOfBirth = 40;
            final int _cursorIndexOfBarcode = 41;
            final int _cursorIndexOfBarcode_FormatCode = 41;
            final int _cursorIndexOfBarcode_TicketType = 42;
            final int _cursorIndexOfBarcode_PassengerName = 43;
            final int _cursorIndexOfBarcode_Data = 44;
            // Each result row belongs to exactly one key's list. Rows are read in a single forward
            // pass.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                // A row whose locator is not a key in the map is skipped. This cannot happen when
                // the query was bound only with this map's keys, but the check keeps the loop from
                // failing if it did.
                final ArrayList<BoardingPass> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final BoardingPass _item_1;
                    final String _tmpRecordLocator;
                    // These three identifier columns are read without an isNull test, unlike the
                    // optional ones that follow, which each keep SQL NULL as a Java null.
                    _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                    final String _tmpPassengerId;
                    _tmpPassengerId = _cursor.getString(_cursorIndexOfPassengerId);
                    final String _tmpFlightId;
                    _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
                    final String _tmpFlightStatus;
                    if (_cursor.isNull(_cursorIndexOfFlightStatus)) {
                        _tmpFlightStatus = null;
                    } else {
                        _tmpFlightStatus = _cursor.getString(_cursorIndexOfFlightStatus);
                    }
                    final String _tmpGate;
                    if (_cursor.isNull(_cursorIndexOfGate)) {
                        _tmpGate = null;
                    } else {
                        _tmpGate = _cursor.getString(_cursorIndexOfGate);
                    }
                    final String _tmpArrivalGate;
                    if (_cursor.isNull(_cursorIndexOfArrivalGate)) {
                        _tmpArrivalGate = null;
                    } else {
                        _tmpArrivalGate = _cursor.getString(_cursorIndexOfArrivalGate);
                    }
                    final String _tmpBoardingTime;
                    if (_cursor.isNull(_cursorIndexOfBoardingTime)) {
                        _tmpBoardingTime = null;
                    } else {
                        _tmpBoardingTime = _cursor.getString(_cursorIndexOfBoardingTime);
                    }
                    final String _tmpCarrierCode;
                    if (_cursor.isNull(_cursorIndexOfCarrierCode)) {
                        _tmpCarrierCode = null;
                    } else {
                        _tmpCarrierCode = _cursor.getString(_cursorIndexOfCarrierCode);
                    }
                    final String _tmpFlightNumber;
                    if (_cursor.isNull(_cursorIndexOfFlightNumber)) {
                        _tmpFlightNumber = null;
                    } else {
                        _tmpFlightNumber = _cursor.getString(_cursorIndexOfFlightNumber);
                    }
                    final String _tmpBookingClass;
                    if (_cursor.isNull(_cursorIndexOfBookingClass)) {
                        _tmpBookingClass = null;
                    } else {
                        _tmpBookingClass = _cursor.getString(_cursorIndexOfBookingClass);
                    }
                    final String _tmpCheckInStatus;
                    if (_cursor.isNull(_cursorIndexOfCheckInStatus)) {
                        _tmpCheckInStatus = null;
                    } else {
                        _tmpCheckInStatus = _cursor.getString(_cursorIndexOfCheckInStatus);
                    }
                    final String _tmpFareBasisCode;
                    if (_cursor.isNull(_cursorIndexOfFareBasisCode)) {
                        _tmpFareBasisCode = null;
                    } else {
                        _tmpFareBasisCode = _cursor.getString(_cursorIndexOfFareBasisCode);
                    }
                    final String _tmpSeat;
                    if (_cursor.isNull(_cursorIndexOfSeat)) {
                        _tmpSeat = null;
                    } else {
                        _tmpSeat = _cursor.getString(_cursorIndexOfSeat);
                    }
                    final String _tmpWebLink;
                    if (_cursor.isNull(_cursorIndexOfWebLink)) {
                        _tmpWebLink = null;
                    } else {
                        _tmpWebLink = _cursor.getString(_cursorIndexOfWebLink);
                    }
                    final String _tmpGlobalPassengerId;
                    if (_cursor.isNull(_cursorIndexOfGlobalPassengerId)) {
                        _tmpGlobalPassengerId = null;
                    } else {
                        _tmpGlobalPassengerId = _cursor.getString(_cursorIndexOfGlobalPassengerId);
                    }
                    final String _tmpNameAssociationId;
                    if (_cursor.isNull(_cursorIndexOfNameAssociationId)) {
                        _tmpNameAssociationId = null;
                    } else {
                        _tmpNameAssociationId = _cursor.getString(_cursorIndexOfNameAssociationId);
                    }
                    // The check-in sequence is kept as a nullable Integer, so a stored NULL stays
                    // null. Reading it with getInt alone would give 0 and make it look like a real
                    // value.
                    final Integer _tmpCheckInSequenceId;
                    if (_cursor.isNull(_cursorIndexOfCheckInSequenceId)) {
                        _tmpCheckInSequenceId = null;
                    } else {
                        _tmpCheckInSequenceId = _cursor.getInt(_cursorIndexOfCheckInSequenceId);
                    }
                    final String _tmpDepartureStatus;
                    if (_cursor.isNull(_cursorIndexOfDepartureStatus)) {
                        _tmpDepartureStatus = null;
                    } else {
                        _tmpDepartureStatus = _cursor.getString(_cursorIndexOfDepartureStatus);
                    }
                    final String _tmpArrivalStatus;
                    if (_cursor.isNull(_cursorIndexOfArrivalStatus)) {
                        _tmpArrivalStatus = null;
                    } else {
                        _tmpArrivalStatus = _cursor.getString(_cursorIndexOfArrivalStatus);
                    }
                    final String _tmpDisplayStatus;
                    if (_cursor.isNull(_cursorIndexOfDisplayStatus)) {
                        _tmpDisplayStatus = null;
                    } else {
                        _tmpDisplayStatus = _cursor.getString(_cursorIndexOfDisplayStatus);
                    }
                    final String _tmpStatusNote;
                    if (_cursor.isNull(_cursorIndexOfStatusNote)) {
                        _tmpStatusNote = null;
                    } else {
                        _tmpStatusNote = _cursor.getString(_cursorIndexOfStatusNote);
                    }
                    final BoardingPass.Schedule _tmpSchedule;
                    // The departure Schedule is null only when all four of its columns are NULL.
                    // If any one has a value, for example only departure_date, a Schedule is built
                    // and its missing parts are set to null.
                    if (_cursor.isNull(_cursorIndexOfSchedule_Date) && _cursor.isNull(_cursorIndexOfSchedule_EstimatedDate) && _cursor.isNull(_cursorIndexOfSchedule_Port_Code) && _cursor.isNull(_cursorIndexOfSchedule_Port_Name)) {
                        _tmpSchedule = null;
                    } else {
                        final String _tmpPort_Date;
                        if (_cursor.isNull(_cursorIndexOfSchedule_Date)) {
                            _tmpPort_Date = null;
                        } else {
                            _tmpPort_Date = _cursor.getString(_cursorIndexOfSchedule_Date);
                        }
                        final String _tmpPort_EstimatedDate;
                        if (_cursor.isNull(_cursorIndexOfSchedule_EstimatedDate)) {
                            _tmpPort_EstimatedDate = null;
                        } else {
                            _tmpPort_EstimatedDate = _cursor.getString(_cursorIndexOfSchedule_EstimatedDate);
                        }
                        final BoardingPass.NamedCode _tmpPort;
                        // The nested port pair gets the same rule one level down. If both code and
                        // name are NULL the port is null, even when the surrounding Schedule
                        // exists because a date is set.
                        if (_cursor.isNull(_cursorIndexOfSchedule_Port_Code) && _cursor.isNull(_cursorIndexOfSchedule_Port_Name)) {
                            _tmpPort = null;
                        } else {
                            final String _tmpCode;
                            if (_cursor.isNull(_cursorIndexOfSchedule_Port_Code)) {
                                _tmpCode = null;
                            } else {
                                _tmpCode = _cursor.getString(_cursorIndexOfSchedule_Port_Code);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfSchedule_Port_Name)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfSchedule_Port_Name);
                            }
                            _tmpPort = new BoardingPass.NamedCode(_tmpCode,_tmpName);
                        }
                        // The constructor takes date, port and estimated date in that order, which
                        // is not the column order. The arguments are matched by position, not by
                        // name.
                        _tmpSchedule = new BoardingPass.Schedule(_tmpPort_Date,_tmpPort,_tmpPort_EstimatedDate);
                    }
                    final BoardingPass.Schedule _tmpSchedule_1;
                    // The arrival Schedule uses the same all-NULL rule as the departure one,
                    // applied to columns 25 to 28.
                    if (_cursor.isNull(_cursorIndexOfSchedule_Date2) && _cursor.isNull(_cursorIndexOfSchedule_EstimatedDate2) && _cursor.isNull(_cursorIndexOfSchedule_Port_Code2) && _cursor.isNull(_cursorIndexOfSchedule_Port_Name2)) {
                        _tmpSchedule_1 = null;
                    } else {
                        final String _tmpPort_Date2;
                        if (_cursor.isNull(_cursorIndexOfSchedule_Date2)) {
                            _tmpPort_Date2 = null;
                        } else {
                            _tmpPort_Date2 = _cursor.getString(_cursorIndexOfSchedule_Date2);
                        }
                        final String _tmpPort_EstimatedDate2;
                        if (_cursor.isNull(_cursorIndexOfSchedule_EstimatedDate2)) {
                            _tmpPort_EstimatedDate2 = null;
                        } else {
                            _tmpPort_EstimatedDate2 = _cursor.getString(_cursorIndexOfSchedule_EstimatedDate2);
                        }
                        final BoardingPass.NamedCode _tmpPort_1;
                        // The arrival port pair is null only when both arrival_port_code and
                        // arrival_port_name are NULL.
                        if (_cursor.isNull(_cursorIndexOfSchedule_Port_Code2) && _cursor.isNull(_cursorIndexOfSchedule_Port_Name2)) {
                            _tmpPort_1 = null;
                        } else {
                            final String _tmpCode_1;
                            if (_cursor.isNull(_cursorIndexOfSchedule_Port_Code2)) {
                                _tmpCode_1 = null;
                            } else {
                                _tmpCode_1 = _cursor.getString(_cursorIndexOfSchedule_Port_Code2);
                            }
                            final String _tmpName_1;
                            if (_cursor.isNull(_cursorIndexOfSchedule_Port_Name2)) {
                                _tmpName_1 = null;
                            } else {
                                _tmpName_1 = _cursor.getString(_cursorIndexOfSchedule_Port_Name2);
                            }
                            _tmpPort_1 = new BoardingPass.NamedCode(_tmpCode_1,_tmpName_1);
                        }
                        _tmpSchedule_1 = new BoardingPass.Schedule(_tmpPort_Date2,_tmpPort_1,_tmpPort_EstimatedDate2);
                    }
                    final BoardingPass.NamedCode _tmpFareBrand;
                    // The fare brand comes from columns 29 and 30. A NamedCode is created as soon
                    // as either the code or the name is present.
                    if (_cursor.isNull(_cursorIndexOfFareBrand_Code) && _cursor.isNull(_cursorIndexOfFareBrand_Name)) {
                        _tmpFareBrand = null;
                    } else {
                        final String _tmpCode_2;
                        if (_cursor.isNull(_cursorIndexOfFareBrand_Code)) {
                            _tmpCode_2 = null;
                        } else {
                            _tmpCode_2 = _cursor.getString(_cursorIndexOfFareBrand_Code);
                        }
                        final String _tmpName_2;
                        if (_cursor.isNull(_cursorIndexOfFareBrand_Name)) {
                            _tmpName_2 = null;
                        } else {
                            _tmpName_2 = _cursor.getString(_cursorIndexOfFareBrand_Name);
                        }
                        _tmpFareBrand = new BoardingPass.NamedCode(_tmpCode_2,_tmpName_2);
                    }
                    final BoardingPass.NamedCode _tmpCabin;
                    // The cabin comes from columns 31 and 32, with the same rule: it is null only
                    // when both are NULL.
                    if (_cursor.isNull(_cursorIndexOfCabin_Code) && _cursor.isNull(_cursorIndexOfCabin_Name)) {
                        _tmpCabin = null;
                    } else {
                        final String _tmpCode_3;
                        if (_cursor.isNull(_cursorIndexOfCabin_Code)) {
                            _tmpCode_3 = null;
                        } else {
                            _tmpCode_3 = _cursor.getString(_cursorIndexOfCabin_Code);
                        }
                        final String _tmpName_3;
                        if (_cursor.isNull(_cursorIndexOfCabin_Name)) {
                            _tmpName_3 = null;
                        } else {
                            _tmpName_3 = _cursor.getString(_cursorIndexOfCabin_Name);
                        }
                        _tmpCabin = new BoardingPass.NamedCode(_tmpCode_3,_tmpName_3);
                    }
                    final BoardingPass.Passenger _tmpPassenger;
                    // The first two conditions test column 33 twice, because the passenger's own
                    // index and its title's index point at the same column. In effect, columns 33
                    // to 36 all being NULL gives a null passenger.
                    if (_cursor.isNull(_cursorIndexOfPassenger) && _cursor.isNull(_cursorIndexOfPassenger_Title) && _cursor.isNull(_cursorIndexOfPassenger_GivenName) && _cursor.isNull(_cursorIndexOfPassenger_Surname) && _cursor.isNull(_cursorIndexOfPassenger_DateOfBirth)) {
                        _tmpPassenger = null;
                    } else {
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfPassenger_Title)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfPassenger_Title);
                        }
                        final String _tmpGivenName;
                        if (_cursor.isNull(_cursorIndexOfPassenger_GivenName)) {
                            _tmpGivenName = null;
                        } else {
                            _tmpGivenName = _cursor.getString(_cursorIndexOfPassenger_GivenName);
                        }
                        final String _tmpSurname;
                        if (_cursor.isNull(_cursorIndexOfPassenger_Surname)) {
                            _tmpSurname = null;
                        } else {
                            _tmpSurname = _cursor.getString(_cursorIndexOfPassenger_Surname);
                        }
                        final String _tmpDateOfBirth;
                        if (_cursor.isNull(_cursorIndexOfPassenger_DateOfBirth)) {
                            _tmpDateOfBirth = null;
                        } else {
                            _tmpDateOfBirth = _cursor.getString(_cursorIndexOfPassenger_DateOfBirth);
                        }
                        _tmpPassenger = new BoardingPass.Passenger(_tmpTitle,_tmpGivenName,_tmpSurname,_tmpDateOfBirth);
                    }
                    final BoardingPass.Passenger _tmpInfant;
                    // The infant works the same way over columns 37 to 40. If any one of them is
                    // set, a Passenger object is created for the infant.
                    if (_cursor.isNull(_cursorIndexOfInfant) && _cursor.isNull(_cursorIndexOfInfant_Title) && _cursor.isNull(_cursorIndexOfInfant_GivenName) && _cursor.isNull(_cursorIndexOfInfant_Surname) && _cursor.isNull(_cursorIndexOfInfant_DateOfBirth)) {
                        _tmpInfant = null;
                    } else {
                        final String _tmpTitle_1;
                        if (_cursor.isNull(_cursorIndexOfInfant_Title)) {
                            _tmpTitle_1 = null;
                        } else {
                            _tmpTitle_1 = _cursor.getString(_cursorIndexOfInfant_Title);
                        }
                        final String _tmpGivenName_1;
                        if (_cursor.isNull(_cursorIndexOfInfant_GivenName)) {
                            _tmpGivenName_1 = null;
                        } else {
                            _tmpGivenName_1 = _cursor.getString(_cursorIndexOfInfant_GivenName);
                        }
                        final String _tmpSurname_1;
                        if (_cursor.isNull(_cursorIndexOfInfant_Surname)) {
                            _tmpSurname_1 = null;
                        } else {
                            _tmpSurname_1 = _cursor.getString(_cursorIndexOfInfant_Surname);
                        }
                        final String _tmpDateOfBirth_1;
                        if (_cursor.isNull(_cursorIndexOfInfant_DateOfBirth)) {
                            _tmpDateOfBirth_1 = null;
                        } else {
                            _tmpDateOfBirth_1 = _cursor.getString(_cursorIndexOfInfant_DateOfBirth);
                        }
                        _tmpInfant = new BoardingPass.Passenger(_tmpTitle_1,_tmpGivenName_1,_tmpSurname_1,_tmpDateOfBirth_1);
                    }
                    final BoardingPass.Barcode _tmpBarcode;
                    // The barcode is null only when columns 41 to 44 are all NULL. Column 41 is
                    // tested twice because of the shared index.
                    if (_cursor.isNull(_cursorIndexOfBarcode) && _cursor.isNull(_cursorIndexOfBarcode_FormatCode) && _cursor.isNull(_cursorIndexOfBarcode_TicketType) && _cursor.isNull(_cursorIndexOfBarcode_PassengerName) && _cursor.isNull(_cursorIndexOfBarcode_Data)) {
                        _tmpBarcode = null;
                    } else {
                        final String _tmpFormatCode;
                        if (_cursor.isNull(_cursorIndexOfBarcode_FormatCode)) {
                            _tmpFormatCode = null;
                        } else {
                            _tmpFormatCode = _cursor.getString(_cursorIndexOfBarcode_FormatCode);
                        }
                        final String _tmpTicketType;
                        if (_cursor.isNull(_cursorIndexOfBarcode_TicketType)) {
                            _tmpTicketType = null;
                        } else {
                            _tmpTicketType = _cursor.getString(_cursorIndexOfBarcode_TicketType);
                        }
                        final String _tmpPassengerName;
                        if (_cursor.isNull(_cursorIndexOfBarcode_PassengerName)) {
                            _tmpPassengerName = null;
                        } else {
                            _tmpPassengerName = _cursor.getString(_cursorIndexOfBarcode_PassengerName);
                        }
                        final String _tmpData;
                        if (_cursor.isNull(_cursorIndexOfBarcode_Data)) {
                            _tmpData = null;
                        } else {
                            _tmpData = _cursor.getString(_cursorIndexOfBarcode_Data);
                        }
                        _tmpBarcode = new BoardingPass.Barcode(_tmpFormatCode,_tmpTicketType,_tmpPassengerName,_tmpData);
                    }
                    // The constructor's argument order differs from the column order. The two
                    // schedules come right after the flight status, and fare brand and cabin come
                    // between the flight number and the booking class, so new fields must be
                    // inserted where the constructor expects them.
                    _item_1 = new BoardingPass(_tmpRecordLocator,_tmpPassengerId,_tmpFlightId,_tmpFlightStatus,_tmpSchedule,_tmpSchedule_1,_tmpGate,_tmpArrivalGate,_tmpBoardingTime,_tmpCarrierCode,_tmpFlightNumber,_tmpFareBrand,_tmpCabin,_tmpBookingClass,_tmpPassenger,_tmpInfant,_tmpCheckInStatus,_tmpFareBasisCode,_tmpSeat,_tmpBarcode,_tmpWebLink,_tmpGlobalPassengerId,_tmpNameAssociationId,_tmpCheckInSequenceId,_tmpDepartureStatus,_tmpArrivalStatus,_tmpDisplayStatus,_tmpStatusNote);
                    // The object is added to the list owned by the caller's map. The caller then
                    // reads it back through that same list, and nothing is returned.
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills each list in the map with the flight rows whose record_locator equals the key. It
    // works like the boarding-pass load: empty keys mean no query, more than 999 keys are chunked,
    // and unmatched keys keep empty lists.
    private void loadFlights(@NonNull final ArrayMap<String, ArrayList<Flight>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map,true,map->loadFlightsChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The position of each name in this list is the numeric index used below. Here
        // record_locator is third, at index 2, because id and flight_id come before it.
        _stringBuilder.append("SELECT `id`,`flight_id`,`record_locator`,`type`,`journey_id`,`journeyRoute`,`is_international`,`operated_by`,`marketing_flight_number`,`operating_flight_number`,`fare_class`,`action_code`,`flight_mileage`,`departure_date`,`departure_timezone`,`departure_terminal`,`departure_port_code`,`departure_port_name`,`arrival_date`,`arrival_timezone`,`arrival_terminal`,`arrival_port_code`,`arrival_port_name`,`marketing_carrier_code`,`marketing_carrier_name`,`operating_carrier_code`,`operating_carrier_name`,`equipment_code`,`equipment_name`,`cabin_code`,`cabin_name`,`fare_brand_code`,`fare_brand_name`,`checkin_online_open`,`checkin_online_close`,`checkin_counter_open`,`checkin_counter_close`,`hidden_stop_arrivalDateTime`,`hidden_stop_departureDateTime`,`hidden_stop_port_code`,`hidden_stop_port_name` FROM `flight` WHERE `record_locator` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "record_locator");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed indices mirror the SELECT list. The embedded departure and arrival
            // groups take 13 to 17 and 18 to 22, and the check-in windows take 33 to 36.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfFlightId = 1;
            final int _cursorIndexOfRecordLocator = 2;
            final int _cursorIndexOfType = 3;
            final int _cursorIndexOfJourneyId = 4;
            final int _cursorIndexOfJourneyRoute = 5;
            final int _cursorIndexOfIsInternational = 6;
            final int _cursorIndexOfOperatedBy = 7;
            final int _cursorIndexOfMarketingFlightNumber = 8;
            final int _cursorIndexOfOperatingFlightNumber = 9;
            final int _cursorIndexOfFareClass = 10;
            final int _cursorIndexOfActionCode = 11;
            final int _cursorIndexOfFlightMileage = 12;
            final int _cursorIndexOfDeparture_Date = 13;
            final int _cursorIndexOfDeparture_Timezone = 14;
            final int _cursorIndexOfDeparture_Terminal = 15;
            final int _cursorIndexOfDeparture_Port_Code = 16;
            final int _cursorIndexOfDeparture_Port_Name = 17;
            final int _cursorIndexOfArrival_Date = 18;
            final int _cursorIndexOfArrival_Timezone = 19;
            final int _cursorIndexOfArrival_Terminal = 20;
            final int _cursorIndexOfArrival_Port_Code = 21;
            final int _cursorIndexOfArrival_Port_Name = 22;
            final int _cursorIndexOfMarketingCarrier_Code = 23;
            final int _cursorIndexOfMarketingCarrier_Name = 24;
            final int _cursorIndexOfOperatingCarrier_Code = 25;
            final int _cursorIndexOfOperatingCarrier_Name = 26;
            final int _cursorIndexOfEquipment_Code = 27;
            final int _cursorIndexOfEquipment_Name = 28;
            final int _cursorIndexOfCabin_Code = 29;
            final int _cursorIndexOfCabin_Name = 30;
            final int _cursorIndexOfFareBrand_Code = 31;
            final int _cursorIndexOfFareBrand_Name = 32;
            final int _cursorIndexOfCheckInOnline_Open = 33;
            final int _cursorIndexOfCheckInOnline_Close = 34;
            final int _cursorIndexOfCheckInCounter_Open = 35;
            final int _cursorIndexOfCheckInCounter_Close = 36;
            final int _cursorIndexOfHiddenStop_ArrivalDateTime = 37;
            final int _cursorIndexOfHiddenStop_DepartureDateTime = 38;
            final int _cursorIndexOfHiddenStop_Port_Code = 39;
            final int _cursorIndexOfHiddenStop_Port_Name = 40;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<Flight> _tmpRelation = _map.get(_tmpKey);
                // Only rows whose locator is a key in the map are turned into Flight objects.
                if (_tmpRelation != null) {
                    final Flight _item_1;
                    final int _tmpId;
                    // The flight's id is read as a plain int, with no null check, so this column
                    // is expected to always hold a value.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpFlightId;
                    _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
                    final String _tmpRecordLocator;
                    _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    final String _tmpJourneyId;
                    if (_cursor.isNull(_cursorIndexOfJourneyId)) {
                        _tmpJourneyId = null;
                    } else {
                        _tmpJourneyId = _cursor.getString(_cursorIndexOfJourneyId);
                    }
                    final String _tmpJourneyRoute;
                    if (_cursor.isNull(_cursorIndexOfJourneyRoute)) {
                        _tmpJourneyRoute = null;
                    } else {
                        _tmpJourneyRoute = _cursor.getString(_cursorIndexOfJourneyRoute);
                    }
                    // is_international is read as a three-way value. NULL stays null, 0 gives
                    // false, and any other number gives true. This lets an unknown value stay
                    // apart from false.
                    final Boolean _tmpIsInternational;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfIsInternational)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfIsInternational);
                    }
                    _tmpIsInternational = _tmp == null ? null : _tmp != 0;
                    final String _tmpOperatedBy;
                    if (_cursor.isNull(_cursorIndexOfOperatedBy)) {
                        _tmpOperatedBy = null;
                    } else {
                        _tmpOperatedBy = _cursor.getString(_cursorIndexOfOperatedBy);
                    }
                    final String _tmpMarketingFlightNumber;
                    if (_cursor.isNull(_cursorIndexOfMarketingFlightNumber)) {
                        _tmpMarketingFlightNumber = null;
                    } else {
                        _tmpMarketingFlightNumber = _cursor.getString(_cursorIndexOfMarketingFlightNumber);
                    }
                    final String _tmpOperatingFlightNumber;
                    if (_cursor.isNull(_cursorIndexOfOperatingFlightNumber)) {
                        _tmpOperatingFlightNumber = null;
                    } else {
                        _tmpOperatingFlightNumber = _cursor.getString(_cursorIndexOfOperatingFlightNumber);
                    }
                    final String _tmpFareClass;
                    if (_cursor.isNull(_cursorIndexOfFareClass)) {
                        _tmpFareClass = null;
                    } else {
                        _tmpFareClass = _cursor.getString(_cursorIndexOfFareClass);
                    }
                    final String _tmpActionCode;
                    if (_cursor.isNull(_cursorIndexOfActionCode)) {
                        _tmpActionCode = null;
                    } else {
                        _tmpActionCode = _cursor.getString(_cursorIndexOfActionCode);
                    }
                    // The mileage is kept as a nullable Integer, so a missing distance is not
                    // confused with 0.
                    final Integer _tmpFlightMileage;
                    if (_cursor.isNull(_cursorIndexOfFlightMileage)) {
                        _tmpFlightMileage = null;
                    } else {
                        _tmpFlightMileage = _cursor.getInt(_cursorIndexOfFlightMileage);
                    }
                    final Flight.Schedule _tmpDeparture;
                    // The departure Schedule is null only when its date, timezone, terminal, port
                    // code and port name are all NULL. Any single value present creates it, and
                    // the other fields are left null.
                    if (_cursor.isNull(_cursorIndexOfDeparture_Date) && _cursor.isNull(_cursorIndexOfDeparture_Timezone) && _cursor.isNull(_cursorIndexOfDeparture_Terminal) && _cursor.isNull(_cursorIndexOfDeparture_Port_Code) && _cursor.isNull(_cursorIndexOfDeparture_Port_Name)) {
                        _tmpDeparture = null;
                    } else {
                        final String _tmpDate;
                        if (_cursor.isNull(_cursorIndexOfDeparture_Date)) {
                            _tmpDate = null;
                        } else {
                            _tmpDate = _cursor.getString(_cursorIndexOfDeparture_Date);
                        }
                        final String _tmpTimezone;
                        if (_cursor.isNull(_cursorIndexOfDeparture_Timezone)) {
                            _tmpTimezone = null;
                        } else {
                            _tmpTimezone = _cursor.getString(_cursorIndexOfDeparture_Timezone);
                        }
                        final String _tmpTerminal;
                        if (_cursor.isNull(_cursorIndexOfDeparture_Terminal)) {
                            _tmpTerminal = null;
                        } else {
                            _tmpTerminal = _cursor.getString(_cursorIndexOfDeparture_Terminal);
                        }
                        final CodeNamePair _tmpPort;
                        // The departure port pair is null only when both the port code and the
                        // port name are NULL, independent of the date fields around it.
                        if (_cursor.isNull(_cursorIndexOfDeparture_Port_Code) && _cursor.isNull(_cursorIndexOfDeparture_Port_Name)) {
                            _tmpPort = null;
                        } else {
                            final String _tmpCode;
                            if (_cursor.isNull(_cursorIndexOfDeparture_Port_Code)) {
                                _tmpCode = null;
                            } else {
                                _tmpCode = _cursor.getString(_cursorIndexOfDeparture_Port_Code);
                            }
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfDeparture_Port_Name)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfDeparture_Port_Name);
                            }
                            _tmpPort = new CodeNamePair(_tmpCode,_tmpName);
                        }
                        // Flight.Schedule takes the port first and then date, timezone and
                        // terminal. That order differs from the column order, so the arguments are
                        // matched by position.
                        _tmpDeparture = new Flight.Schedule(_tmpPort,_tmpDate,_tmpTimezone,_tmpTerminal);
                    }
                    final Flight.Schedule _tmpArrival;
                    // The arrival Schedule uses the same five-column all-NULL rule, applied to
                    // indices 18 to 22.
                    if (_cursor.isNull(_cursorIndexOfArrival_Date) && _cursor.isNull(_cursorIndexOfArrival_Timezone) && _cursor.isNull(_cursorIndexOfArrival_Terminal) && _cursor.isNull(_cursorIndexOfArrival_Port_Code) && _cursor.isNull(_cursorIndexOfArrival_Port_Name)) {
                        _tmpArrival = null;
                    } else {
                        final String _tmpDate_1;
                        if (_cursor.isNull(_cursorIndexOfArrival_Date)) {
                            _tmpDate_1 = null;
                        } else {
                            _tmpDate_1 = _cursor.getString(_cursorIndexOfArrival_Date);
                        }
                        final String _tmpTimezone_1;
                        if (_cursor.isNull(_cursorIndexOfArrival_Timezone)) {
                            _tmpTimezone_1 = null;
                        } else {
                            _tmpTimezone_1 = _cursor.getString(_cursorIndexOfArrival_Timezone);
                        }
                        final String _tmpTerminal_1;
                        if (_cursor.isNull(_cursorIndexOfArrival_Terminal)) {
                            _tmpTerminal_1 = null;
                        } else {
                            _tmpTerminal_1 = _cursor.getString(_cursorIndexOfArrival_Terminal);
                        }
                        final CodeNamePair _tmpPort_1;
                        if (_cursor.isNull(_cursorIndexOfArrival_Port_Code) && _cursor.isNull(_cursorIndexOfArrival_Port_Name)) {
                            _tmpPort_1 = null;
                        } else {
                            final String _tmpCode_1;
                            if (_cursor.isNull(_cursorIndexOfArrival_Port_Code)) {
                                _tmpCode_1 = null;
                            } else {
                                _tmpCode_1 = _cursor.getString(_cursorIndexOfArrival_Port_Code);
                            }
                            final String _tmpName_1;
                            if (_cursor.isNull(_cursorIndexOfArrival_Port_Name)) {
                                _tmpName_1 = null;
                            } else {
                                _tmpName_1 = _cursor.getString(_cursorIndexOfArrival_Port_Name);
                            }
                            _tmpPort_1 = new CodeNamePair(_tmpCode_1,_tmpName_1);
                        }
                        _tmpArrival = new Flight.Schedule(_tmpPort_1,_tmpDate_1,_tmpTimezone_1,_tmpTerminal_1);
                    }
                    final CodeNamePair _tmpMarketingCarrier;
                    // The marketing carrier pair, at indices 23 and 24, is created when either the
                    // code or the name is present.
                    if (_cursor.isNull(_cursorIndexOfMarketingCarrier_Code) && _cursor.isNull(_cursorIndexOfMarketingCarrier_Name)) {
                        _tmpMarketingCarrier = null;
                    } else {
                        final String _tmpCode_2;
                        if (_cursor.isNull(_cursorIndexOfMarketingCarrier_Code)) {
                            _tmpCode_2 = null;
                        } else {
                            _tmpCode_2 = _cursor.getString(_cursorIndexOfMarketingCarrier_Code);
                        }
                        final String _tmpName_2;
                        if (_cursor.isNull(_cursorIndexOfMarketingCarrier_Name)) {
                            _tmpName_2 = null;
                        } else {
                            _tmpName_2 = _cursor.getString(_cursorIndexOfMarketingCarrier_Name);
                        }
                        _tmpMarketingCarrier = new CodeNamePair(_tmpCode_2,_tmpName_2);
                    }
                    final CodeNamePair _tmpOperatingCarrier;
                    // The operating carrier pair, at indices 25 and 26, follows the same
                    // either-present rule.
                    if (_cursor.isNull(_cursorIndexOfOperatingCarrier_Code) && _cursor.isNull(_cursorIndexOfOperatingCarrier_Name)) {
                        _tmpOperatingCarrier = null;
                    } else {
                        final String _tmpCode_3;
                        if (_cursor.isNull(_cursorIndexOfOperatingCarrier_Code)) {
                            _tmpCode_3 = null;
                        } else {
                            _tmpCode_3 = _cursor.getString(_cursorIndexOfOperatingCarrier_Code);
                        }
                        final String _tmpName_3;
                        if (_cursor.isNull(_cursorIndexOfOperatingCarrier_Name)) {
                            _tmpName_3 = null;
                        } else {
                            _tmpName_3 = _cursor.getString(_cursorIndexOfOperatingCarrier_Name);
                        }
                        _tmpOperatingCarrier = new CodeNamePair(_tmpCode_3,_tmpName_3);
                    }
                    final CodeNamePair _tmpEquipment;
                    // The equipment pair, at indices 27 and 28, follows the same either-present
                    // rule.
                    if (_cursor.isNull(_cursorIndexOfEquipment_Code) && _cursor.isNull(_cursorIndexOfEquipment_Name)) {
                        _tmpEquipment = null;
                    } else {
                        final String _tmpCode_4;
                        if (_cursor.isNull(_cursorIndexOfEquipment_Code)) {
                            _tmpCode_4 = null;
                        } else {
                            _tmpCode_4 = _cursor.getString(_cursorIndexOfEquipment_Code);
                        }
                        final String _tmpName_4;
                        if (_cursor.isNull(_cursorIndexOfEquipment_Name)) {
                            _tmpName_4 = null;
                        } else {
                            _tmpName_4 = _cursor.getString(_cursorIndexOfEquipment_Name);
                        }
                        _tmpEquipment = new CodeNamePair(_tmpCode_4,_tmpName_4);
                    }
                    final CodeNamePair _tmpCabin;
                    // The cabin pair, at indices 29 and 30, follows the same either-present rule.
                    if (_cursor.isNull(_cursorIndexOfCabin_Code) && _cursor.isNull(_cursorIndexOfCabin_Name)) {
                        _tmpCabin = null;
                    } else {
                        final String _tmpCode_5;
                        if (_cursor.isNull(_cursorIndexOfCabin_Code)) {
                            _tmpCode_5 = null;
                        } else {
                            _tmpCode_5 = _cursor.getString(_cursorIndexOfCabin_Code);
                        }
                        final String _tmpName_5;
                        if (_cursor.isNull(_cursorIndexOfCabin_Name)) {
                            _tmpName_5 = null;
                        } else {
                            _tmpName_5 = _cursor.getString(_cursorIndexOfCabin_Name);
                        }
                        _tmpCabin = new CodeNamePair(_tmpCode_5,_tmpName_5);
                    }
                    final CodeNamePair _tmpFareBrand;
                    // The fare brand pair, at indices 31 and 32, follows the same either-present
                    // rule.
                    if (_cursor.isNull(_cursorIndexOfFareBrand_Code) && _cursor.isNull(_cursorIndexOfFareBrand_Name)) {
                        _tmpFareBrand = null;
                    } else {
                        final String _tmpCode_6;
                        if (_cursor.isNull(_cursorIndexOfFareBrand_Code)) {
                            _tmpCode_6 = null;
                        } else {
                            _tmpCode_6 = _cursor.getString(_cursorIndexOfFareBrand_Code);
                        }
                        final String _tmpName_6;
                        if (_cursor.isNull(_cursorIndexOfFareBrand_Name)) {
                            _tmpName_6 = null;
                        } else {
                            _tmpName_6 = _cursor.getString(_cursorIndexOfFareBrand_Name);
                        }
                        _tmpFareBrand = new CodeNamePair(_tmpCode_6,_tmpName_6);
                    }
                    final Flight.CheckInTimes _tmpCheckInOnline;
                    // The online check-in window holds two nullable integers. For example, open =
                    // 24 with close NULL gives CheckInTimes(24, null), and both NULL gives a null
                    // window.
                    if (_cursor.isNull(_cursorIndexOfCheckInOnline_Open) && _cursor.isNull(_cursorIndexOfCheckInOnline_Close)) {
                        _tmpCheckInOnline = null;
                    } else {
                        final Integer _tmpOpen;
                        if (_cursor.isNull(_cursorIndexOfCheckInOnline_Open)) {
                            _tmpOpen = null;
                        } else {
                            _tmpOpen = _cursor.getInt(_cursorIndexOfCheckInOnline_Open);
                        }
                        final Integer _tmpClose;
                        if (_cursor.isNull(_cursorIndexOfCheckInOnline_Close)) {
                            _tmpClose = null;
                        } else {
                            _tmpClose = _cursor.getInt(_cursorIndexOfCheckInOnline_Close);
                        }
                        _tmpCheckInOnline = new Flight.CheckInTimes(_tmpOpen,_tmpClose);
                    }
                    final Flight.CheckInTimes _tmpCheckInCounter;
                    // The counter check-in window at indices 35 and 36 follows the same rule as
                    // the online one.
                    if (_cursor.isNull(_cursorIndexOfCheckInCounter_Open) && _cursor.isNull(_cursorIndexOfCheckInCounter_Close)) {
                        _tmpCheckInCounter = null;
                    } else {
                        final Integer _tmpOpen_1;
                        if (_cursor.isNull(_cursorIndexOfCheckInCounter_Open)) {
                            _tmpOpen_1 = null;
                        } else {
                            _tmpOpen_1 = _cursor.getInt(_cursorIndexOfCheckInCounter_Open);
                        }
                        final Integer _tmpClose_1;
                        if (_cursor.isNull(_cursorIndexOfCheckInCounter_Close)) {
                            _tmpClose_1 = null;
                        } else {
                            _tmpClose_1 = _cursor.getInt(_cursorIndexOfCheckInCounter_Close);
                        }
                        _tmpCheckInCounter = new Flight.CheckInTimes(_tmpOpen_1,_tmpClose_1);
                    }
                    final Flight.HiddenStop _tmpHiddenStop;
                    // The hidden stop is null only when its two date-times and its port code and
                    // name are all NULL. Its port pair is then decided separately from code and
                    // name.
                    if (_cursor.isNull(_cursorIndexOfHiddenStop_ArrivalDateTime) && _cursor.isNull(_cursorIndexOfHiddenStop_DepartureDateTime) && _cursor.isNull(_cursorIndexOfHiddenStop_Port_Code) && _cursor.isNull(_cursorIndexOfHiddenStop_Port_Name)) {
                        _tmpHiddenStop = null;
                    } else {
                        final String _tmpArrivalDateTime;
                        if (_cursor.isNull(_cursorIndexOfHiddenStop_ArrivalDateTime)) {
                            _tmpArrivalDateTime = null;
                        } else {
                            _tmpArrivalDateTime = _cursor.getString(_cursorIndexOfHiddenStop_ArrivalDateTime);
                        }
                        final String _tmpDepartureDateTime;
                        if (_cursor.isNull(_cursorIndexOfHiddenStop_DepartureDateTime)) {
                            _tmpDepartureDateTime = null;
                        } else {
                            _tmpDepartureDateTime = _cursor.getString(_cursorIndexOfHiddenStop_DepartureDateTime);
                        }
                        final CodeNamePair _tmpPort_2;
                        if (_cursor.isNull(_cursorIndexOfHiddenStop_Port_Code) && _cursor.isNull(_cursorIndexOfHiddenStop_Port_Name)) {
                            _tmpPort_2 = null;
                        } else {
                            final String _tmpCode_7;
                            if (_cursor.isNull(_cursorIndexOfHiddenStop_Port_Code)) {
                                _tmpCode_7 = null;
                            } else {
                                _tmpCode_7 = _cursor.getString(_cursorIndexOfHiddenStop_Port_Code);
                            }
                            final String _tmpName_7;
                            if (_cursor.isNull(_cursorIndexOfHiddenStop_Port_Name)) {
                                _tmpName_7 = null;
                            } else {
                                _tmpName_7 = _cursor.getString(_cursorIndexOfHiddenStop_Port_Name);
                            }
                            _tmpPort_2 = new CodeNamePair(_tmpCode_7,_tmpName_7);
                        }
                        // HiddenStop takes the port first, then the arrival and departure
                        // date-times, so the argument order differs from the column order.
                        _tmpHiddenStop = new Flight.HiddenStop(_tmpPort_2,_tmpArrivalDateTime,_tmpDepartureDateTime);
                    }
                    // The Flight constructor interleaves the embedded objects with the flat
                    // fields. For example, the departure and arrival schedules come right after
                    // isInternational, and the mileage comes just before the hidden stop.
                    _item_1 = new Flight(_tmpId,_tmpFlightId,_tmpRecordLocator,_tmpType,_tmpJourneyId,_tmpJourneyRoute,_tmpIsInternational,_tmpDeparture,_tmpArrival,_tmpOperatedBy,_tmpMarketingCarrier,_tmpMarketingFlightNumber,_tmpOperatingCarrier,_tmpOperatingFlightNumber,_tmpEquipment,_tmpCabin,_tmpFareClass,_tmpFareBrand,_tmpActionCode,_tmpCheckInOnline,_tmpCheckInCounter,_tmpFlightMileage,_tmpHiddenStop);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills each list in the map with the inclusion rows for that record locator. It uses the same
    // empty-map exit, 999-key chunking and empty-list default as the other loads.
    private void loadInclusions(@NonNull final ArrayMap<String, ArrayList<Inclusion>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map,true,map->loadInclusionsChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The column order fixes the numeric indices below. The included baggage fields take 8 to
        // 11 and the extra baggage fields take 12 to 15.
        _stringBuilder.append("SELECT `id`,`record_locator`,`passenger_id`,`flight_id`,`seat`,`seat_selection`,`seat_selection_reason`,`seat_class`,`included_baggage_pieces`,`included_baggage_weight_value`,`included_baggage_weight_unit`,`included_baggage_total_weight_value`,`extra_baggage_pieces`,`extra_baggage_weight_value`,`extra_baggage_weight_unit`,`extra_baggage_total_weight_value` FROM `inclusion` WHERE `record_locator` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "record_locator");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfRecordLocator = 1;
            final int _cursorIndexOfPassengerId = 2;
            final int _cursorIndexOfFlightId = 3;
            final int _cursorIndexOfSeat = 4;
            final int _cursorIndexOfSeatSelection = 5;
            final int _cursorIndexOfSeatSelectionReason = 6;
            final int _cursorIndexOfSeatClass = 7;
            // The included-baggage object itself uses index 8, the same as its pieces column. So
            // the null test below checks column 8 twice.
            final int _cursorIndexOfIncludedBaggage = 8;
            final int _cursorIndexOfIncludedBaggage_Pieces = 8;
            final int _cursorIndexOfIncludedBaggage_Weight_Value = 9;
            final int _cursorIndexOfIncludedBaggage_Weight_Unit = 10;
            final int _cursorIndexOfIncludedBaggage_TotalWeight_Value = 11;
            final int _cursorIndexOfExtraBaggage = 12;
            final int _cursorIndexOfExtraBaggage_Pieces = 12;
            final int _cursorIndexOfExtraBaggage_Weight_Value = 13;
            final int _cursorIndexOfExtraBaggage_Weight_Unit = 14;
            final int _cursorIndexOfExtraBaggage_TotalWeight_Value = 15;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<Inclusion> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final Inclusion _item_1;
                    final int _tmpId;
                    // The id is read as a plain int, and the record locator, passenger id and
                    // flight id are read without a null check. Only the later fields keep NULL as
                    // null.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpRecordLocator;
                    _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                    final String _tmpPassengerId;
                    _tmpPassengerId = _cursor.getString(_cursorIndexOfPassengerId);
                    final String _tmpFlightId;
                    _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
                    final String _tmpSeat;
                    if (_cursor.isNull(_cursorIndexOfSeat)) {
                        _tmpSeat = null;
                    } else {
                        _tmpSeat = _cursor.getString(_cursorIndexOfSeat);
                    }
                    // seat_selection is read as a three-way Boolean. NULL stays null, 0 gives
                    // false, and any other value gives true.
                    final Boolean _tmpSeatSelection;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfSeatSelection)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfSeatSelection);
                    }
                    _tmpSeatSelection = _tmp == null ? null : _tmp != 0;
                    final String _tmpSeatSelectionReason;
                    if (_cursor.isNull(_cursorIndexOfSeatSelectionReason)) {
                        _tmpSeatSelectionReason = null;
                    } else {
                        _tmpSeatSelectionReason = _cursor.getString(_cursorIndexOfSeatSelectionReason);
                    }
                    final String _tmpSeatClass;
                    if (_cursor.isNull(_cursorIndexOfSeatClass)) {
                        _tmpSeatClass = null;
                    } else {
                        _tmpSeatClass = _cursor.getString(_cursorIndexOfSeatClass);
                    }
                    final Inclusion.BaggageAllowance _tmpIncludedBaggage;
                    // The included allowance is null only when pieces, weight value, weight unit
                    // and total weight value are all NULL. For example, pieces = 2 alone still
                    // builds an allowance with the other three set to null.
                    if (_cursor.isNull(_cursorIndexOfIncludedBaggage) && _cursor.isNull(_cursorIndexOfIncludedBaggage_Pieces) && _cursor.isNull(_cursorIndexOfIncludedBaggage_Weight_Value) && _cursor.isNull(_cursorIndexOfIncludedBaggage_Weight_Unit) && _cursor.isNull(_cursorIndexOfIncludedBaggage_TotalWeight_Value)) {
                        _tmpIncludedBaggage = null;
                    } else {
                        final Integer _tmpPieces;
                        if (_cursor.isNull(_cursorIndexOfIncludedBaggage_Pieces)) {
                            _tmpPieces = null;
                        } else {
                            _tmpPieces = _cursor.getInt(_cursorIndexOfIncludedBaggage_Pieces);
                        }
                        final Integer _tmpValue;
                        if (_cursor.isNull(_cursorIndexOfIncludedBaggage_Weight_Value)) {
                            _tmpValue = null;
                        } else {
                            _tmpValue = _cursor.getInt(_cursorIndexOfIncludedBaggage_Weight_Value);
                        }
                        final String _tmpUnit;
                        if (_cursor.isNull(_cursorIndexOfIncludedBaggage_Weight_Unit)) {
                            _tmpUnit = null;
                        } else {
                            _tmpUnit = _cursor.getString(_cursorIndexOfIncludedBaggage_Weight_Unit);
                        }
                        final Integer _tmpValue_1;
                        if (_cursor.isNull(_cursorIndexOfIncludedBaggage_TotalWeight_Value)) {
                            _tmpValue_1 = null;
                        } else {
                            _tmpValue_1 = _cursor.getInt(_cursorIndexOfIncludedBaggage_TotalWeight_Value);
                        }
                        // The two integer values are kept apart. The first is the weight value
                        // from column 9 and the last is the total weight value from column 11, and
                        // the unit string sits between them.
                        _tmpIncludedBaggage = new Inclusion.BaggageAllowance(_tmpPieces,_tmpValue,_tmpUnit,_tmpValue_1);
                    }
                    final Inclusion.BaggageAllowance _tmpExtraBaggage;
                    // The extra-baggage allowance uses the same all-NULL rule over columns 12 to
                    // 15, with column 12 tested twice because of the shared index.
                    if (_cursor.isNull(_cursorIndexOfExtraBaggage) && _cursor.isNull(_cursorIndexOfExtraBaggage_Pieces) && _cursor.isNull(_cursorIndexOfExtraBaggage_Weight_Value) && _cursor.isNull(_cursorIndexOfExtraBaggage_Weight_Unit) && _cursor.isNull(_cursorIndexOfExtraBaggage_TotalWeight_Value)) {
                        _tmpExtraBaggage = null;
                    } else {
                        final Integer _tmpPieces_1;
                        if (_cursor.isNull(_cursorIndexOfExtraBaggage_Pieces)) {
                            _tmpPieces_1 = null;
                        } else {
                            _tmpPieces_1 = _cursor.getInt(_cursorIndexOfExtraBaggage_Pieces);
                        }
                        final Integer _tmpValue_2;
                        if (_cursor.isNull(_cursorIndexOfExtraBaggage_Weight_Value)) {
                            _tmpValue_2 = null;
                        } else {
                            _tmpValue_2 = _cursor.getInt(_cursorIndexOfExtraBaggage_Weight_Value);
                        }
                        final String _tmpUnit_1;
                        if (_cursor.isNull(_cursorIndexOfExtraBaggage_Weight_Unit)) {
                            _tmpUnit_1 = null;
                        } else {
                            _tmpUnit_1 = _cursor.getString(_cursorIndexOfExtraBaggage_Weight_Unit);
                        }
                        final Integer _tmpValue_3;
                        if (_cursor.isNull(_cursorIndexOfExtraBaggage_TotalWeight_Value)) {
                            _tmpValue_3 = null;
                        } else {
                            _tmpValue_3 = _cursor.getInt(_cursorIndexOfExtraBaggage_TotalWeight_Value);
                        }
                        _tmpExtraBaggage = new Inclusion.BaggageAllowance(_tmpPieces_1,_tmpValue_2,_tmpUnit_1,_tmpValue_3);
                    }
                    // The Inclusion constructor takes the flat fields in column order and then the
                    // included and extra allowances.
                    _item_1 = new Inclusion(_tmpId,_tmpRecordLocator,_tmpPassengerId,_tmpFlightId,_tmpSeat,_tmpSeatSelection,_tmpSeatSelectionReason,_tmpSeatClass,_tmpIncludedBaggage,_tmpExtraBaggage);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Fills each list in the map with the passenger rows for that record locator. It uses the same
    // empty-map exit, 999-key chunking and empty-list default as the other loads.
    private void loadPassengers(@NonNull final ArrayMap<String, ArrayList<Passenger>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map,true,map->loadPassengersChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The column positions here drive the indices below. Note that contact phone number,
        // country code and use are three flat columns at 11 to 13, not an embedded group.
        _stringBuilder.append("SELECT `id`,`record_locator`,`type`,`title`,`given_name`,`initial`,`surname`,`name_remark`,`age`,`date_of_birth`,`contact_email`,`contact_phone_number`,`contact_phone_country_code`,`contact_phone_use`,`res_type`,`infantAssociationId`,`adultAssociationId`,`p_id`,`bagtracking_preference`,`ignore_bagtracking`,`program_id`,`membership_id`,`tier` FROM `passenger` WHERE `record_locator` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "record_locator");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfRecordLocator = 1;
            final int _cursorIndexOfType = 2;
            final int _cursorIndexOfTitle = 3;
            final int _cursorIndexOfGivenName = 4;
            final int _cursorIndexOfInitial = 5;
            final int _cursorIndexOfSurname = 6;
            final int _cursorIndexOfNameRemark = 7;
            final int _cursorIndexOfAge = 8;
            final int _cursorIndexOfDateOfBirth = 9;
            final int _cursorIndexOfContactEmail = 10;
            final int _cursorIndexOfContactPhone = 11;
            final int _cursorIndexOfContactPhone_CountryCode = 12;
            final int _cursorIndexOfContactPhone_Use = 13;
            final int _cursorIndexOfResType = 14;
            final int _cursorIndexOfInfantAssociationId = 15;
            final int _cursorIndexOfAdultAssociationId = 16;
            final int _cursorIndexOfPProfileId = 17;
            final int _cursorIndexOfBagTrackingPreference = 18;
            final int _cursorIndexOfIgnoreBagTracking = 19;
            // The loyalty object has no column of its own, so its index is the same as program_id
            // at 20. Its null test therefore checks column 20 twice.
            final int _cursorIndexOfLoyalty = 20;
            final int _cursorIndexOfLoyalty_ProgramId = 20;
            final int _cursorIndexOfLoyalty_MembershipId = 21;
            final int _cursorIndexOfLoyalty_Tier = 22;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<Passenger> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final Passenger _item_1;
                    final String _tmpId;
                    // Unlike flights and inclusions, the passenger id is read as a String, with no
                    // null check.
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                    final String _tmpRecordLocator;
                    _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    final String _tmpTitle;
                    if (_cursor.isNull(_cursorIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                    }
                    final String _tmpGivenName;
                    if (_cursor.isNull(_cursorIndexOfGivenName)) {
                        _tmpGivenName = null;
                    } else {
                        _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName);
                    }
                    final String _tmpInitial;
                    if (_cursor.isNull(_cursorIndexOfInitial)) {
                        _tmpInitial = null;
                    } else {
                        _tmpInitial = _cursor.getString(_cursorIndexOfInitial);
                    }
                    final String _tmpSurname;
                    if (_cursor.isNull(_cursorIndexOfSurname)) {
                        _tmpSurname = null;
                    } else {
                        _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
                    }
                    final String _tmpNameRemark;
                    if (_cursor.isNull(_cursorIndexOfNameRemark)) {
                        _tmpNameRemark = null;
                    } else {
                        _tmpNameRemark = _cursor.getString(_cursorIndexOfNameRemark);
                    }
                    // Age is a nullable Integer, so a missing age stays null instead of reading as
                    // 0.
                    final Integer _tmpAge;
                    if (_cursor.isNull(_cursorIndexOfAge)) {
                        _tmpAge = null;
                    } else {
                        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
                    }
                    final String _tmpDateOfBirth;
                    if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
                        _tmpDateOfBirth = null;
                    } else {
                        _tmpDateOfBirth = _cursor.getString(_cursorIndexOfDateOfBirth);
                    }
                    final String _tmpContactEmail;
                    if (_cursor.isNull(_cursorIndexOfContactEmail)) {
                        _tmpContactEmail = null;
                    } else {
                        _tmpContactEmail = _cursor.getString(_cursorIndexOfContactEmail);
                    }
                    final String _tmpPhoneNumber;
                    if (_cursor.isNull(_cursorIndexOfContactPhone)) {
                        _tmpPhoneNumber = null;
                    } else {
                        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfContactPhone);
                    }
                    final String _tmpCountryCode;
                    if (_cursor.isNull(_cursorIndexOfContactPhone_CountryCode)) {
                        _tmpCountryCode = null;
                    } else {
                        _tmpCountryCode = _cursor.getString(_cursorIndexOfContactPhone_CountryCode);
                    }
                    final String _tmpUse;
                    if (_cursor.isNull(_cursorIndexOfContactPhone_Use)) {
                        _tmpUse = null;
                    } else {
                        _tmpUse = _cursor.getString(_cursorIndexOfContactPhone_Use);
                    }
                    final String _tmpResType;
                    if (_cursor.isNull(_cursorIndexOfResType)) {
                        _tmpResType = null;
                    } else {
                        _tmpResType = _cursor.getString(_cursorIndexOfResType);
                    }
                    final String _tmpInfantAssociationId;
                    if (_cursor.isNull(_cursorIndexOfInfantAssociationId)) {
                        _tmpInfantAssociationId = null;
                    } else {
                        _tmpInfantAssociationId = _cursor.getString(_cursorIndexOfInfantAssociationId);
                    }
                    final String _tmpAdultAssociationId;
                    if (_cursor.isNull(_cursorIndexOfAdultAssociationId)) {
                        _tmpAdultAssociationId = null;
                    } else {
                        _tmpAdultAssociationId = _cursor.getString(_cursorIndexOfAdultAssociationId);
                    }
                    final String _tmpPProfileId;
                    if (_cursor.isNull(_cursorIndexOfPProfileId)) {
                        _tmpPProfileId = null;
                    } else {
                        _tmpPProfileId = _cursor.getString(_cursorIndexOfPProfileId);
                    }
                    // Both bag-tracking columns are kept as nullable Integers, not Booleans, so
                    // whatever numbers were stored reach the model unchanged.
                    final Integer _tmpBagTrackingPreference;
                    if (_cursor.isNull(_cursorIndexOfBagTrackingPreference)) {
                        _tmpBagTrackingPreference = null;
                    } else {
                        _tmpBagTrackingPreference = _cursor.getInt(_cursorIndexOfBagTrackingPreference);
                    }
                    final Integer _tmpIgnoreBagTracking;
                    if (_cursor.isNull(_cursorIndexOfIgnoreBagTracking)) {
                        _tmpIgnoreBagTracking = null;
                    } else {
                        _tmpIgnoreBagTracking = _cursor.getInt(_cursorIndexOfIgnoreBagTracking);
                    }
                    final Passenger.Loyalty _tmpLoyalty;
                    // Loyalty is null only when program id, membership id and tier are all NULL. A
                    // tier with no program id still builds a Loyalty whose program id is null.
                    if (_cursor.isNull(_cursorIndexOfLoyalty) && _cursor.isNull(_cursorIndexOfLoyalty_ProgramId) && _cursor.isNull(_cursorIndexOfLoyalty_MembershipId) && _cursor.isNull(_cursorIndexOfLoyalty_Tier)) {
                        _tmpLoyalty = null;
                    } else {
                        final String _tmpProgramId;
                        if (_cursor.isNull(_cursorIndexOfLoyalty_ProgramId)) {
                            _tmpProgramId = null;
                        } else {
                            _tmpProgramId = _cursor.getString(_cursorIndexOfLoyalty_ProgramId);
                        }
                        final String _tmpMembershipId;
                        if (_cursor.isNull(_cursorIndexOfLoyalty_MembershipId)) {
                            _tmpMembershipId = null;
                        } else {
                            _tmpMembershipId = _cursor.getString(_cursorIndexOfLoyalty_MembershipId);
                        }
                        final String _tmpTier;
                        if (_cursor.isNull(_cursorIndexOfLoyalty_Tier)) {
                            _tmpTier = null;
                        } else {
                            _tmpTier = _cursor.getString(_cursorIndexOfLoyalty_Tier);
                        }
                        _tmpLoyalty = new Passenger.Loyalty(_tmpProgramId,_tmpMembershipId,_tmpTier);
                    }
                    // The constructor places loyalty before the profile id and the two
                    // bag-tracking values, which is not the column order. New arguments must
                    // follow the constructor's order.
                    _item_1 = new Passenger(_tmpId,_tmpRecordLocator,_tmpType,_tmpTitle,_tmpGivenName,_tmpInitial,_tmpSurname,_tmpNameRemark,_tmpAge,_tmpDateOfBirth,_tmpContactEmail,_tmpPhoneNumber,_tmpCountryCode,_tmpUse,_tmpResType,_tmpInfantAssociationId,_tmpAdultAssociationId,_tmpLoyalty,_tmpPProfileId,_tmpBagTrackingPreference,_tmpIgnoreBagTracking);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Returns a Flow that emits the full trip list, built by the same two-pass routine as
    // getAllTripSummaries. It emits again each time Room reports a change to any of the six listed
    // tables.
    @Override
    public Flow<List<TripDatabaseModel>> observeAllTripSummaries() {
        final String _sql = "SELECT * FROM reservation";
        // The query object is acquired once, outside the callable, because the callable runs again
        // on every emission. It is released only in the callable's finalize, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        // false means the callable is not run inside a transaction. The table array tells Room
        // which writes should make the Flow re-run the query. Leaving a table out would stop
        // changes to it from refreshing the Flow.
        return CoroutinesRoom.createFlow(
                __db, false, new String[]{"flight", "passenger", "boarding_pass", "inclusion", "special_service_request", "reservation"},
                new Callable<List<TripDatabaseModel>>() {
                    @NonNull
                    @Override
                    public List<TripDatabaseModel> call() throws Exception {

                        // Passing true here, unlike in the single-table reads, lets Room's query
                        // helper prepare this cursor for the repeated reading it gets. It is read
                        // once to collect keys, rewound, and read again after the relation
                        // queries.
                        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                        try {
                            final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
                            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
                            final int _cursorIndexOfSourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                            final int _cursorIndexOfIsGroupBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
                            // One map per relation, keyed by record locator. Each value list is
                            // created empty in the first pass and filled later by the matching
                            // load method.
                            final ArrayMap<String, ArrayList<Flight>> _collectionFlight = new ArrayMap<String, ArrayList<Flight>>();
                            final ArrayMap<String, ArrayList<Passenger>> _collectionPassenger = new ArrayMap<String, ArrayList<Passenger>>();
                            final ArrayMap<String, ArrayList<BoardingPass>> _collectionBoardingPass = new ArrayMap<String, ArrayList<BoardingPass>>();
                            final ArrayMap<String, ArrayList<Inclusion>> _collectionInclusion = new ArrayMap<String, ArrayList<Inclusion>>();
                            // Despite its name, this map collects special service requests. It is
                            // the one passed to loadSpecialServiceRequests below.
                            final ArrayMap<String, ArrayList<SpecialServiceRequest>> _collectionBoardingPass_1 = new ArrayMap<String, ArrayList<SpecialServiceRequest>>();

                            // First pass: each distinct record locator becomes a key in all five
                            // maps. If two rows had the same locator, the containsKey checks keep
                            // a single shared list per map.
                            while (_cursor.moveToNext()) {
                                final String _tmpKey = _cursor.getString(_cursorIndexOfRecordLocator);
                                if (!_collectionFlight.containsKey(_tmpKey)) {
                                    _collectionFlight.put(_tmpKey, new ArrayList<Flight>());
                                }
                                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfRecordLocator);
                                if (!_collectionPassenger.containsKey(_tmpKey_1)) {
                                    _collectionPassenger.put(_tmpKey_1, new ArrayList<Passenger>());
                                }
                                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfRecordLocator);
                                if (!_collectionBoardingPass.containsKey(_tmpKey_2)) {
                                    _collectionBoardingPass.put(_tmpKey_2, new ArrayList<BoardingPass>());
                                }
                                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfRecordLocator);
                                if (!_collectionInclusion.containsKey(_tmpKey_3)) {
                                    _collectionInclusion.put(_tmpKey_3, new ArrayList<Inclusion>());
                                }
                                final String _tmpKey_4 = _cursor.getString(_cursorIndexOfRecordLocator);
                                if (!_collectionBoardingPass_1.containsKey(_tmpKey_4)) {
                                    _collectionBoardingPass_1.put(_tmpKey_4, new ArrayList<SpecialServiceRequest>());
                                }
                            }
                            // Rewinds to before the first row, so the second moveToNext loop
                            // starts again at row 0. Without this the second pass would see no
                            // rows.
                            _cursor.moveToPosition(-1);
                            // Each load runs one IN query over all the collected locators, or
                            // several chunked queries past 999 keys, instead of one query per
                            // reservation. With 10 reservations that is five related queries in
                            // total instead of fifty.
                            ReservationDaoImpl.this.loadFlights(_collectionFlight);
                            ReservationDaoImpl.this.loadPassengers(_collectionPassenger);
                            ReservationDaoImpl.this.loadBoardingPasses(_collectionBoardingPass);
                            ReservationDaoImpl.this.loadInclusions(_collectionInclusion);
                            ReservationDaoImpl.this.loadSpecialServiceRequests(_collectionBoardingPass_1);
                            // The result is sized to the reservation row count, which the rewind
                            // did not change.
                            final List<TripDatabaseModel> _result = new ArrayList<TripDatabaseModel>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final TripDatabaseModel _item;
                                final Reservation _tmpReservation;
                                final String _tmpRecordLocator;
                                _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                                final String _tmpDateCreated;
                                _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
                                final int _tmpSourceCode;
                                _tmpSourceCode = _cursor.getInt(_cursorIndexOfSourceCode);
                                final String _tmpType;
                                if (_cursor.isNull(_cursorIndexOfType)) {
                                    _tmpType = null;
                                } else {
                                    _tmpType = _cursor.getString(_cursorIndexOfType);
                                }
                                final boolean _tmpIsGroupBooking;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfIsGroupBooking);
                                _tmpIsGroupBooking = _tmp != 0;
                                _tmpReservation = new Reservation(_tmpRecordLocator, _tmpDateCreated, _tmpSourceCode, _tmpType, _tmpIsGroupBooking);
                                final ArrayList<Flight> _tmpFlightsCollection;
                                // These lookups always find a list, because the first pass put
                                // every locator from this cursor into each map. A reservation with
                                // no related rows therefore gets empty lists, never null.
                                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfRecordLocator);
                                _tmpFlightsCollection = _collectionFlight.get(_tmpKey_5);
                                final ArrayList<Passenger> _tmpPassengersCollection;
                                final String _tmpKey_6 = _cursor.getString(_cursorIndexOfRecordLocator);
                                _tmpPassengersCollection = _collectionPassenger.get(_tmpKey_6);
                                final ArrayList<BoardingPass> _tmpBoardingPassesCollection;
                                final String _tmpKey_7 = _cursor.getString(_cursorIndexOfRecordLocator);
                                _tmpBoardingPassesCollection = _collectionBoardingPass.get(_tmpKey_7);
                                final ArrayList<Inclusion> _tmpInclusionsCollection;
                                final String _tmpKey_8 = _cursor.getString(_cursorIndexOfRecordLocator);
                                _tmpInclusionsCollection = _collectionInclusion.get(_tmpKey_8);
                                final ArrayList<SpecialServiceRequest> _tmpSpecialServiceRequestsCollection;
                                final String _tmpKey_9 = _cursor.getString(_cursorIndexOfRecordLocator);
                                _tmpSpecialServiceRequestsCollection = _collectionBoardingPass_1.get(_tmpKey_9);
                                // Each trip model pairs the reservation with the five lists that
                                // were filled in place by the load methods.
                                _item = new TripDatabaseModel(_tmpReservation, _tmpFlightsCollection, _tmpPassengersCollection, _tmpBoardingPassesCollection, _tmpInclusionsCollection, _tmpSpecialServiceRequestsCollection);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // Only the cursor is closed per run. The query object has to survive
                            // for the Flow's later re-runs.
                            _cursor.close();
                        }
                    }

                    // Returns the shared query object to Room's pool once the callable itself is
                    // garbage collected, which happens after the Flow no longer holds it.
                    @Override
                    protected void finalize() {
                        _statement.release();
                    }
                });
    }

    // A one-shot, blocking version of observeAllTripSummaries. It runs the same two passes and
    // five relation loads without a surrounding transaction, and an empty reservation table gives
    // an empty list.
    @Override
    public List<TripDatabaseModel> getAllTripSummaries() {
        final String _sql = "SELECT * FROM reservation";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // true asks Room's helper to prepare the cursor for the rewind-and-reread pattern below.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
            final int _cursorIndexOfSourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfIsGroupBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final ArrayMap<String, ArrayList<Flight>> _collectionFlight = new ArrayMap<String, ArrayList<Flight>>();
            final ArrayMap<String, ArrayList<Passenger>> _collectionPassenger = new ArrayMap<String, ArrayList<Passenger>>();
            final ArrayMap<String, ArrayList<BoardingPass>> _collectionBoardingPass = new ArrayMap<String, ArrayList<BoardingPass>>();
            final ArrayMap<String, ArrayList<Inclusion>> _collectionInclusion = new ArrayMap<String, ArrayList<Inclusion>>();
            final ArrayMap<String, ArrayList<SpecialServiceRequest>> _collectionBoardingPass_1 = new ArrayMap<String, ArrayList<SpecialServiceRequest>>();
            // Collects every record locator into the five maps. Each gets an empty list that the
            // loads fill.
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfRecordLocator);
                if (!_collectionFlight.containsKey(_tmpKey)) {
                    _collectionFlight.put(_tmpKey, new ArrayList<Flight>());
                }
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfRecordLocator);
                if (!_collectionPassenger.containsKey(_tmpKey_1)) {
                    _collectionPassenger.put(_tmpKey_1, new ArrayList<Passenger>());
                }
                final String _tmpKey_2 = _cursor.getString(_cursorIndexOfRecordLocator);
                if (!_collectionBoardingPass.containsKey(_tmpKey_2)) {
                    _collectionBoardingPass.put(_tmpKey_2, new ArrayList<BoardingPass>());
                }
                final String _tmpKey_3 = _cursor.getString(_cursorIndexOfRecordLocator);
                if (!_collectionInclusion.containsKey(_tmpKey_3)) {
                    _collectionInclusion.put(_tmpKey_3, new ArrayList<Inclusion>());
                }
                final String _tmpKey_4 = _cursor.getString(_cursorIndexOfRecordLocator);
                if (!_collectionBoardingPass_1.containsKey(_tmpKey_4)) {
                    _collectionBoardingPass_1.put(_tmpKey_4, new ArrayList<SpecialServiceRequest>());
                }
            }
            // Rewinds so the assembly loop starts again at the first reservation.
            _cursor.moveToPosition(-1);
            // After these five calls every list in every map holds its related rows. The assembly
            // loop below depends on that, since it only reads the lists.
            loadFlights(_collectionFlight);
            loadPassengers(_collectionPassenger);
            loadBoardingPasses(_collectionBoardingPass);
            loadInclusions(_collectionInclusion);
            loadSpecialServiceRequests(_collectionBoardingPass_1);
            final List<TripDatabaseModel> _result = new ArrayList<TripDatabaseModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TripDatabaseModel _item;
                final Reservation _tmpReservation;
                final String _tmpRecordLocator;
                _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                final String _tmpDateCreated;
                _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
                final int _tmpSourceCode;
                _tmpSourceCode = _cursor.getInt(_cursorIndexOfSourceCode);
                final String _tmpType;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final boolean _tmpIsGroupBooking;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsGroupBooking);
                _tmpIsGroupBooking = _tmp != 0;
                _tmpReservation = new Reservation(_tmpRecordLocator, _tmpDateCreated, _tmpSourceCode, _tmpType, _tmpIsGroupBooking);
                final ArrayList<Flight> _tmpFlightsCollection;
                final String _tmpKey_5 = _cursor.getString(_cursorIndexOfRecordLocator);
                _tmpFlightsCollection = _collectionFlight.get(_tmpKey_5);
                final ArrayList<Passenger> _tmpPassengersCollection;
                // Every key was added in the first pass, so each lookup returns a list, possibly
                // an empty one.
                final String _tmpKey_6 = _cursor.getString(_cursorIndexOfRecordLocator);
                _tmpPassengersCollection = _collectionPassenger.get(_tmpKey_6);
                final ArrayList<BoardingPass> _tmpBoardingPassesCollection;
                final String _tmpKey_7 = _cursor.getString(_cursorIndexOfRecordLocator);
                _tmpBoardingPassesCollection = _collectionBoardingPass.get(_tmpKey_7);
                final ArrayList<Inclusion> _tmpInclusionsCollection;
                final String _tmpKey_8 = _cursor.getString(_cursorIndexOfRecordLocator);
                _tmpInclusionsCollection = _collectionInclusion.get(_tmpKey_8);
                final ArrayList<SpecialServiceRequest> _tmpSpecialServiceRequestsCollection;
                final String _tmpKey_9 = _cursor.getString(_cursorIndexOfRecordLocator);
                _tmpSpecialServiceRequestsCollection = _collectionBoardingPass_1.get(_tmpKey_9);
                _item = new TripDatabaseModel(_tmpReservation, _tmpFlightsCollection, _tmpPassengersCollection, _tmpBoardingPassesCollection, _tmpInclusionsCollection, _tmpSpecialServiceRequestsCollection);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and returns the pooled query object, whether assembly finished or
            // threw.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns one trip model for the locator, or null when no reservation has it. The reservation
    // read and its five relation queries share one transaction, so they all see the same database
    // state.
    @Override
    public TripDatabaseModel findTripSummaryByRecordLocator(final String recordLocator) {
        final String _sql = "SELECT * FROM reservation WHERE record_locator = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The locator fills the only placeholder. It also becomes the single key that the relation
        // loads query with.
        _statement.bindString(_argIndex, recordLocator);
        __db.assertNotSuspendingTransaction();
        // The transaction begins after the suspending-transaction check and before the first
        // query. Every read below then happens inside it.
        __db.beginTransaction();
        try {
            final TripDatabaseModel _result;
            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
            try {
                final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
                final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
                final int _cursorIndexOfSourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfIsGroupBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
                final ArrayMap<String, ArrayList<Flight>> _collectionFlight = new ArrayMap<String, ArrayList<Flight>>();
                final ArrayMap<String, ArrayList<Passenger>> _collectionPassenger = new ArrayMap<String, ArrayList<Passenger>>();
                final ArrayMap<String, ArrayList<BoardingPass>> _collectionBoardingPass = new ArrayMap<String, ArrayList<BoardingPass>>();
                final ArrayMap<String, ArrayList<Inclusion>> _collectionInclusion = new ArrayMap<String, ArrayList<Inclusion>>();
                final ArrayMap<String, ArrayList<SpecialServiceRequest>> _collectionBoardingPass_1 = new ArrayMap<String, ArrayList<SpecialServiceRequest>>();
                // With a matching row, each map gets one key and the loads run one small IN query
                // each. With no row, the maps stay empty and every load returns at once.
                while (_cursor.moveToNext()) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfRecordLocator);
                    if (!_collectionFlight.containsKey(_tmpKey)) {
                        _collectionFlight.put(_tmpKey, new ArrayList<Flight>());
                    }
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfRecordLocator);
                    if (!_collectionPassenger.containsKey(_tmpKey_1)) {
                        _collectionPassenger.put(_tmpKey_1, new ArrayList<Passenger>());
                    }
                    final String _tmpKey_2 = _cursor.getString(_cursorIndexOfRecordLocator);
                    if (!_collectionBoardingPass.containsKey(_tmpKey_2)) {
                        _collectionBoardingPass.put(_tmpKey_2, new ArrayList<BoardingPass>());
                    }
                    final String _tmpKey_3 = _cursor.getString(_cursorIndexOfRecordLocator);
                    if (!_collectionInclusion.containsKey(_tmpKey_3)) {
                        _collectionInclusion.put(_tmpKey_3, new ArrayList<Inclusion>());
                    }
                    final String _tmpKey_4 = _cursor.getString(_cursorIndexOfRecordLocator);
                    if (!_collectionBoardingPass_1.containsKey(_tmpKey_4)) {
                        _collectionBoardingPass_1.put(_tmpKey_4, new ArrayList<SpecialServiceRequest>());
                    }
                }
                // Resets the cursor before the second look. moveToFirst below would reposition it
                // anyway, so this keeps the same shape as the list versions.
                _cursor.moveToPosition(-1);
                loadFlights(_collectionFlight);
                loadPassengers(_collectionPassenger);
                loadBoardingPasses(_collectionBoardingPass);
                loadInclusions(_collectionInclusion);
                loadSpecialServiceRequests(_collectionBoardingPass_1);
                // Only the first matching row is used. moveToFirst returning false leads to the
                // null result.
                if (_cursor.moveToFirst()) {
                    final Reservation _tmpReservation;
                    final String _tmpRecordLocator;
                    _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                    final String _tmpDateCreated;
                    _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
                    final int _tmpSourceCode;
                    _tmpSourceCode = _cursor.getInt(_cursorIndexOfSourceCode);
                    final String _tmpType;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmpType = null;
                    } else {
                        _tmpType = _cursor.getString(_cursorIndexOfType);
                    }
                    final boolean _tmpIsGroupBooking;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfIsGroupBooking);
                    _tmpIsGroupBooking = _tmp != 0;
                    _tmpReservation = new Reservation(_tmpRecordLocator, _tmpDateCreated, _tmpSourceCode, _tmpType, _tmpIsGroupBooking);
                    final ArrayList<Flight> _tmpFlightsCollection;
                    final String _tmpKey_5 = _cursor.getString(_cursorIndexOfRecordLocator);
                    _tmpFlightsCollection = _collectionFlight.get(_tmpKey_5);
                    final ArrayList<Passenger> _tmpPassengersCollection;
                    final String _tmpKey_6 = _cursor.getString(_cursorIndexOfRecordLocator);
                    _tmpPassengersCollection = _collectionPassenger.get(_tmpKey_6);
                    final ArrayList<BoardingPass> _tmpBoardingPassesCollection;
                    final String _tmpKey_7 = _cursor.getString(_cursorIndexOfRecordLocator);
                    _tmpBoardingPassesCollection = _collectionBoardingPass.get(_tmpKey_7);
                    final ArrayList<Inclusion> _tmpInclusionsCollection;
                    final String _tmpKey_8 = _cursor.getString(_cursorIndexOfRecordLocator);
                    _tmpInclusionsCollection = _collectionInclusion.get(_tmpKey_8);
                    final ArrayList<SpecialServiceRequest> _tmpSpecialServiceRequestsCollection;
                    final String _tmpKey_9 = _cursor.getString(_cursorIndexOfRecordLocator);
                    _tmpSpecialServiceRequestsCollection = _collectionBoardingPass_1.get(_tmpKey_9);
                    // The lists come straight from the maps, so they hold exactly the rows the
                    // five loads attached for this locator.
                    _result = new TripDatabaseModel(_tmpReservation, _tmpFlightsCollection, _tmpPassengersCollection, _tmpBoardingPassesCollection, _tmpInclusionsCollection, _tmpSpecialServiceRequestsCollection);
                } else {
                    _result = null;
                }
                // The work is read-only, but marking success lets endTransaction commit normally
                // instead of rolling back.
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                // The cursor is closed and the query object released before the transaction ends
                // in the outer finally.
                _statement.release();
            }
        } finally {
            __db.endTransaction();
        }
    }

    // Fills each list in the map with the special service requests for that record locator. It
    // uses the same empty-map exit, 999-key chunking and empty-list default as the other loads.
    private void loadSpecialServiceRequests(@NonNull final ArrayMap<String, ArrayList<SpecialServiceRequest>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch in chunks
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map,true,map->loadSpecialServiceRequestsChunk(map));
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Six columns. Here record_locator is at index 3, and the fixed indices below follow this
        // order.
        _stringBuilder.append("SELECT `id`,`code`,`full_text`,`record_locator`,`passenger_id`,`flight_id` FROM `special_service_request` WHERE `record_locator` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "record_locator");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfCode = 1;
            final int _cursorIndexOfFullText = 2;
            final int _cursorIndexOfRecordLocator = 3;
            final int _cursorIndexOfPassengerId = 4;
            final int _cursorIndexOfFlightId = 5;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<SpecialServiceRequest> _tmpRelation = _map.get(_tmpKey);
                if (_tmpRelation != null) {
                    final SpecialServiceRequest _item_1;
                    final int _tmpId;
                    // The id and the code are read with no null check, while the full text and the
                    // flight id further down may be NULL and then become null.
                    _tmpId = _cursor.getInt(_cursorIndexOfId);
                    final String _tmpCode;
                    _tmpCode = _cursor.getString(_cursorIndexOfCode);
                    final String _tmpFullText;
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
                    // The flight id may be NULL, in which case the request is built with a null
                    // flight id.
                    if (_cursor.isNull(_cursorIndexOfFlightId)) {
                        _tmpFlightId = null;
                    } else {
                        _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
                    }
                    // The constructor takes the columns in SELECT order, so its arguments line up
                    // with indices 0 to 5.
                    _item_1 = new SpecialServiceRequest(_tmpId,_tmpCode,_tmpFullText,_tmpRecordLocator,_tmpPassengerId,_tmpFlightId);
                    _tmpRelation.add(_item_1);
                }
            }
        } finally {
            _cursor.close();
        }
    }

    // Returns a Flow of one trip model for the locator. It emits null while no reservation has it,
    // and it re-runs whenever any of the six listed tables changes.
    @Override
    public Flow<TripDatabaseModel> observeByRecordLocator(final String recordLocator) {
        final String _sql = "SELECT * FROM reservation WHERE record_locator = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The locator is bound once here. Every re-run of the callable reuses this bound query
        // object without binding it again.
        _statement.bindString(_argIndex, recordLocator);

        // true asks Room to run the callable as transactional work. The callable also opens its
        // own transaction, so the reservation row and all five relation reads see one consistent
        // state.
        return CoroutinesRoom.createFlow(
                __db, true, new String[]{"flight", "passenger", "boarding_pass", "inclusion", "special_service_request", "reservation"},
                new Callable<TripDatabaseModel>() {
                    @Nullable
                    @Override
                    public TripDatabaseModel call() throws Exception {
                        // Begins the transaction before the first query and ends it in the outer
                        // finally, even if assembly throws.
                        __db.beginTransaction();
                        try {
                            final TripDatabaseModel _result;
                            // As in the other relation reads, true lets Room's helper prepare the
                            // cursor for being walked, rewound and read again.
                            final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                            try {
                                final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
                                final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
                                final int _cursorIndexOfSourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                                final int _cursorIndexOfIsGroupBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
                                final ArrayMap<String, ArrayList<Flight>> _collectionFlight = new ArrayMap<String, ArrayList<Flight>>();
                                final ArrayMap<String, ArrayList<Passenger>> _collectionPassenger = new ArrayMap<String, ArrayList<Passenger>>();
                                final ArrayMap<String, ArrayList<BoardingPass>> _collectionBoardingPass = new ArrayMap<String, ArrayList<BoardingPass>>();
                                final ArrayMap<String, ArrayList<Inclusion>> _collectionInclusion = new ArrayMap<String, ArrayList<Inclusion>>();
                                final ArrayMap<String, ArrayList<SpecialServiceRequest>> _collectionBoardingPass_1 = new ArrayMap<String, ArrayList<SpecialServiceRequest>>();
                                while (_cursor.moveToNext()) {
                                    final String _tmpKey = _cursor.getString(_cursorIndexOfRecordLocator);
                                    if (!_collectionFlight.containsKey(_tmpKey)) {
                                        _collectionFlight.put(_tmpKey, new ArrayList<Flight>());
                                    }
                                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfRecordLocator);
                                    if (!_collectionPassenger.containsKey(_tmpKey_1)) {
                                        _collectionPassenger.put(_tmpKey_1, new ArrayList<Passenger>());
                                    }
                                    final String _tmpKey_2 = _cursor.getString(_cursorIndexOfRecordLocator);
                                    if (!_collectionBoardingPass.containsKey(_tmpKey_2)) {
                                        _collectionBoardingPass.put(_tmpKey_2, new ArrayList<BoardingPass>());
                                    }
                                    final String _tmpKey_3 = _cursor.getString(_cursorIndexOfRecordLocator);
                                    if (!_collectionInclusion.containsKey(_tmpKey_3)) {
                                        _collectionInclusion.put(_tmpKey_3, new ArrayList<Inclusion>());
                                    }
                                    final String _tmpKey_4 = _cursor.getString(_cursorIndexOfRecordLocator);
                                    if (!_collectionBoardingPass_1.containsKey(_tmpKey_4)) {
                                        _collectionBoardingPass_1.put(_tmpKey_4, new ArrayList<SpecialServiceRequest>());
                                    }
                                }
                                // Rewinds before the loads. moveToFirst below then picks the
                                // single reservation row again.
                                _cursor.moveToPosition(-1);
                                // The five loads run inside the callable's transaction, each with
                                // one IN query over the single collected locator.
                                ReservationDaoImpl.this.loadFlights(_collectionFlight);
                                ReservationDaoImpl.this.loadPassengers(_collectionPassenger);
                                ReservationDaoImpl.this.loadBoardingPasses(_collectionBoardingPass);
                                ReservationDaoImpl.this.loadInclusions(_collectionInclusion);
                                ReservationDaoImpl.this.loadSpecialServiceRequests(_collectionBoardingPass_1);
                                // No matching row means the maps stayed empty, the loads did
                                // nothing, and the Flow emits null.
                                if (_cursor.moveToFirst()) {
                                    final Reservation _tmpReservation;
                                    final String _tmpRecordLocator;
                                    _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                                    final String _tmpDateCreated;
                                    _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
                                    final int _tmpSourceCode;
                                    _tmpSourceCode = _cursor.getInt(_cursorIndexOfSourceCode);
                                    final String _tmpType;
                                    if (_cursor.isNull(_cursorIndexOfType)) {
                                        _tmpType = null;
                                    } else {
                                        _tmpType = _cursor.getString(_cursorIndexOfType);
                                    }
                                    final boolean _tmpIsGroupBooking;
                                    final int _tmp;
                                    _tmp = _cursor.getInt(_cursorIndexOfIsGroupBooking);
                                    _tmpIsGroupBooking = _tmp != 0;
                                    _tmpReservation = new Reservation(_tmpRecordLocator, _tmpDateCreated, _tmpSourceCode, _tmpType, _tmpIsGroupBooking);
                                    final ArrayList<Flight> _tmpFlightsCollection;
                                    final String _tmpKey_5 = _cursor.getString(_cursorIndexOfRecordLocator);
                                    _tmpFlightsCollection = _collectionFlight.get(_tmpKey_5);
                                    final ArrayList<Passenger> _tmpPassengersCollection;
                                    final String _tmpKey_6 = _cursor.getString(_cursorIndexOfRecordLocator);
                                    _tmpPassengersCollection = _collectionPassenger.get(_tmpKey_6);
                                    final ArrayList<BoardingPass> _tmpBoardingPassesCollection;
                                    final String _tmpKey_7 = _cursor.getString(_cursorIndexOfRecordLocator);
                                    _tmpBoardingPassesCollection = _collectionBoardingPass.get(_tmpKey_7);
                                    final ArrayList<Inclusion> _tmpInclusionsCollection;
                                    final String _tmpKey_8 = _cursor.getString(_cursorIndexOfRecordLocator);
                                    _tmpInclusionsCollection = _collectionInclusion.get(_tmpKey_8);
                                    final ArrayList<SpecialServiceRequest> _tmpSpecialServiceRequestsCollection;
                                    final String _tmpKey_9 = _cursor.getString(_cursorIndexOfRecordLocator);
                                    _tmpSpecialServiceRequestsCollection = _collectionBoardingPass_1.get(_tmpKey_9);
                                    _result = new TripDatabaseModel(_tmpReservation, _tmpFlightsCollection, _tmpPassengersCollection, _tmpBoardingPassesCollection, _tmpInclusionsCollection, _tmpSpecialServiceRequestsCollection);
                                } else {
                                    _result = null;
                                }
                                // Marks the read as successful so the transaction commits at
                                // endTransaction, which runs in the outer finally.
                                __db.setTransactionSuccessful();
                                return _result;
                            } finally {
                                // Only the cursor is closed per run. The bound query object is
                                // kept for later emissions and released in finalize.
                                _cursor.close();
                            }
                        } finally {
                            __db.endTransaction();
                        }
                    }

                    // Releases the query object bound to this locator when the callable is garbage
                    // collected. This is the only place it goes back to Room's pool.
                    @Override
                    protected void finalize() {
                        _statement.release();
                    }
                });
    }
}
