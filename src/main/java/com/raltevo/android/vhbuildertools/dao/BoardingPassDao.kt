/*
 * Reads and stores boarding passes. The read joins the passes of one booking and flight with each
 * passenger's loyalty columns and the flight's international flag and terminal, giving
 * BoardingPassDetails rows in passenger order. The replace inserts each pass, or updates it on
 * conflict, and deletes nothing.
 */
package com.raltevo.android.vhbuildertools.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Flowable as h
import com.raltevo.android.vhbuildertools.model.BoardingPass

@Dao
abstract class BoardingPassDao {
    @Query(
            "SELECT boarding_pass.*, passenger.program_id, passenger.membership_id, passenger.tier," +
            " flight.is_international, flight.departure_terminal FROM boarding_pass, passenger, flight " +
            "WHERE boarding_pass.check_in_status in ('CHECKED_IN','ON_PRIORITY_LIST','ON_BOARD')" +
            " AND boarding_pass.record_locator = :recordLocator" +
            " AND boarding_pass.flight_id = :flightId" +
            " AND boarding_pass.record_locator = passenger.record_locator AND boarding_pass.passenger_id = passenger.id" +
            " AND flight.record_locator = :recordLocator AND flight.flight_id = :flightId" +
            " ORDER BY passenger_id"
    )
    @Transaction
    abstract fun getBoardingPassDetails(recordLocator: String, flightId: String): h<List<BoardingPassDetails>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertBoardingPass(boardingPass: BoardingPass): Long

    @Update
    protected abstract fun updateBoardingPass(boardingPass: BoardingPass): Int

    @Transaction
    open fun replaceBoardingPasses(boardingPasses: List<BoardingPass>) {
        boardingPasses.forEach { bp ->
            if (insertBoardingPass(bp) == -1L) updateBoardingPass(bp)
        }
    }
}
