/*
 * Room DAO for the reservation table. It reads reservations by source or record locator, and reads
 * TripDatabaseModel summaries built from the same rows. It writes rows by insert, update and
 * delete. upsert chains the ignore-on-conflict insert with an update in one transaction, so
 * callers can store a reservation without first checking whether its row exists.
 */
package com.raltevo.android.vhbuildertools.database2

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import kotlinx.coroutines.flow.Flow as g
import com.raltevo.android.vhbuildertools.data.TripDatabaseModel
import com.raltevo.android.vhbuildertools.model.Reservation

@Dao
interface ReservationDao {

    @Query("SELECT * FROM reservation")
    fun getAllReservations(): List<Reservation>

    /**
     * source is stored as an integer column, so callers pass its numeric form.
     */
    @Query("SELECT * FROM reservation WHERE source == :sourceInt")
    fun findBySource(sourceInt: Int): List<Reservation>

    /**
     * Returns null when no row carries this record locator.
     */
    @Query("SELECT * FROM reservation WHERE record_locator = :passengerNameRecord")
    fun findByRecordLocator(passengerNameRecord: String): Reservation?

    @Query("SELECT * FROM reservation WHERE record_locator = :passengerNameRecord")
    @Transaction
    fun findTripSummaryByRecordLocator(passengerNameRecord: String): TripDatabaseModel?

    @Query("DELETE FROM reservation WHERE record_locator = :passengerNameRecord")
    fun delete(passengerNameRecord: String)

    /**
     * Rows are matched by primary key, and reservations with no stored row are passed over.
     */
    @Delete
    fun deleteReservations(reservations: List<Reservation>)

    /**
     * IGNORE leaves a conflicting row untouched instead of throwing, and upsert reads the returned
     * row id to choose whether to update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertReservation(reservation: Reservation): Long

    /**
     * Matches the row by primary key and returns the number of rows changed, which is 0 when none
     * matches.
     */
    @Update
    fun updateReservation(reservation: Reservation): Int

    // An ignored insert returns -1; the existing row is then updated instead.
    @Transaction
    fun upsert(reservation: Reservation) {
        val rowId = insertReservation(reservation)
        if (rowId == -1L) updateReservation(reservation)
    }

    @Query("SELECT * FROM reservation") fun observeAllTripSummaries(): g<List<TripDatabaseModel>>

    @Query("SELECT * FROM reservation")
    fun getAllTripSummaries(): List<TripDatabaseModel>
    /**
     * Unlike findTripSummaryByRecordLocator, the emitted element type is declared non-nullable.
     */
    @Transaction
    @Query("SELECT * FROM reservation WHERE record_locator = :passengerNameRecord") fun observeByRecordLocator(passengerNameRecord: String): g<TripDatabaseModel>
}
