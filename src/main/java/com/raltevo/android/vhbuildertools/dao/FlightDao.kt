/*
 * Looks up flights by booking, by booking and flight id, or by number and carrier, and syncs a
 * booking's stored flights with a new list. The sync reads the stored flights, deletes those whose
 * id is missing from the new list, and then upserts each new flight. For stored A, B, C and new A,
 * C, D, it deletes B, updates A and C, and inserts D.
 */
package com.raltevo.android.vhbuildertools.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Maybe as m
import io.reactivex.Single as z
import com.raltevo.android.vhbuildertools.model.Flight

@Dao
abstract class FlightDao {
    @Query("SELECT * FROM flight WHERE record_locator = :recordLocator AND flight_id = :flightId")
    abstract fun getFlight(recordLocator: String, flightId: String): m<Flight>

    @Query("SELECT * FROM flight WHERE record_locator = :recordLocator ORDER BY departure_date")
    abstract fun getFlightsByRecordLocator(recordLocator: String): z<List<Flight>>

    @Query("""
        SELECT * FROM flight
        WHERE (marketing_flight_number = :flightNumber
            AND marketing_carrier_code = :carrier)
        OR (operating_flight_number = :flightNumber
            AND operating_carrier_code = :carrier)
        """)
    abstract fun searchFlightsByNumberAndCarrier(flightNumber: String, carrier: String): z<List<Flight>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertFlight(flight: Flight): Long

    @Update
    protected abstract fun updateFlight(flight: Flight): Int

    @Delete
    abstract fun deleteFlights(flights: List<Flight>)

    open fun replaceFlights(flights: Collection<Flight>) {
        // The record locator of the first flight is used for all of them. An empty collection
        // makes first() throw NoSuchElementException, and blockingGet blocks the calling thread
        // until the read ends.
        val old = getFlightsByRecordLocator(flights.first().recordLocator).blockingGet()
        val newFlightIds = flights.map { it.flightId }
        // Stored flights of the booking that are no longer present are removed
        val toDelete = old.filter { it.flightId !in newFlightIds }
        deleteFlights(toDelete)

        flights.forEach { flight ->
            if (insertFlight(flight) == -1L) updateFlight(flight)
        }
    }
}
