/*
 * Stores TravelPeriod rows in the sale_travel_period table through SQLite statements that are
 * built once and then reused for this database. Inserts skip rows that clash with an existing row.
 * Updates find a row by sale_id, start_date and end_date. Deletes remove every period of one sale.
 * Each write runs in its own transaction, and replaceTravelPeriods runs the inherited logic inside
 * one outer transaction, so any writes it makes commit or roll back together.
 */
package com.raltevo.android.vhbuildertools.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.android.vhbuildertools.model.TravelPeriod;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SaleTravelPeriodDaoImpl extends TravelPeriodDao {
    /**
     * The one database that every adapter, statement and transaction in this class uses.
     */
    private final RoomDatabase database;
    private final EntityInsertionAdapter<TravelPeriod> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<TravelPeriod> updateAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public SaleTravelPeriodDaoImpl(@NonNull final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertionAdapter<TravelPeriod>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR IGNORE skips a row that would break a key or unique constraint instead of
                // failing, and insertAndReturnId then reports -1 rather than a row id.
                return "INSERT OR IGNORE INTO `sale_travel_period` (`sale_id`,`start_date`,`end_date`,`from_price`,`fare_brand`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final TravelPeriod entity) {
                // Bind positions are 1-based and must follow the column order in the INSERT text
                // above.
                statement.bindLong(1, entity.getSaleId());
                statement.bindLong(2, entity.getStartDate());
                statement.bindLong(3, entity.getEndDate());
                statement.bindLong(4, entity.getFromPrice());
                // bindString rejects null, so a missing fare brand has to be bound as SQL NULL.
                if (entity.getFareBrand() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFareBrand());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TravelPeriod>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR ABORT makes a constraint violation throw out of handle(), which rolls back
                // the caller's transaction.
                return "UPDATE OR ABORT `sale_travel_period` SET `sale_id` = ?,`start_date` = ?,`end_date` = ?,`from_price` = ?,`fare_brand` = ? WHERE `sale_id` = ? AND `start_date` = ? AND `end_date` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                    @NonNull final TravelPeriod entity) {
                statement.bindLong(1, entity.getSaleId());
                statement.bindLong(2, entity.getStartDate());
                statement.bindLong(3, entity.getEndDate());
                statement.bindLong(4, entity.getFromPrice());
                if (entity.getFareBrand() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFareBrand());
                }
                // The WHERE key is bound from the same entity as the SET values, so an update can
                // never move a row to a new sale or date range. Changing the dates takes a delete
                // followed by an insert.
                statement.bindLong(6, entity.getSaleId());
                statement.bindLong(7, entity.getStartDate());
                statement.bindLong(8, entity.getEndDate());
            }
        };
        // SharedSQLiteStatement hands out one compiled statement per call, and each call must
        // return it with release().
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                String query = "DELETE FROM sale_travel_period WHERE sale_id = ?";
                return query;
            }
        };
    }

    /**
     * Reports an empty list because every column maps straight to a long or a string.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    protected void deleteTravelPeriodsBySaleId(final int saleId) {
        // Guards this blocking call against use inside a suspending Room transaction.
        this.database.assertNotSuspendingTransaction();
        // The statement is released in the outer finally, so it goes back to the pool even if
        // beginTransaction throws.
        final SupportSQLiteStatement statement = this.deleteStatement.acquire();
        int _argIndex = 1;
        // Every period with this sale id is removed, for example all rows where sale_id is 42. No
        // matching rows is not an error.
        statement.bindLong(_argIndex, saleId);
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // This is reached only if the delete did not throw. Without it, endTransaction
                // rolls the delete back.
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteStatement.release(statement);
        }
    }

    @Override
    protected long insertTravelPeriod(final TravelPeriod travelPeriod) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The result is -1 when OR IGNORE skipped the row, otherwise the new rowid.
            long rowId = this.insertAdapter.insertAndReturnId(travelPeriod);
            this.database.setTransactionSuccessful();
            return rowId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    protected int updateTravelPeriod(final TravelPeriod travelPeriod) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The result is the number of rows changed, which is 0 when no row has the entity's
            // key.
            int result = this.updateAdapter.handle(travelPeriod);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void replaceTravelPeriods(final List<TravelPeriod> travelPeriods) {
        this.database.beginTransaction();
        try {
            // Room transactions nest, so transactions begun by the DAO methods called here join
            // this one. Nothing commits until the outer endTransaction, and an exception skips
            // setTransactionSuccessful and rolls everything back.
            super.replaceTravelPeriods(travelPeriods);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
