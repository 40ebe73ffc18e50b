/*
 * Stores captured events in an SQLite table named reports, one row per event identified by session
 * and counter, and reads them back as StoredEvent objects. The factory reads a cap on stored rows
 * from config and builds a store that shares its crypto provider and cap. On writes, metadata and
 * snapshot bytes are encrypted with a key pair from the crypto provider unless the event is raw,
 * and the other fields are packed into a JSON attrs column. Every public store operation opens the
 * database through the helper and closes the helper before returning, so no connection stays open
 * between calls. Writing first counts stored rows and, if the batch would pass the cap, removes
 * whole date groups oldest first before inserting.
 */
package com.soltefen.mobile.storage;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Pair;

import com.soltefen.mobile.capture2.JsonUtils;
import com.soltefen.mobile.config.ConfigBundle;
import com.soltefen.mobile.config.ConfigurationManager;
import com.soltefen.mobile.config.CryptoProvider;
import com.soltefen.mobile.crypto.CryptoException;
import com.raltevo.android.vhbuildertools.logging.EventType;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.Event2;
import com.soltefen.mobile.model.SnapshotBuffer;
import com.soltefen.mobile.model.StoredEvent;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Holds the context, crypto provider and row cap that every store built by createStore receives.
 */
public class EventStoreFactory {

    /**
     * Passed as the fallback when the config has no maxBackupEvents entry.
     */
    public static final int DEFAULT_MAX_EVENTS = 500;
    public static final String KEY_MAX_BACKUP_EVENTS = "maxBackupEvents";


    public final CryptoProvider cryptoProvider;
    public final Context context;
    public final int maxEvents;

    public EventStoreFactory(Context context) {
        this(context, ConfigurationManager.createDefaultConfig());
    }
    

    public EventStoreFactory(Context context, ConfigBundle config) {
        this(context, CryptoProvider.fromConfig(config), config);
    }

    public EventStoreFactory(Context context, CryptoProvider cryptoProvider, ConfigBundle config) {
        this.context = context;
        
        // The config value is cast straight to int, so it has to hold an integer.
        this.maxEvents = (int)config.get(KEY_MAX_BACKUP_EVENTS, DEFAULT_MAX_EVENTS);
        this.cryptoProvider = cryptoProvider;
    }

    
    /**
     * Each call builds a fresh DatabaseHelper, so two stores from one factory do not share a
     * helper instance.
     */
    public EventStore createStore() {
        return new SqliteEventStore(new DatabaseHelper(context), cryptoProvider, maxEvents);
    }


    /**
     * SQLite-backed EventStore whose query, delete, insert and execSQL calls all go through the
     * SQLiteInstrumentation wrappers rather than calling SQLiteDatabase directly.
     */
    @Instrumented
    public static class SqliteEventStore implements EventStore {
        /**
         * Key names inside the JSON attrs column; writeEventsCollectingIds writes them and
         * readEvents reads the same names back, so renaming one breaks rows that are already
         * stored.
         */
        public static final String KEY_STORAGE = "storage";
        public static final String KEY_EVENT = "event";
        public static final String KEY_CORRELATION_UUID = "correlation_uuid";
        public static final String KEY_GROUP_KEY = "group_key";
        public static final String KEY_NUM_EVENTS_IN_BATCH = "num_events_in_batch";
        public static final String KEY_INTEGRATION_ID = "integration_id";
        public static final String KEY_FIRST_HOST = "first_host";
        public static final String KEY_SECOND_HOST = "second_host";

        public static final Logger LOGGER = LogFactory.getLogger(SqliteEventStore.class);
        public final CryptoProvider cryptoProvider;
        public final SQLiteOpenHelper dbHelper;
        /**
         * Used by clearAll; it empties the table but keeps its schema.
         */
        public static final String SQL_DELETE_ALL_EVENTS = "DELETE FROM reports";

        /**
         * Compared against the current row count plus the incoming batch size before every write.
         */
        public final int maxEvents;

        public SqliteEventStore(SQLiteOpenHelper dbHelper, CryptoProvider cryptoProvider, int maxEvents) {
            this.dbHelper = dbHelper;
            this.cryptoProvider = cryptoProvider;
            this.maxEvents = maxEvents;
        }
        

        /**
         * Accepts null and already-closed cursors, so callers can call it without checking the
         * cursor's state first.
         */
        public final void closeCursor(Cursor cursor) {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        /**
         * Returns null, not an empty list, for a null or empty cursor, and callers hand that null
         * on to their own callers. A row whose attrs JSON fails to parse is logged and left out,
         * and the remaining rows are still read.
         */
        @SuppressLint("Range")
        public final Collection<Event2> readEvents(Cursor result) {
            if (result == null || result.getCount() == 0) {
                LOGGER.log('d', "No result returned from query");
                return null;
            }
            long start = System.currentTimeMillis();
            List<Event2> events = new ArrayList<>();
            if (result.moveToFirst()) {
                do {
                    try {
                        String session = result.getString(result.getColumnIndex("session"));
                        byte[] metadata = result.getBlob(result.getColumnIndex("metadata"));
                        int counter = result.getInt(result.getColumnIndex("counter"));
                        byte[] snapshotBlob = result.getBlob(result.getColumnIndex("snapshot"));
                        // The blob is wrapped with its full length as the valid length; a null
                        // column gives a null snapshot.
                        SnapshotBuffer snapshot = snapshotBlob == null ? null : new SnapshotBuffer(snapshotBlob, snapshotBlob.length);
                        Map<String,Object> attrs = JsonUtils.parseMap(result.getString(result.getColumnIndex("attrs")));
                        // Each row is expected to carry the event code written under KEY_EVENT.
                        EventType event = EventType.fromId((int)attrs.get(KEY_EVENT));
                        String storage = (String)attrs.get(KEY_STORAGE);
                        String correlationUuid = (String) attrs.get(KEY_CORRELATION_UUID);
                        String integrationId = (String) attrs.get(KEY_INTEGRATION_ID);
                        // Rows written without a batch count read back as 0.
                        int numEventsInBatch = attrs.containsKey(KEY_NUM_EVENTS_IN_BATCH) ? (int)attrs.get(KEY_NUM_EVENTS_IN_BATCH) : 0;
                        // -1 stands in for a missing first host when only the second one is stored
                        int firstHost = -1;
                        int[] hosts = null;
                        // Resulting hosts arrays: both keys present gives [first, second], only
                        // first gives [first], only second gives [-1, second], and neither gives
                        // null.
                        if (attrs.get(KEY_FIRST_HOST) != null) {
                            firstHost = (int)attrs.get(KEY_FIRST_HOST);
                            hosts = new int[]{firstHost};
                        }
                        if (attrs.get(KEY_SECOND_HOST) != null) {
                            hosts = new int[] { firstHost, (int)attrs.get(KEY_SECOND_HOST)};
                        }
                        String groupKey = (String)attrs.get(KEY_GROUP_KEY);
                        StoredEvent stored = new StoredEvent(session, event, metadata, snapshot, counter, storage, correlationUuid, groupKey, numEventsInBatch, integrationId, true, hosts);
                        events.add(stored);
                    } catch (JSONException error) {
                        LOGGER.log('e', "Failed reading event attribute of persisted event error %s. this item will be lost.", error, error.getMessage());
                    }
                } while (result.moveToNext());
            }
            // The logged count comes from the cursor, so it includes any rows that were skipped
            // because of JSON errors.
            LOGGER.log('d', "%d entries were fetched from the database which took %d milliseconds", result.getCount(), System.currentTimeMillis() - start);
            closeCursor(result);
            return events;
        }

        /**
         * Reads every session's rows in one distinct query ordered by counter. Returns null when
         * the table is empty or the query throws.
         */
        @Override
        public Iterable<Event2> getAll() {
            LOGGER.log('d', "On getAll");
            Collection<Event2> result;
            try {
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                String[] projection = {"session", "counter", "metadata", "attrs", "snapshot", "date"};
                Cursor cursor = SQLiteInstrumentation.query(db, true, "reports", projection, null, null, null, null,
                        "counter", null);
                result = readEvents(cursor);
            } catch (SQLException error) {
                LOGGER.log('e', "Exception %s when trying to fetch all records from db", error.getMessage());
                result = null;
            } finally {
                // Closing the helper here means the next call has to reopen the database.
                closeDatabase();
            }
            return result;
        }

        /**
         * Closes the database held by the helper; a later getReadableDatabase or
         * getWritableDatabase call opens it again.
         */
        public final void closeDatabase() {
            if (dbHelper != null) {
                dbHelper.close();
            }
        }

        public final SQLiteDatabase openReadableDatabase() {
            return dbHelper.getReadableDatabase();
        }
       
        /**
         * Returns -1 when the count query throws, so callers must handle a negative result.
         */
        public final long countStoredEvents() {
            long result = -1;
            try {
                SQLiteDatabase db = openReadableDatabase();
                result = DatabaseUtils.queryNumEntries(db, "reports");
            } catch (SQLException error) {
                LOGGER.log('e', "exception %s when querying size of database", error.getMessage());
            } finally {
                closeDatabase();
            }
            return result;
        }

        public final SQLiteDatabase openWritableDatabase() {
            return dbHelper.getWritableDatabase();
        }

        /**
         * A failed count (-1) is reported as empty.
         */
        @Override
        public boolean isEmpty() {
            return countStoredEvents() <= 0;
        }

        /**
         * Groups the counters by session so each session needs only one DELETE. For example,
         * events (s1,3), (s1,4) and (s2,1) give "session=? AND counter IN (? ,?)" with args [s1,
         * 3, 4], plus a second statement for s2. Returns false if any group deletes nothing or
         * throws, but still tries every other group.
         */
        @Override
        public boolean deleteEvents(Iterable<Event2> events) {
            boolean result = true;
            Map<String, List<Integer>> counters = new HashMap<>();
            for (Event2 event : events) {
                String session = event.getSession();
                List<Integer> list = counters.get(session);
                if (list == null) {
                    list = new ArrayList<>();
                    counters.put(session, list);
                }
                list.add(event.getCounter());
            }
            for (Map.Entry<String, List<Integer>> entry : counters.entrySet()) {
                try {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    String whereClause = "session=? AND counter IN (" + placeholders(entry.getValue()) + ')';
                    String[] whereArgs = buildSelectionArgs(entry.getKey(), entry.getValue());
                    int count = SQLiteInstrumentation.delete(db, "reports", whereClause, whereArgs);
                    // Only a group that deleted zero rows counts as a failure; a group that
                    // deleted some but not all of its rows still counts as success.
                    if (count < 1) {
                        result = false;
                    }
                    LOGGER.log('d', "successfully deleted events: %s", events);
                } catch (SQLException e) {
                    LOGGER.log('e', "exception %s while deleting event %s from database", e, entry);
                    result = false;
                }
            }
            // The helper is closed once, after all groups have been processed.
            closeDatabase();
            return result;
        }

        /**
         * Returns false only when the statement throws an SQLException; an already-empty table
         * still returns true.
         */
        @Override
        public boolean clearAll() {
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                SQLiteInstrumentation.execSQL(db, SQL_DELETE_ALL_EVENTS);
            } catch (SQLException e) {
                return false;
            } finally {
                closeDatabase();
            }
            return true;
        }

        /**
         * Walks the distinct date values in the order SQLite sorts them and deletes every row for
         * each date until the running total reaches the target. Because whole date groups are
         * removed, it can delete more than requested. For example, with 3 rows on the first date,
         * 5 on the next and a target of 4, it deletes 3, sees 3 < 4, then deletes 5 more and stops
         * at 8.
         */
        @SuppressLint("Range")
        public final int deleteOldestEntries(int expectedEntriesToDelete) {
            int entriesDeleted = 0;
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                String[] projection = {"date"};
                Cursor result = SQLiteInstrumentation.query(db, true, "reports"
                        , projection, null, null, null, null, "date", null);
                if (result != null) {
                    // The cursor has one row per distinct date, not one per stored event.
                    LOGGER.log('d', "database contain %d different dates", result.getCount());
                    if (result.moveToFirst()) {
                        do {
                            String date = result.getString(result.getColumnIndex("date"));
                            LOGGER.log('d',"Deleting entries with date %s", date);
                            // Deleting while the cursor is still open works here because the
                            // cursor holds only the distinct dates it already queried.
                            int deleteCount = SQLiteInstrumentation.delete(db, "reports", "date=?", new String[]{date});
                            entriesDeleted += deleteCount;
                        } while (expectedEntriesToDelete > entriesDeleted && result.moveToNext());
                    }
                    closeCursor(result);
                    LOGGER.log('d', "%d entries were requested to be deleted from db, %d where deleted", expectedEntriesToDelete, entriesDeleted);
                }
            } catch (SQLException e) {
                // On an exception the method returns the rows deleted so far, not -1.
                LOGGER.log('e', "exception %s while deleting %d values from the database", e.getMessage(), expectedEntriesToDelete);
            } finally {
                closeDatabase();
            }
            return entriesDeleted;
        }

        /**
         * Returns true even when no rows matched the session; false only when the delete throws.
         */
        @Override
        public boolean deleteSession(String sessionId) {
            boolean result = true;
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                int success = SQLiteInstrumentation.delete(db, "reports", "session=?", new String[]{sessionId});
                LOGGER.log('d', "Session %s delete from database. %d hits were deleted successfully", sessionId, success);
            } catch (SQLException e) {
                LOGGER.log('e', "exception %s while deleting session %s from database", e.getMessage(), sessionId);
                result = false;
            } finally {
                closeDatabase();
            }
            return result;
        }

        /**
         * Builds a list of n placeholders separated by " ,": a list of size 3 gives "? ,? ,?". An
         * empty list still gives a single "?", which is why callers must never pass an empty list.
         */
        public final String placeholders(List<Integer> states){
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < states.size()-1; i++) {
                sb.append("?").append(" ,");
            }
            sb.append("?");
            return sb.toString();
        }

        /**
         * Puts the session id first, then the counters in iteration order, which matches the
         * "session=? AND counter IN (...)" placeholder order. The array length is always the
         * number of counters plus one.
         */
        public final String[] buildSelectionArgs(String id, Collection<Integer> counters) {
            String[] stringArray = new String[1 + counters.size()];
            stringArray[0] = id;
            int i = 1;
            Iterator<Integer> it = counters.iterator();
            while (it.hasNext()) {
                stringArray[i] = it.next().toString();
                i++;
            }
            return stringArray;
        }

        /**
         * Returns the distinct session ids in sorted order; if the query throws, it returns an
         * empty or partial list instead of null.
         */
        @Override
        @SuppressLint("Range")
        public Iterable<String> getSessions() {
            List<String> result = new ArrayList<>();
            try {
                SQLiteDatabase db = openReadableDatabase();
                String[] projection = {"session"};
                Cursor cursor = SQLiteInstrumentation.query(db, true, "reports"
                        , projection, null, null, null, null, "session", null);
                if (null != cursor) {
                    int count = cursor.getCount();
                    LOGGER.log('d', "database contain %d different sessions", count);
                    if (cursor.moveToFirst()) {
                        do {
                            result.add(cursor.getString(cursor.getColumnIndex("session")));
                        } while (cursor.moveToNext());
                    }
                    closeCursor(cursor);
                }
            } catch(SQLException e) {
                LOGGER.log('e', "Exception %s when trying to query db to get all sessions", e.getMessage());
            } finally {
                closeDatabase();
            }
            return result;
        }

        /**
         * Integer.MAX_VALUE works as the "no limit" value; getBySessionWithLimit then leaves out
         * the LIMIT clause.
         */
        @Override
        public Collection<Event2> getBySession(String sessionId) {
            return getBySessionWithLimit(sessionId, Integer.MAX_VALUE);
        }

        @Override
        public Collection<Event2> getBySessionWithLimit(String sessionId, int limitTo) {
            LOGGER.log('d', "On getBySession for session : %s, limit : %d", sessionId, limitTo);
            // Stays null if the query throws, as well as when readEvents finds no rows.
            Collection<Event2> result = null;
            try {
                String[] projection = {
                        "session", "counter", "metadata",
                        "attrs", "snapshot"
                };
                SQLiteDatabase db = openReadableDatabase();
                Cursor cursor = SQLiteInstrumentation.query(db, true, "reports", projection,
                        "session=?", new String[]{sessionId},
                        null, null, "counter", limitTo != Integer.MAX_VALUE ? String.valueOf(limitTo) : null);
                result = readEvents(cursor);
            } catch (SQLException error) {
                LOGGER.log('e', "Exception %s when trying to query db using session %s", error.getMessage(), sessionId);
            } finally {
                closeDatabase();
            }
            return result;
        }

        @Override
        public Iterable<Event2> getBySessionAndIds(String sessionId, List<Integer> counters) {
            LOGGER.log('d', "On getBySession for session %s", sessionId);
            // Rejected before the database is opened, because placeholders would otherwise emit
            // one "?" with no matching argument.
            if (counters.isEmpty()) {
                throw new IllegalArgumentException("Expecting ids");
            }
            Collection<Event2> result = null;
            try {
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                String[] projection = {
                        "session", "counter", "metadata",
                        "attrs", "snapshot"
                };
                String selection = "session=? AND " +
                        "counter IN (" + placeholders(counters) + ')';
                String[] selectionArgs = buildSelectionArgs(sessionId, counters);
                Cursor cursor = SQLiteInstrumentation.query(db, true, "reports", projection, selection, selectionArgs, null, null,
                        "counter", null);
                result = readEvents(cursor);
            } catch (SQLException error) {
                LOGGER.log('e', "Exception %s when trying to query db using session %s", error.getMessage(), sessionId);
            } finally {
                closeDatabase();
            }
            return result;
        }

        /**
         * The buffer's backing array can be longer than its valid length, so only the first
         * getLength() bytes are persisted. For example, a 1024-byte array with length 700 gives a
         * new 700-byte array; when the two lengths match, the same array is returned without
         * copying.
         */
        public final byte[] toBytes(SnapshotBuffer snapshot) {
            if (snapshot == null) {
                return null;
            }
            byte[] data = snapshot.getBytes();
            if (data.length == snapshot.getLength()) {
                return data;
            }
            byte[] copy = new byte[snapshot.getLength()];
            System.arraycopy(data, 0, copy, 0, snapshot.getLength());
            return copy;
        }

        /**
         * Collects the inserted ids into a throwaway set and returns only the count.
         */
        @Override
        public int writeEvents(Collection<Event2> eventList) {
            return writeEventsCollectingIds(eventList, new HashSet<>());
        }

        @Override
        public int writeEventsCollectingIds(Collection<Event2> eventList, Collection<Integer> ids) {
            int entriesCreated = 0;
            ids.clear();
            long start = System.currentTimeMillis();
            int count = (int) countStoredEvents();
            // make room by dropping twice the overflow, oldest dates first
            if (eventList.size() + count > maxEvents) {
                // For example, with a cap of 500, 490 stored rows and 30 incoming events, the
                // overflow is 20, so 40 deletions are requested; whole date groups may remove
                // more.
                int deleteCount = (eventList.size() + count - maxEvents) * 2;
                LOGGER.log('w', "db exceed max size, deleting %d old entries", deleteCount);
                int deleted = deleteOldestEntries(deleteCount);
                if (deleted < deleteCount) {
                    LOGGER.log('w', "only %d out of the required %d were deleted", deleted, deleteCount);
                }
            }
            // Reopened here because countStoredEvents and deleteOldestEntries each close the
            // helper before returning.
            SQLiteDatabase db = openWritableDatabase();
            try {
                for (Event2 event : eventList) {
                    try {
                        boolean raw = event.isRaw();
                        Map<String, Object> attrs = new HashMap<>();
                        attrs.put(KEY_EVENT, event.getEventType().code);
                        // A key pair is fetched for each event: its first part is written as the
                        // storage attribute and its second part encrypts the metadata and
                        // snapshot. Raw events keep their own storage key and bytes, and are
                        // stored without encryption.
                        Pair<String,EncryptionKey> pair = cryptoProvider.getKeyPair();
                        attrs.put(KEY_STORAGE, raw ? event.getStorageKey() : pair.first);
                        if (!TextUtils.isEmpty(event.getCorrelationUuid())) {
                            attrs.put(KEY_CORRELATION_UUID, event.getCorrelationUuid());
                        }
                        if (!TextUtils.isEmpty(event.getGroupKey())) {
                            attrs.put(KEY_GROUP_KEY, event.getGroupKey());
                        }
                        if (!TextUtils.isEmpty(event.getIntegrationId())) {
                            attrs.put(KEY_INTEGRATION_ID, event.getIntegrationId());
                        }
                        // The batch count is always written, even when it is 0, unlike the
                        // optional string attributes above.
                        attrs.put(KEY_NUM_EVENTS_IN_BATCH, event.getNumEventsInBatch());
                        int[] hosts = event.getHosts();
                        // At most two hosts are stored; any entries past index 1 are dropped.
                        if (hosts != null) {
                            if (hosts.length > 0) {
                                attrs.put(KEY_FIRST_HOST, hosts[0]);
                            }
                            if (hosts.length > 1) {
                                attrs.put(KEY_SECOND_HOST, hosts[1]);
                            }
                        }
                        ContentValues values = new ContentValues();
                        values.put("session", event.getSession());
                        values.put("metadata", raw ? event.getRawMetadata() : cryptoProvider.encrypt(event.getMetadata(), pair.second));
                        values.put("counter", event.getCounter());
                        byte[] snapshot = toBytes(event.getSnapshot());
                        if (null != snapshot) {
                            values.put("snapshot", raw ? snapshot : cryptoProvider.encrypt(snapshot, pair.second));
                        }
                        else {
                            values.putNull("snapshot");
                        }
                        values.put("attrs", JsonUtils.toJsonString(attrs, Collections.emptyList()));
                        // insertOrThrow reports failure by throwing, which the outer catch
                        // handles; the -1 branch also stops the batch, and both paths skip the
                        // rest of the events.
                        long id = SQLiteInstrumentation.insertOrThrow(db, "reports", null, values);
                        if (id == -1) {
                            LOGGER.log('e', "Failed inserting event %s to database", event);
                            // Returning from inside the try still runs the finally block that
                            // closes the database, but it skips the timing log.
                            return entriesCreated;
                        } else {
                            ids.add(event.getCounter());
                            ++entriesCreated;
                        }
                    } catch (CryptoException error) {
                        LOGGER.log('w', "Failed encrypting a db item before writing it to the database. error %s; this item will be lost", error.getMessage());
                    }
                }
            } catch (SQLException e) {
                    LOGGER.log('e', "exception %s when writing entry number %d", e.getMessage(), entriesCreated);
            } finally {
                closeDatabase();
            }
            LOGGER.log('d', "%d entries were entered to the database which took %d milliseconds", entriesCreated, System.currentTimeMillis() - start);
            return entriesCreated;
        }
    }
}
