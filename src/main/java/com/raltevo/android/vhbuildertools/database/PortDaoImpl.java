/*
 * Writes port rows and supplies the null-aware text binding that SearchDaoImpl also uses. The
 * insertion adapter built in the constructor maps an NFSPort onto eleven columns, and insertPort
 * runs it in a write transaction through CoroutinesRoom, returning the row id of the written row.
 */
package com.raltevo.android.vhbuildertools.database;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.android.vhbuildertools.L9.NFSPort;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/** Room's implementation of {@link PortDao} for the nfs_port table of nfs.db. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PortDaoImpl implements PortDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<NFSPort> __insertionAdapterOfNFSPort;

    public PortDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNFSPort = new EntityInsertionAdapter<NFSPort>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // id is the last placeholder and goes through nullif, so an id of 0 is bound as
                // NULL; OR REPLACE overwrites a row that clashes on a unique key.
                return "INSERT OR REPLACE INTO `nfs_port` (`code`,`name`,`country`,`soundex`,`state`,`vipr`,`showPrice`,`showPriceJourneyType`,`enabled`,`stateCode`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final NFSPort entity) {
                // code, name and country use bindString directly and so must be non-null; the
                // nullable text columns go through bindText.
                statement.bindString(1, entity.getCode());
                statement.bindString(2, entity.getName());
                statement.bindString(3, entity.getCountry());
                bindText(statement, 4, entity.getSoundex());
                bindText(statement, 5, entity.getState());
                // Booleans are stored as 1 or 0; SearchDaoImpl.readPort turns them back with != 0.
                // The vipr column takes getVelocityPointRequired.
                statement.bindLong(6, entity.getVelocityPointRequired() ? 1 : 0);
                statement.bindLong(7, entity.getShowPrice() ? 1 : 0);
                bindText(statement, 8, entity.getShowPriceJourneyType());
                statement.bindLong(9, entity.getEnabled() ? 1 : 0);
                bindText(statement, 10, entity.getStateCode());
                statement.bindLong(11, entity.getId());
            }
        };
    }

    // Package-private so SearchDaoImpl can share it; a null value becomes SQL NULL instead of
    // reaching bindString.
    static void bindText(final SupportSQLiteStatement statement, final int index, final String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public Object insertPort(final NFSPort port, final Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // insertAndReturnId gives the row id of the written row, which reaches the
                    // suspended caller after the transaction ends.
                    final Long _result = __insertionAdapterOfNFSPort.insertAndReturnId(port);
                    __db.setTransactionSuccessful();
                    return _result;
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
