/*
 * Maps the passenger table of a Room SQLite database to Passenger objects and back, and joins it
 * with the reservation and inclusion tables to build PassengerWithInclusions read models. Writes
 * go through statement holders built once in the constructor: insert, delete, full-row update and
 * a loyalty-only update. Each write runs inside its own begin, mark-successful, end transaction,
 * so a throw before the mark rolls the change back. Each reader binds its arguments into a pooled
 * RoomSQLiteQuery before returning. The Single reader runs its query once per subscription, while
 * each Flowable reader re-runs its query whenever Room reports a change to the tables it lists.
 * Every reader decodes a cursor row with the same column rules, and treats an embedded loyalty,
 * infant, inclusion or baggage group as absent only when all of its columns are NULL.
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
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.android.vhbuildertools.model.Inclusion;
import com.raltevo.android.vhbuildertools.model.Passenger;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one database handle and four reusable statement holders, all shared by every call made on
 * an instance. The statement holders cache their compiled SQL. When a cached statement is already
 * in use by another caller, SharedSQLiteStatement compiles a fresh one instead of blocking. Two
 * overrides are protected, insertPassenger and updatePassenger, so only the class hierarchy can
 * reach them; every other override is public.
 */
public final class RoomPassengerDao extends PassengerDao2 {
    /**
     * Every transaction, query, invalidation observer and statement holder in this class is tied
     * to this one database. It is set once in the constructor and never replaced.
     */
    private final RoomDatabase db;
    /**
     * Writes a full passenger row. The conflict rule in its SQL lets it add new rows but never
     * overwrite existing ones.
     */
    private final EntityInsertionAdapter<Passenger> __insertionAdapterOfPassenger;
    /**
     * Removes rows by the (id, record_locator) pair. The entity's other fields play no part in the
     * delete.
     */
    private final EntityDeletionOrUpdateAdapter<Passenger> __deletionAdapterOfPassenger;
    /**
     * Rewrites every column of an existing row that is found by its (id, record_locator) pair.
     */
    private final EntityDeletionOrUpdateAdapter<Passenger> __updateAdapterOfPassenger;
    /**
     * Changes only the three loyalty columns of one row. Being a SharedSQLiteStatement, it must be
     * acquired and then released around each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateLoyalty;

    /**
     * Only wires each holder to the database. The SQL text returned by createQuery is compiled
     * later, the first time a holder hands out its statement, so constructing this object does not
     * touch the database.
     */
    public RoomPassengerDao(@NonNull final RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfPassenger = new EntityInsertionAdapter<Passenger>(__db) {
            @NonNull
            @Override
            protected String createQuery() {
                // With INSERT OR IGNORE, SQLite skips a row that would break a uniqueness or key
                // constraint instead of replacing it or raising an error. An existing row with the
                // same key therefore keeps its old values. The 23 placeholders must stay in step
                // with the 23 column names and with bind indices 1 to 23 below. Adding a column
                // means changing all three, and making the same change in the update adapter.
                return "INSERT OR IGNORE INTO `passenger` (`id`,`record_locator`,`type`,`title`,`given_name`,`initial`,`surname`,`name_remark`,`age`,`date_of_birth`,`contact_email`,`contact_phone_number`,`contact_phone_country_code`,`contact_phone_use`,`res_type`,`infantAssociationId`,`adultAssociationId`,`p_id`,`bagtracking_preference`,`ignore_bagtracking`,`program_id`,`membership_id`,`tier`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final Passenger value) {
                // The id and record locator are bound with no null check. Android's bindString
                // rejects a null value with IllegalArgumentException, so both must be set on any
                // Passenger passed in.
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getRecordLocator());
                // Each optional text field follows the same rule: a null getter result is stored
                // as SQL NULL, and any other value is stored as text at its fixed position. The
                // readers reverse this by checking isNull before reading the column.
                if (value.getTypeText() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTypeText());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.givenName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.givenName());
                }
                if (value.getInitial() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getInitial());
                }
                if (value.surname() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.surname());
                }
                if (value.getNameRemark() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getNameRemark());
                }
                // The boxed Integer age is unboxed and widened to a long for SQLite. For example,
                // an age of 34 is stored as the integer 34, and a null age becomes NULL instead of
                // 0.
                if (value.getAge() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getAge());
                }
                if (value.getDateOfBirth() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDateOfBirth());
                }
                if (value.getContactEmail() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getContactEmail());
                }
                if (value.getContactPhoneNumber() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getContactPhoneNumber());
                }
                if (value.getContactPhoneCountryCode() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getContactPhoneCountryCode());
                }
                if (value.getContactPhoneUse() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getContactPhoneUse());
                }
                if (value.getResType() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getResType());
                }
                if (value.getInfantAssociationId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getInfantAssociationId());
                }
                if (value.getAdultAssociationId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAdultAssociationId());
                }
                if (value.getPId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getPId());
                }
                // Both bag-tracking fields are stored as integers. The readers turn them back into
                // Integer with getInt, so a stored NULL stays distinct from a stored 0.
                if (value.getBagTrackingPreference() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getBagTrackingPreference());
                }
                if (value.getIgnoreBagTracking() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getIgnoreBagTracking());
                }

                // The nested Loyalty object is flattened into columns 21 to 23. A null Loyalty
                // writes three NULLs. That looks the same as a Loyalty whose three fields are all
                // null, and the readers turn both cases back into a null Loyalty.
                final Passenger.Loyalty loyalty = value.getLoyalty();
                if (loyalty != null) {
                    if (loyalty.getProgramId() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, loyalty.getProgramId());
                    }
                    if (loyalty.getMembershipId() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, loyalty.getMembershipId());
                    }
                    if (loyalty.getTierText() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, loyalty.getTierText());
                    }
                } else {
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                }

            }
        };
        this.__deletionAdapterOfPassenger = new EntityDeletionOrUpdateAdapter<Passenger>(__db) {
            @NonNull
            @Override
            protected String createQuery() {
                // The WHERE clause matches the pair, so a passenger with the same id under a
                // different record locator is left alone. A Passenger with no stored row deletes
                // nothing and raises no error.
                return "DELETE FROM `passenger` WHERE `id` = ? AND `record_locator` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final Passenger value) {
                // Only the two key values are bound, in the same order as the placeholders. Every
                // other field of the entity is ignored by the delete.
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getRecordLocator());
            }
        };
        this.__updateAdapterOfPassenger = new EntityDeletionOrUpdateAdapter<Passenger>(__db) {
            @NonNull
            @Override
            protected String createQuery() {
                // With UPDATE OR ABORT, a constraint conflict aborts the statement and throws. In
                // updatePassenger that throw skips setTransactionSuccessful, so the transaction is
                // rolled back. The last two placeholders, 24 and 25, belong to the WHERE clause.
                return "UPDATE OR ABORT `passenger` SET `id` = ?,`record_locator` = ?,`type` = ?,`title` = ?,`given_name` = ?,`initial` = ?,`surname` = ?,`name_remark` = ?,`age` = ?,`date_of_birth` = ?,`contact_email` = ?,`contact_phone_number` = ?,`contact_phone_country_code` = ?,`contact_phone_use` = ?,`res_type` = ?,`infantAssociationId` = ?,`adultAssociationId` = ?,`p_id` = ?,`bagtracking_preference` = ?,`ignore_bagtracking` = ?,`program_id` = ?,`membership_id` = ?,`tier` = ? WHERE `id` = ? AND `record_locator` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final Passenger value) {
                // Indices 1 to 23 repeat the insertion adapter's bind order exactly. A change to
                // one adapter's column order has to be made in the other as well, or values land
                // in the wrong columns.
                stmt.bindString(1, value.getId());
                stmt.bindString(2, value.getRecordLocator());
                if (value.getTypeText() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTypeText());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTitle());
                }
                if (value.givenName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.givenName());
                }
                if (value.getInitial() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getInitial());
                }
                if (value.surname() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.surname());
                }
                if (value.getNameRemark() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getNameRemark());
                }
                if (value.getAge() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, value.getAge());
                }
                if (value.getDateOfBirth() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDateOfBirth());
                }
                if (value.getContactEmail() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getContactEmail());
                }
                if (value.getContactPhoneNumber() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getContactPhoneNumber());
                }
                if (value.getContactPhoneCountryCode() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getContactPhoneCountryCode());
                }
                if (value.getContactPhoneUse() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getContactPhoneUse());
                }
                if (value.getResType() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getResType());
                }
                if (value.getInfantAssociationId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getInfantAssociationId());
                }
                if (value.getAdultAssociationId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAdultAssociationId());
                }
                if (value.getPId() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getPId());
                }
                if (value.getBagTrackingPreference() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, value.getBagTrackingPreference());
                }
                if (value.getIgnoreBagTracking() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getIgnoreBagTracking());
                }

                // The same flattening rule as the insert applies here. Updating a passenger whose
                // Loyalty is null clears all three loyalty columns of the stored row.
                final Passenger.Loyalty loyalty = value.getLoyalty();
                if (loyalty != null) {
                    if (loyalty.getProgramId() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, loyalty.getProgramId());
                    }
                    if (loyalty.getMembershipId() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, loyalty.getMembershipId());
                    }
                    if (loyalty.getTierText() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindString(23, loyalty.getTierText());
                    }
                } else {
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                }


                // The WHERE pair is bound from the same getters as SET columns 1 and 2. The key
                // columns are therefore rewritten with their own values, and this path can never
                // move a row to a new key. For example, a Passenger with id P1 and locator ABC
                // updates only the row (P1, ABC).
                stmt.bindString(24, value.getId());
                stmt.bindString(25, value.getRecordLocator());
            }
        };
        this.__preparedStmtOfUpdateLoyalty = new SharedSQLiteStatement(__db) {
            @NonNull
            @Override
            public String createQuery() {
                // The placeholder order is program id, membership id, tier, record locator,
                // passenger id. updateMembership receives passengerId before recordLocator, so it
                // binds them in reverse at indices 5 and 4 to match this order.
                return "\n" +
                        "        UPDATE passenger set program_id = ?,\n" +
                        "                membership_id = ?,\n" +
                        "                tier = ?\n" +
                        "                WHERE passenger.record_locator = ?\n" +
                        "                AND passenger.id = ?\n" +
                        "                ";
            }
        };
    }

    /**
     * Returns an empty list because every column in this class is read and written as a plain
     * string or integer, with no custom type conversion.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {

        return Collections.emptyList();
    }

    /**
     * Deletes the whole list inside one transaction. If any single delete throws, all of them are
     * rolled back. Entries with no matching row are skipped quietly, and an empty list opens and
     * commits an empty transaction. handleMultiple returns a total deleted count, but this method
     * discards it.
     */
    @Override
    public void deletePassengers(final List<Passenger> passengerList) {
        // Room's guard that rejects blocking calls made while a suspending transaction is active
        // on this database. It runs before beginTransaction so the check happens before any
        // database state changes.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.__deletionAdapterOfPassenger.handleMultiple(passengerList);
            // Marked only after every delete has returned. endTransaction in the finally block
            // commits when this mark is set, and rolls back when an exception skipped it.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns the row ID that the insertion adapter reports for the single insert. Because the SQL
     * ignores conflicts, inserting a passenger whose key already exists leaves the stored row
     * unchanged instead of throwing.
     */
    @Override
    protected long insertPassenger(final Passenger passenger) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The insert and the read of its row ID happen inside the open transaction, so the
            // value returned belongs to this insert even with other writers present.
            long _result = this.__insertionAdapterOfPassenger.insertAndReturnId(passenger);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns the passengers of one record locator whose type text is in the given list. The SQL
     * is built at call time because the number of placeholders depends on the list size.
     */
    @Override
    public Single<List<Passenger>> getPassengersByType(final String recordLocator,
            final List<String> types) {
        // Builds the IN clause placeholder by placeholder. With types [A, C, I], _inputSize is 3,
        // the text ends in "IN(?,?,?)" and _argCount is 4. An empty list yields "IN()", which
        // SQLite accepts as a list that matches no rows, so the result is empty.
        final StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT * FROM passenger WHERE record_locator = ");
        stringBuilder.append("?");
        stringBuilder.append(" AND type IN(");
        final int _inputSize = types.size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        final int _argCount = 1 + _inputSize;
        // Takes a query object from Room's shared pool, sized for _argCount arguments. It must go
        // back to the pool through release, which happens in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Argument 1 is the record locator. The loop then fills arguments 2 up to _inputSize + 1
        // with the types in list order, matching the placeholders appended above.
        _statement.bindString(1, recordLocator);
        int _argIndex = 2;
        for (String _item : types) {
            _statement.bindString(_argIndex, _item);
            _argIndex++;
        }
        // The query does not run here. createSingle calls the callable once for each subscription,
        // and a Single does not re-query when the passenger table later changes.
        return RxRoom.createSingle(new Callable<List<Passenger>>() {
            @Nullable
            @Override
            public List<Passenger> call() throws Exception {
                // The false flag tells DBUtil not to copy the cursor into memory first, and the
                // null means there is no cancellation signal. The caller owns the cursor and must
                // close it, which the finally block does.
                final Cursor _cursor = DBUtil.query(RoomPassengerDao.this.db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run rather than once per
                    // row. This makes the reader independent of the column order that SELECT *
                    // produces, and it throws at once if the table lacks any expected column.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
                    final int _cursorIndexOfTypeText = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "given_name");
                    final int _cursorIndexOfInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
                    final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
                    final int _cursorIndexOfNameRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "name_remark");
                    final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
                    final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
                    final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_email");
                    final int _cursorIndexOfContactPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone_number");
                    final int _cursorIndexOfContactPhoneCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone_country_code");
                    final int _cursorIndexOfContactPhoneUse = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone_use");
                    final int _cursorIndexOfResType = CursorUtil.getColumnIndexOrThrow(_cursor, "res_type");
                    final int _cursorIndexOfInfantAssociationId = CursorUtil.getColumnIndexOrThrow(_cursor, "infantAssociationId");
                    final int _cursorIndexOfAdultAssociationId = CursorUtil.getColumnIndexOrThrow(_cursor, "adultAssociationId");
                    final int _cursorIndexOfPassengerProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
                    final int _cursorIndexOfBagTrackingPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "bagtracking_preference");
                    final int _cursorIndexOfIgnoreBagTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "ignore_bagtracking");
                    final int _cursorIndexOfLoyaltyProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
                    final int _cursorIndexOfLoyaltyMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_id");
                    final int _cursorIndexOfLoyaltyTierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
                    // getCount presizes the list to the number of matching rows, so adding one
                    // item per row never forces the list to grow.
                    final List<Passenger> _result = new ArrayList<Passenger>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Passenger _item;
                        final String _tmpId;
                        // The two key columns are read with no isNull check, because the writers
                        // above always bind them as strings.
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        final String _tmpRecordLocator;
                        _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                        final String _tmpTypeText;
                        // Each optional text column is read as null when the stored value is NULL,
                        // and read with getString otherwise. This mirrors the binding rule used by
                        // the writers.
                        if (_cursor.isNull(_cursorIndexOfTypeText)) {
                            _tmpTypeText = null;
                        } else {
                            _tmpTypeText = _cursor.getString(_cursorIndexOfTypeText);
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
                            // getInt returns a primitive int that is boxed into the Integer. The
                            // isNull check in front of it keeps a stored NULL from turning into 0.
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
                        final Passenger.Loyalty _tmpLoyaltyObj;
                        // The Loyalty object is null only when all three loyalty columns are NULL.
                        // If any one is set, for example just the program id, a Loyalty is built
                        // and its other two fields are null.
                        if (_cursor.isNull(_cursorIndexOfLoyaltyProgramId) && _cursor.isNull(_cursorIndexOfLoyaltyMembershipId) && _cursor.isNull(_cursorIndexOfLoyaltyTierCode)) {
                            _tmpLoyaltyObj = null;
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
                            final String _tmpTierText;
                            if (_cursor.isNull(_cursorIndexOfLoyaltyTierCode)) {
                                _tmpTierText = null;
                            } else {
                                _tmpTierText = _cursor.getString(_cursorIndexOfLoyaltyTierCode);
                            }
                            _tmpLoyaltyObj = new Passenger.Loyalty(_tmpProgramId, _tmpMembershipId, _tmpTierText);
                        }
                        // The Passenger constructor takes its arguments in a different order from
                        // the columns. Loyalty comes before the profile id and the bag-tracking
                        // values, even though program_id follows those columns in the table, so
                        // adding a field means matching the constructor's order.
                        _item = new Passenger(_tmpId, _tmpRecordLocator, _tmpTypeText, _tmpTitle, _tmpGivenName, _tmpInitial, _tmpSurname, _tmpNameRemark, _tmpAge, _tmpDateOfBirth, _tmpContactEmail, _tmpContactPhoneNumber, _tmpContactPhoneCountryCode, _tmpContactPhoneUse, _tmpResType, _tmpInfantAssociationId, _tmpAdultAssociationId, _tmpLoyaltyObj, _tmpPassengerProfileId, _tmpBagTrackingPreference, _tmpIgnoreBagTracking);
                        _result.add(_item);
                    }
                    // When no row matches, the result is an empty list, never null.
                    return _result;
                } finally {
                    // Closing the cursor in a finally block releases it even when a column lookup
                    // or read throws part way through.
                    _cursor.close();
                }
            }

            // The bound query goes back to the pool only when this callable object is
            // garbage-collected. Each subscription may run the callable, so the query must keep
            // its bindings for as long as the Single can still be subscribed.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Streams one passenger looked up by record locator and id. The query is re-run each time Room
     * reports a change to the passenger table.
     */
    @Override
    public Flowable<Passenger> getPassenger(final String recordLocator,
            final String passengerId) {
        final String _sql = "SELECT * FROM passenger WHERE record_locator = ? AND id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Record locator and passenger id are bound once here and reused on every re-run of the
        // callable.
        _statement.bindString(1, recordLocator);
        _statement.bindString(2, passengerId);
        // The true flag makes RxRoom run the callable on the database's transaction executor. The
        // table list makes any write to the passenger table trigger a re-query, including writes
        // to unrelated passenger rows.
        return RxRoom.createFlowable(db, true, new String[]{"passenger"}, new Callable<Passenger>() {
            @NonNull
            @Override
            public Passenger call() throws Exception {
                // The read happens inside an explicit transaction. setTransactionSuccessful and
                // endTransaction below close it on both the normal path and the throwing path.
                RoomPassengerDao.this.db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(RoomPassengerDao.this.db, _statement, false, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
                        final int _cursorIndexOfTypeText = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "given_name");
                        final int _cursorIndexOfInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
                        final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
                        final int _cursorIndexOfNameRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "name_remark");
                        final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
                        final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
                        final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_email");
                        final int _cursorIndexOfContactPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone_number");
                        final int _cursorIndexOfContactPhoneCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone_country_code");
                        final int _cursorIndexOfContactPhoneUse = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone_use");
                        final int _cursorIndexOfResType = CursorUtil.getColumnIndexOrThrow(_cursor, "res_type");
                        final int _cursorIndexOfInfantAssociationId = CursorUtil.getColumnIndexOrThrow(_cursor, "infantAssociationId");
                        final int _cursorIndexOfAdultAssociationId = CursorUtil.getColumnIndexOrThrow(_cursor, "adultAssociationId");
                        final int _cursorIndexOfPassengerProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
                        final int _cursorIndexOfBagTrackingPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "bagtracking_preference");
                        final int _cursorIndexOfIgnoreBagTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "ignore_bagtracking");
                        final int _cursorIndexOfLoyaltyProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
                        final int _cursorIndexOfLoyaltyMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_id");
                        final int _cursorIndexOfLoyaltyTierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
                        final Passenger _result;
                        // Only the first row is used, since the (id, record_locator) pair is
                        // expected to match at most one row.
                        if (_cursor.moveToFirst()) {
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            final String _tmpRecordLocator;
                            _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                            final String _tmpTypeText;
                            if (_cursor.isNull(_cursorIndexOfTypeText)) {
                                _tmpTypeText = null;
                            } else {
                                _tmpTypeText = _cursor.getString(_cursorIndexOfTypeText);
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
                            final Passenger.Loyalty _tmpLoyaltyObj;
                            if (_cursor.isNull(_cursorIndexOfLoyaltyProgramId) && _cursor.isNull(_cursorIndexOfLoyaltyMembershipId) && _cursor.isNull(_cursorIndexOfLoyaltyTierCode)) {
                                _tmpLoyaltyObj = null;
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
                                final String _tmpTierText;
                                if (_cursor.isNull(_cursorIndexOfLoyaltyTierCode)) {
                                    _tmpTierText = null;
                                } else {
                                    _tmpTierText = _cursor.getString(_cursorIndexOfLoyaltyTierCode);
                                }
                                _tmpLoyaltyObj = new Passenger.Loyalty(_tmpProgramId, _tmpMembershipId, _tmpTierText);
                            }
                            _result = new Passenger(_tmpId, _tmpRecordLocator, _tmpTypeText, _tmpTitle, _tmpGivenName, _tmpInitial, _tmpSurname, _tmpNameRemark, _tmpAge, _tmpDateOfBirth, _tmpContactEmail, _tmpContactPhoneNumber, _tmpContactPhoneCountryCode, _tmpContactPhoneUse, _tmpResType, _tmpInfantAssociationId, _tmpAdultAssociationId, _tmpLoyaltyObj, _tmpPassengerProfileId, _tmpBagTrackingPreference, _tmpIgnoreBagTracking);
                        } else {
                            // With no matching row the callable returns null. RxRoom's flowable
                            // runs the callable as a Maybe, and a null result there completes
                            // empty, so nothing is emitted for that run.
                            _result = null;
                        }
                        // The transaction is marked successful even when no row was found, because
                        // the callable only reads.
                        RoomPassengerDao.this.db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    RoomPassengerDao.this.db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Streams one passenger together with the creation date of the reservation that shares its
     * record locator. The result is wrapped in a PassengerWithInclusions whose infant and
     * inclusion parts are always null.
     */
    @Override
    public Flowable<PassengerWithInclusions> getPassengerWithReservation(
            final String recordLocator, final String passengerId) {
        // The two tables are not joined on each other's columns. Each is filtered by the same
        // record locator, so the rows returned are the matching passenger paired with every
        // reservation row for that locator.
        final String _sql = "\n"
                + "        SELECT passenger.*, reservation.date_created\n"
                + "                FROM passenger, reservation\n"
                + "                WHERE passenger.record_locator = ?\n"
                + "                AND passenger.id = ?\n"
                + "                AND reservation.record_locator = ?\n"
                + "                ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        _statement.bindString(1, recordLocator);
        _statement.bindString(2, passengerId);
        // Argument 3 repeats the record locator for the reservation filter, so the same value is
        // bound twice.
        _statement.bindString(3, recordLocator);
        // Both passenger and reservation are watched. A change to either table re-runs the query,
        // so an update to the reservation's creation date also produces a new emission.
        return RxRoom.createFlowable(db, true, new String[]{"passenger", "reservation"}, new Callable<PassengerWithInclusions>() {
            @NonNull
            @Override
            public PassengerWithInclusions call() throws Exception {
                RoomPassengerDao.this.db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(RoomPassengerDao.this.db, _statement, false, null);
                    try {
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
                        final int _cursorIndexOfTypeText = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "given_name");
                        final int _cursorIndexOfInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
                        final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
                        final int _cursorIndexOfNameRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "name_remark");
                        final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
                        final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
                        final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_email");
                        final int _cursorIndexOfContactPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone_number");
                        final int _cursorIndexOfContactPhoneCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone_country_code");
                        final int _cursorIndexOfContactPhoneUse = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone_use");
                        final int _cursorIndexOfResType = CursorUtil.getColumnIndexOrThrow(_cursor, "res_type");
                        final int _cursorIndexOfInfantAssociationId = CursorUtil.getColumnIndexOrThrow(_cursor, "infantAssociationId");
                        final int _cursorIndexOfAdultAssociationId = CursorUtil.getColumnIndexOrThrow(_cursor, "adultAssociationId");
                        final int _cursorIndexOfPassengerProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
                        final int _cursorIndexOfBagTrackingPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "bagtracking_preference");
                        final int _cursorIndexOfIgnoreBagTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "ignore_bagtracking");
                        final int _cursorIndexOfLoyaltyProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
                        final int _cursorIndexOfLoyaltyMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_id");
                        final int _cursorIndexOfLoyaltyTierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
                        final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
                        final PassengerWithInclusions _result;
                        // If the reservation row is missing, the cross product is empty even when
                        // the passenger exists, so the callable returns null and nothing is
                        // emitted. When several reservation rows share the locator, only the first
                        // is used.
                        if (_cursor.moveToFirst()) {
                            final String _tmpDateCreated;
                            // date_created is read with no isNull check, so a stored NULL comes
                            // through as whatever getString returns for NULL.
                            _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
                            final Passenger _tmpPassenger;
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            final String _tmpRecordLocator;
                            _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                            final String _tmpTypeText;
                            if (_cursor.isNull(_cursorIndexOfTypeText)) {
                                _tmpTypeText = null;
                            } else {
                                _tmpTypeText = _cursor.getString(_cursorIndexOfTypeText);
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
                            final Passenger.Loyalty _tmpLoyaltyObj;
                            if (_cursor.isNull(_cursorIndexOfLoyaltyProgramId) && _cursor.isNull(_cursorIndexOfLoyaltyMembershipId) && _cursor.isNull(_cursorIndexOfLoyaltyTierCode)) {
                                _tmpLoyaltyObj = null;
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
                                final String _tmpTierText;
                                if (_cursor.isNull(_cursorIndexOfLoyaltyTierCode)) {
                                    _tmpTierText = null;
                                } else {
                                    _tmpTierText = _cursor.getString(_cursorIndexOfLoyaltyTierCode);
                                }
                                _tmpLoyaltyObj = new Passenger.Loyalty(_tmpProgramId, _tmpMembershipId, _tmpTierText);
                            }
                            _tmpPassenger = new Passenger(_tmpId, _tmpRecordLocator, _tmpTypeText, _tmpTitle, _tmpGivenName, _tmpInitial, _tmpSurname, _tmpNameRemark, _tmpAge, _tmpDateOfBirth, _tmpContactEmail, _tmpContactPhoneNumber, _tmpContactPhoneCountryCode, _tmpContactPhoneUse, _tmpResType, _tmpInfantAssociationId, _tmpAdultAssociationId, _tmpLoyaltyObj, _tmpPassengerProfileId, _tmpBagTrackingPreference, _tmpIgnoreBagTracking);
                            // This reader selects no infant or inclusion columns, so those two
                            // parts of the wrapper are passed as null.
                            _result = new PassengerWithInclusions(_tmpDateCreated, _tmpPassenger, null, null);
                        } else {
                            _result = null;
                        }
                        RoomPassengerDao.this.db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    RoomPassengerDao.this.db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Streams one entry per non-infant passenger and per inclusion row for the given flight in a
     * record locator. Each entry also carries the reservation date and, where one is linked, a
     * reduced infant passenger.
     */
    @Override
    public Flowable<List<PassengerWithInclusions>> getPassengersWithInclusions(
            final String recordLocator, final String flightId) {
        // adult.* keeps the plain column names. Every infant and inclusion column gets a prefixed
        // alias, so the names cannot clash with the adult's id, title and other columns. The
        // infant is attached through a LEFT JOIN that needs links in both directions:
        // infant.adultAssociationId must equal adult.id, and infant.id must equal
        // adult.infantAssociationId. The condition adult.type <> 'Infant' also drops rows whose
        // type is NULL, because that comparison yields NULL rather than true.
        final String _sql = "\n"
                + "            SELECT reservation.date_created,\n"
                + "            adult.*,\n"
                + "                infant.id AS infant_id, infant.record_locator AS infant_record_locator,\n"
                + "                infant.title AS infant_title, infant.given_name AS infant_given_name,\n"
                + "                infant.surname AS infant_surname,\n"
                + "                inclusion.id AS inclusion_id,\n"
                + "                inclusion.record_locator AS inclusion_record_locator,\n"
                + "                inclusion.flight_id AS inclusion_flight_id,\n"
                + "                inclusion.passenger_id AS inclusion_passenger_id, inclusion.seat AS inclusion_seat,\n"
                + "                inclusion.included_baggage_pieces AS inclusion_included_baggage_pieces,\n"
                + "                inclusion.seat_selection AS inclusion_seat_selection,\n"
                + "                inclusion.seat_selection_reason AS inclusion_seat_selection_reason,\n"
                + "                inclusion.seat_class AS inclusion_seat_class,\n"
                + "                inclusion.included_baggage_weight_value AS inclusion_included_baggage_weight_value,\n"
                + "                inclusion.included_baggage_weight_unit AS inclusion_included_baggage_weight_unit,\n"
                + "                inclusion.extra_baggage_pieces AS inclusion_extra_baggage_pieces,\n"
                + "                inclusion.extra_baggage_weight_value AS inclusion_extra_baggage_weight_value,\n"
                + "                inclusion.extra_baggage_weight_unit AS inclusion_extra_baggage_weight_unit\n"
                + "            FROM reservation, passenger adult, inclusion\n"
                + "            LEFT JOIN passenger infant\n"
                + "                ON infant.record_locator = ?\n"
                + "                AND infant.adultAssociationId = adult.id\n"
                + "                AND infant.id = adult.infantAssociationId\n"
                + "            WHERE reservation.record_locator = ?\n"
                + "            AND adult.record_locator = ?\n"
                + "            AND adult.type <> 'Infant'\n"
                + "            AND inclusion.record_locator = ?\n"
                + "            AND inclusion.flight_id = ?\n"
                + "            AND inclusion.passenger_id = adult.id\n"
                + "            ORDER BY adult.id\n"
                + "            ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        // The five arguments match the placeholders in the order they appear in the SQL. Argument
        // 1 is the locator in the infant ON clause, 2 the reservation filter, 3 the adult filter,
        // 4 the inclusion filter, and 5 the flight id.
        _statement.bindString(1, recordLocator);
        _statement.bindString(2, recordLocator);
        _statement.bindString(3, recordLocator);
        _statement.bindString(4, recordLocator);
        _statement.bindString(5, flightId);
        // Any write to reservation, passenger or inclusion re-runs the whole join, since each
        // table feeds part of every emitted entry.
        return RxRoom.createFlowable(db, true, new String[]{"reservation", "passenger", "inclusion"}, new Callable<List<PassengerWithInclusions>>() {
            @NonNull
            @Override
            public List<PassengerWithInclusions> call() throws Exception {
                RoomPassengerDao.this.db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(RoomPassengerDao.this.db, _statement, false, null);
                    try {
                        // The unprefixed names such as "id" and "title" resolve to the adult's
                        // columns. Only adult.* supplies those names, because the infant and
                        // inclusion columns were all renamed in the SELECT list.
                        final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
                        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        final int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
                        final int _cursorIndexOfTypeText = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                        final int _cursorIndexOfGivenName = CursorUtil.getColumnIndexOrThrow(_cursor, "given_name");
                        final int _cursorIndexOfInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "initial");
                        final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
                        final int _cursorIndexOfNameRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "name_remark");
                        final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
                        final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
                        final int _cursorIndexOfContactEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_email");
                        final int _cursorIndexOfContactPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone_number");
                        final int _cursorIndexOfContactPhoneCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone_country_code");
                        final int _cursorIndexOfContactPhoneUse = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone_use");
                        final int _cursorIndexOfResType = CursorUtil.getColumnIndexOrThrow(_cursor, "res_type");
                        final int _cursorIndexOfInfantAssociationId = CursorUtil.getColumnIndexOrThrow(_cursor, "infantAssociationId");
                        final int _cursorIndexOfAdultAssociationId = CursorUtil.getColumnIndexOrThrow(_cursor, "adultAssociationId");
                        final int _cursorIndexOfPassengerProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "p_id");
                        final int _cursorIndexOfBagTrackingPreference = CursorUtil.getColumnIndexOrThrow(_cursor, "bagtracking_preference");
                        final int _cursorIndexOfIgnoreBagTracking = CursorUtil.getColumnIndexOrThrow(_cursor, "ignore_bagtracking");
                        final int _cursorIndexOfLoyaltyProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
                        final int _cursorIndexOfLoyaltyMembershipId = CursorUtil.getColumnIndexOrThrow(_cursor, "membership_id");
                        final int _cursorIndexOfLoyaltyTierCode = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
                        final int _cursorIndexOfId_AS_INFANT_ID = CursorUtil.getColumnIndexOrThrow(_cursor, "infant_id");
                        final int _cursorIndexOfRecordLocator_AS_INFANT_RECORD_LOCATOR = CursorUtil.getColumnIndexOrThrow(_cursor, "infant_record_locator");
                        final int _cursorIndexOfTitle_AS_INFANT_TITLE = CursorUtil.getColumnIndexOrThrow(_cursor, "infant_title");
                        final int _cursorIndexOfGivenName_AS_INFANT_GIVEN_NAME = CursorUtil.getColumnIndexOrThrow(_cursor, "infant_given_name");
                        final int _cursorIndexOfSurname_AS_INFANT_SURNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "infant_surname");
                        final int _cursorIndexOfId_AS_INCLUSION_ID = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusion_id");
                        final int _cursorIndexOfRecordLocator_AS_INCLUSION_RECORD_LOCATOR = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusion_record_locator");
                        final int _cursorIndexOfFlightId_AS_INCLUSION_FLIGHT_ID = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusion_flight_id");
                        final int _cursorIndexOfPassengerId_AS_INCLUSION_PASSENGER_ID = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusion_passenger_id");
                        final int _cursorIndexOfSeat_AS_INCLUSION_SEAT = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusion_seat");
                        final int _cursorIndexOfIncludedBaggagePieces_AS_INCLUSION_INCLUDED_BAGGAGE_PIECES = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusion_included_baggage_pieces");
                        final int _cursorIndexOfSeatSelection_AS_INCLUSION_SEAT_SELECTION = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusion_seat_selection");
                        final int _cursorIndexOfSeatSelectionReason_AS_INCLUSION_SEAT_SELECTION_REASON = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusion_seat_selection_reason");
                        final int _cursorIndexOfSeatClass_AS_INCLUSION_SEAT_CLASS = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusion_seat_class");
                        final int _cursorIndexOfWeightValue_AS_INCLUSION_INCLUDED_BAGGAGE_WEIGHT_VALUE = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusion_included_baggage_weight_value");
                        final int _cursorIndexOfWeightUnit_AS_INCLUSION_INCLUDED_BAGGAGE_WEIGHT_UNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusion_included_baggage_weight_unit");
                        final int _cursorIndexOfPieces_AS_INCLUSION_EXTRA_BAGGAGE_PIECES = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusion_extra_baggage_pieces");
                        final int _cursorIndexOfWeightValue_AS_INCLUSION_EXTRA_BAGGAGE_WEIGHT_VALUE = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusion_extra_baggage_weight_value");
                        final int _cursorIndexOfWeightUnit_AS_INCLUSION_EXTRA_BAGGAGE_WEIGHT_UNIT = CursorUtil.getColumnIndexOrThrow(_cursor, "inclusion_extra_baggage_weight_unit");
                        // Each cursor row becomes one list entry. An adult with two inclusion rows
                        // for the same flight therefore appears twice, and the ORDER BY places the
                        // two entries next to each other.
                        final List<PassengerWithInclusions> _result = new ArrayList<PassengerWithInclusions>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final PassengerWithInclusions _item;
                            final String _tmpDateCreated;
                            // date_created comes from the reservation side of the join and is read
                            // with no null check, as in the single-passenger reader.
                            _tmpDateCreated = _cursor.getString(_cursorIndexOfDateCreated);
                            final Passenger _tmpPassenger;
                            final String _tmpId;
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                            final String _tmpRecordLocator;
                            _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                            final String _tmpTypeText;
                            if (_cursor.isNull(_cursorIndexOfTypeText)) {
                                _tmpTypeText = null;
                            } else {
                                _tmpTypeText = _cursor.getString(_cursorIndexOfTypeText);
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
                            final Passenger.Loyalty _tmpLoyaltyObj;
                            if (_cursor.isNull(_cursorIndexOfLoyaltyProgramId) && _cursor.isNull(_cursorIndexOfLoyaltyMembershipId) && _cursor.isNull(_cursorIndexOfLoyaltyTierCode)) {
                                _tmpLoyaltyObj = null;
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
                                final String _tmpTierText;
                                if (_cursor.isNull(_cursorIndexOfLoyaltyTierCode)) {
                                    _tmpTierText = null;
                                } else {
                                    _tmpTierText = _cursor.getString(_cursorIndexOfLoyaltyTierCode);
                                }
                                _tmpLoyaltyObj = new Passenger.Loyalty(_tmpProgramId, _tmpMembershipId, _tmpTierText);
                            }
                            _tmpPassenger = new Passenger(_tmpId, _tmpRecordLocator, _tmpTypeText, _tmpTitle, _tmpGivenName, _tmpInitial, _tmpSurname, _tmpNameRemark, _tmpAge, _tmpDateOfBirth, _tmpContactEmail, _tmpContactPhoneNumber, _tmpContactPhoneCountryCode, _tmpContactPhoneUse, _tmpResType, _tmpInfantAssociationId, _tmpAdultAssociationId, _tmpLoyaltyObj, _tmpPassengerProfileId, _tmpBagTrackingPreference, _tmpIgnoreBagTracking);
                            final Passenger _tmpInfant;
                            // The infant is null only when all five aliased infant columns are
                            // NULL. That is what the LEFT JOIN produces for an adult with no
                            // doubly linked infant, so such adults come through with a null infant
                            // instead of being dropped.
                            if (_cursor.isNull(_cursorIndexOfId_AS_INFANT_ID) && _cursor.isNull(_cursorIndexOfRecordLocator_AS_INFANT_RECORD_LOCATOR) && _cursor.isNull(_cursorIndexOfTitle_AS_INFANT_TITLE) && _cursor.isNull(_cursorIndexOfGivenName_AS_INFANT_GIVEN_NAME) && _cursor.isNull(_cursorIndexOfSurname_AS_INFANT_SURNAME)) {
                                _tmpInfant = null;
                            } else {
                                final String _tmpId_1;
                                // Once any infant column is present, the id and record locator are
                                // read directly, since a joined passenger row always has both
                                // keys.
                                _tmpId_1 = _cursor.getString(_cursorIndexOfId_AS_INFANT_ID);
                                final String _tmpRecordLocator_1;
                                _tmpRecordLocator_1 = _cursor.getString(_cursorIndexOfRecordLocator_AS_INFANT_RECORD_LOCATOR);
                                final String _tmpTitle_1;
                                if (_cursor.isNull(_cursorIndexOfTitle_AS_INFANT_TITLE)) {
                                    _tmpTitle_1 = null;
                                } else {
                                    _tmpTitle_1 = _cursor.getString(_cursorIndexOfTitle_AS_INFANT_TITLE);
                                }
                                final String _tmpGivenName_1;
                                if (_cursor.isNull(_cursorIndexOfGivenName_AS_INFANT_GIVEN_NAME)) {
                                    _tmpGivenName_1 = null;
                                } else {
                                    _tmpGivenName_1 = _cursor.getString(_cursorIndexOfGivenName_AS_INFANT_GIVEN_NAME);
                                }
                                final String _tmpSurname_1;
                                if (_cursor.isNull(_cursorIndexOfSurname_AS_INFANT_SURNAME)) {
                                    _tmpSurname_1 = null;
                                } else {
                                    _tmpSurname_1 = _cursor.getString(_cursorIndexOfSurname_AS_INFANT_SURNAME);
                                }
                                // The infant Passenger is built from only the five selected
                                // columns. Every other field, including its type and loyalty, is
                                // null, so code reading this object must not expect the infant's
                                // full record.
                                _tmpInfant = new Passenger(_tmpId_1, _tmpRecordLocator_1, null, _tmpTitle_1, _tmpGivenName_1, null, _tmpSurname_1, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                            }
                            final Inclusion _tmpInclusion;
                            // The Inclusion is null only when all fourteen aliased inclusion
                            // columns are NULL. The inclusion table is inner-joined through the
                            // FROM list, so rows that reach this point normally carry a real
                            // inclusion.
                            if (_cursor.isNull(_cursorIndexOfId_AS_INCLUSION_ID) && _cursor.isNull(_cursorIndexOfRecordLocator_AS_INCLUSION_RECORD_LOCATOR) && _cursor.isNull(_cursorIndexOfFlightId_AS_INCLUSION_FLIGHT_ID) && _cursor.isNull(_cursorIndexOfPassengerId_AS_INCLUSION_PASSENGER_ID) && _cursor.isNull(_cursorIndexOfSeat_AS_INCLUSION_SEAT) && _cursor.isNull(_cursorIndexOfSeatSelection_AS_INCLUSION_SEAT_SELECTION) && _cursor.isNull(_cursorIndexOfSeatSelectionReason_AS_INCLUSION_SEAT_SELECTION_REASON) && _cursor.isNull(_cursorIndexOfSeatClass_AS_INCLUSION_SEAT_CLASS) && _cursor.isNull(_cursorIndexOfIncludedBaggagePieces_AS_INCLUSION_INCLUDED_BAGGAGE_PIECES) && _cursor.isNull(_cursorIndexOfWeightValue_AS_INCLUSION_INCLUDED_BAGGAGE_WEIGHT_VALUE) && _cursor.isNull(_cursorIndexOfWeightUnit_AS_INCLUSION_INCLUDED_BAGGAGE_WEIGHT_UNIT) && _cursor.isNull(_cursorIndexOfPieces_AS_INCLUSION_EXTRA_BAGGAGE_PIECES) && _cursor.isNull(_cursorIndexOfWeightValue_AS_INCLUSION_EXTRA_BAGGAGE_WEIGHT_VALUE) && _cursor.isNull(_cursorIndexOfWeightUnit_AS_INCLUSION_EXTRA_BAGGAGE_WEIGHT_UNIT)) {
                                _tmpInclusion = null;
                            } else {
                                final int _tmpId_2;
                                // The inclusion id is read as a primitive int. Unlike the
                                // passenger id, which is text, it is an integer column.
                                _tmpId_2 = _cursor.getInt(_cursorIndexOfId_AS_INCLUSION_ID);
                                final String _tmpRecordLocator_2;
                                _tmpRecordLocator_2 = _cursor.getString(_cursorIndexOfRecordLocator_AS_INCLUSION_RECORD_LOCATOR);
                                final String _tmpFlightId;
                                _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId_AS_INCLUSION_FLIGHT_ID);
                                final String _tmpPassengerId;
                                _tmpPassengerId = _cursor.getString(_cursorIndexOfPassengerId_AS_INCLUSION_PASSENGER_ID);
                                final String _tmpSeat;
                                if (_cursor.isNull(_cursorIndexOfSeat_AS_INCLUSION_SEAT)) {
                                    _tmpSeat = null;
                                } else {
                                    _tmpSeat = _cursor.getString(_cursorIndexOfSeat_AS_INCLUSION_SEAT);
                                }
                                final Boolean _tmpSeatSelection;
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfSeatSelection_AS_INCLUSION_SEAT_SELECTION)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfSeatSelection_AS_INCLUSION_SEAT_SELECTION);
                                }
                                // The stored integer becomes a Boolean. NULL stays null, 0 becomes
                                // false, and any other value becomes true. For example, a stored 1
                                // or 2 reads as true.
                                if (_tmp == null) {
                                    _tmpSeatSelection = null;
                                } else {
                                    _tmpSeatSelection = _tmp != 0;
                                }
                                final String _tmpSeatSelectionReason;
                                if (_cursor.isNull(_cursorIndexOfSeatSelectionReason_AS_INCLUSION_SEAT_SELECTION_REASON)) {
                                    _tmpSeatSelectionReason = null;
                                } else {
                                    _tmpSeatSelectionReason = _cursor.getString(_cursorIndexOfSeatSelectionReason_AS_INCLUSION_SEAT_SELECTION_REASON);
                                }
                                final String _tmpSeatClass;
                                if (_cursor.isNull(_cursorIndexOfSeatClass_AS_INCLUSION_SEAT_CLASS)) {
                                    _tmpSeatClass = null;
                                } else {
                                    _tmpSeatClass = _cursor.getString(_cursorIndexOfSeatClass_AS_INCLUSION_SEAT_CLASS);
                                }
                                final Inclusion.BaggageAllowance _tmpIncludedBaggage;
                                // The included-baggage group is null only when its pieces, weight
                                // value and weight unit are all NULL. A row holding just a piece
                                // count of 1 gives an allowance with 1 piece and null weight
                                // fields.
                                if (_cursor.isNull(_cursorIndexOfIncludedBaggagePieces_AS_INCLUSION_INCLUDED_BAGGAGE_PIECES) && _cursor.isNull(_cursorIndexOfWeightValue_AS_INCLUSION_INCLUDED_BAGGAGE_WEIGHT_VALUE) && _cursor.isNull(_cursorIndexOfWeightUnit_AS_INCLUSION_INCLUDED_BAGGAGE_WEIGHT_UNIT)) {
                                    _tmpIncludedBaggage = null;
                                } else {
                                    final Integer _tmpPieces;
                                    if (_cursor.isNull(_cursorIndexOfIncludedBaggagePieces_AS_INCLUSION_INCLUDED_BAGGAGE_PIECES)) {
                                        _tmpPieces = null;
                                    } else {
                                        _tmpPieces = _cursor.getInt(_cursorIndexOfIncludedBaggagePieces_AS_INCLUSION_INCLUDED_BAGGAGE_PIECES);
                                    }
                                    final Integer _tmpWeightValue;
                                    if (_cursor.isNull(_cursorIndexOfWeightValue_AS_INCLUSION_INCLUDED_BAGGAGE_WEIGHT_VALUE)) {
                                        _tmpWeightValue = null;
                                    } else {
                                        _tmpWeightValue = _cursor.getInt(_cursorIndexOfWeightValue_AS_INCLUSION_INCLUDED_BAGGAGE_WEIGHT_VALUE);
                                    }
                                    final String _tmpWeightUnit;
                                    if (_cursor.isNull(_cursorIndexOfWeightUnit_AS_INCLUSION_INCLUDED_BAGGAGE_WEIGHT_UNIT)) {
                                        _tmpWeightUnit = null;
                                    } else {
                                        _tmpWeightUnit = _cursor.getString(_cursorIndexOfWeightUnit_AS_INCLUSION_INCLUDED_BAGGAGE_WEIGHT_UNIT);
                                    }
                                    // The fourth constructor argument is always null here, because
                                    // no column in this query feeds it.
                                    _tmpIncludedBaggage = new Inclusion.BaggageAllowance(_tmpPieces, _tmpWeightValue, _tmpWeightUnit, null);
                                }
                                final Inclusion.BaggageAllowance _tmpExtraBaggage;
                                // Extra baggage follows the same all-NULL rule as included
                                // baggage, using its own three aliased columns.
                                if (_cursor.isNull(_cursorIndexOfPieces_AS_INCLUSION_EXTRA_BAGGAGE_PIECES) && _cursor.isNull(_cursorIndexOfWeightValue_AS_INCLUSION_EXTRA_BAGGAGE_WEIGHT_VALUE) && _cursor.isNull(_cursorIndexOfWeightUnit_AS_INCLUSION_EXTRA_BAGGAGE_WEIGHT_UNIT)) {
                                    _tmpExtraBaggage = null;
                                } else {
                                    final Integer _tmpPieces_1;
                                    if (_cursor.isNull(_cursorIndexOfPieces_AS_INCLUSION_EXTRA_BAGGAGE_PIECES)) {
                                        _tmpPieces_1 = null;
                                    } else {
                                        _tmpPieces_1 = _cursor.getInt(_cursorIndexOfPieces_AS_INCLUSION_EXTRA_BAGGAGE_PIECES);
                                    }
                                    final Integer _tmpWeightValue_1;
                                    if (_cursor.isNull(_cursorIndexOfWeightValue_AS_INCLUSION_EXTRA_BAGGAGE_WEIGHT_VALUE)) {
                                        _tmpWeightValue_1 = null;
                                    } else {
                                        _tmpWeightValue_1 = _cursor.getInt(_cursorIndexOfWeightValue_AS_INCLUSION_EXTRA_BAGGAGE_WEIGHT_VALUE);
                                    }
                                    final String _tmpWeightUnit_1;
                                    if (_cursor.isNull(_cursorIndexOfWeightUnit_AS_INCLUSION_EXTRA_BAGGAGE_WEIGHT_UNIT)) {
                                        _tmpWeightUnit_1 = null;
                                    } else {
                                        _tmpWeightUnit_1 = _cursor.getString(_cursorIndexOfWeightUnit_AS_INCLUSION_EXTRA_BAGGAGE_WEIGHT_UNIT);
                                    }
                                    _tmpExtraBaggage = new Inclusion.BaggageAllowance(_tmpPieces_1, _tmpWeightValue_1, _tmpWeightUnit_1, null);
                                }
                                // The Inclusion constructor takes the passenger id before the
                                // flight id, which is the reverse of the order in which the two
                                // are read above. Reordering these arguments would swap the two
                                // values without any compile error, since both are strings.
                                _tmpInclusion = new Inclusion(_tmpId_2, _tmpRecordLocator_2, _tmpPassengerId, _tmpFlightId, _tmpSeat, _tmpSeatSelection, _tmpSeatSelectionReason, _tmpSeatClass, _tmpIncludedBaggage, _tmpExtraBaggage);
                            }
                            // The wrapper combines the reservation date, the full adult passenger,
                            // the possibly null infant and the possibly null inclusion from the
                            // same cursor row.
                            _item = new PassengerWithInclusions(_tmpDateCreated, _tmpPassenger, _tmpInfant, _tmpInclusion);
                            _result.add(_item);
                        }
                        RoomPassengerDao.this.db.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    RoomPassengerDao.this.db.endTransaction();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the number of rows that the full-row update changed. The result is 1 when a row with
     * the entity's (id, record_locator) exists, and 0 when none does, in which case nothing is
     * written.
     */
    @Override
    protected int updatePassenger(final Passenger passenger) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle binds the entity through the update adapter and runs it once. A conflict
            // under the ABORT rule throws here before the transaction is marked successful.
            int _total = this.__updateAdapterOfPassenger.handle(passenger);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Sets the three loyalty columns of the single row found by record locator and passenger id,
     * leaving every other column as it was. It returns the count of changed rows: 1 for a stored
     * passenger and 0 otherwise.
     */
    @Override
    public int updateMembership(final String passengerId, final String recordLocator,
            final String programId, final String membershipId, final String tierLongCode) {
        this.db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement. If another caller is using it at the moment, the
        // holder supplies a freshly compiled one instead, so concurrent calls do not overwrite
        // each other's bindings.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateLoyalty.acquire();
        // All five values are bound with bindString before the transaction starts, so each
        // argument must be non-null. A null reaching Android's bindString throws
        // IllegalArgumentException before any write happens.
        _stmt.bindString(1, programId);
        _stmt.bindString(2, membershipId);
        _stmt.bindString(3, tierLongCode);
        _stmt.bindString(4, recordLocator);
        _stmt.bindString(5, passengerId);
        // The two try blocks close in a fixed order. The inner one ends the transaction and the
        // outer one then returns the statement to its holder, so the statement is released even
        // when beginning or ending the transaction throws.
        try {
            this.db.beginTransaction();
            try {
                // executeUpdateDelete reports how many rows the UPDATE touched, and that count
                // becomes the method's return value.
                final int _result = _stmt.executeUpdateDelete();
                this.db.setTransactionSuccessful();
                return _result;
            } finally {
                this.db.endTransaction();
            }
        } finally {
            // Releasing hands the cached statement back, so the next updateMembership call can
            // reuse it without compiling the SQL again.
            this.__preparedStmtOfUpdateLoyalty.release(_stmt);
        }
    }
}
