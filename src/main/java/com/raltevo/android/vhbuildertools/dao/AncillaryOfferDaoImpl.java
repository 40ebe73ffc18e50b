/*
 * Stores and reads ancillary offers in the ancillary_offer SQLite table through Room. The
 * constructor builds three reusable statements against one RoomDatabase: an insert that skips
 * conflicting rows, an update keyed on six columns, and a delete of every row. The delete, insert
 * and update methods each assert they are not inside a suspending transaction and then run in
 * their own transaction. The read returns a Flowable that re-runs its SELECT whenever the table is
 * invalidated, rebuilding nested carrier and price objects from paired columns.
 * replaceAncillaryOffers wraps the inherited logic in one transaction, so its steps commit or roll
 * back together.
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

import com.raltevo.android.vhbuildertools.model.AncillaryOffer;
import com.raltevo.android.vhbuildertools.model.CodeNamePair;
import com.raltevo.android.vhbuildertools.model.Price;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AncillaryOfferDaoImpl extends AncillaryOfferDao {
    // Shared by every statement and query below; all transaction begin/end calls go through this
    // instance.
    private final RoomDatabase database;

    // Writes with INSERT OR IGNORE, so a row that would violate a key or constraint is skipped
    // silently instead of throwing.
    private final EntityInsertionAdapter<AncillaryOffer> insertAdapter;

    // Serves only the update path here; its statement binds 26 parameters, the last six being the
    // row key.
    private final EntityDeletionOrUpdateAdapter<AncillaryOffer> deleteOrUpdateAdapter;

    // One compiled DELETE reused across calls via acquire/release instead of being prepared each
    // time.
    private final SharedSQLiteStatement clearStatement;

    public AncillaryOfferDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<AncillaryOffer>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // The column order in this list fixes the parameter indexes used in bind; there
                // are 20 columns and 20 placeholders, and both must change together.
                return "INSERT OR IGNORE INTO `ancillary_offer` (`record_locator`,`passenger_id`,`type`,`board_point`,`off_point`,`rfic_code`,`rfic_sub_code`,`commercial_name`,`vendor`,`group_code`,`segment_indicator`,`refund_indicator`,`owning_carrier_code`,`owning_carrier_name`,`base_price_value`,`base_price_currency`,`total_taxes_value`,`total_taxes_currency`,`total_price_value`,`total_price_currency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final AncillaryOffer entity) {
                // The first eight values are bound with bindString and no null check, so these
                // getters must return non-null for an insert to succeed.
                statement.bindString(1, entity.getRecordLocator());
                statement.bindString(2, entity.getPassengerId());
                statement.bindString(3, entity.getType());
                statement.bindString(4, entity.getBoardPoint());
                statement.bindString(5, entity.getOffPoint());
                statement.bindString(6, entity.getRficCode());
                statement.bindString(7, entity.getRficSubcode());
                statement.bindString(8, entity.getCommercialName());
                if (entity.getVendor() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getVendor());
                }
                if (entity.getGroupCode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getGroupCode());
                }
                if (entity.getSegmentIndicator() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getSegmentIndicator());
                }
                // The Boolean is stored as an integer with three states kept apart: true becomes
                // 1, false becomes 0, and null becomes SQL NULL.
                final Integer _tmp;
                if (entity.getRefundIndicator() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getRefundIndicator() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp);
                }
                // The carrier is flattened into two columns; a null carrier and a carrier whose
                // code and name are both null write the same two NULLs, and both read back as a
                // null carrier.
                final CodeNamePair _tmpOwningCarrier = entity.getOwningCarrier();
                if (_tmpOwningCarrier != null) {
                    if (_tmpOwningCarrier.getCode() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmpOwningCarrier.getCode());
                    }
                    if (_tmpOwningCarrier.getName() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmpOwningCarrier.getName());
                    }
                } else {
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
                // The amount is bound as a double, but the currency uses bindString with no null
                // check, so any present Price must carry a currency.
                final Price _tmpOriginalBasePrice = entity.getOriginalBasePrice();
                if (_tmpOriginalBasePrice != null) {
                    statement.bindDouble(15, _tmpOriginalBasePrice.getValue());
                    statement.bindString(16, _tmpOriginalBasePrice.getCurrency());
                } else {
                    statement.bindNull(15);
                    statement.bindNull(16);
                }
                final Price _tmpTotalTaxes = entity.getTotalTaxes();
                if (_tmpTotalTaxes != null) {
                    statement.bindDouble(17, _tmpTotalTaxes.getValue());
                    statement.bindString(18, _tmpTotalTaxes.getCurrency());
                } else {
                    statement.bindNull(17);
                    statement.bindNull(18);
                }
                final Price _tmpTotalPrice = entity.getTotalPrice();
                if (_tmpTotalPrice != null) {
                    statement.bindDouble(19, _tmpTotalPrice.getValue());
                    statement.bindString(20, _tmpTotalPrice.getCurrency());
                } else {
                    statement.bindNull(19);
                    statement.bindNull(20);
                }
            }
        };
        deleteOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<AncillaryOffer>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // The SET list rewrites the key columns too, bound from the same entity, so the
                // key never changes; when no row matches the six-column WHERE, nothing is updated
                // and no error is raised.
                return "UPDATE OR ABORT `ancillary_offer` SET `record_locator` = ?,`passenger_id` = ?,`type` = ?,`board_point` = ?,`off_point` = ?,`rfic_code` = ?,`rfic_sub_code` = ?,`commercial_name` = ?,`vendor` = ?,`group_code` = ?,`segment_indicator` = ?,`refund_indicator` = ?,`owning_carrier_code` = ?,`owning_carrier_name` = ?,`base_price_value` = ?,`base_price_currency` = ?,`total_taxes_value` = ?,`total_taxes_currency` = ?,`total_price_value` = ?,`total_price_currency` = ? WHERE `record_locator` = ? AND `passenger_id` = ? AND `board_point` = ? AND `off_point` = ? AND `rfic_code` = ? AND `rfic_sub_code` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final AncillaryOffer entity) {
                // Parameters 1 to 20 mirror the insert binding exactly and must be kept in step
                // with it if a column is added or reordered.
                statement.bindString(1, entity.getRecordLocator());
                statement.bindString(2, entity.getPassengerId());
                statement.bindString(3, entity.getType());
                statement.bindString(4, entity.getBoardPoint());
                statement.bindString(5, entity.getOffPoint());
                statement.bindString(6, entity.getRficCode());
                statement.bindString(7, entity.getRficSubcode());
                statement.bindString(8, entity.getCommercialName());
                if (entity.getVendor() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getVendor());
                }
                if (entity.getGroupCode() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getGroupCode());
                }
                if (entity.getSegmentIndicator() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getSegmentIndicator());
                }
                final Integer _tmp;
                if (entity.getRefundIndicator() == null) {
                    _tmp = null;
                } else {
                    _tmp = entity.getRefundIndicator() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindLong(12, _tmp);
                }
                final CodeNamePair _tmpOwningCarrier = entity.getOwningCarrier();
                if (_tmpOwningCarrier != null) {
                    if (_tmpOwningCarrier.getCode() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmpOwningCarrier.getCode());
                    }
                    if (_tmpOwningCarrier.getName() == null) {
                        statement.bindNull(14);
                    } else {
                        statement.bindString(14, _tmpOwningCarrier.getName());
                    }
                } else {
                    statement.bindNull(13);
                    statement.bindNull(14);
                }
                // Here too a present Price needs a non-null currency; the amount written as a
                // double is later read back with getFloat.
                final Price _tmpOriginalBasePrice = entity.getOriginalBasePrice();
                if (_tmpOriginalBasePrice != null) {
                    statement.bindDouble(15, _tmpOriginalBasePrice.getValue());
                    statement.bindString(16, _tmpOriginalBasePrice.getCurrency());
                } else {
                    statement.bindNull(15);
                    statement.bindNull(16);
                }
                final Price _tmpTotalTaxes = entity.getTotalTaxes();
                if (_tmpTotalTaxes != null) {
                    statement.bindDouble(17, _tmpTotalTaxes.getValue());
                    statement.bindString(18, _tmpTotalTaxes.getCurrency());
                } else {
                    statement.bindNull(17);
                    statement.bindNull(18);
                }
                final Price _tmpTotalPrice = entity.getTotalPrice();
                if (_tmpTotalPrice != null) {
                    statement.bindDouble(19, _tmpTotalPrice.getValue());
                    statement.bindString(20, _tmpTotalPrice.getCurrency());
                } else {
                    statement.bindNull(19);
                    statement.bindNull(20);
                }
                // Primary key columns for the WHERE clause
                statement.bindString(21, entity.getRecordLocator());
                // These six key values must match the WHERE column order in the query above:
                // record locator, passenger, board point, off point, RFIC code, then sub code.
                statement.bindString(22, entity.getPassengerId());
                statement.bindString(23, entity.getBoardPoint());
                statement.bindString(24, entity.getOffPoint());
                statement.bindString(25, entity.getRficCode());
                statement.bindString(26, entity.getRficSubcode());
            }
        };
        // Removes every row regardless of record locator, so it clears offers for all bookings at
        // once.
        clearStatement = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM ancillary_offer";
            }
        };
    }

    // Empty because the Boolean and the nested carrier and price values are converted inline in
    // the bind and read code, not through type converters.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    protected void deleteAllAncillaryOffers() {
        // Room check that fails if this blocking call is made while a suspending transaction is
        // open on the database.
        database.assertNotSuspendingTransaction();
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it goes back for reuse even when beginTransaction or the delete throws.
        final SupportSQLiteStatement stmt = clearStatement.acquire();
        try {
            database.beginTransaction();
            try {
                // The count of deleted rows is discarded, so callers cannot tell an empty table
                // from a full one.
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            clearStatement.release(stmt);
        }
    }

    @Override
    protected long insertAncillaryOffer(final AncillaryOffer ancillaryOffer) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the new row ID, or -1 when the IGNORE conflict rule skipped the row, for
            // example when an offer with the same key is already stored.
            final long _result = insertAdapter.insertAndReturnId(ancillaryOffer);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flowable<List<AncillaryOffer>> getAncillaryOffers(final String recordLocator) {
        // Rows are sorted as text by passenger ID and then by type, so "10" sorts before "9".
        final String _sql = "SELECT * FROM ancillary_offer WHERE record_locator = ? ORDER BY passenger_id, type";
        // The query holds one bound argument and stays acquired for the whole life of the
        // Flowable; it is released only in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, recordLocator);
        // Re-emits the query result whenever the ancillary_offer table changes
        return RxRoom.createFlowable(database, true, new String[]{"ancillary_offer"}, new Callable<List<AncillaryOffer>>() {
            @Override
            @NonNull
            public List<AncillaryOffer> call() throws Exception {
                // Together with the true flag passed to createFlowable, this transaction makes
                // each emission read the table as one consistent snapshot.
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        // Column indexes are looked up once by name before the loop; a renamed or
                        // missing column makes getColumnIndexOrThrow fail before any row is read.
                        final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
                        final int _cursorIndexOfPassengerId = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_id");
                        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfBoardPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "board_point");
                        final int _cursorIndexOfOffPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "off_point");
                        final int _cursorIndexOfRficCode = CursorUtil.getColumnIndexOrThrow(_cursor, "rfic_code");
                        final int _cursorIndexOfRficSubcode = CursorUtil.getColumnIndexOrThrow(_cursor, "rfic_sub_code");
                        final int _cursorIndexOfCommercialName = CursorUtil.getColumnIndexOrThrow(_cursor, "commercial_name");
                        final int _cursorIndexOfVendor = CursorUtil.getColumnIndexOrThrow(_cursor, "vendor");
                        final int _cursorIndexOfGroupCode = CursorUtil.getColumnIndexOrThrow(_cursor, "group_code");
                        final int _cursorIndexOfSegmentIndicator = CursorUtil.getColumnIndexOrThrow(_cursor, "segment_indicator");
                        final int _cursorIndexOfRefundIndicator = CursorUtil.getColumnIndexOrThrow(_cursor, "refund_indicator");
                        final int _cursorIndexOfOwningCarrierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "owning_carrier_code");
                        final int _cursorIndexOfOwningCarrierName = CursorUtil.getColumnIndexOrThrow(_cursor, "owning_carrier_name");
                        final int _cursorIndexOfBasePriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "base_price_value");
                        final int _cursorIndexOfBasePriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "base_price_currency");
                        final int _cursorIndexOfTotalTaxesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "total_taxes_value");
                        final int _cursorIndexOfTotalTaxesCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "total_taxes_currency");
                        final int _cursorIndexOfTotalPriceValue = CursorUtil.getColumnIndexOrThrow(_cursor, "total_price_value");
                        final int _cursorIndexOfTotalPriceCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "total_price_currency");
                        // Presized to the cursor's row count, so a table with no matching rows
                        // yields an empty list, not null.
                        final List<AncillaryOffer> _result = new ArrayList<AncillaryOffer>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final String _tmpRecordLocator;
                            // The eight key and text columns are read without null checks,
                            // matching the write side, which always binds them as strings.
                            _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                            final String _tmpPassengerId;
                            _tmpPassengerId = _cursor.getString(_cursorIndexOfPassengerId);
                            final String _tmpType;
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                            final String _tmpBoardPoint;
                            _tmpBoardPoint = _cursor.getString(_cursorIndexOfBoardPoint);
                            final String _tmpOffPoint;
                            _tmpOffPoint = _cursor.getString(_cursorIndexOfOffPoint);
                            final String _tmpRficCode;
                            _tmpRficCode = _cursor.getString(_cursorIndexOfRficCode);
                            final String _tmpRficSubcode;
                            _tmpRficSubcode = _cursor.getString(_cursorIndexOfRficSubcode);
                            final String _tmpCommercialName;
                            _tmpCommercialName = _cursor.getString(_cursorIndexOfCommercialName);
                            final String _tmpVendor;
                            if (_cursor.isNull(_cursorIndexOfVendor)) {
                                _tmpVendor = null;
                            } else {
                                _tmpVendor = _cursor.getString(_cursorIndexOfVendor);
                            }
                            final String _tmpGroupCode;
                            if (_cursor.isNull(_cursorIndexOfGroupCode)) {
                                _tmpGroupCode = null;
                            } else {
                                _tmpGroupCode = _cursor.getString(_cursorIndexOfGroupCode);
                            }
                            final String _tmpSegmentIndicator;
                            if (_cursor.isNull(_cursorIndexOfSegmentIndicator)) {
                                _tmpSegmentIndicator = null;
                            } else {
                                _tmpSegmentIndicator = _cursor.getString(_cursorIndexOfSegmentIndicator);
                            }
                            // Any non-zero integer decodes as true, for example 2 gives true, 0
                            // gives false, and NULL gives null.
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
                            final CodeNamePair _tmpOwningCarrier;
                            // The carrier is rebuilt whenever either column is non-null, so a
                            // stored code with a NULL name yields a CodeNamePair with that code
                            // and a null name.
                            if (_cursor.isNull(_cursorIndexOfOwningCarrierCode) && _cursor.isNull(_cursorIndexOfOwningCarrierName)) {
                                _tmpOwningCarrier = null;
                            } else {
                                final String _tmpCode;
                                if (_cursor.isNull(_cursorIndexOfOwningCarrierCode)) {
                                    _tmpCode = null;
                                } else {
                                    _tmpCode = _cursor.getString(_cursorIndexOfOwningCarrierCode);
                                }
                                final String _tmpName;
                                if (_cursor.isNull(_cursorIndexOfOwningCarrierName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfOwningCarrierName);
                                }
                                _tmpOwningCarrier = new CodeNamePair(_tmpCode, _tmpName);
                            }
                            final Price _tmpOriginalBasePrice;
                            // A Price is rebuilt if either its amount or currency column is set;
                            // the amount is read with getFloat, so a stored double such as 19.99
                            // comes back as the nearest float.
                            if (_cursor.isNull(_cursorIndexOfBasePriceValue) && _cursor.isNull(_cursorIndexOfBasePriceCurrency)) {
                                _tmpOriginalBasePrice = null;
                            } else {
                                final float _tmpAmount;
                                _tmpAmount = _cursor.getFloat(_cursorIndexOfBasePriceValue);
                                final String _tmpCurrency;
                                _tmpCurrency = _cursor.getString(_cursorIndexOfBasePriceCurrency);
                                _tmpOriginalBasePrice = new Price(_tmpAmount, _tmpCurrency);
                            }
                            final Price _tmpTotalTaxes;
                            if (_cursor.isNull(_cursorIndexOfTotalTaxesValue) && _cursor.isNull(_cursorIndexOfTotalTaxesCurrency)) {
                                _tmpTotalTaxes = null;
                            } else {
                                final float _tmpAmount_1;
                                _tmpAmount_1 = _cursor.getFloat(_cursorIndexOfTotalTaxesValue);
                                final String _tmpCurrency_1;
                                _tmpCurrency_1 = _cursor.getString(_cursorIndexOfTotalTaxesCurrency);
                                _tmpTotalTaxes = new Price(_tmpAmount_1, _tmpCurrency_1);
                            }
                            final Price _tmpTotalPrice;
                            if (_cursor.isNull(_cursorIndexOfTotalPriceValue) && _cursor.isNull(_cursorIndexOfTotalPriceCurrency)) {
                                _tmpTotalPrice = null;
                            } else {
                                final float _tmpAmount_2;
                                _tmpAmount_2 = _cursor.getFloat(_cursorIndexOfTotalPriceValue);
                                final String _tmpCurrency_2;
                                _tmpCurrency_2 = _cursor.getString(_cursorIndexOfTotalPriceCurrency);
                                _tmpTotalPrice = new Price(_tmpAmount_2, _tmpCurrency_2);
                            }
                            final AncillaryOffer _item;
                            // The constructor's argument order differs from the column order: the
                            // carrier comes right after the commercial name, and the refund
                            // indicator comes last.
                            _item = new AncillaryOffer(_tmpRecordLocator, _tmpPassengerId, _tmpType, _tmpBoardPoint, _tmpOffPoint, _tmpRficCode, _tmpRficSubcode, _tmpCommercialName, _tmpOwningCarrier, _tmpVendor, _tmpGroupCode, _tmpSegmentIndicator, _tmpOriginalBasePrice, _tmpTotalTaxes, _tmpTotalPrice, _tmpRefundIndicator);
                            _result.add(_item);
                        }
                        // Marked successful only after every row is mapped; an exception while
                        // mapping skips this, and endTransaction then rolls back the read
                        // transaction.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        // The cursor is closed before the transaction ends because the inner
                        // finally runs before the outer one.
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            // Releases the shared query only when the callable is garbage-collected, so the bound
            // statement lives as long as any subscriber holds the Flowable.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    protected void updateAncillaryOffer(final AncillaryOffer ancillaryOffer) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The count of updated rows is discarded, so updating an offer that is not stored
            // passes silently.
            deleteOrUpdateAdapter.handle(ancillaryOffer);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void replaceAncillaryOffers(final List<AncillaryOffer> ancillaryOffers) {
        database.beginTransaction();
        try {
            super.replaceAncillaryOffers(ancillaryOffers);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
