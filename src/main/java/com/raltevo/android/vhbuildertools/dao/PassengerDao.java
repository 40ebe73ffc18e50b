/*
 * Writes, deletes and watches MSLEnteredPassenger rows in the msl_entered_passenger table of the
 * RoomDatabase given to the constructor. Inserts run at once inside a transaction and replace any
 * conflicting row. Deletion of the whole table is deferred into a Completable that reuses one
 * shared statement. Two Flowables, one over all rows and one filtered by flight, re-emit their
 * list whenever the table changes.
 */
package com.raltevo.android.vhbuildertools.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.raltevo.android.vhbuildertools.model.MSLEnteredPassenger;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every operation uses the single database field, and the anonymous callables reach private state
 * through the static accessors.
 */
public final class PassengerDao extends MslEnteredPassengerDao {
   private final RoomDatabase database;

   /**
    * Inserts all three columns as strings, and no column has a null branch.
    */
   private final EntityInsertionAdapter<MSLEnteredPassenger> passengerInsertionAdapter;

   /**
    * SharedSQLiteStatement hands out one compiled statement that is acquired and released around
    * each delete.
    */
   private final SharedSQLiteStatement deleteAllStatement;

   public PassengerDao(@NonNull final RoomDatabase database) {
      this.database = database;
      this.passengerInsertionAdapter = new EntityInsertionAdapter<MSLEnteredPassenger>(database) {
         @NonNull
         @Override
         protected String createQuery() {
            // With OR REPLACE, an insert that conflicts with an existing row deletes that row
            // first, so inserting the same key again updates its seat number.
            return "INSERT OR REPLACE INTO `msl_entered_passenger` (`flight_id`,`passenger_id`,`seat_number`) VALUES (?,?,?)";
         }

         @Override
         protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull  MSLEnteredPassenger value) {
            statement.bindString(1, value.getFlightId());
            statement.bindString(2, value.getPassengerId());
            statement.bindString(3, value.getSeatNumber());
         }
      };
      this.deleteAllStatement = new SharedSQLiteStatement(database) {
         @NonNull
         @Override
         public String createQuery() {
            // No WHERE clause, so each run empties the table.
            return "DELETE FROM msl_entered_passenger";
         }
      };
   }

   static RoomDatabase getDatabase(final PassengerDao instance) {
      return instance.database;
   }

   /**
    * Lets the Completable's callable acquire and release the statement held in the private field.
    */
   static SharedSQLiteStatement getDeleteAllStatement(final PassengerDao instance) {
      return instance.deleteAllStatement;
   }

   @Override
   public long insertMslEnteredPassenger( final MSLEnteredPassenger passenger) {
      // The insert is committed only if insertAndReturnId returns, because endTransaction in
      // finally rolls back after an exception.
      this.database.assertNotSuspendingTransaction();
      this.database.beginTransaction();

      long insertedId;
      try {
         insertedId = this.passengerInsertionAdapter.insertAndReturnId(passenger);
         this.database.setTransactionSuccessful();
      } finally {
         this.database.endTransaction();
      }

      return insertedId;
   }

   @Override
   public Completable deleteMslEnteredPassengers() {
      // Nothing is deleted until the Completable is subscribed, and each subscription runs the
      // delete again.
      return Completable.fromCallable(new Callable<Void>() {
         @Nullable
         @Override
         public Void call() throws Exception {
            // Acquired before the transaction and released in the outer finally, so the shared
            // statement is returned whether the delete succeeds or throws.
            SupportSQLiteStatement _stmt = PassengerDao.getDeleteAllStatement(PassengerDao.this).acquire();

            try {
               PassengerDao.getDatabase(PassengerDao.this).beginTransaction();

               try {
                  // The count of deleted rows is discarded, and the Completable only signals
                  // completion or error.
                  _stmt.executeUpdateDelete();
                  PassengerDao.getDatabase(PassengerDao.this).setTransactionSuccessful();
                  return null;
               } finally {
                  PassengerDao.getDatabase(PassengerDao.this).endTransaction();
               }
            } finally {
               PassengerDao.getDeleteAllStatement(PassengerDao.this).release(_stmt);
            }
         }
      });
   }

   @Override
   public Flowable<List<MSLEnteredPassenger>> getMslEnteredPassengers() {
      // Zero arguments, so nothing is bound and the same statement serves every rerun.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM msl_entered_passenger", 0);
      // Re-emits the full list whenever msl_entered_passenger is invalidated, including after
      // deleteMslEnteredPassengers or an insert.
      return RxRoom.createFlowable(this.database, false, new String[]{"msl_entered_passenger"}, new Callable<List<MSLEnteredPassenger>>() {
         @Override
         protected void finalize() {
            _statement.release();
         }

         @Override
         @NonNull
         public List<MSLEnteredPassenger> call() throws Exception {
            Cursor _cursor = DBUtil.query(PassengerDao.getDatabase(PassengerDao.this), _statement, false, null);

            List<MSLEnteredPassenger> passengers;
            try {
               int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
               int _cursorIndexOfPassengerId = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_id");
               int _cursorIndexOfSeatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_number");
               List<MSLEnteredPassenger> result = new ArrayList<>(_cursor.getCount());

               // The outer loop body runs only once: the inner loop drains the cursor, then break
               // exits with the filled list.
               while(true) {
                  String flightId;
                  while(_cursor.moveToNext()) {
                     flightId = _cursor.getString(_cursorIndexOfFlightId);
                     String passengerId = _cursor.getString(_cursorIndexOfPassengerId);
                     String seatNumber = _cursor.getString(_cursorIndexOfSeatNumber);
                     result.add(new MSLEnteredPassenger(flightId, passengerId, seatNumber));
                  }

                  passengers = result;
                  break;
               }
            } finally {
               _cursor.close();
            }

            return passengers;
         }
      });
   }

   @Override
   public Flowable<List<MSLEnteredPassenger>> getMslEnteredPassengersByFlight( final String flightId) {
      // 1 is both the argument count and the index of the single flight_id placeholder.
      byte numArgs = 1;
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM msl_entered_passenger WHERE flight_id = ?", numArgs);
      _statement.bindString(numArgs, flightId);

      // The flight id bound above stays fixed for this Flowable, and a different flight needs a
      // new call.
      return RxRoom.createFlowable(this.database, false, new String[]{"msl_entered_passenger"}, new Callable<List<MSLEnteredPassenger>>() {
         @Override
         protected void finalize() {
            _statement.release();
         }

         @Override
         @NonNull
         public List<MSLEnteredPassenger> call() throws Exception {
            Cursor _cursor = DBUtil.query(PassengerDao.getDatabase(PassengerDao.this), _statement, false, null);

            List<MSLEnteredPassenger> passengers;
            try {
               int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flight_id");
               int _cursorIndexOfPassengerId = CursorUtil.getColumnIndexOrThrow(_cursor, "passenger_id");
               int _cursorIndexOfSeatNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seat_number");
               List<MSLEnteredPassenger> result = new ArrayList<>(_cursor.getCount());

               while(true) {
                  String flightId;
                  // An empty table or an unknown flight gives an empty list.
                  while(_cursor.moveToNext()) {
                     flightId = _cursor.getString(_cursorIndexOfFlightId);
                     String passengerId = _cursor.getString(_cursorIndexOfPassengerId);
                     String seatNumber = _cursor.getString(_cursorIndexOfSeatNumber);
                     result.add(new MSLEnteredPassenger(flightId, passengerId, seatNumber));
                  }

                  passengers = result;
                  break;
               }
            } finally {
               _cursor.close();
            }

            return passengers;
         }
      });
   }

   /**
    * Empty because all three columns are plain strings that need no type converter.
    */
   @NonNull
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
