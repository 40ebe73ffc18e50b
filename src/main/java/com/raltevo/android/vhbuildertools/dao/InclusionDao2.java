/*
 * Stores and reads Inclusion rows in the inclusion table through the RoomDatabase given to the
 * constructor. The constructor builds an insert adapter and an update adapter, and both bind the
 * same sixteen columns in the same order. insertInclusion and updateInclusion each run their
 * adapter inside a transaction on the calling thread. getInclusions returns a Flowable that reruns
 * a query by record locator whenever the inclusion table changes. Each of the two nested baggage
 * allowances is flattened into four columns on write and rebuilt, or left null, on read, and seat
 * selection is stored as a nullable 0/1 integer.
 */
package com.raltevo.android.vhbuildertools.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.android.vhbuildertools.model.Inclusion;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract InclusionDao hooks with prepared SQL, and every operation runs against
 * the single database field below.
 */
public final class InclusionDao2 extends InclusionDao {
   /**
    * Shared by both adapters, both transactional methods and the query callable, which reaches it
    * through the static getDatabase accessor.
    */
   private final RoomDatabase database;

   /**
    * Reused for every insert, so the SQL text is built once and the statement is bound again per
    * entity.
    */
   private final EntityInsertionAdapter<Inclusion> insertionAdapter;

   /**
    * Only its update form is used here: handle() runs the UPDATE built in createQuery and returns
    * how many rows it changed.
    */
   private final EntityDeletionOrUpdateAdapter<Inclusion> deletionOrUpdateAdapter;

   /**
    * The adapters only capture the database here, and no SQL runs until an insert or update method
    * is called.
    */
   public InclusionDao2(@NonNull final RoomDatabase database) {
      this.database = database;
      this.insertionAdapter = new EntityInsertionAdapter<Inclusion>(database) {
         @NonNull
         @Override
         protected String createQuery() {
            // With OR IGNORE, a row that would break a uniqueness or key constraint is dropped
            // without error and the existing row stays unchanged, so an insert never overwrites
            // earlier data.
            return "INSERT OR IGNORE INTO `inclusion` (`id`,`record_locator`,`passenger_id`,`flight_id`,`seat`,`seat_selection`,`seat_selection_reason`,`seat_class`,`included_baggage_pieces`,`included_baggage_weight_value`,`included_baggage_weight_unit`,`included_baggage_total_weight_value`,`extra_baggage_pieces`,`extra_baggage_weight_value`,`extra_baggage_weight_unit`,`extra_baggage_total_weight_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull  Inclusion value) {
            // Placeholder indices are 1-based and follow the column list above. The id and the
            // three key strings are bound without a null check, while every later column has a
            // null branch.
            statement.bindLong(1, value.getId());
            statement.bindString(2, value.getRecordLocator());
            statement.bindString(3, value.getPassengerId());
            statement.bindString(4, value.getFlightId());
            if (value.getSeat() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getSeat());
            }

            // A Boolean is stored as an integer, where true becomes 1, false becomes 0, and null
            // stays null so the column can tell "unknown" apart from "no".
            Integer seatSelection;
            if (value.getSeatSelection() == null) {
               seatSelection = null;
            } else {
               seatSelection = value.getSeatSelection().booleanValue() ? 1 : 0;
            }

            if (seatSelection == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, seatSelection.intValue());
            }

            if (value.getSeatSelectionReason() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getSeatSelectionReason());
            }

            if (value.getSeatClass() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, value.getSeatClass());
            }

            // When the whole allowance object is null, all four of its columns are bound to NULL.
            // The reader turns an all-NULL group back into a null allowance, so null survives a
            // round trip.
            Inclusion.BaggageAllowance includedBaggage = value.getIncludedBaggageAllowance();
            if (includedBaggage != null) {
               if (includedBaggage.getPieces() == null) {
                  statement.bindNull(9);
               } else {
                  // Pieces, weight value and total weight are bound as longs from Integer, so any
                  // int value fits without loss.
                  statement.bindLong(9, includedBaggage.getPieces().intValue());
               }

               if (includedBaggage.getValue() == null) {
                  statement.bindNull(10);
               } else {
                  statement.bindLong(10, includedBaggage.getValue().intValue());
               }

               if (includedBaggage.getUnit() == null) {
                  statement.bindNull(11);
               } else {
                  statement.bindString(11, includedBaggage.getUnit());
               }

               if (includedBaggage.getTotalValue() == null) {
                  statement.bindNull(12);
               } else {
                  statement.bindLong(12, includedBaggage.getTotalValue().intValue());
               }
            } else {
               statement.bindNull(9);
               statement.bindNull(10);
               statement.bindNull(11);
               statement.bindNull(12);
            }

            // Columns 13 to 16 mirror columns 9 to 12 for the second allowance, with the same
            // four-nulls rule when the object is absent.
            Inclusion.BaggageAllowance extraBaggage = value.getExtraBaggageAllowance();
            if (extraBaggage != null) {
               if (extraBaggage.getPieces() == null) {
                  statement.bindNull(13);
               } else {
                  statement.bindLong(13, extraBaggage.getPieces().intValue());
               }

               if (extraBaggage.getValue() == null) {
                  statement.bindNull(14);
               } else {
                  statement.bindLong(14, extraBaggage.getValue().intValue());
               }

               if (extraBaggage.getUnit() == null) {
                  statement.bindNull(15);
               } else {
                  statement.bindString(15, extraBaggage.getUnit());
               }

               if (extraBaggage.getTotalValue() == null) {
                  statement.bindNull(16);
               } else {
                  statement.bindLong(16, extraBaggage.getTotalValue().intValue());
               }
            } else {
               statement.bindNull(13);
               statement.bindNull(14);
               statement.bindNull(15);
               statement.bindNull(16);
            }

         }
      };
      // Built the same way as the insert adapter, and it is bound with three extra key values
      // after the sixteen column values.
      this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<Inclusion>(database) {
         @NonNull
         @Override
         protected String createQuery() {
            // Rows are matched by record_locator, passenger_id and flight_id, not by id, and the
            // id column itself is overwritten with the entity's id. With OR ABORT, a constraint
            // conflict makes the statement throw and undoes its changes.
            return "UPDATE OR ABORT `inclusion` SET `id` = ?,`record_locator` = ?,`passenger_id` = ?,`flight_id` = ?,`seat` = ?,`seat_selection` = ?,`seat_selection_reason` = ?,`seat_class` = ?,`included_baggage_pieces` = ?,`included_baggage_weight_value` = ?,`included_baggage_weight_unit` = ?,`included_baggage_total_weight_value` = ?,`extra_baggage_pieces` = ?,`extra_baggage_weight_value` = ?,`extra_baggage_weight_unit` = ?,`extra_baggage_total_weight_value` = ? WHERE `record_locator` = ? AND `passenger_id` = ? AND `flight_id` = ?";
         }

         @Override
         protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull  Inclusion value) {
            // Indices 1 to 16 must stay in step with the SET list and with the insert adapter's
            // bind, because both SQL strings name the columns in the same order.
            statement.bindLong(1, value.getId());
            statement.bindString(2, value.getRecordLocator());
            statement.bindString(3, value.getPassengerId());
            statement.bindString(4, value.getFlightId());
            if (value.getSeat() == null) {
               statement.bindNull(5);
            } else {
               statement.bindString(5, value.getSeat());
            }

            Integer seatSelection;
            if (value.getSeatSelection() == null) {
               seatSelection = null;
            } else {
               seatSelection = value.getSeatSelection().booleanValue() ? 1 : 0;
            }

            if (seatSelection == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, seatSelection.intValue());
            }

            if (value.getSeatSelectionReason() == null) {
               statement.bindNull(7);
            } else {
               statement.bindString(7, value.getSeatSelectionReason());
            }

            if (value.getSeatClass() == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, value.getSeatClass());
            }

            Inclusion.BaggageAllowance includedBaggage = value.getIncludedBaggageAllowance();
            if (includedBaggage != null) {
               if (includedBaggage.getPieces() == null) {
                  statement.bindNull(9);
               } else {
                  statement.bindLong(9, includedBaggage.getPieces().intValue());
               }

               if (includedBaggage.getValue() == null) {
                  statement.bindNull(10);
               } else {
                  statement.bindLong(10, includedBaggage.getValue().intValue());
               }

               if (includedBaggage.getUnit() == null) {
                  statement.bindNull(11);
               } else {
                  statement.bindString(11, includedBaggage.getUnit());
               }

               if (includedBaggage.getTotalValue() == null) {
                  statement.bindNull(12);
               } else {
                  statement.bindLong(12, includedBaggage.getTotalValue().intValue());
               }
            } else {
               statement.bindNull(9);
               statement.bindNull(10);
               statement.bindNull(11);
               statement.bindNull(12);
            }

            Inclusion.BaggageAllowance extraBaggage = value.getExtraBaggageAllowance();
            if (extraBaggage != null) {
               if (extraBaggage.getPieces() == null) {
                  statement.bindNull(13);
               } else {
                  statement.bindLong(13, extraBaggage.getPieces().intValue());
               }

               if (extraBaggage.getValue() == null) {
                  statement.bindNull(14);
               } else {
                  statement.bindLong(14, extraBaggage.getValue().intValue());
               }

               if (extraBaggage.getUnit() == null) {
                  statement.bindNull(15);
               } else {
                  statement.bindString(15, extraBaggage.getUnit());
               }

               if (extraBaggage.getTotalValue() == null) {
                  statement.bindNull(16);
               } else {
                  statement.bindLong(16, extraBaggage.getTotalValue().intValue());
               }
            } else {
               statement.bindNull(13);
               statement.bindNull(14);
               statement.bindNull(15);
               statement.bindNull(16);
            }

            // Key columns of the WHERE clause
            statement.bindString(17, value.getRecordLocator());
            // Example: an Inclusion with locator "ABC", passenger "P1" and flight "F1" updates
            // only the row whose three key columns hold those values.
            statement.bindString(18, value.getPassengerId());
            statement.bindString(19, value.getFlightId());
         }
      };
   }

   /**
    * Static so that the anonymous Callable in getInclusions can read the private field through an
    * outer-instance reference.
    */
   static RoomDatabase getDatabase(final InclusionDao2 instance) {
      return instance.database;
   }

   /**
    * The returned value is whatever insertAndReturnId reports for this single-row insert.
    */
   @Override
   protected long insertInclusion( final Inclusion inclusion) {
      // Throws if called inside a suspending transaction, because this blocking call would run
      // outside that transaction's coroutine context.
      this.database.assertNotSuspendingTransaction();
      // Begin, then mark successful only after the insert returns, then end in finally. If the
      // insert throws, the success mark is skipped and endTransaction rolls back.
      this.database.beginTransaction();

      long insertedId;
      try {
         insertedId = this.insertionAdapter.insertAndReturnId(inclusion);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return insertedId;
   }

   @Override
   public Flowable<List<Inclusion>> getInclusions( final String recordLocator) {
      // The value 1 serves both as the argument count for acquire and as the 1-based index of the
      // only placeholder.
      byte numArgs = 1;
      // The statement is bound once here and reused for every rerun of the Flowable, so the record
      // locator is fixed for the Flowable's whole life.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("\n            SELECT *\n            FROM inclusion\n            WHERE record_locator = ?\n            ", numArgs);
      _statement.bindString(numArgs, recordLocator);

      // RxRoom emits the callable's list on subscription and again each time the listed
      // "inclusion" table is invalidated. The false flag means each query is not wrapped in a
      // transaction.
      return RxRoom.createFlowable(this.database, false, new String[]{"inclusion"}, new Callable<List<Inclusion>>() {
         @Override
         protected void finalize() {
            // Returns the pooled statement only when the callable is finalized by the garbage
            // collector, so it stays bound and usable for every call() until then.
            _statement.release();
         }

         @Override
         @NonNull
         public List<Inclusion> call() throws Exception {
            // The false flag means the cursor is not copied, so rows are read straight from it and
            // it must be closed in the finally block below.
            Cursor _cursor = DBUtil.query(InclusionDao2.getDatabase(InclusionDao2.this), _statement, false, null);

            try {
               // Each column index is looked up once before the loop, and a missing column throws
               // instead of returning -1.
               int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
               int _cursorIndexOfRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "record_locator");
               int _cursorIndexOfPassengerId = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_id");
               int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
               int _cursorIndexOfSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "seat");
               int _cursorIndexOfSeatSelection = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_selection");
               int _cursorIndexOfSeatSelectionReason = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_selection_reason");
               int _cursorIndexOfSeatClass = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_class");
               int _cursorIndexOfIncludedBaggagePieces = CursorUtil.getColumnIndexOrThrow(_cursor, "included_baggage_pieces");
               int _cursorIndexOfIncludedBaggageWeightValue = CursorUtil.getColumnIndexOrThrow(_cursor, "included_baggage_weight_value");
               int _cursorIndexOfIncludedBaggageWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "included_baggage_weight_unit");
               int _cursorIndexOfIncludedBaggageTotalWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "included_baggage_total_weight_value");
               int _cursorIndexOfExtraBaggagePieces = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_baggage_pieces");
               int _cursorIndexOfExtraBaggageWeightValue = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_baggage_weight_value");
               int _cursorIndexOfExtraBaggageWeightUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_baggage_weight_unit");
               int _cursorIndexOfExtraBaggageTotalWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "extra_baggage_total_weight_value");
               // Presized to the row count, and an unmatched locator gives an empty list, not
               // null.
               List<Inclusion> result = new ArrayList<>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  // The non-null columns are read without isNull checks, so a NULL there would
                  // come back as 0 or null from the cursor.
                  int _tmpId = _cursor.getInt(_cursorIndexOfId);
                  String _tmpRecordLocator = _cursor.getString(_cursorIndexOfRecordLocator);
                  String _tmpPassengerId = _cursor.getString(_cursorIndexOfPassengerId);
                  String _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
                  String _tmpSeat = _cursor.isNull(_cursorIndexOfSeat) ? null : _cursor.getString(_cursorIndexOfSeat);

                  Integer _tmpSeatSelectionValue;
                  if (_cursor.isNull(_cursorIndexOfSeatSelection)) {
                     _tmpSeatSelectionValue = null;
                  } else {
                     _tmpSeatSelectionValue = _cursor.getInt(_cursorIndexOfSeatSelection);
                  }
                  // Any nonzero integer maps to true, for example stored 1 gives true and 0 gives
                  // false, and NULL stays a null Boolean.
                  Boolean _tmpSeatSelection = _tmpSeatSelectionValue == null ? null : Boolean.valueOf(_tmpSeatSelectionValue.intValue() != 0);

                  String _tmpSeatSelectionReason = _cursor.isNull(_cursorIndexOfSeatSelectionReason) ? null : _cursor.getString(_cursorIndexOfSeatSelectionReason);
                  String _tmpSeatClass = _cursor.isNull(_cursorIndexOfSeatClass) ? null : _cursor.getString(_cursorIndexOfSeatClass);

                  // An embedded baggage allowance is null when all of its columns are null
                  Inclusion.BaggageAllowance includedBaggage;
                  if (_cursor.isNull(_cursorIndexOfIncludedBaggagePieces) && _cursor.isNull(_cursorIndexOfIncludedBaggageWeightValue) && _cursor.isNull(_cursorIndexOfIncludedBaggageWeightUnit) && _cursor.isNull(_cursorIndexOfIncludedBaggageTotalWeight)) {
                     includedBaggage = null;
                  } else {
                     // If at least one column is non-NULL, an object is built and the other fields
                     // stay null. For example, only unit "kg" set gives an allowance with a unit
                     // and three null numbers.
                     Integer _tmpIncludedBaggagePieces = _cursor.isNull(_cursorIndexOfIncludedBaggagePieces) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIncludedBaggagePieces));
                     Integer _tmpIncludedBaggageWeightValue = _cursor.isNull(_cursorIndexOfIncludedBaggageWeightValue) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIncludedBaggageWeightValue));
                     String _tmpIncludedBaggageWeightUnit = _cursor.isNull(_cursorIndexOfIncludedBaggageWeightUnit) ? null : _cursor.getString(_cursorIndexOfIncludedBaggageWeightUnit);
                     Integer _tmpIncludedBaggageTotalWeight = _cursor.isNull(_cursorIndexOfIncludedBaggageTotalWeight) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIncludedBaggageTotalWeight));
                     includedBaggage = new Inclusion.BaggageAllowance(_tmpIncludedBaggagePieces, _tmpIncludedBaggageWeightValue, _tmpIncludedBaggageWeightUnit, _tmpIncludedBaggageTotalWeight);
                  }

                  Inclusion.BaggageAllowance extraBaggage;
                  // Same all-NULL test as for the included allowance, applied to columns 13 to 16.
                  if (_cursor.isNull(_cursorIndexOfExtraBaggagePieces) && _cursor.isNull(_cursorIndexOfExtraBaggageWeightValue) && _cursor.isNull(_cursorIndexOfExtraBaggageWeightUnit) && _cursor.isNull(_cursorIndexOfExtraBaggageTotalWeight)) {
                     extraBaggage = null;
                  } else {
                     Integer _tmpExtraBaggagePieces = _cursor.isNull(_cursorIndexOfExtraBaggagePieces) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfExtraBaggagePieces));
                     Integer _tmpExtraBaggageWeightValue = _cursor.isNull(_cursorIndexOfExtraBaggageWeightValue) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfExtraBaggageWeightValue));
                     String _tmpExtraBaggageWeightUnit = _cursor.isNull(_cursorIndexOfExtraBaggageWeightUnit) ? null : _cursor.getString(_cursorIndexOfExtraBaggageWeightUnit);
                     Integer _tmpExtraBaggageTotalWeight = _cursor.isNull(_cursorIndexOfExtraBaggageTotalWeight) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfExtraBaggageTotalWeight));
                     extraBaggage = new Inclusion.BaggageAllowance(_tmpExtraBaggagePieces, _tmpExtraBaggageWeightValue, _tmpExtraBaggageWeightUnit, _tmpExtraBaggageTotalWeight);
                  }

                  // Constructor arguments follow the table's column order, with the two rebuilt
                  // allowances last.
                  result.add(new Inclusion(_tmpId, _tmpRecordLocator, _tmpPassengerId, _tmpFlightId, _tmpSeat, _tmpSeatSelection, _tmpSeatSelectionReason, _tmpSeatClass, includedBaggage, extraBaggage));
               }

               return result;
            } finally {
               // Closed even when index lookup or a read throws, while the pooled statement is
               // still released only in finalize.
               _cursor.close();
            }
         }
      });
   }

   /**
    * Returns the number of rows changed, so 0 means no row had this record locator, passenger and
    * flight combination.
    */
   @Override
   protected int updateInclusion( final Inclusion inclusion) {
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      int updatedRows;
      try {
         // Runs under the same begin, success and end pattern as insertInclusion, so a thrown OR
         // ABORT conflict rolls back.
         updatedRows = this.deletionOrUpdateAdapter.handle(inclusion);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return updatedRows;
   }

   /**
    * Empty because every column maps to a primitive, boxed number or String directly, so no type
    * converter classes are needed.
    */
   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
