/*
 * Stores cart rows in the `cart` table and reads them back joined with their passenger and flight
 * rows, using hand-written column bindings rather than type converters. The constructor prepares
 * one insert, one delete, one update and one delete-all statement against the given database, and
 * the superclass's operations can reuse them. The three write statements share one column layout,
 * and each binds a `CartItem` by 1-based placeholder position. `getCartItemDetails` returns a
 * Flowable that re-runs its three-table join inside a transaction whenever `cart`, `passenger` or
 * `flight` changes. Each result row becomes a `CartItemDetails` that bundles the cart item, the
 * passenger's names and loyalty data, and the flight's departure and arrival schedules.
 */
package com.raltevo.android.vhbuildertools.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.android.vhbuildertools.model.CartItem;
import com.raltevo.android.vhbuildertools.model.CodeNamePair;
import com.raltevo.android.vhbuildertools.model.Flight;
import com.raltevo.android.vhbuildertools.model.Passenger;
import com.raltevo.android.vhbuildertools.model.Price;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete DAO over a single RoomDatabase; every statement object below is bound to that same
 * database, so writes and the reactive query stay in step.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CartDaoImpl extends CartItemDao {
    // Database handle used by every adapter and by the query's transaction; the Flowable also uses
    // it to watch table invalidations.
    private final RoomDatabase __db;

    // Reusable insert statement; each insert binds one CartItem into the 15 placeholders of the
    // `INSERT OR IGNORE` text.
    private final EntityInsertionAdapter<CartItem> __insertionAdapterOfCartItem;

    // Reusable delete statement that matches a row by the five key-like columns record_locator,
    // passenger_id, flight_id, rfic_code and rfic_sub_code.
    private final EntityDeletionOrUpdateAdapter<CartItem> __deletionAdapterOfCartItem;

    // Reusable update statement: it rewrites all 15 columns of the row found by the same five
    // columns the delete uses.
    private final EntityDeletionOrUpdateAdapter<CartItem> __updateAdapterOfCartItem;

    // Shared statement that clears the whole `cart` table; it is compiled once and reused for each
    // call that takes it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Builds all four statement holders up front; none of them touches the database until the
    // superclass calls one of them.
    public CartDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Each bind call writes the cart item's fields in the exact column order of the INSERT
        // text, so any column added or reordered there must move in bind too.
        this.__insertionAdapterOfCartItem = new EntityInsertionAdapter<CartItem>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR IGNORE makes SQLite skip a row that breaks a table constraint, such as an
                // existing key, instead of raising an error, so inserting the same item twice
                // leaves the first row as it was.
                return "INSERT OR IGNORE INTO `cart` (`record_locator`,`flight_id`,`passenger_id`,`type`,`rfic_code`,`rfic_sub_code`,`commercial_name`,`refund_indicator`,`misc`,`base_price_value`,`base_price_currency`,`total_taxes_value`,`total_taxes_currency`,`total_price_value`,`total_price_currency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Positions 1 to 7 are bound with bindString and never checked for null, so those
            // getters are expected to return non-null text; positions 8 to 15 take explicit null
            // handling.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final CartItem entity) {
                statement.bindString(1, entity.getRecordLocator());
                statement.bindString(2, entity.getFlightId());
                statement.bindString(3, entity.getPassengerId());
                statement.bindString(4, entity.getType());
                statement.bindString(5, entity.getRficCode());
                statement.bindString(6, entity.getRficSubcode());
                statement.bindString(7, entity.getCommercialName());
                // The nullable Boolean is stored as an integer, with true becoming 1 and false
                // becoming 0, while null stays SQL NULL, so three states survive the round trip.
                final Integer _tmp;
                if (entity.getRefundIndicator() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getRefundIndicator() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp);
                }
                // misc is optional, so a missing value is written as NULL rather than passed to
                // bindString.
                if (entity.getMisc() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getMisc());
                }
                // Each Price is flattened into a value column and a currency column; a null Price
                // nulls both, and the read path in getCartItemDetails relies on this to rebuild
                // null.
                final Price _tmpBasePrice = entity.getOriginalBasePrice();
                if (_tmpBasePrice != null) {
                    statement.bindDouble(10, _tmpBasePrice.getValue());
                    statement.bindString(11, _tmpBasePrice.getCurrency());
                } else {
                    statement.bindNull(10);
                    statement.bindNull(11);
                }
                final Price _tmpTotalTaxes = entity.getTotalTaxes();
                if (_tmpTotalTaxes != null) {
                    statement.bindDouble(12, _tmpTotalTaxes.getValue());
                    statement.bindString(13, _tmpTotalTaxes.getCurrency());
                } else {
                    statement.bindNull(12);
                    statement.bindNull(13);
                }
                final Price _tmpTotalPrice = entity.getTotalPrice();
                if (_tmpTotalPrice != null) {
                    statement.bindDouble(14, _tmpTotalPrice.getValue());
                    statement.bindString(15, _tmpTotalPrice.getCurrency());
                } else {
                    statement.bindNull(14);
                    statement.bindNull(15);
                }
            }
        };
        // Binds only the five matching columns, and in WHERE-clause order (passenger_id before
        // flight_id), which differs from the insert's column order.
        this.__deletionAdapterOfCartItem = new EntityDeletionOrUpdateAdapter<CartItem>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // A row is removed only when all five columns equal the entity's values; an entity
                // that matches nothing deletes nothing and does not fail.
                return "DELETE FROM `cart` WHERE `record_locator` = ? AND `passenger_id` = ? AND `flight_id` = ? AND `rfic_code` = ? AND `rfic_sub_code` = ?";
            }

            // Placeholder 2 is passenger_id and 3 is flight_id here, the reverse of the insert
            // binding, to follow this WHERE clause.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final CartItem entity) {
                statement.bindString(1, entity.getRecordLocator());
                statement.bindString(2, entity.getPassengerId());
                statement.bindString(3, entity.getFlightId());
                statement.bindString(4, entity.getRficCode());
                statement.bindString(5, entity.getRficSubcode());
            }
        };
        // Update reuses the insert's 15-column binding and then appends the five WHERE values, for
        // 20 placeholders in total.
        this.__updateAdapterOfCartItem = new EntityDeletionOrUpdateAdapter<CartItem>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT makes a constraint violation fail the statement and roll back its own
                // change, unlike the insert's silent skip.
                return "UPDATE OR ABORT `cart` SET `record_locator` = ?,`flight_id` = ?,`passenger_id` = ?,`type` = ?,`rfic_code` = ?,`rfic_sub_code` = ?,`commercial_name` = ?,`refund_indicator` = ?,`misc` = ?,`base_price_value` = ?,`base_price_currency` = ?,`total_taxes_value` = ?,`total_taxes_currency` = ?,`total_price_value` = ?,`total_price_currency` = ? WHERE `record_locator` = ? AND `passenger_id` = ? AND `flight_id` = ? AND `rfic_code` = ? AND `rfic_sub_code` = ?";
            }

            // Positions 1 to 15 mirror the insert binding exactly, including the
            // Boolean-to-integer and Price-splitting rules.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final CartItem entity) {
                statement.bindString(1, entity.getRecordLocator());
                statement.bindString(2, entity.getFlightId());
                statement.bindString(3, entity.getPassengerId());
                statement.bindString(4, entity.getType());
                statement.bindString(5, entity.getRficCode());
                statement.bindString(6, entity.getRficSubcode());
                statement.bindString(7, entity.getCommercialName());
                // Same tri-state mapping as the insert: true gives 1, false gives 0, and null
                // gives NULL.
                final Integer _tmp;
                if (entity.getRefundIndicator() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getRefundIndicator() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, _tmp);
                }
                if (entity.getMisc() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getMisc());
                }
                final Price _tmpBasePrice = entity.getOriginalBasePrice();
                if (_tmpBasePrice != null) {
                    statement.bindDouble(10, _tmpBasePrice.getValue());
                    statement.bindString(11, _tmpBasePrice.getCurrency());
                } else {
                    statement.bindNull(10);
                    statement.bindNull(11);
                }
                final Price _tmpTotalTaxes = entity.getTotalTaxes();
                if (_tmpTotalTaxes != null) {
                    statement.bindDouble(12, _tmpTotalTaxes.getValue());
                    statement.bindString(13, _tmpTotalTaxes.getCurrency());
                } else {
                    statement.bindNull(12);
                    statement.bindNull(13);
                }
                final Price _tmpTotalPrice = entity.getTotalPrice();
                if (_tmpTotalPrice != null) {
                    statement.bindDouble(14, _tmpTotalPrice.getValue());
                    statement.bindString(15, _tmpTotalPrice.getCurrency());
                } else {
                    statement.bindNull(14);
                    statement.bindNull(15);
                }
                // The WHERE values come from the same entity as the SET values, so the five
                // matching columns can't be changed through update; altering one of them on the
                // entity makes the WHERE match no row.
                statement.bindString(16, entity.getRecordLocator());
                statement.bindString(17, entity.getPassengerId());
                statement.bindString(18, entity.getFlightId());
                statement.bindString(19, entity.getRficCode());
                statement.bindString(20, entity.getRficSubcode());
            }
        };
        // Room's shared statement holds one compiled statement and reuses it across calls instead
        // of recompiling the SQL each time.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // No WHERE clause, so every cart row of every record locator is deleted.
                final String _query = "DELETE FROM cart";
                return _query;
            }
        };
    }

    // Returns an empty list because every column here is mapped by hand as text, integer or real,
    // so no type converter classes are needed.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Emits the full list of cart rows for one record locator, each joined to its passenger and
    // flight, and emits again after any change to the three observed tables.
    @Override
    public Flowable<List<CartItemDetails>> getCartItemDetails(final String recordLocator) {
        // Inner join of three tables, each limited to the same record locator; a cart row with no
        // matching passenger or flight row is left out. Rows are ordered by passenger id and then
        // by cart type, so one passenger's items come out together.
        final String _sql = "SELECT cart.*, passenger.given_name, passenger.surname, passenger.program_id, passenger.membership_id, passenger.tier, flight.departure_port_code, flight.departure_port_name, flight.departure_date, flight.departure_timezone, flight.departure_terminal, flight.arrival_port_code, flight.arrival_port_name, flight.arrival_date, flight.arrival_timezone, flight.arrival_terminal FROM cart, passenger, flight WHERE cart.record_locator = ? AND passenger.record_locator = ? AND cart.passenger_id = passenger.id AND flight.record_locator = ? AND cart.flight_id = flight.flight_id ORDER BY passenger.id, cart.type";
        // Acquires a pooled query with three argument slots; the same recordLocator fills all
        // three, one for each table's filter.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindString(_argIndex, recordLocator);
        _argIndex = 2;
        _statement.bindString(_argIndex, recordLocator);
        _argIndex = 3;
        _statement.bindString(_argIndex, recordLocator);
        // The `true` flag runs the callable inside a transaction, and the table-name array lists
        // the tables whose invalidation re-runs the query and emits a new list.
        return RxRoom.createFlowable(__db, true, new String[] {"cart","passenger","flight"}, new Callable<List<CartItemDetails>>() {
            @Override
            @NonNull
            public List<CartItemDetails> call() throws Exception {
                // The explicit transaction gives one consistent snapshot across the three joined
                // tables while the cursor is read.
                __db.beginTransaction();
                try {
                    // Runs the bound query without cancellation support; the cursor must be closed
                    // in the finally block below before the transaction ends.
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // Column indexes are looked up by name once per run, not per row;
                        // getColumnIndexOrThrow throws if the SELECT list ever stops returning a
                        // column. cart.* shares no column name with the other selected columns, so
                        // each lookup is unambiguous.
                        final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
                        final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
                        final int _cursorIndexOfPassengerId = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_id");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfRficCode = CursorUtil.getColumnIndexOrThrow(_cursor, "rfic_code");
                        final int _cursorIndexOfRficSubcode = CursorUtil.getColumnIndexOrThrow(_cursor, "rfic_sub_code");
                        final int _cursorIndexOfCommercialName = CursorUtil.getColumnIndexOrThrow(_cursor, "commercial_name");
                        final int _cursorIndexOfRefundIndicator = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_indicator");
                        final int _cursorIndexOfMisc = CursorUtil.getColumnIndexOrThrow(_cursor, "misc");
                        final int _cursorIndexOfBasePriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "base_price_value");
                        final int _cursorIndexOfBasePriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "base_price_currency");
                        final int _cursorIndexOfTotalTaxesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "total_taxes_value");
                        final int _cursorIndexOfTotalTaxesCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "total_taxes_currency");
                        final int _cursorIndexOfTotalPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "total_price_value");
                        final int _cursorIndexOfTotalPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "total_price_currency");
                        final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "given_name");
                        final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
                        final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
                        final int _cursorIndexOfMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_id");
                        final int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
                        final int _cursorIndexOfDepartureAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_port_code");
                        final int _cursorIndexOfDepartureAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_port_name");
                        final int _cursorIndexOfDepartureDate = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_date");
                        final int _cursorIndexOfDepartureTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_timezone");
                        final int _cursorIndexOfDepartureTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_terminal");
                        final int _cursorIndexOfArrivalAirportCode = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_port_code");
                        final int _cursorIndexOfArrivalAirportName = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_port_name");
                        final int _cursorIndexOfArrivalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_date");
                        final int _cursorIndexOfArrivalTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_timezone");
                        final int _cursorIndexOfArrivalTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_terminal");
                        // Pre-sizes the list to the cursor's row count, so no reallocation occurs
                        // while rows are appended.
                        final List<CartItemDetails> _result = new ArrayList<CartItemDetails>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            // Passenger names are read as nullable text, so a NULL column yields
                            // null rather than a string.
                            final String _tmpGivenName;
                            if (_cursor.isNull(_cursorIndexOfGivenName)) {
                                _tmpGivenName = null;
                            } else {
                                _tmpGivenName = _cursor.getString(_cursorIndexOfGivenName);
                            }
                            final String _tmpSurname;
                            if (_cursor.isNull(_cursorIndexOfSurname)) {
                                _tmpSurname = null;
                            } else {
                                _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
                            }
                            final CartItem _tmpCartItem_1;
                            // The cart item is null only when all 15 cart columns are NULL; if
                            // even one is set, the item is built and the other text columns are
                            // read directly.
                            if (_cursor.isNull(_cursorIndexOfRecordLocator) && _cursor.isNull(_cursorIndexOfFlightId) && _cursor.isNull(_cursorIndexOfPassengerId) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfRficCode) && _cursor.isNull(_cursorIndexOfRficSubcode) && _cursor.isNull(_cursorIndexOfCommercialName) && _cursor.isNull(_cursorIndexOfRefundIndicator) && _cursor.isNull(_cursorIndexOfMisc) && _cursor.isNull(_cursorIndexOfBasePriceValue) && _cursor.isNull(_cursorIndexOfBasePriceCurrency) && _cursor.isNull(_cursorIndexOfTotalTaxesValue) && _cursor.isNull(_cursorIndexOfTotalTaxesCurrency) && _cursor.isNull(_cursorIndexOfTotalPriceValue) && _cursor.isNull(_cursorIndexOfTotalPriceCurrency)) {
                                _tmpCartItem_1 = null;
                            } else {
                                // Columns 1 to 7 of the cart row are read with getString and no
                                // null check, matching the insert, which always binds them as
                                // strings.
                                final String _tmpRecordLocator;
                                _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                                final String _tmpFlightId;
                                _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
                                final String _tmpPassengerId;
                                _tmpPassengerId = _cursor.getString(_cursorIndexOfPassengerId);
                                final String _tmpType;
                                _tmpType = _cursor.getString(_cursorIndexOfType);
                                final String _tmpRficCode;
                                _tmpRficCode = _cursor.getString(_cursorIndexOfRficCode);
                                final String _tmpRficSubcode;
                                _tmpRficSubcode = _cursor.getString(_cursorIndexOfRficSubcode);
                                final String _tmpCommercialName;
                                _tmpCommercialName = _cursor.getString(_cursorIndexOfCommercialName);
                                // Turns the stored integer back into a nullable Boolean: NULL
                                // gives null, 0 gives false, and any other number gives true (for
                                // example 2 gives true).
                                final Boolean _tmpRefundIndicator;
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfRefundIndicator)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfRefundIndicator);
                                }
                                if (_tmp == null) {
                                    _tmpRefundIndicator = null;
                                } else {
                                    _tmpRefundIndicator = _tmp != 0;
                                }
                                final String _tmpMisc;
                                if (_cursor.isNull(_cursorIndexOfMisc)) {
                                    _tmpMisc = null;
                                } else {
                                    _tmpMisc = _cursor.getString(_cursorIndexOfMisc);
                                }
                                // A Price is rebuilt unless both its columns are NULL, so a row
                                // with only a currency still yields a Price object.
                                final Price _tmpBasePrice;
                                if (_cursor.isNull(_cursorIndexOfBasePriceValue) && _cursor.isNull(_cursorIndexOfBasePriceCurrency)) {
                                    _tmpBasePrice = null;
                                } else {
                                    // The amount is read with getFloat, so it comes back at float
                                    // precision, though it was written with bindDouble.
                                    final float _tmpAmount;
                                    _tmpAmount = _cursor.getFloat(_cursorIndexOfBasePriceValue);
                                    final String _tmpCurrency;
                                    _tmpCurrency = _cursor.getString(_cursorIndexOfBasePriceCurrency);
                                    _tmpBasePrice = new Price(_tmpAmount,_tmpCurrency);
                                }
                                final Price _tmpTotalTaxes;
                                if (_cursor.isNull(_cursorIndexOfTotalTaxesValue) && _cursor.isNull(_cursorIndexOfTotalTaxesCurrency)) {
                                    _tmpTotalTaxes = null;
                                } else {
                                    final float _tmpAmount_1;
                                    _tmpAmount_1 = _cursor.getFloat(_cursorIndexOfTotalTaxesValue);
                                    final String _tmpCurrency_1;
                                    _tmpCurrency_1 = _cursor.getString(_cursorIndexOfTotalTaxesCurrency);
                                    _tmpTotalTaxes = new Price(_tmpAmount_1,_tmpCurrency_1);
                                }
                                final Price _tmpTotalPrice;
                                if (_cursor.isNull(_cursorIndexOfTotalPriceValue) && _cursor.isNull(_cursorIndexOfTotalPriceCurrency)) {
                                    _tmpTotalPrice = null;
                                } else {
                                    final float _tmpAmount_2;
                                    _tmpAmount_2 = _cursor.getFloat(_cursorIndexOfTotalPriceValue);
                                    final String _tmpCurrency_2;
                                    _tmpCurrency_2 = _cursor.getString(_cursorIndexOfTotalPriceCurrency);
                                    _tmpTotalPrice = new Price(_tmpAmount_2,_tmpCurrency_2);
                                }
                                _tmpCartItem_1 = new CartItem(_tmpRecordLocator,_tmpFlightId,_tmpPassengerId,_tmpType,_tmpRficCode,_tmpRficSubcode,_tmpCommercialName,_tmpBasePrice,_tmpTotalTaxes,_tmpTotalPrice,_tmpRefundIndicator,_tmpMisc);
                            }
                            // Loyalty is null only when program_id, membership_id and tier are all
                            // NULL; otherwise each of the three fields stays individually
                            // nullable.
                            final Passenger.Loyalty _tmpLoyalty_1;
                            if (_cursor.isNull(_cursorIndexOfProgramId) && _cursor.isNull(_cursorIndexOfMembershipId) && _cursor.isNull(_cursorIndexOfTier)) {
                                _tmpLoyalty_1 = null;
                            } else {
                                final String _tmpProgramId;
                                if (_cursor.isNull(_cursorIndexOfProgramId)) {
                                    _tmpProgramId = null;
                                } else {
                                    _tmpProgramId = _cursor.getString(_cursorIndexOfProgramId);
                                }
                                final String _tmpMembershipId;
                                if (_cursor.isNull(_cursorIndexOfMembershipId)) {
                                    _tmpMembershipId = null;
                                } else {
                                    _tmpMembershipId = _cursor.getString(_cursorIndexOfMembershipId);
                                }
                                final String _tmpTier;
                                if (_cursor.isNull(_cursorIndexOfTier)) {
                                    _tmpTier = null;
                                } else {
                                    _tmpTier = _cursor.getString(_cursorIndexOfTier);
                                }
                                _tmpLoyalty_1 = new Passenger.Loyalty(_tmpProgramId,_tmpMembershipId,_tmpTier);
                            }
                            // The departure schedule is null only when all five departure columns
                            // are NULL. For example, a date with no port code or name gives a
                            // Schedule whose airport is null.
                            final Flight.Schedule _tmpDeparture;
                            if (_cursor.isNull(_cursorIndexOfDepartureDate) && _cursor.isNull(_cursorIndexOfDepartureTimezone) && _cursor.isNull(_cursorIndexOfDepartureTerminal) && _cursor.isNull(_cursorIndexOfDepartureAirportCode) && _cursor.isNull(_cursorIndexOfDepartureAirportName)) {
                                _tmpDeparture = null;
                            } else {
                                final String _tmpDate;
                                if (_cursor.isNull(_cursorIndexOfDepartureDate)) {
                                    _tmpDate = null;
                                } else {
                                    _tmpDate = _cursor.getString(_cursorIndexOfDepartureDate);
                                }
                                final String _tmpTimezone;
                                if (_cursor.isNull(_cursorIndexOfDepartureTimezone)) {
                                    _tmpTimezone = null;
                                } else {
                                    _tmpTimezone = _cursor.getString(_cursorIndexOfDepartureTimezone);
                                }
                                final String _tmpTerminal;
                                if (_cursor.isNull(_cursorIndexOfDepartureTerminal)) {
                                    _tmpTerminal = null;
                                } else {
                                    _tmpTerminal = _cursor.getString(_cursorIndexOfDepartureTerminal);
                                }
                                // The airport pair is built if either the code or the name is
                                // present, so a code with no name gives a pair with a null name.
                                final CodeNamePair _tmpAirport;
                                if (_cursor.isNull(_cursorIndexOfDepartureAirportCode) && _cursor.isNull(_cursorIndexOfDepartureAirportName)) {
                                    _tmpAirport = null;
                                } else {
                                    final String _tmpCode;
                                    if (_cursor.isNull(_cursorIndexOfDepartureAirportCode)) {
                                        _tmpCode = null;
                                    } else {
                                        _tmpCode = _cursor.getString(_cursorIndexOfDepartureAirportCode);
                                    }
                                    final String _tmpName;
                                    if (_cursor.isNull(_cursorIndexOfDepartureAirportName)) {
                                        _tmpName = null;
                                    } else {
                                        _tmpName = _cursor.getString(_cursorIndexOfDepartureAirportName);
                                    }
                                    _tmpAirport = new CodeNamePair(_tmpCode,_tmpName);
                                }
                                _tmpDeparture = new Flight.Schedule(_tmpAirport,_tmpDate,_tmpTimezone,_tmpTerminal);
                            }
                            // The arrival schedule follows the same all-NULL rule as the
                            // departure, using the five arrival columns.
                            final Flight.Schedule _tmpArrival;
                            if (_cursor.isNull(_cursorIndexOfArrivalDate) && _cursor.isNull(_cursorIndexOfArrivalTimezone) && _cursor.isNull(_cursorIndexOfArrivalTerminal) && _cursor.isNull(_cursorIndexOfArrivalAirportCode) && _cursor.isNull(_cursorIndexOfArrivalAirportName)) {
                                _tmpArrival = null;
                            } else {
                                final String _tmpDate_1;
                                if (_cursor.isNull(_cursorIndexOfArrivalDate)) {
                                    _tmpDate_1 = null;
                                } else {
                                    _tmpDate_1 = _cursor.getString(_cursorIndexOfArrivalDate);
                                }
                                final String _tmpTimezone_1;
                                if (_cursor.isNull(_cursorIndexOfArrivalTimezone)) {
                                    _tmpTimezone_1 = null;
                                } else {
                                    _tmpTimezone_1 = _cursor.getString(_cursorIndexOfArrivalTimezone);
                                }
                                final String _tmpTerminal_1;
                                if (_cursor.isNull(_cursorIndexOfArrivalTerminal)) {
                                    _tmpTerminal_1 = null;
                                } else {
                                    _tmpTerminal_1 = _cursor.getString(_cursorIndexOfArrivalTerminal);
                                }
                                final CodeNamePair _tmpAirport_1;
                                if (_cursor.isNull(_cursorIndexOfArrivalAirportCode) && _cursor.isNull(_cursorIndexOfArrivalAirportName)) {
                                    _tmpAirport_1 = null;
                                } else {
                                    final String _tmpCode_1;
                                    if (_cursor.isNull(_cursorIndexOfArrivalAirportCode)) {
                                        _tmpCode_1 = null;
                                    } else {
                                        _tmpCode_1 = _cursor.getString(_cursorIndexOfArrivalAirportCode);
                                    }
                                    final String _tmpName_1;
                                    if (_cursor.isNull(_cursorIndexOfArrivalAirportName)) {
                                        _tmpName_1 = null;
                                    } else {
                                        _tmpName_1 = _cursor.getString(_cursorIndexOfArrivalAirportName);
                                    }
                                    _tmpAirport_1 = new CodeNamePair(_tmpCode_1,_tmpName_1);
                                }
                                _tmpArrival = new Flight.Schedule(_tmpAirport_1,_tmpDate_1,_tmpTimezone_1,_tmpTerminal_1);
                            }
                            // Combines the pieces; any of the cart item, loyalty, departure or
                            // arrival may be null under the rules above.
                            final CartItemDetails _item = new CartItemDetails(_tmpCartItem_1,_tmpGivenName,_tmpSurname,_tmpLoyalty_1,_tmpDeparture,_tmpArrival);
                            _result.add(_item);
                        }
                        // Marks the read-only transaction successful before returning, so
                        // endTransaction commits rather than rolls back.
                        __db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // Closes the cursor on both the normal and the exception path, before the
                        // outer finally ends the transaction.
                        _cursor.close();
                    }
                } finally {
                    // Runs even if reading throws; the transaction then ends without the
                    // successful mark and is rolled back.
                    __db.endTransaction();
                }
            }

            // The pooled query is released only when this callable is garbage-collected, because
            // the Flowable can re-run it on each table change for as long as it is subscribed.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

}
