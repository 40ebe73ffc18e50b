/*
 * Maps reservation rows and their flight, passenger, boarding pass and special service request
 * rows between SQLite and model objects through Room. Single-row writes go through three statement
 * adapters that are built once in the constructor, and each write runs in its own transaction.
 * Reads come in two shapes: plain Reservation objects, and ReservationDetails that bundle a
 * reservation with four child lists. A detail read walks the parent cursor twice. The first pass
 * registers an empty list for each record locator, four private helpers then fill those lists with
 * one IN query per child table, and the second pass builds each result from the filled lists.
 */
package com.raltevo.android.vhbuildertools.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.android.vhbuildertools.model.BoardingPass;
import com.raltevo.android.vhbuildertools.model.CodeNamePair;
import com.raltevo.android.vhbuildertools.model.Flight;
import com.raltevo.android.vhbuildertools.model.Passenger;
import com.raltevo.android.vhbuildertools.model.Reservation;
import com.raltevo.android.vhbuildertools.model.SpecialServiceRequest;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Concrete DAO for the abstract ReservationDao. Apart from the database handle and the three
 * adapters fixed at construction, it has no fields, so calls share no state except the database
 * itself. Each read acquires its own statement and cursor, and the Flowable reads keep their
 * statement for as long as the Flowable is referenced.
 */
public final class ReservationDaoImpl extends ReservationDao {
    /**
     * Database that every statement, cursor and transaction in this class runs against. Its
     * beginTransaction and endTransaction calls bracket each write, the whole of saveReservation,
     * and each emission of getAllReservationDetails.
     */
    private final RoomDatabase __db;

    /**
     * Deletes one reservation by its record locator. Only the key column of the entity is bound,
     * so the other fields of the passed object play no part in which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<Reservation> __deletionAdapterOfReservation;

    /**
     * Inserts one reservation and skips it when it conflicts with a stored row. insertReservation
     * uses it to obtain the new row id.
     */
    private final EntityInsertionAdapter<Reservation> __insertionAdapterOfReservation;

    /**
     * Rewrites all five columns of the stored row whose record locator matches the entity's.
     * updateReservation uses it and returns its affected-row count.
     */
    private final EntityDeletionOrUpdateAdapter<Reservation> __updateAdapterOfReservation;

    /**
     * Builds the three write adapters over the given database. Each adapter pairs a fixed SQL
     * string with a bind method, and the parameter positions in bind must follow the column order
     * in that SQL. Adding or reordering a column therefore means editing the SQL and the bind
     * method together, and also the read paths below, which build Reservation from the same five
     * columns.
     */
    public ReservationDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReservation = new EntityInsertionAdapter<Reservation>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR IGNORE makes a conflicting insert leave the stored row alone instead of
                // throwing. The platform then reports -1 instead of a row id, and
                // insertReservation passes that value back unchanged. The backticks let the
                // reserved SQL word group be used as a column name.
                return "INSERT OR IGNORE INTO `reservation` (`record_locator`,`date_created`,`source`,`type`,`group`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Reservation entity) {
                // Parameters 1 to 5 follow the column list in the SQL above. The record locator
                // and creation date are bound as plain strings, and the platform statement rejects
                // null in bindString, so both fields must be set. The source is stored as the
                // integer returned by getSourceInt.
                statement.bindString(1, entity.getRecordLocator());
                statement.bindString(2, entity.getDateCreated());
                statement.bindLong(3, entity.getSourceInt());
                // Type is the only column in this insert that may be NULL. An absent type is bound
                // as SQL NULL instead of going through bindString.
                if (entity.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getType());
                }
                // SQLite has no boolean type, so the group flag is stored as 1 or 0. Each read
                // path turns any non-zero value back into true.
                statement.bindLong(5, entity.getGroup() ? 1 : 0);
            }
        };
        this.__deletionAdapterOfReservation = new EntityDeletionOrUpdateAdapter<Reservation>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The WHERE clause uses only the record locator. Any entity that carries the same
                // locator therefore deletes the stored row, whatever its other fields hold.
                return "DELETE FROM `reservation` WHERE `record_locator` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Reservation entity) {
                statement.bindString(1, entity.getRecordLocator());
            }
        };
        this.__updateAdapterOfReservation = new EntityDeletionOrUpdateAdapter<Reservation>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT makes a constraint failure stop this statement with an error and undo
                // its changes. The exception then leaves updateReservation before
                // setTransactionSuccessful, so the enclosing transaction ends without committing.
                return "UPDATE OR ABORT `reservation` SET `record_locator` = ?,`date_created` = ?,`source` = ?,`type` = ?,`group` = ? WHERE `record_locator` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final Reservation entity) {
                // Positions 1 to 5 are the SET values in SQL order. Source again goes through
                // getSourceInt, and group again becomes 1 or 0.
                statement.bindString(1, entity.getRecordLocator());
                statement.bindString(2, entity.getDateCreated());
                statement.bindLong(3, entity.getSourceInt());
                if (entity.getType() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getType());
                }
                statement.bindLong(5, entity.getGroup() ? 1 : 0);
                // The WHERE key comes from the same getter as the first SET value. An update
                // therefore cannot move a row to a new locator, and an entity whose locator is not
                // stored matches zero rows.
                statement.bindString(6, entity.getRecordLocator());
            }
        };
    }

    /**
     * Deletes the row keyed by the reservation's record locator inside its own transaction. The
     * deleted-row count from handle is dropped, so deleting a reservation that was never stored
     * completes without any signal.
     */
    @Override
    public void deleteReservation(final Reservation reservation) {
        // Room guard against running this blocking write inside a suspending transaction. It is
        // checked before the transaction below opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfReservation.handle(reservation);
            // Marks the transaction for commit only after handle returns. If handle throws, this
            // line is skipped, and endTransaction in the finally block then rolls the delete back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts one reservation in its own transaction. It returns the SQLite row id of the new row,
     * or -1 when OR IGNORE skipped the row because of a conflict. Because it is protected, a
     * caller that needs insert-or-update behaviour has to look at this -1 itself.
     */
    @Override
    protected long insertReservation(final Reservation reservation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfReservation.insertAndReturnId(reservation);
            __db.setTransactionSuccessful();
            // The id is computed before the finally block runs endTransaction. If ending the
            // transaction throws, the caller gets that exception and no id.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the reservation with the given record locator, or null when no row matches. The
     * query runs synchronously on the calling thread through DBUtil.query, and no relations are
     * loaded, so the result carries only the five reservation columns.
     */
    @Override
    public Reservation getReservation(final String recordLocator) {
        final String _sql = "SELECT * FROM reservation WHERE record_locator = ?";
        // acquire borrows a pooled statement sized for one argument. The finally block gives it
        // back with release, so no reference to the statement may outlive this method.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, recordLocator);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name because SELECT * returns them in table-definition
            // order. If a column is missing, getColumnIndexOrThrow throws IllegalArgumentException
            // instead of reading the wrong slot.
            final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
            final int _cursorIndexOfSourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfGroupBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final Reservation _result;
            // Only the first row is read. With the WHERE on record locator at most one row is
            // expected, and any further rows would be ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpRecordLocator;
                _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                final String _tmpDateCreated;
                _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
                final int _tmpSourceCode;
                _tmpSourceCode = _cursor.getInt(_cursorIndexOfSourceCode);
                final String _tmpType;
                // A NULL type stays null. Calling getString here directly could instead return a
                // platform-dependent value for NULL.
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final boolean _tmpGroupBooking;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfGroupBooking);
                // Any non-zero integer reads as true, so a stored 2 would still count as a group
                // booking, and only 0 reads as false.
                _tmpGroupBooking = _tmp != 0;
                _result = new Reservation(_tmpRecordLocator,_tmpDateCreated,_tmpSourceCode,_tmpType,_tmpGroupBooking);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both calls run even when a column lookup or constructor throws. The cursor is closed
            // first, and the pooled statement is then handed back for reuse.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits the full list of reservations, then emits again each time Room sees a write to the
     * reservation table. Every emission is a fresh list built by running the query again, and an
     * empty table gives an empty list.
     */
    @Override
    public Flowable<List<Reservation>> getAllReservations() {
        final String _sql = "SELECT * FROM reservation";
        // The statement is acquired once and reused by every re-run of the callable. That is why
        // it is released in finalize rather than after each call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array names what Room watches for invalidation, so writes only to flight,
        // passenger or other child tables do not trigger an emission here. The false flag leaves
        // each run outside a Room transaction.
        return RxRoom.createFlowable(__db, false, new String[] {"reservation"}, new Callable<List<Reservation>>() {
            @Override
            @NonNull
            public List<Reservation> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
                    final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
                    final int _cursorIndexOfSourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfGroupBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
                    // getCount sizes the list up front. For an empty table the loop body never
                    // runs, and an empty list is returned rather than null.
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
                        final boolean _tmpGroupBooking;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfGroupBooking);
                        _tmpGroupBooking = _tmp != 0;
                        _item = new Reservation(_tmpRecordLocator,_tmpDateCreated,_tmpSourceCode,_tmpType,_tmpGroupBooking);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run. The statement stays bound and
                    // ready for the next invalidation.
                    _cursor.close();
                }
            }

            // Runs when the garbage collector reclaims the callable, which happens only after the
            // Flowable and its subscribers no longer reference it. The shared statement then goes
            // back to Room's pool.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits every reservation together with its flights, passengers, boarding passes and special
     * service requests, and emits again when any of the five tables changes. One emission runs six
     * queries: the parent query plus one IN query per child table. All of them run inside one
     * transaction, so each emission reflects a single state of the database.
     */
    @Override
    public Flowable<List<ReservationDetails>> getAllReservationDetails() {
        final String _sql = "SELECT * FROM reservation";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The four child tables are listed next to reservation. A change to one boarding pass, for
        // example, re-runs the parent query and all four relation queries.
        return RxRoom.createFlowable(__db, true, new String[] {"flight","passenger","boarding_pass","special_service_request","reservation"}, new Callable<List<ReservationDetails>>() {
            @Override
            @NonNull
            public List<ReservationDetails> call() throws Exception {
                // The transaction spans the parent query and the four relation queries.
                // setTransactionSuccessful is reached only after every row is mapped, and the
                // outer finally ends the transaction on every path.
                __db.beginTransaction();
                try {
                    // The cursor is walked twice below: once to collect record locators and, after
                    // a rewind, once to build the results.
                    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                    try {
                        final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
                        final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
                        final int _cursorIndexOfSourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfGroupBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
                        // One map per child table, keyed by record locator. Each map holds the
                        // list that will receive that reservation's child rows, and its keySet
                        // later supplies the IN parameters for the matching relation helper.
                        final ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.Flight>> _collectionFlights = new ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.Flight>>();
                        final ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.Passenger>> _collectionPassengers = new ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.Passenger>>();
                        final ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.BoardingPass>> _collectionBoardingPasses = new ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.BoardingPass>>();
                        final ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.SpecialServiceRequest>> _collectionSsrs = new ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.SpecialServiceRequest>>();
                        // First pass: registers an empty list under each distinct, non-null record
                        // locator in all four maps. Because of the containsKey checks, a locator
                        // seen twice still gets a single list per map, and both result rows would
                        // then share it.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey;
                            if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                                _tmpKey = null;
                            } else {
                                _tmpKey = _cursor.getString(_cursorIndexOfRecordLocator);
                            }
                            // A row with a null locator gets no map entry. The second pass gives
                            // such a row new empty child lists instead.
                            if (_tmpKey != null) {
                                if (!_collectionFlights.containsKey(_tmpKey)) {
                                    _collectionFlights.put(_tmpKey, new ArrayList<com.raltevo.android.vhbuildertools.model.Flight>());
                                }
                            }
                            final String _tmpKey_1;
                            if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                                _tmpKey_1 = null;
                            } else {
                                _tmpKey_1 = _cursor.getString(_cursorIndexOfRecordLocator);
                            }
                            if (_tmpKey_1 != null) {
                                if (!_collectionPassengers.containsKey(_tmpKey_1)) {
                                    _collectionPassengers.put(_tmpKey_1, new ArrayList<com.raltevo.android.vhbuildertools.model.Passenger>());
                                }
                            }
                            final String _tmpKey_2;
                            if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                                _tmpKey_2 = null;
                            } else {
                                _tmpKey_2 = _cursor.getString(_cursorIndexOfRecordLocator);
                            }
                            if (_tmpKey_2 != null) {
                                if (!_collectionBoardingPasses.containsKey(_tmpKey_2)) {
                                    _collectionBoardingPasses.put(_tmpKey_2, new ArrayList<com.raltevo.android.vhbuildertools.model.BoardingPass>());
                                }
                            }
                            final String _tmpKey_3;
                            if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                                _tmpKey_3 = null;
                            } else {
                                _tmpKey_3 = _cursor.getString(_cursorIndexOfRecordLocator);
                            }
                            if (_tmpKey_3 != null) {
                                if (!_collectionSsrs.containsKey(_tmpKey_3)) {
                                    _collectionSsrs.put(_tmpKey_3, new ArrayList<com.raltevo.android.vhbuildertools.model.SpecialServiceRequest>());
                                }
                            }
                        }
                        // Rewinds to before the first row so that the next moveToNext loop starts
                        // again at row 0. Without the rewind the second loop would find the cursor
                        // already past the end and return an empty list.
                        _cursor.moveToPosition(-1);
                        // Each helper appends child rows to the lists already in its map, matching
                        // them by record locator. The helpers must run after the first pass has
                        // registered every key, because they drop child rows whose locator is not
                        // a key in the map.
                        __fetchRelationshipflightAscomGlassboxAndroidVhbuildertoolsModelFlight(_collectionFlights);
                        __fetchRelationshippassengerAscomGlassboxAndroidVhbuildertoolsModelPassenger(_collectionPassengers);
                        __fetchRelationshipboardingPassAscomGlassboxAndroidVhbuildertoolsModelBoardingPass(_collectionBoardingPasses);
                        __fetchRelationshipspecial_service_requestAscomGlassboxAndroidVhbuildertoolsModelSpecialServiceRequest(_collectionSsrs);
                        // Second pass: builds one ReservationDetails per parent row, in cursor
                        // order. The result list therefore has exactly as many entries as the
                        // reservation query returned.
                        final List<ReservationDetails> _result = new ArrayList<ReservationDetails>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final ReservationDetails _item;
                            final Reservation _tmpReservation;
                            // A Reservation counts as absent only when all five of its columns are
                            // NULL. If any one of them holds a value, the object is built from the
                            // values as they stand.
                            if (_cursor.isNull(_cursorIndexOfRecordLocator) && _cursor.isNull(_cursorIndexOfDateCreated) && _cursor.isNull(_cursorIndexOfSourceCode) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfGroupBooking)) {
                                _tmpReservation = null;
                            } else {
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
                                final boolean _tmpGroupBooking;
                                final int _tmp;
                                _tmp = _cursor.getInt(_cursorIndexOfGroupBooking);
                                _tmpGroupBooking = _tmp != 0;
                                _tmpReservation = new Reservation(_tmpRecordLocator,_tmpDateCreated,_tmpSourceCode,_tmpType,_tmpGroupBooking);
                            }
                            // Looks the locator up again in each map. Because the first pass
                            // registered every non-null locator, get returns the list the helper
                            // filled, and that list is empty when the reservation has no child
                            // rows of that kind.
                            final ArrayList<com.raltevo.android.vhbuildertools.model.Flight> _tmpFlightsCollection;
                            final String _tmpKey_4;
                            if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                                _tmpKey_4 = null;
                            } else {
                                _tmpKey_4 = _cursor.getString(_cursorIndexOfRecordLocator);
                            }
                            if (_tmpKey_4 != null) {
                                _tmpFlightsCollection = _collectionFlights.get(_tmpKey_4);
                            } else {
                                // A row with a null locator cannot be matched to child rows, so it
                                // receives a new empty list instead of null.
                                _tmpFlightsCollection = new ArrayList<com.raltevo.android.vhbuildertools.model.Flight>();
                            }
                            final ArrayList<com.raltevo.android.vhbuildertools.model.Passenger> _tmpPassengersCollection;
                            final String _tmpKey_5;
                            if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                                _tmpKey_5 = null;
                            } else {
                                _tmpKey_5 = _cursor.getString(_cursorIndexOfRecordLocator);
                            }
                            if (_tmpKey_5 != null) {
                                _tmpPassengersCollection = _collectionPassengers.get(_tmpKey_5);
                            } else {
                                _tmpPassengersCollection = new ArrayList<com.raltevo.android.vhbuildertools.model.Passenger>();
                            }
                            final ArrayList<com.raltevo.android.vhbuildertools.model.BoardingPass> _tmpBoardingPassesCollection;
                            final String _tmpKey_6;
                            if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                                _tmpKey_6 = null;
                            } else {
                                _tmpKey_6 = _cursor.getString(_cursorIndexOfRecordLocator);
                            }
                            if (_tmpKey_6 != null) {
                                _tmpBoardingPassesCollection = _collectionBoardingPasses.get(_tmpKey_6);
                            } else {
                                _tmpBoardingPassesCollection = new ArrayList<com.raltevo.android.vhbuildertools.model.BoardingPass>();
                            }
                            final ArrayList<com.raltevo.android.vhbuildertools.model.SpecialServiceRequest> _tmpSsrsCollection;
                            final String _tmpKey_7;
                            if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                                _tmpKey_7 = null;
                            } else {
                                _tmpKey_7 = _cursor.getString(_cursorIndexOfRecordLocator);
                            }
                            if (_tmpKey_7 != null) {
                                _tmpSsrsCollection = _collectionSsrs.get(_tmpKey_7);
                            } else {
                                _tmpSsrsCollection = new ArrayList<com.raltevo.android.vhbuildertools.model.SpecialServiceRequest>();
                            }
                            // The constructor receives the same list objects that the four maps
                            // hold. Nothing here copies them.
                            _item = new ReservationDetails(_tmpReservation,_tmpFlightsCollection,_tmpPassengersCollection,_tmpBoardingPassesCollection,_tmpSsrsCollection);
                            _result.add(_item);
                        }
                        // Commit is marked only after every row has been mapped. An exception
                        // anywhere above skips this line, and the transaction then ends without
                        // committing.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // Runs on both the success path and the failure path, after the inner finally
                    // has already closed the cursor.
                    __db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Uses the same two-pass relation loading as getAllReservationDetails, but filtered to one
     * record locator and run once on the calling thread, without opening a transaction. The list
     * holds one entry per matching row, so an unknown locator gives an empty list.
     */
    @Override
    public List<ReservationDetails> getReservationDetails(final String recordLocator) {
        final String _sql = "SELECT * FROM reservation WHERE record_locator = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, recordLocator);
        __db.assertNotSuspendingTransaction();
        // This cursor is also walked twice: first to register keys, then, after a rewind, to build
        // the results.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
            final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
            final int _cursorIndexOfSourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfGroupBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.Flight>> _collectionFlights = new ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.Flight>>();
            final ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.Passenger>> _collectionPassengers = new ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.Passenger>>();
            final ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.BoardingPass>> _collectionBoardingPasses = new ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.BoardingPass>>();
            final ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.SpecialServiceRequest>> _collectionSsrs = new ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.SpecialServiceRequest>>();
            // Key pass: each map can only receive locators of rows that matched the WHERE clause.
            // Each helper therefore normally binds a single IN placeholder.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfRecordLocator);
                }
                if (_tmpKey != null) {
                    if (!_collectionFlights.containsKey(_tmpKey)) {
                        _collectionFlights.put(_tmpKey, new ArrayList<com.raltevo.android.vhbuildertools.model.Flight>());
                    }
                }
                final String _tmpKey_1;
                if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfRecordLocator);
                }
                if (_tmpKey_1 != null) {
                    if (!_collectionPassengers.containsKey(_tmpKey_1)) {
                        _collectionPassengers.put(_tmpKey_1, new ArrayList<com.raltevo.android.vhbuildertools.model.Passenger>());
                    }
                }
                final String _tmpKey_2;
                if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                    _tmpKey_2 = null;
                } else {
                    _tmpKey_2 = _cursor.getString(_cursorIndexOfRecordLocator);
                }
                if (_tmpKey_2 != null) {
                    if (!_collectionBoardingPasses.containsKey(_tmpKey_2)) {
                        _collectionBoardingPasses.put(_tmpKey_2, new ArrayList<com.raltevo.android.vhbuildertools.model.BoardingPass>());
                    }
                }
                final String _tmpKey_3;
                if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                    _tmpKey_3 = null;
                } else {
                    _tmpKey_3 = _cursor.getString(_cursorIndexOfRecordLocator);
                }
                if (_tmpKey_3 != null) {
                    if (!_collectionSsrs.containsKey(_tmpKey_3)) {
                        _collectionSsrs.put(_tmpKey_3, new ArrayList<com.raltevo.android.vhbuildertools.model.SpecialServiceRequest>());
                    }
                }
            }
            // Rewinds before the build pass. The relation helpers run their own queries and never
            // move this cursor.
            _cursor.moveToPosition(-1);
            __fetchRelationshipflightAscomGlassboxAndroidVhbuildertoolsModelFlight(_collectionFlights);
            __fetchRelationshippassengerAscomGlassboxAndroidVhbuildertoolsModelPassenger(_collectionPassengers);
            __fetchRelationshipboardingPassAscomGlassboxAndroidVhbuildertoolsModelBoardingPass(_collectionBoardingPasses);
            __fetchRelationshipspecial_service_requestAscomGlassboxAndroidVhbuildertoolsModelSpecialServiceRequest(_collectionSsrs);
            final List<ReservationDetails> _result = new ArrayList<ReservationDetails>(_cursor.getCount());
            // Build pass: pairs each parent row with the four lists that the helpers filled under
            // its record locator.
            while (_cursor.moveToNext()) {
                final ReservationDetails _item;
                final Reservation _tmpReservation;
                if (_cursor.isNull(_cursorIndexOfRecordLocator) && _cursor.isNull(_cursorIndexOfDateCreated) && _cursor.isNull(_cursorIndexOfSourceCode) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfGroupBooking)) {
                    _tmpReservation = null;
                } else {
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
                    final boolean _tmpGroupBooking;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfGroupBooking);
                    _tmpGroupBooking = _tmp != 0;
                    _tmpReservation = new Reservation(_tmpRecordLocator,_tmpDateCreated,_tmpSourceCode,_tmpType,_tmpGroupBooking);
                }
                final ArrayList<com.raltevo.android.vhbuildertools.model.Flight> _tmpFlightsCollection;
                final String _tmpKey_4;
                if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                    _tmpKey_4 = null;
                } else {
                    _tmpKey_4 = _cursor.getString(_cursorIndexOfRecordLocator);
                }
                if (_tmpKey_4 != null) {
                    _tmpFlightsCollection = _collectionFlights.get(_tmpKey_4);
                } else {
                    _tmpFlightsCollection = new ArrayList<com.raltevo.android.vhbuildertools.model.Flight>();
                }
                final ArrayList<com.raltevo.android.vhbuildertools.model.Passenger> _tmpPassengersCollection;
                final String _tmpKey_5;
                if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                    _tmpKey_5 = null;
                } else {
                    _tmpKey_5 = _cursor.getString(_cursorIndexOfRecordLocator);
                }
                if (_tmpKey_5 != null) {
                    _tmpPassengersCollection = _collectionPassengers.get(_tmpKey_5);
                } else {
                    _tmpPassengersCollection = new ArrayList<com.raltevo.android.vhbuildertools.model.Passenger>();
                }
                final ArrayList<com.raltevo.android.vhbuildertools.model.BoardingPass> _tmpBoardingPassesCollection;
                final String _tmpKey_6;
                if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                    _tmpKey_6 = null;
                } else {
                    _tmpKey_6 = _cursor.getString(_cursorIndexOfRecordLocator);
                }
                if (_tmpKey_6 != null) {
                    _tmpBoardingPassesCollection = _collectionBoardingPasses.get(_tmpKey_6);
                } else {
                    _tmpBoardingPassesCollection = new ArrayList<com.raltevo.android.vhbuildertools.model.BoardingPass>();
                }
                final ArrayList<com.raltevo.android.vhbuildertools.model.SpecialServiceRequest> _tmpSsrsCollection;
                final String _tmpKey_7;
                if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                    _tmpKey_7 = null;
                } else {
                    _tmpKey_7 = _cursor.getString(_cursorIndexOfRecordLocator);
                }
                if (_tmpKey_7 != null) {
                    _tmpSsrsCollection = _collectionSsrs.get(_tmpKey_7);
                } else {
                    _tmpSsrsCollection = new ArrayList<com.raltevo.android.vhbuildertools.model.SpecialServiceRequest>();
                }
                _item = new ReservationDetails(_tmpReservation,_tmpFlightsCollection,_tmpPassengersCollection,_tmpBoardingPassesCollection,_tmpSsrsCollection);
                _result.add(_item);
            }
            // Returns without a commit step because nothing in this method opened a transaction.
            return _result;
        } finally {
            _cursor.close();
            // The statement goes back to Room's pool here. The Flowable variants instead keep
            // theirs until finalize.
            _statement.release();
        }
    }

    /**
     * Emits the details for one record locator and runs again whenever any of the five tables
     * changes. When the locator has no row the callable returns null. When rows do match, only the
     * first becomes the emitted result, although every matching row's locator is still used for
     * the child queries.
     */
    @Override
    public Flowable<ReservationDetails> observeReservationDetails(final String recordLocator) {
        final String _sql = "SELECT * FROM reservation WHERE record_locator = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, recordLocator);
        // The false flag means a run is not wrapped in a Room transaction. The parent query and
        // the four relation queries are therefore separate reads.
        return RxRoom.createFlowable(__db, false, new String[] {"flight","passenger","boarding_pass","special_service_request","reservation"}, new Callable<ReservationDetails>() {
            @Override
            @NonNull
            public ReservationDetails call() throws Exception {
                // The cursor is walked twice: once to collect keys, then again from row 0 to build
                // the single result.
                final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
                try {
                    final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
                    final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
                    final int _cursorIndexOfSourceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfGroupBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
                    final ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.Flight>> _collectionFlights = new ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.Flight>>();
                    final ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.Passenger>> _collectionPassengers = new ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.Passenger>>();
                    final ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.BoardingPass>> _collectionBoardingPasses = new ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.BoardingPass>>();
                    final ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.SpecialServiceRequest>> _collectionSsrs = new ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.SpecialServiceRequest>>();
                    // The key pass still walks every matching row, even though only the first row
                    // becomes the result.
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _cursor.getString(_cursorIndexOfRecordLocator);
                        }
                        if (_tmpKey != null) {
                            if (!_collectionFlights.containsKey(_tmpKey)) {
                                _collectionFlights.put(_tmpKey, new ArrayList<com.raltevo.android.vhbuildertools.model.Flight>());
                            }
                        }
                        final String _tmpKey_1;
                        if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                            _tmpKey_1 = null;
                        } else {
                            _tmpKey_1 = _cursor.getString(_cursorIndexOfRecordLocator);
                        }
                        if (_tmpKey_1 != null) {
                            if (!_collectionPassengers.containsKey(_tmpKey_1)) {
                                _collectionPassengers.put(_tmpKey_1, new ArrayList<com.raltevo.android.vhbuildertools.model.Passenger>());
                            }
                        }
                        final String _tmpKey_2;
                        if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                            _tmpKey_2 = null;
                        } else {
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfRecordLocator);
                        }
                        if (_tmpKey_2 != null) {
                            if (!_collectionBoardingPasses.containsKey(_tmpKey_2)) {
                                _collectionBoardingPasses.put(_tmpKey_2, new ArrayList<com.raltevo.android.vhbuildertools.model.BoardingPass>());
                            }
                        }
                        final String _tmpKey_3;
                        if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                            _tmpKey_3 = null;
                        } else {
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfRecordLocator);
                        }
                        if (_tmpKey_3 != null) {
                            if (!_collectionSsrs.containsKey(_tmpKey_3)) {
                                _collectionSsrs.put(_tmpKey_3, new ArrayList<com.raltevo.android.vhbuildertools.model.SpecialServiceRequest>());
                            }
                        }
                    }
                    // Rewinds the cursor after the key pass. moveToFirst below then positions it
                    // on row 0.
                    _cursor.moveToPosition(-1);
                    __fetchRelationshipflightAscomGlassboxAndroidVhbuildertoolsModelFlight(_collectionFlights);
                    __fetchRelationshippassengerAscomGlassboxAndroidVhbuildertoolsModelPassenger(_collectionPassengers);
                    __fetchRelationshipboardingPassAscomGlassboxAndroidVhbuildertoolsModelBoardingPass(_collectionBoardingPasses);
                    __fetchRelationshipspecial_service_requestAscomGlassboxAndroidVhbuildertoolsModelSpecialServiceRequest(_collectionSsrs);
                    final ReservationDetails _result;
                    // Only the first row is used. An empty cursor makes moveToFirst return false,
                    // and the callable then returns null.
                    if (_cursor.moveToFirst()) {
                        final Reservation _tmpReservation;
                        if (_cursor.isNull(_cursorIndexOfRecordLocator) && _cursor.isNull(_cursorIndexOfDateCreated) && _cursor.isNull(_cursorIndexOfSourceCode) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfGroupBooking)) {
                            _tmpReservation = null;
                        } else {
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
                            final boolean _tmpGroupBooking;
                            final int _tmp;
                            _tmp = _cursor.getInt(_cursorIndexOfGroupBooking);
                            _tmpGroupBooking = _tmp != 0;
                            _tmpReservation = new Reservation(_tmpRecordLocator,_tmpDateCreated,_tmpSourceCode,_tmpType,_tmpGroupBooking);
                        }
                        final ArrayList<com.raltevo.android.vhbuildertools.model.Flight> _tmpFlightsCollection;
                        final String _tmpKey_4;
                        if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                            _tmpKey_4 = null;
                        } else {
                            _tmpKey_4 = _cursor.getString(_cursorIndexOfRecordLocator);
                        }
                        if (_tmpKey_4 != null) {
                            _tmpFlightsCollection = _collectionFlights.get(_tmpKey_4);
                        } else {
                            _tmpFlightsCollection = new ArrayList<com.raltevo.android.vhbuildertools.model.Flight>();
                        }
                        final ArrayList<com.raltevo.android.vhbuildertools.model.Passenger> _tmpPassengersCollection;
                        final String _tmpKey_5;
                        if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                            _tmpKey_5 = null;
                        } else {
                            _tmpKey_5 = _cursor.getString(_cursorIndexOfRecordLocator);
                        }
                        if (_tmpKey_5 != null) {
                            _tmpPassengersCollection = _collectionPassengers.get(_tmpKey_5);
                        } else {
                            _tmpPassengersCollection = new ArrayList<com.raltevo.android.vhbuildertools.model.Passenger>();
                        }
                        final ArrayList<com.raltevo.android.vhbuildertools.model.BoardingPass> _tmpBoardingPassesCollection;
                        final String _tmpKey_6;
                        if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                            _tmpKey_6 = null;
                        } else {
                            _tmpKey_6 = _cursor.getString(_cursorIndexOfRecordLocator);
                        }
                        if (_tmpKey_6 != null) {
                            _tmpBoardingPassesCollection = _collectionBoardingPasses.get(_tmpKey_6);
                        } else {
                            _tmpBoardingPassesCollection = new ArrayList<com.raltevo.android.vhbuildertools.model.BoardingPass>();
                        }
                        final ArrayList<com.raltevo.android.vhbuildertools.model.SpecialServiceRequest> _tmpSsrsCollection;
                        final String _tmpKey_7;
                        if (_cursor.isNull(_cursorIndexOfRecordLocator)) {
                            _tmpKey_7 = null;
                        } else {
                            _tmpKey_7 = _cursor.getString(_cursorIndexOfRecordLocator);
                        }
                        if (_tmpKey_7 != null) {
                            _tmpSsrsCollection = _collectionSsrs.get(_tmpKey_7);
                        } else {
                            _tmpSsrsCollection = new ArrayList<com.raltevo.android.vhbuildertools.model.SpecialServiceRequest>();
                        }
                        _result = new ReservationDetails(_tmpReservation,_tmpFlightsCollection,_tmpPassengersCollection,_tmpBoardingPassesCollection,_tmpSsrsCollection);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run. The statement stays bound to
                    // recordLocator for later re-runs and is released in finalize.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Rewrites the stored row that has the entity's record locator, inside its own transaction. It
     * returns the affected-row count from the update adapter, which is 0 when no row has that
     * locator.
     */
    @Override
    protected int updateReservation(final Reservation reservation) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the UPDATE for this entity and returns how many rows it changed. A 0
            // here means nothing was stored under the locator.
            final int _total = __updateAdapterOfReservation.handle(reservation);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the inherited implementation inside a single transaction.
    @Override
    public void saveReservation(final Reservation reservation) {
        // Any write that super makes through this DAO's methods opens a nested transaction inside
        // this one. On Android, such inner work becomes durable only when this outer transaction
        // commits.
        __db.beginTransaction();
        try {
            super.saveReservation(reservation);
            // Reached only if super returns normally. If super throws, this line is skipped, and
            // endTransaction rolls back everything super wrote.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Tells Room this DAO needs no type converters, because every column here is read or written
     * as a string, an integer, or an integer standing for a boolean.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
    }

    /**
     * Appends to each list in the map the flight rows whose record_locator equals that list's key,
     * using one query per batch of keys. Rows are added to the lists, not swapped in, so anything
     * a list already held stays in it. It returns Unit so that the method can also serve as the
     * batch callback passed to RelationUtil.
     */
    private Unit __fetchRelationshipflightAscomGlassboxAndroidVhbuildertoolsModelFlight(
            @NonNull final ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.Flight>> _map) {
        Set<String> __mapKeySet = _map.keySet();
        // An empty key set means no reservations were read. Returning early skips a query that
        // could match nothing.
        if (__mapKeySet.isEmpty()) {
          return Unit.INSTANCE;
        }
        // Too many keys for one query: fetch in chunks.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          // RelationUtil splits the keys into batches of at most MAX_BIND_PARAMETER_CNT, which is
          // 999, and calls this method once per batch. The batches share the original list
          // objects, so the rows still land in the caller's lists. For 2,500 keys, that means
          // calls with 999, 999 and 502 keys.
          RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
            __fetchRelationshipflightAscomGlassboxAndroidVhbuildertoolsModelFlight(map);
            return Unit.INSTANCE;
          });
          return Unit.INSTANCE;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The columns are listed explicitly so that their positions are fixed. The index constants
        // below depend on exactly this order.
        _stringBuilder.append("SELECT `id`,`flight_id`,`record_locator`,`type`,`journey_id`,`journeyRoute`,`is_international`,`operated_by`,`marketing_flight_number`,`operating_flight_number`,`fare_class`,`action_code`,`flight_mileage`,`departure_date`,`departure_timezone`,`departure_terminal`,`departure_port_code`,`departure_port_name`,`arrival_date`,`arrival_timezone`,`arrival_terminal`,`arrival_port_code`,`arrival_port_name`,`marketing_carrier_code`,`marketing_carrier_name`,`operating_carrier_code`,`operating_carrier_name`,`equipment_code`,`equipment_name`,`cabin_code`,`cabin_name`,`fare_brand_code`,`fare_brand_name`,`checkin_online_open`,`checkin_online_close`,`checkin_counter_open`,`checkin_counter_close`,`hidden_stop_arrivalDateTime`,`hidden_stop_departureDateTime`,`hidden_stop_port_code`,`hidden_stop_port_name` FROM `flight` WHERE `record_locator` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends one placeholder per key, separated by commas. For 3 keys the clause becomes IN
        // (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The IN keys are the only parameters, so the argument count equals the number of keys.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in keySet iteration order, starting at index 1, one per placeholder. The
        // order does not affect the result, because returned rows are matched back to lists by
        // their key.
        for (String _item : __mapKeySet) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
          // The key column is looked up by name as a guard. If record_locator is missing from the
          // result, every list is left unchanged and the method returns.
          final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "record_locator");
          if (_itemKeyIndex == -1) {
            return Unit.INSTANCE;
          }
          // These fixed positions come from the SELECT list above. Reordering that list without
          // changing these constants would make the reads below take the wrong columns.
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
          final int _cursorIndexOfCheckInTimes_Online_Open = 33;
          final int _cursorIndexOfCheckInTimes_Online_Close = 34;
          final int _cursorIndexOfCheckInTimes_Counter_Open = 35;
          final int _cursorIndexOfCheckInTimes_Counter_Close = 36;
          final int _cursorIndexOfHiddenStop_ArrivalDateTime = 37;
          final int _cursorIndexOfHiddenStop_DepartureDateTime = 38;
          final int _cursorIndexOfHiddenStop_Port_Code = 39;
          final int _cursorIndexOfHiddenStop_Port_Name = 40;
          // Each returned row is routed to its reservation's list by record_locator. Rows
          // belonging to different reservations can arrive interleaved, and each list keeps its
          // rows in the order the cursor returns them.
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_itemKeyIndex)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_itemKeyIndex);
            }
            // A row whose key is not in this map, including a null key, finds no list and is
            // skipped.
            final ArrayList<com.raltevo.android.vhbuildertools.model.Flight> _tmpRelation = _map.get(_tmpKey);
            if (_tmpRelation != null) {
              final Flight _item_1;
              final int _tmpId;
              // id, flight_id and record_locator are read without NULL checks. Every later column
              // is checked first.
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
              final Boolean _tmpIsInternational;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfIsInternational)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfIsInternational);
              }
              // is_international keeps three states. NULL stays null, 0 becomes false, and any
              // other value, such as 1, becomes true.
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
              final Integer _tmpFlightMileage;
              if (_cursor.isNull(_cursorIndexOfFlightMileage)) {
                _tmpFlightMileage = null;
              } else {
                _tmpFlightMileage = _cursor.getInt(_cursorIndexOfFlightMileage);
              }
              final Flight.Schedule _tmpDeparture;
              // Departure is an embedded group of five columns and becomes null only when all five
              // are NULL. With only a port code stored, it is a Schedule whose port holds that
              // code and a null name, and whose date, timezone and terminal are null.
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
                // The nested port pair follows the same rule: it is null only when both its code
                // and its name are NULL.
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
                  _tmpPort = new CodeNamePair(_tmpCode, _tmpName);
                }
                // Schedule takes the port first, followed by date, timezone and terminal. This
                // order differs from the column order.
                _tmpDeparture = new Flight.Schedule(_tmpPort,_tmpDate,_tmpTimezone,_tmpTerminal);
              }
              final Flight.Schedule _tmpArrival;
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
                  _tmpPort_1 = new CodeNamePair(_tmpCode_1, _tmpName_1);
                }
                _tmpArrival = new Flight.Schedule(_tmpPort_1,_tmpDate_1,_tmpTimezone_1,_tmpTerminal_1);
              }
              // Marketing carrier, operating carrier, equipment, cabin and fare brand are all
              // code/name pairs built by the same both-NULL rule as the ports.
              final CodeNamePair _tmpMarketingCarrier;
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
                _tmpMarketingCarrier = new CodeNamePair(_tmpCode_2, _tmpName_2);
              }
              final CodeNamePair _tmpOperatingCarrier;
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
                _tmpOperatingCarrier = new CodeNamePair(_tmpCode_3, _tmpName_3);
              }
              final CodeNamePair _tmpEquipment;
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
                _tmpEquipment = new CodeNamePair(_tmpCode_4, _tmpName_4);
              }
              final CodeNamePair _tmpCabin;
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
                _tmpCabin = new CodeNamePair(_tmpCode_5, _tmpName_5);
              }
              final CodeNamePair _tmpFareBrand;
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
                _tmpFareBrand = new CodeNamePair(_tmpCode_6, _tmpName_6);
              }
              // Check-in times are read as nullable integers. A window is null only when both its
              // open and close columns are NULL, so a stored open value with a NULL close gives
              // CheckInTimes with a null close.
              final Flight.CheckInTimes _tmpOnlineCheckIn;
              if (_cursor.isNull(_cursorIndexOfCheckInTimes_Online_Open) && _cursor.isNull(_cursorIndexOfCheckInTimes_Online_Close)) {
                _tmpOnlineCheckIn = null;
              } else {
                final Integer _tmpOpen;
                if (_cursor.isNull(_cursorIndexOfCheckInTimes_Online_Open)) {
                  _tmpOpen = null;
                } else {
                  _tmpOpen = _cursor.getInt(_cursorIndexOfCheckInTimes_Online_Open);
                }
                final Integer _tmpClose;
                if (_cursor.isNull(_cursorIndexOfCheckInTimes_Online_Close)) {
                  _tmpClose = null;
                } else {
                  _tmpClose = _cursor.getInt(_cursorIndexOfCheckInTimes_Online_Close);
                }
                _tmpOnlineCheckIn = new Flight.CheckInTimes(_tmpOpen,_tmpClose);
              }
              final Flight.CheckInTimes _tmpCounterCheckIn;
              if (_cursor.isNull(_cursorIndexOfCheckInTimes_Counter_Open) && _cursor.isNull(_cursorIndexOfCheckInTimes_Counter_Close)) {
                _tmpCounterCheckIn = null;
              } else {
                final Integer _tmpOpen_1;
                if (_cursor.isNull(_cursorIndexOfCheckInTimes_Counter_Open)) {
                  _tmpOpen_1 = null;
                } else {
                  _tmpOpen_1 = _cursor.getInt(_cursorIndexOfCheckInTimes_Counter_Open);
                }
                final Integer _tmpClose_1;
                if (_cursor.isNull(_cursorIndexOfCheckInTimes_Counter_Close)) {
                  _tmpClose_1 = null;
                } else {
                  _tmpClose_1 = _cursor.getInt(_cursorIndexOfCheckInTimes_Counter_Close);
                }
                _tmpCounterCheckIn = new Flight.CheckInTimes(_tmpOpen_1,_tmpClose_1);
              }
              final Flight.HiddenStop _tmpHiddenStop;
              // The hidden stop is null only when all four of its columns are NULL. Its port pair
              // is built first and passed as the first constructor argument.
              if (_cursor.isNull(_cursorIndexOfHiddenStop_ArrivalDateTime) && _cursor.isNull(_cursorIndexOfHiddenStop_DepartureDateTime) && _cursor.isNull(_cursorIndexOfHiddenStop_Port_Code) && _cursor.isNull(_cursorIndexOfHiddenStop_Port_Name)) {
                _tmpHiddenStop = null;
              } else {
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
                  _tmpPort_2 = new CodeNamePair(_tmpCode_7, _tmpName_7);
                }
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
                _tmpHiddenStop = new Flight.HiddenStop(_tmpPort_2,_tmpArrivalDateTime,_tmpDepartureDateTime);
              }
              // Arguments follow the Flight constructor, not the SELECT order. Departure and
              // arrival come right after the international flag, and mileage sits near the end. A
              // new column therefore has to be placed according to the constructor signature.
              _item_1 = new Flight(_tmpId,_tmpFlightId,_tmpRecordLocator,_tmpType,_tmpJourneyId,_tmpJourneyRoute,_tmpIsInternational,_tmpDeparture,_tmpArrival,_tmpOperatedBy,_tmpMarketingCarrier,_tmpMarketingFlightNumber,_tmpOperatingCarrier,_tmpOperatingFlightNumber,_tmpEquipment,_tmpCabin,_tmpFareClass,_tmpFareBrand,_tmpActionCode,_tmpOnlineCheckIn,_tmpCounterCheckIn,_tmpFlightMileage,_tmpHiddenStop);
              // Appends the flight to the list shared with the caller's map, which is how it
              // reaches the matching ReservationDetails.
              _tmpRelation.add(_item_1);
            }
          }
        } finally {
          _cursor.close();
        }
        // The cursor is closed in finally on every path, including the early return when the key
        // column is absent.
        return Unit.INSTANCE;
    }

    /**
     * Appends to each list in the map the passenger rows that share its record locator. It uses
     * the same empty check, batching, IN query and key matching as the flight helper.
     */
    private Unit __fetchRelationshippassengerAscomGlassboxAndroidVhbuildertoolsModelPassenger(
            @NonNull final ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.Passenger>> _map) {
        Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
          return Unit.INSTANCE;
        }
        // Too many keys for one query: fetch in chunks.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
            __fetchRelationshippassengerAscomGlassboxAndroidVhbuildertoolsModelPassenger(map);
            return Unit.INSTANCE;
          });
          return Unit.INSTANCE;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects 23 columns in a fixed order. The constants below, 0 to 22, are their positions.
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
            return Unit.INSTANCE;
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
          final int _cursorIndexOfContactPhoneNumber = 11;
          final int _cursorIndexOfContactPhoneCountryCode = 12;
          final int _cursorIndexOfContactPhoneUse = 13;
          final int _cursorIndexOfResType = 14;
          final int _cursorIndexOfInfantAssociationId = 15;
          final int _cursorIndexOfAdultAssociationId = 16;
          final int _cursorIndexOfPassengerProfileId = 17;
          final int _cursorIndexOfBagTrackingPreference = 18;
          final int _cursorIndexOfIgnoreBagTracking = 19;
          final int _cursorIndexOfLoyaltyProgramId = 20;
          final int _cursorIndexOfLoyaltyMembershipId = 21;
          final int _cursorIndexOfLoyaltyTier = 22;
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_itemKeyIndex)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_itemKeyIndex);
            }
            // Rows whose locator is not a key in this map get no list and are skipped.
            final ArrayList<com.raltevo.android.vhbuildertools.model.Passenger> _tmpRelation = _map.get(_tmpKey);
            if (_tmpRelation != null) {
              final Passenger _item_1;
              final String _tmpId;
              // Passenger ids are read as text, unlike the integer ids of flights and special
              // service requests. id and record_locator are read without NULL checks.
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
              final String _tmpContactPhoneNumber;
              if (_cursor.isNull(_cursorIndexOfContactPhoneNumber)) {
                _tmpContactPhoneNumber = null;
              } else {
                _tmpContactPhoneNumber = _cursor.getString(_cursorIndexOfContactPhoneNumber);
              }
              final String _tmpContactPhoneCountryCode;
              if (_cursor.isNull(_cursorIndexOfContactPhoneCountryCode)) {
                _tmpContactPhoneCountryCode = null;
              } else {
                _tmpContactPhoneCountryCode = _cursor.getString(_cursorIndexOfContactPhoneCountryCode);
              }
              final String _tmpContactPhoneUse;
              if (_cursor.isNull(_cursorIndexOfContactPhoneUse)) {
                _tmpContactPhoneUse = null;
              } else {
                _tmpContactPhoneUse = _cursor.getString(_cursorIndexOfContactPhoneUse);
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
              final String _tmpPassengerProfileId;
              if (_cursor.isNull(_cursorIndexOfPassengerProfileId)) {
                _tmpPassengerProfileId = null;
              } else {
                _tmpPassengerProfileId = _cursor.getString(_cursorIndexOfPassengerProfileId);
              }
              // Both bag tracking values are nullable integers. They are passed on as read and are
              // not converted to booleans.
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
              // Loyalty becomes null only when program id, membership id and tier are all NULL. A
              // stored tier on its own still gives a Loyalty with two null fields.
              if (_cursor.isNull(_cursorIndexOfLoyaltyProgramId) && _cursor.isNull(_cursorIndexOfLoyaltyMembershipId) && _cursor.isNull(_cursorIndexOfLoyaltyTier)) {
                _tmpLoyalty = null;
              } else {
                final String _tmpProgramId;
                if (_cursor.isNull(_cursorIndexOfLoyaltyProgramId)) {
                  _tmpProgramId = null;
                } else {
                  _tmpProgramId = _cursor.getString(_cursorIndexOfLoyaltyProgramId);
                }
                final String _tmpMembershipId;
                if (_cursor.isNull(_cursorIndexOfLoyaltyMembershipId)) {
                  _tmpMembershipId = null;
                } else {
                  _tmpMembershipId = _cursor.getString(_cursorIndexOfLoyaltyMembershipId);
                }
                final String _tmpTier;
                if (_cursor.isNull(_cursorIndexOfLoyaltyTier)) {
                  _tmpTier = null;
                } else {
                  _tmpTier = _cursor.getString(_cursorIndexOfLoyaltyTier);
                }
                _tmpLoyalty = new Passenger.Loyalty(_tmpProgramId,_tmpMembershipId,_tmpTier);
              }
              // Arguments follow the Passenger constructor. Loyalty comes before the profile id
              // and the two bag tracking values, even though its columns are last in the SELECT.
              _item_1 = new Passenger(_tmpId,_tmpRecordLocator,_tmpType,_tmpTitle,_tmpGivenName,_tmpInitial,_tmpSurname,_tmpNameRemark,_tmpAge,_tmpDateOfBirth,_tmpContactEmail,_tmpContactPhoneNumber,_tmpContactPhoneCountryCode,_tmpContactPhoneUse,_tmpResType,_tmpInfantAssociationId,_tmpAdultAssociationId,_tmpLoyalty,_tmpPassengerProfileId,_tmpBagTrackingPreference,_tmpIgnoreBagTracking);
              _tmpRelation.add(_item_1);
            }
          }
        } finally {
          _cursor.close();
        }
        return Unit.INSTANCE;
    }

    /**
     * Appends to each list the boarding pass rows for its record locator. It uses the same
     * batching, key-column guard and skip rules as the flight helper.
     */
    private Unit __fetchRelationshipboardingPassAscomGlassboxAndroidVhbuildertoolsModelBoardingPass(
            @NonNull final ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.BoardingPass>> _map) {
        Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
          return Unit.INSTANCE;
        }
        // Too many keys for one query: fetch in chunks.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
            __fetchRelationshipboardingPassAscomGlassboxAndroidVhbuildertoolsModelBoardingPass(map);
            return Unit.INSTANCE;
          });
          return Unit.INSTANCE;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // 45 columns in a fixed order. The positions 0 to 44 below must match this list.
        _stringBuilder.append("SELECT `record_locator`,`passenger_id`,`flight_id`,`flight_status`,`gate`,`arrival_gate`,`boarding_time`,`carrier_code`,`flight_number`,`booking_class`,`check_in_status`,`fare_basis_code`,`seat`,`web_link`,`global_passenger_id`,`name_association_id`,`check_in_sequence_id`,`departure_status`,`arrival_status`,`display_status`,`status_note`,`departure_date`,`departure_estimated_date`,`departure_port_code`,`departure_port_name`,`arrival_date`,`arrival_estimated_date`,`arrival_port_code`,`arrival_port_name`,`fare_brand_code`,`fare_brand_name`,`cabin_code`,`cabin_name`,`passenger_title`,`passenger_given_name`,`passenger_surname`,`passenger_date_of_birth`,`infant_title`,`infant_given_name`,`infant_surname`,`infant_date_of_birth`,`barcode_format_code`,`barcode_ticket_type`,`barcode_passenger_name`,`barcode_data` FROM `boarding_pass` WHERE `record_locator` IN (");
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
            return Unit.INSTANCE;
          }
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
          final int _cursorIndexOfDepartureStatusText = 17;
          final int _cursorIndexOfArrivalStatusText = 18;
          final int _cursorIndexOfDisplayStatusText = 19;
          final int _cursorIndexOfStatusNote = 20;
          final int _cursorIndexOfDeparture_Date = 21;
          final int _cursorIndexOfDeparture_EstimatedDate = 22;
          final int _cursorIndexOfDeparture_PortCode = 23;
          final int _cursorIndexOfDeparture_PortName = 24;
          final int _cursorIndexOfArrival_Date = 25;
          final int _cursorIndexOfArrival_EstimatedDate = 26;
          final int _cursorIndexOfArrival_PortCode = 27;
          final int _cursorIndexOfArrival_PortName = 28;
          final int _cursorIndexOfFareBrand_Code = 29;
          final int _cursorIndexOfFareBrand_Name = 30;
          final int _cursorIndexOfCabin_Code = 31;
          final int _cursorIndexOfCabin_Name = 32;
          final int _cursorIndexOfPassenger_Title = 33;
          final int _cursorIndexOfPassenger_GivenName = 34;
          final int _cursorIndexOfPassenger_Surname = 35;
          final int _cursorIndexOfPassenger_DateOfBirth = 36;
          final int _cursorIndexOfInfant_Title = 37;
          final int _cursorIndexOfInfant_GivenName = 38;
          final int _cursorIndexOfInfant_Surname = 39;
          final int _cursorIndexOfInfant_DateOfBirth = 40;
          final int _cursorIndexOfBarcode_FormatCode = 41;
          final int _cursorIndexOfBarcode_TicketType = 42;
          final int _cursorIndexOfBarcode_PassengerName = 43;
          final int _cursorIndexOfBarcode_Data = 44;
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_itemKeyIndex)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_itemKeyIndex);
            }
            final ArrayList<com.raltevo.android.vhbuildertools.model.BoardingPass> _tmpRelation = _map.get(_tmpKey);
            if (_tmpRelation != null) {
              final BoardingPass _item_1;
              final String _tmpRecordLocator;
              // Record locator, passenger id and flight id are read without NULL checks. Every
              // other column here is checked for NULL first.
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
              // The check-in sequence is the only plain integer among the top-level fields, and it
              // stays null when its column is NULL.
              final Integer _tmpCheckInSequenceId;
              if (_cursor.isNull(_cursorIndexOfCheckInSequenceId)) {
                _tmpCheckInSequenceId = null;
              } else {
                _tmpCheckInSequenceId = _cursor.getInt(_cursorIndexOfCheckInSequenceId);
              }
              final String _tmpDepartureStatusText;
              if (_cursor.isNull(_cursorIndexOfDepartureStatusText)) {
                _tmpDepartureStatusText = null;
              } else {
                _tmpDepartureStatusText = _cursor.getString(_cursorIndexOfDepartureStatusText);
              }
              final String _tmpArrivalStatusText;
              if (_cursor.isNull(_cursorIndexOfArrivalStatusText)) {
                _tmpArrivalStatusText = null;
              } else {
                _tmpArrivalStatusText = _cursor.getString(_cursorIndexOfArrivalStatusText);
              }
              final String _tmpDisplayStatusText;
              if (_cursor.isNull(_cursorIndexOfDisplayStatusText)) {
                _tmpDisplayStatusText = null;
              } else {
                _tmpDisplayStatusText = _cursor.getString(_cursorIndexOfDisplayStatusText);
              }
              final String _tmpStatusNote;
              if (_cursor.isNull(_cursorIndexOfStatusNote)) {
                _tmpStatusNote = null;
              } else {
                _tmpStatusNote = _cursor.getString(_cursorIndexOfStatusNote);
              }
              final BoardingPass.Schedule _tmpDeparture;
              // A schedule here has four columns, including an estimated date, and is null only
              // when all four are NULL. Its port uses BoardingPass.NamedCode, not the CodeNamePair
              // used by Flight.
              if (_cursor.isNull(_cursorIndexOfDeparture_Date) && _cursor.isNull(_cursorIndexOfDeparture_EstimatedDate) && _cursor.isNull(_cursorIndexOfDeparture_PortCode) && _cursor.isNull(_cursorIndexOfDeparture_PortName)) {
                _tmpDeparture = null;
              } else {
                final String _tmpDate;
                if (_cursor.isNull(_cursorIndexOfDeparture_Date)) {
                  _tmpDate = null;
                } else {
                  _tmpDate = _cursor.getString(_cursorIndexOfDeparture_Date);
                }
                final String _tmpEstimatedDate;
                if (_cursor.isNull(_cursorIndexOfDeparture_EstimatedDate)) {
                  _tmpEstimatedDate = null;
                } else {
                  _tmpEstimatedDate = _cursor.getString(_cursorIndexOfDeparture_EstimatedDate);
                }
                final BoardingPass.NamedCode _tmpPort;
                if (_cursor.isNull(_cursorIndexOfDeparture_PortCode) && _cursor.isNull(_cursorIndexOfDeparture_PortName)) {
                  _tmpPort = null;
                } else {
                  final String _tmpCode;
                  if (_cursor.isNull(_cursorIndexOfDeparture_PortCode)) {
                    _tmpCode = null;
                  } else {
                    _tmpCode = _cursor.getString(_cursorIndexOfDeparture_PortCode);
                  }
                  final String _tmpName;
                  if (_cursor.isNull(_cursorIndexOfDeparture_PortName)) {
                    _tmpName = null;
                  } else {
                    _tmpName = _cursor.getString(_cursorIndexOfDeparture_PortName);
                  }
                  _tmpPort = new BoardingPass.NamedCode(_tmpCode, _tmpName);
                }
                // Schedule arguments are date, port and estimated date. That order matches neither
                // the column order nor Flight.Schedule.
                _tmpDeparture = new BoardingPass.Schedule(_tmpDate,_tmpPort,_tmpEstimatedDate);
              }
              final BoardingPass.Schedule _tmpArrival;
              if (_cursor.isNull(_cursorIndexOfArrival_Date) && _cursor.isNull(_cursorIndexOfArrival_EstimatedDate) && _cursor.isNull(_cursorIndexOfArrival_PortCode) && _cursor.isNull(_cursorIndexOfArrival_PortName)) {
                _tmpArrival = null;
              } else {
                final String _tmpDate_1;
                if (_cursor.isNull(_cursorIndexOfArrival_Date)) {
                  _tmpDate_1 = null;
                } else {
                  _tmpDate_1 = _cursor.getString(_cursorIndexOfArrival_Date);
                }
                final String _tmpEstimatedDate_1;
                if (_cursor.isNull(_cursorIndexOfArrival_EstimatedDate)) {
                  _tmpEstimatedDate_1 = null;
                } else {
                  _tmpEstimatedDate_1 = _cursor.getString(_cursorIndexOfArrival_EstimatedDate);
                }
                final BoardingPass.NamedCode _tmpPort_1;
                if (_cursor.isNull(_cursorIndexOfArrival_PortCode) && _cursor.isNull(_cursorIndexOfArrival_PortName)) {
                  _tmpPort_1 = null;
                } else {
                  final String _tmpCode_1;
                  if (_cursor.isNull(_cursorIndexOfArrival_PortCode)) {
                    _tmpCode_1 = null;
                  } else {
                    _tmpCode_1 = _cursor.getString(_cursorIndexOfArrival_PortCode);
                  }
                  final String _tmpName_1;
                  if (_cursor.isNull(_cursorIndexOfArrival_PortName)) {
                    _tmpName_1 = null;
                  } else {
                    _tmpName_1 = _cursor.getString(_cursorIndexOfArrival_PortName);
                  }
                  _tmpPort_1 = new BoardingPass.NamedCode(_tmpCode_1, _tmpName_1);
                }
                _tmpArrival = new BoardingPass.Schedule(_tmpDate_1,_tmpPort_1,_tmpEstimatedDate_1);
              }
              final BoardingPass.NamedCode _tmpFareBrand;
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
                _tmpFareBrand = new BoardingPass.NamedCode(_tmpCode_2, _tmpName_2);
              }
              final BoardingPass.NamedCode _tmpCabin;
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
                _tmpCabin = new BoardingPass.NamedCode(_tmpCode_3, _tmpName_3);
              }
              // Passenger and infant both use BoardingPass.Passenger. Each is null only when its
              // own four columns are all NULL.
              final BoardingPass.Passenger _tmpPassenger;
              if (_cursor.isNull(_cursorIndexOfPassenger_Title) && _cursor.isNull(_cursorIndexOfPassenger_GivenName) && _cursor.isNull(_cursorIndexOfPassenger_Surname) && _cursor.isNull(_cursorIndexOfPassenger_DateOfBirth)) {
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
              if (_cursor.isNull(_cursorIndexOfInfant_Title) && _cursor.isNull(_cursorIndexOfInfant_GivenName) && _cursor.isNull(_cursorIndexOfInfant_Surname) && _cursor.isNull(_cursorIndexOfInfant_DateOfBirth)) {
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
              // A barcode is built when any of its four columns holds a value. The data string is
              // passed on exactly as stored.
              final BoardingPass.Barcode _tmpBarcode;
              if (_cursor.isNull(_cursorIndexOfBarcode_FormatCode) && _cursor.isNull(_cursorIndexOfBarcode_TicketType) && _cursor.isNull(_cursorIndexOfBarcode_PassengerName) && _cursor.isNull(_cursorIndexOfBarcode_Data)) {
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
              // Arguments follow the BoardingPass constructor. The schedules come right after the
              // flight status, and the seat and barcode come after the fare basis code.
              _item_1 = new BoardingPass(_tmpRecordLocator,_tmpPassengerId,_tmpFlightId,_tmpFlightStatus,_tmpDeparture,_tmpArrival,_tmpGate,_tmpArrivalGate,_tmpBoardingTime,_tmpCarrierCode,_tmpFlightNumber,_tmpFareBrand,_tmpCabin,_tmpBookingClass,_tmpPassenger,_tmpInfant,_tmpCheckInStatus,_tmpFareBasisCode,_tmpSeat,_tmpBarcode,_tmpWebLink,_tmpGlobalPassengerId,_tmpNameAssociationId,_tmpCheckInSequenceId,_tmpDepartureStatusText,_tmpArrivalStatusText,_tmpDisplayStatusText,_tmpStatusNote);
              _tmpRelation.add(_item_1);
            }
          }
        } finally {
          _cursor.close();
        }
        return Unit.INSTANCE;
    }

    /**
     * Appends to each list the special service request rows for its record locator. It uses the
     * same batching, key-column guard and key matching as the other relation helpers.
     */
    private Unit __fetchRelationshipspecial_service_requestAscomGlassboxAndroidVhbuildertoolsModelSpecialServiceRequest(
            @NonNull final ArrayMap<String, ArrayList<com.raltevo.android.vhbuildertools.model.SpecialServiceRequest>> _map) {
        Set<String> __mapKeySet = _map.keySet();
        if (__mapKeySet.isEmpty()) {
          return Unit.INSTANCE;
        }
        // Too many keys for one query: fetch in chunks.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
            __fetchRelationshipspecial_service_requestAscomGlassboxAndroidVhbuildertoolsModelSpecialServiceRequest(map);
            return Unit.INSTANCE;
          });
          return Unit.INSTANCE;
        }
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Six columns. record_locator is at position 3 here, and the name lookup for the key
        // column finds it wherever it sits.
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
            return Unit.INSTANCE;
          }
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfCode = 1;
          final int _cursorIndexOfFullText = 2;
          final int _cursorIndexOfRecordLocator = 3;
          final int _cursorIndexOfPassengerId = 4;
          final int _cursorIndexOfFlightId = 5;
          while (_cursor.moveToNext()) {
            final String _tmpKey;
            if (_cursor.isNull(_itemKeyIndex)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_itemKeyIndex);
            }
            final ArrayList<com.raltevo.android.vhbuildertools.model.SpecialServiceRequest> _tmpRelation = _map.get(_tmpKey);
            if (_tmpRelation != null) {
              final SpecialServiceRequest _item_1;
              final int _tmpId;
              // id, code, record_locator and passenger_id are read without NULL checks. Full text
              // and flight id may be NULL and then stay null.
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
              if (_cursor.isNull(_cursorIndexOfFlightId)) {
                _tmpFlightId = null;
              } else {
                _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
              }
              // Unlike the other helpers, the constructor order here matches the SELECT order one
              // to one.
              _item_1 = new SpecialServiceRequest(_tmpId,_tmpCode,_tmpFullText,_tmpRecordLocator,_tmpPassengerId,_tmpFlightId);
              _tmpRelation.add(_item_1);
            }
          }
        } finally {
          _cursor.close();
        }
        // Returns Unit whether or not any rows were found. The results are visible only through
        // the lists held in the map.
        return Unit.INSTANCE;
    }
}
