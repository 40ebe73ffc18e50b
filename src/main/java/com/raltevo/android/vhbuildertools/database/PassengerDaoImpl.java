/*
 * Writes passenger rows for a saved search. The constructor builds one insertion adapter that
 * holds the SQL and the binding, and insertPassenger runs it inside a write transaction through
 * CoroutinesRoom, suspending the caller until the work finishes. The class reads nothing;
 * passengers are read back through SearchDaoImpl.
 */
package com.raltevo.android.vhbuildertools.database;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.android.vhbuildertools.L9.NFSPassenger;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Room's implementation of {@link PassengerDao} for the nfs_passenger table of nfs.db. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PassengerDaoImpl implements PassengerDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<NFSPassenger> __insertionAdapterOfNFSPassenger;

    public PassengerDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNFSPassenger = new EntityInsertionAdapter<NFSPassenger>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE overwrites a row that clashes on a unique key instead of failing, and
                // nullif(?, 0) binds an id of 0 as NULL.
                return "INSERT OR REPLACE INTO `nfs_passenger` (`type`,`count`,`id`,`search_id`) VALUES (?,?,nullif(?, 0),?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final NFSPassenger entity) {
                // Indices follow the column list above: type, count, id, search_id; the type text
                // goes through bindString, so it must not be null.
                statement.bindString(1, entity.getTypeText());
                statement.bindLong(2, entity.getCount());
                statement.bindLong(3, entity.getId());
                statement.bindLong(4, entity.getSearchId());
            }
        };
    }

    @Override
    public Object insertPassenger(final NFSPassenger passenger, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls
                // the insert back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfNFSPassenger.insert(passenger);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
