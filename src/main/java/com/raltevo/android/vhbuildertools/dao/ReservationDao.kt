/*
 * Stores and reads reservations by record locator through Room. saveReservation runs
 * insertReservation inside one transaction. When the IGNORE strategy skips a conflicting row and
 * returns -1, it falls back to updateReservation. The details queries load a reservation together
 * with its related rows into ReservationDetails.
 */
package com.raltevo.android.vhbuildertools.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Flowable
import com.raltevo.android.vhbuildertools.model.Reservation

@Deprecated(message = "Use TripDao since version 2.21.0")
@Dao
abstract class ReservationDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertReservation(reservation: Reservation): Long

    @Delete
    abstract fun deleteReservation(reservation: Reservation)

    @Update
    protected abstract fun updateReservation(reservation: Reservation): Int

    @Transaction
    open fun saveReservation(reservation: Reservation) {
        // Example: a new locator is inserted and returns its row id; an existing locator returns
        // -1, and that row is overwritten.
        if (insertReservation(reservation) == -1L) updateReservation(reservation)
    }

    @Query("SELECT * FROM reservation WHERE record_locator = :recordLocator")
    abstract fun getReservation(recordLocator: String): Reservation

    @Query("SELECT * FROM reservation")
    abstract fun getAllReservations(): Flowable<List<Reservation>>

    @Transaction
    @Query("SELECT * FROM reservation")
    abstract fun getAllReservationDetails(): Flowable<List<ReservationDetails>>

    @Query("SELECT * FROM reservation WHERE record_locator = :recordLocator")
    abstract fun getReservationDetails(recordLocator: String): List<ReservationDetails>

    @Query("SELECT * FROM reservation WHERE record_locator = :recordLocator")
    abstract fun observeReservationDetails(
        recordLocator: String,
    ): Flowable<ReservationDetails>
}
