/*
 * Stores, updates, clears and reads sale records in a Room SQLite database, and attaches each
 * sale's travel periods from the `sale_travel_period` table. The constructor builds three reusable
 * write helpers: an insert that skips conflicting rows, an update keyed on `sale_id`, and a
 * delete-all statement. Every write runs in its own transaction, and `saveSales` wraps the
 * superclass logic in one outer transaction. `getAllSales` returns a lazy `Single`. When
 * subscribed, it reads the sale rows and then calls the private fetch helper, which fills a map
 * keyed by `sale_id` that both cursor passes share.
 */
package com.raltevo.android.vhbuildertools.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.android.vhbuildertools.model.SaleInfo;
import com.raltevo.android.vhbuildertools.model.SaleItem;
import com.raltevo.android.vhbuildertools.model.TravelPeriod;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Concrete data-access class for the `sale` table; every method funnels through the single
 * `RoomDatabase` it is given and that database's transaction state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SaleDao extends SaleDao2 {
  // All statements, queries and transactions below run against this one database instance.
  private final RoomDatabase __db;

  // Reusable INSERT helper; it compiles its SQL once and binds a `SaleItem` into it on each call.
  private final EntityInsertionAdapter<SaleItem> __insertionAdapterOfSaleItem;

  // Reusable helper that runs the UPDATE in its `createQuery`; each call matches one row by
  // `sale_id`.
  private final EntityDeletionOrUpdateAdapter<SaleItem> __deletionAdapterOfSaleItem;

  // Shared DELETE statement; it must be acquired before use and released afterwards so later calls
  // can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSales;

  // Only wires up the helpers; no SQL runs until a method is called.
  public SaleDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSaleItem = new EntityInsertionAdapter<SaleItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE makes a row whose `sale_id` (or any other unique constraint) already exists
        // get skipped silently instead of failing. The 27 placeholders follow the column order
        // that `bind` fills.
        return "INSERT OR IGNORE INTO `sale` (`sale_id`,`baggage`,`beverage`,`displayed_discount`,`entertain`,`food`,`refreshment`,`seat`,`cabin`,`category`,`connection`,`connection_display`,`destination`,`destination_display`,`direction`,`origin`,`origin_display`,`price_sort`,`promo_code`,`title`,`type`,`sale_start`,`sale_end`,`sale_title`,`happy_hour`,`pos_region`,`currency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Maps each `SaleItem` getter to a placeholder by position; the indexes 1–27 must stay in
      // step with the column list in `createQuery`.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SaleItem entity) {
        // Placeholder 1 is `sale_id`, the key that the update's WHERE clause and the travel-period
        // lookup both use.
        statement.bindLong(1, entity.getId());
        // Nullable Booleans are stored as INTEGER: TRUE becomes 1, FALSE becomes 0, and null
        // becomes SQL NULL, so "unknown" stays distinct from "false". The same pattern repeats for
        // placeholders 2 through 8.
        final Integer _tmp;
        if (entity.getBaggage() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getBaggage() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getBeverage() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getBeverage() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getDisplayedDiscount() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getDisplayedDiscount() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getEntertain() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getEntertain() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getFood() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getFood() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getRefreshment() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getRefreshment() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getSeat() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getSeat() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_6);
        }
        // `cabin` is bound with `bindString` without a null check, unlike `category` below. So
        // this column and the other unchecked string columns expect a value on every entity.
        statement.bindString(9, entity.getCabin());
        if (entity.getCategory() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCategory());
        }
        if (entity.getConnectionCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getConnectionCode());
        }
        if (entity.getConnectionNames() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getConnectionNames());
        }
        statement.bindString(13, entity.getDestinationCode());
        statement.bindString(14, entity.getDestinationName());
        statement.bindString(15, entity.getDirection());
        statement.bindString(16, entity.getOriginCode());
        statement.bindString(17, entity.getOriginName());
        // `price_sort` is an optional number: NULL when absent, otherwise bound as a long.
        if (entity.getPriceSort() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getPriceSort());
        }
        if (entity.getPromoCode() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPromoCode());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTitle());
        }
        statement.bindString(21, entity.getType());
        // Start and end times are stored as raw longs, with no conversion.
        statement.bindLong(22, entity.getStartTime());
        statement.bindLong(23, entity.getEndTime());
        statement.bindString(24, entity.getSaleTitle());
        // `happy_hour` is a primitive boolean here, so it is always written as 1 or 0 and never as
        // NULL.
        final int _tmp_7 = entity.getHappyHour() ? 1 : 0;
        statement.bindLong(25, _tmp_7);
        statement.bindString(26, entity.getPosRegion());
        statement.bindString(27, entity.getCurrency());
      }
    };
    this.__deletionAdapterOfSaleItem = new EntityDeletionOrUpdateAdapter<SaleItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // UPDATE OR ABORT rewrites every column, `sale_id` included, of the row whose current
        // `sale_id` matches the 28th placeholder. If the statement violates a constraint, it
        // aborts and throws.
        return "UPDATE OR ABORT `sale` SET `sale_id` = ?,`baggage` = ?,`beverage` = ?,`displayed_discount` = ?,`entertain` = ?,`food` = ?,`refreshment` = ?,`seat` = ?,`cabin` = ?,`category` = ?,`connection` = ?,`connection_display` = ?,`destination` = ?,`destination_display` = ?,`direction` = ?,`origin` = ?,`origin_display` = ?,`price_sort` = ?,`promo_code` = ?,`title` = ?,`type` = ?,`sale_start` = ?,`sale_end` = ?,`sale_title` = ?,`happy_hour` = ?,`pos_region` = ?,`currency` = ? WHERE `sale_id` = ?";
      }

      // Binds the same 27 values as the insert, then binds the id a second time for the WHERE
      // clause.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SaleItem entity) {
        statement.bindLong(1, entity.getId());
        final Integer _tmp;
        if (entity.getBaggage() == null) {
          _tmp = null;
        } else {
          _tmp = entity.getBaggage() ? 1 : 0;
        }
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Integer _tmp_1;
        if (entity.getBeverage() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = entity.getBeverage() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        final Integer _tmp_2;
        if (entity.getDisplayedDiscount() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = entity.getDisplayedDiscount() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        final Integer _tmp_3;
        if (entity.getEntertain() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getEntertain() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_3);
        }
        final Integer _tmp_4;
        if (entity.getFood() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.getFood() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.getRefreshment() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.getRefreshment() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_5);
        }
        final Integer _tmp_6;
        if (entity.getSeat() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = entity.getSeat() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_6);
        }
        statement.bindString(9, entity.getCabin());
        if (entity.getCategory() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCategory());
        }
        if (entity.getConnectionCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getConnectionCode());
        }
        if (entity.getConnectionNames() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getConnectionNames());
        }
        statement.bindString(13, entity.getDestinationCode());
        statement.bindString(14, entity.getDestinationName());
        statement.bindString(15, entity.getDirection());
        statement.bindString(16, entity.getOriginCode());
        statement.bindString(17, entity.getOriginName());
        if (entity.getPriceSort() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getPriceSort());
        }
        if (entity.getPromoCode() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getPromoCode());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getTitle());
        }
        statement.bindString(21, entity.getType());
        statement.bindLong(22, entity.getStartTime());
        statement.bindLong(23, entity.getEndTime());
        statement.bindString(24, entity.getSaleTitle());
        final int _tmp_7 = entity.getHappyHour() ? 1 : 0;
        statement.bindLong(25, _tmp_7);
        statement.bindString(26, entity.getPosRegion());
        statement.bindString(27, entity.getCurrency());
        // Placeholder 28 feeds `WHERE sale_id = ?`. An entity whose id has no row updates nothing,
        // and `handle` then returns 0.
        statement.bindLong(28, entity.getId());
      }
    };
    // One prepared statement shared across calls; Room hands out this instance, or a fresh one
    // while it is in use.
    this.__preparedStmtOfDeleteAllSales = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM sale";
        return _query;
      }
    };
  }

  // The mapping uses only built-in column types, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.EMPTY_LIST;
  }

  // Removes every row of `sale`. Rows in `sale_travel_period` are not touched by this statement.
  @Override
  public void deleteAllSales() {
    // Room check against running blocking work on a thread that holds a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Acquired outside the transaction so that the outer finally can always return it to the
    // shared pool, even if the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSales.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this mark, `endTransaction` would roll the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllSales.release(_stmt);
    }
  }

  // Inserts one sale and returns its SQLite row id. Because of OR IGNORE, a conflicting row is not
  // inserted, and the result is then -1 rather than an exception.
  @Override
  protected long insertSale(final SaleItem sale) {
    __db.assertNotSuspendingTransaction();
    // If a transaction is already open, this begin nests inside it and the outer one decides the
    // final commit.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfSaleItem.insertAndReturnId(sale);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one sale by its `sale_id` and returns the count of rows changed: 1 when the row
  // exists, 0 when it does not.
  @Override
  protected int updateSale(final SaleItem sale) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __deletionAdapterOfSaleItem.handle(sale);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass's `saveSales` logic inside one transaction, so all of its writes commit
  // together, or none do if it throws. Any `insertSale` or `updateSale` call made inside it nests
  // in this transaction rather than committing on its own.
  @Override
  public void saveSales(final List<SaleInfo> sales) {
    __db.beginTransaction();
    try {
      // Any exception thrown here skips `setTransactionSuccessful`, so the finally block rolls
      // back everything written so far.
      super.saveSales(sales);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a `Single` that does nothing until it is subscribed. Each subscription reruns the
  // query and emits a fresh list of sales ordered by `sale_id`, each with its travel periods.
  @Override
  public Single<List<SaleInfo>> getAllSales() {
    final String _sql = "SELECT * FROM sale ORDER BY sale_id";
    // The statement is acquired now, and freed only when the callable is finalized, so it stays
    // bound to this `Single` for its whole life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SaleInfo>>() {
      @Override
      @Nullable
      public List<SaleInfo> call() throws Exception {
        // The sale rows and their travel periods are read inside one transaction, so both queries
        // see the same state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column indexes are looked up by name once; a missing column throws here rather than
            // on each row.
            final int _cursorIndexOfSaleId = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_id");
            final int _cursorIndexOfBaggage = CursorUtil.getColumnIndexOrThrow(_cursor, "baggage");
            final int _cursorIndexOfBeverage = CursorUtil.getColumnIndexOrThrow(_cursor, "beverage");
            final int _cursorIndexOfDisplayedDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "displayed_discount");
            final int _cursorIndexOfEntertain = CursorUtil.getColumnIndexOrThrow(_cursor, "entertain");
            final int _cursorIndexOfFood = CursorUtil.getColumnIndexOrThrow(_cursor, "food");
            final int _cursorIndexOfRefreshment = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshment");
            final int _cursorIndexOfSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "seat");
            final int _cursorIndexOfCabin = CursorUtil.getColumnIndexOrThrow(_cursor, "cabin");
            final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
            final int _cursorIndexOfConnectionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "connection");
            final int _cursorIndexOfConnectionNames = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_display");
            final int _cursorIndexOfDestinationCode = CursorUtil.getColumnIndexOrThrow(_cursor, "destination");
            final int _cursorIndexOfDestinationName = CursorUtil.getColumnIndexOrThrow(_cursor, "destination_display");
            final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            final int _cursorIndexOfOriginCode = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
            final int _cursorIndexOfOriginName = CursorUtil.getColumnIndexOrThrow(_cursor, "origin_display");
            final int _cursorIndexOfPriceSort = CursorUtil.getColumnIndexOrThrow(_cursor, "price_sort");
            final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfSaleStart = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_start");
            final int _cursorIndexOfSaleEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_end");
            final int _cursorIndexOfSaleTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "sale_title");
            final int _cursorIndexOfHappyHour = CursorUtil.getColumnIndexOrThrow(_cursor, "happy_hour");
            final int _cursorIndexOfPosRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_region");
            final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
            // Shared between the passes: this loop adds one empty list per distinct `sale_id`, the
            // fetch helper fills the lists, and the second loop reads them back.
            final LongSparseArray<ArrayList<TravelPeriod>> _collectionTravelPeriods = new LongSparseArray<ArrayList<TravelPeriod>>();
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfSaleId)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfSaleId);
              }
              if (_tmpKey != null) {
                // A repeated id keeps the list already created, so each key maps to exactly one
                // list.
                if (!_collectionTravelPeriods.containsKey(_tmpKey)) {
                  _collectionTravelPeriods.put(_tmpKey, new ArrayList<TravelPeriod>());
                }
              }
            }
            // Rewinds to before the first row so that the second `moveToNext` loop starts again at
            // row 0.
            _cursor.moveToPosition(-1);
            // Fills every list in the map with that sale's `TravelPeriod` rows, using one or more
            // IN queries.
            __fetchRelationshiptravelPeriodAscomGlassboxAndroidVhbuildertoolsModelTravelPeriod(_collectionTravelPeriods);
            final List<SaleInfo> _result = new ArrayList<SaleInfo>(_cursor.getCount());
            // Second pass: builds one `SaleInfo` per sale row, in the `sale_id` order of the
            // query.
            while (_cursor.moveToNext()) {
              final SaleInfo _item;
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfSaleId)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfSaleId);
              }
              final ArrayList<TravelPeriod> _tmpTravelPeriodsCollection;
              // A row with a NULL id was never put in the map, so it gets a new empty list instead
              // of a lookup.
              if (_tmpKey_1 != null) {
                _tmpTravelPeriodsCollection = _collectionTravelPeriods.get(_tmpKey_1);
              } else {
                _tmpTravelPeriodsCollection = new ArrayList<TravelPeriod>();
              }
              final SaleItem _tmpSaleItem;
              // A `SaleItem` is built unless every column of the row is NULL; only then does the
              // `SaleInfo` receive a null item.
              if (_cursor.isNull(_cursorIndexOfSaleId) && _cursor.isNull(_cursorIndexOfBaggage) && _cursor.isNull(_cursorIndexOfBeverage) && _cursor.isNull(_cursorIndexOfDisplayedDiscount) && _cursor.isNull(_cursorIndexOfEntertain) && _cursor.isNull(_cursorIndexOfFood) && _cursor.isNull(_cursorIndexOfRefreshment) && _cursor.isNull(_cursorIndexOfSeat) && _cursor.isNull(_cursorIndexOfCabin) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfConnectionCode) && _cursor.isNull(_cursorIndexOfConnectionNames) && _cursor.isNull(_cursorIndexOfDestinationCode) && _cursor.isNull(_cursorIndexOfDestinationName) && _cursor.isNull(_cursorIndexOfDirection) && _cursor.isNull(_cursorIndexOfOriginCode) && _cursor.isNull(_cursorIndexOfOriginName) && _cursor.isNull(_cursorIndexOfPriceSort) && _cursor.isNull(_cursorIndexOfPromoCode) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfSaleStart) && _cursor.isNull(_cursorIndexOfSaleEnd) && _cursor.isNull(_cursorIndexOfSaleTitle) && _cursor.isNull(_cursorIndexOfHappyHour) && _cursor.isNull(_cursorIndexOfPosRegion) && _cursor.isNull(_cursorIndexOfCurrency)) {
                _tmpSaleItem = null;
              } else {
                final int _tmpSaleId;
                // `sale_id` is read as an int here, although the writes bind it as a long.
                _tmpSaleId = _cursor.getInt(_cursorIndexOfSaleId);
                final Boolean _tmpBaggage;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfBaggage)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getInt(_cursorIndexOfBaggage);
                }
                if (_tmp == null) {
                  _tmpBaggage = null;
                } else {
                  // Any non-zero stored value reads back as true, and NULL stays null. For
                  // example, 1 gives true, 0 gives false, and NULL gives null.
                  _tmpBaggage = _tmp != 0;
                }
                final Boolean _tmpBeverage;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfBeverage)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getInt(_cursorIndexOfBeverage);
                }
                if (_tmp_1 == null) {
                  _tmpBeverage = null;
                } else {
                  _tmpBeverage = _tmp_1 != 0;
                }
                final Boolean _tmpDisplayedDiscount;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfDisplayedDiscount)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayedDiscount);
                }
                if (_tmp_2 == null) {
                  _tmpDisplayedDiscount = null;
                } else {
                  _tmpDisplayedDiscount = _tmp_2 != 0;
                }
                final Boolean _tmpEntertain;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfEntertain)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfEntertain);
                }
                if (_tmp_3 == null) {
                  _tmpEntertain = null;
                } else {
                  _tmpEntertain = _tmp_3 != 0;
                }
                final Boolean _tmpFood;
                final Integer _tmp_4;
                if (_cursor.isNull(_cursorIndexOfFood)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = _cursor.getInt(_cursorIndexOfFood);
                }
                if (_tmp_4 == null) {
                  _tmpFood = null;
                } else {
                  _tmpFood = _tmp_4 != 0;
                }
                final Boolean _tmpRefreshment;
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfRefreshment)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfRefreshment);
                }
                if (_tmp_5 == null) {
                  _tmpRefreshment = null;
                } else {
                  _tmpRefreshment = _tmp_5 != 0;
                }
                final Boolean _tmpSeat;
                final Integer _tmp_6;
                if (_cursor.isNull(_cursorIndexOfSeat)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _cursor.getInt(_cursorIndexOfSeat);
                }
                if (_tmp_6 == null) {
                  _tmpSeat = null;
                } else {
                  _tmpSeat = _tmp_6 != 0;
                }
                final String _tmpCabin;
                // Columns without a null check are read directly; `getString` on a NULL cell
                // passes null into the constructor.
                _tmpCabin = _cursor.getString(_cursorIndexOfCabin);
                final String _tmpCategory;
                if (_cursor.isNull(_cursorIndexOfCategory)) {
                  _tmpCategory = null;
                } else {
                  _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                }
                final String _tmpConnectionCode;
                if (_cursor.isNull(_cursorIndexOfConnectionCode)) {
                  _tmpConnectionCode = null;
                } else {
                  _tmpConnectionCode = _cursor.getString(_cursorIndexOfConnectionCode);
                }
                final String _tmpConnectionNames;
                if (_cursor.isNull(_cursorIndexOfConnectionNames)) {
                  _tmpConnectionNames = null;
                } else {
                  _tmpConnectionNames = _cursor.getString(_cursorIndexOfConnectionNames);
                }
                final String _tmpDestinationCode;
                _tmpDestinationCode = _cursor.getString(_cursorIndexOfDestinationCode);
                final String _tmpDestinationName;
                _tmpDestinationName = _cursor.getString(_cursorIndexOfDestinationName);
                final String _tmpDirection;
                _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
                final String _tmpOriginCode;
                _tmpOriginCode = _cursor.getString(_cursorIndexOfOriginCode);
                final String _tmpOriginName;
                _tmpOriginName = _cursor.getString(_cursorIndexOfOriginName);
                final Integer _tmpPriceSort;
                if (_cursor.isNull(_cursorIndexOfPriceSort)) {
                  _tmpPriceSort = null;
                } else {
                  _tmpPriceSort = _cursor.getInt(_cursorIndexOfPriceSort);
                }
                final String _tmpPromoCode;
                if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                  _tmpPromoCode = null;
                } else {
                  _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                  _tmpTitle = null;
                } else {
                  _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpType;
                _tmpType = _cursor.getString(_cursorIndexOfType);
                final long _tmpSaleStart;
                _tmpSaleStart = _cursor.getLong(_cursorIndexOfSaleStart);
                final long _tmpSaleEnd;
                _tmpSaleEnd = _cursor.getLong(_cursorIndexOfSaleEnd);
                final String _tmpSaleTitle;
                _tmpSaleTitle = _cursor.getString(_cursorIndexOfSaleTitle);
                final boolean _tmpHappyHour;
                final int _tmp_7;
                // `happy_hour` has no null branch, so its stored integer is turned straight into a
                // primitive boolean.
                _tmp_7 = _cursor.getInt(_cursorIndexOfHappyHour);
                _tmpHappyHour = _tmp_7 != 0;
                final String _tmpPosRegion;
                _tmpPosRegion = _cursor.getString(_cursorIndexOfPosRegion);
                final String _tmpCurrency;
                _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
                _tmpSaleItem = new SaleItem(_tmpSaleId,_tmpBaggage,_tmpBeverage,_tmpDisplayedDiscount,_tmpEntertain,_tmpFood,_tmpRefreshment,_tmpSeat,_tmpCabin,_tmpCategory,_tmpConnectionCode,_tmpConnectionNames,_tmpDestinationCode,_tmpDestinationName,_tmpDirection,_tmpOriginCode,_tmpOriginName,_tmpPriceSort,_tmpPromoCode,_tmpTitle,_tmpType,_tmpSaleStart,_tmpSaleEnd,_tmpSaleTitle,_tmpHappyHour,_tmpPosRegion,_tmpCurrency);
              }
              // The travel-period list comes from the map filled earlier, so it may be empty but
              // is not null for a non-null id.
              _item = new SaleInfo(_tmpSaleItem,_tmpTravelPeriodsCollection);
              _result.add(_item);
            }
            // The transaction only reads, so marking it successful just ends it normally.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the transaction ends, whether mapping succeeds or
            // throws.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Frees the query statement when this callable is garbage-collected, since the `Single` may
      // be subscribed more than once.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Fills each list in `_map` with the travel periods whose `sale_id` equals that list's key; the
  // method changes the lists in place and returns nothing. Keys with no matching rows keep an
  // empty list.
  private void __fetchRelationshiptravelPeriodAscomGlassboxAndroidVhbuildertoolsModelTravelPeriod(
      @NonNull final LongSparseArray<ArrayList<TravelPeriod>> _map) {
    // No keys means no query is needed, and an empty IN () would not be valid SQL.
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks to stay under SQLite's bind-argument limit
    if (_map.size() > 999) {
      // `RelationUtil` passes smaller maps back into this method, and each of those goes through
      // the single-query path below. For example, 2500 keys arrive here as several batches of at
      // most 999.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshiptravelPeriodAscomGlassboxAndroidVhbuildertoolsModelTravelPeriod(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the five travel-period columns in a fixed order that the hard-coded indexes below
    // rely on. There is no ORDER BY, so periods arrive in whatever order SQLite returns them.
    _stringBuilder.append("SELECT `sale_id`,`start_date`,`end_date`,`from_price`,`fare_brand` FROM `sale_travel_period` WHERE `sale_id` IN (");
    final int _inputSize = _map.size();
    // Adds one `?` per key separated by commas. For example, 3 keys give `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the map's ascending key order to placeholders 1..n. For example, keys {5,
    // 9} bind 5 to 1 and 9 to 2.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs with no cancellation signal and no extra transaction; the caller's transaction covers
    // this read.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sale_id");
      // If the key column is missing, the lists are left as they are and no rows are mapped.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions match the column order in the SELECT above.
      final int _cursorIndexOfSaleId = 0;
      final int _cursorIndexOfStartDate = 1;
      final int _cursorIndexOfEndDate = 2;
      final int _cursorIndexOfFromPrice = 3;
      final int _cursorIndexOfFareBrand = 4;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Each row goes to the list of its key. For example, rows with `sale_id` 5, 9, 5 leave two
        // periods under key 5 and one under key 9.
        final ArrayList<TravelPeriod> _tmpRelation = _map.get(_tmpKey);
        // A row whose key has no list in this map is skipped.
        if (_tmpRelation != null) {
          final TravelPeriod _item_1;
          final int _tmpSaleId;
          _tmpSaleId = _cursor.getInt(_cursorIndexOfSaleId);
          final long _tmpStartDate;
          _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
          final long _tmpEndDate;
          _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
          final int _tmpFromPrice;
          _tmpFromPrice = _cursor.getInt(_cursorIndexOfFromPrice);
          final String _tmpFareBrand;
          // `fare_brand` is the one optional travel-period column; the other four are read
          // directly.
          if (_cursor.isNull(_cursorIndexOfFareBrand)) {
            _tmpFareBrand = null;
          } else {
            _tmpFareBrand = _cursor.getString(_cursorIndexOfFareBrand);
          }
          _item_1 = new TravelPeriod(_tmpSaleId,_tmpStartDate,_tmpEndDate,_tmpFromPrice,_tmpFareBrand);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every path, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }
}
