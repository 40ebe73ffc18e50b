/*
 * Reads and writes the passenger rows of a booking, keyed by record locator, through Room,
 * returning RxJava streams: Flowable queries emit again when their tables change, Single ones emit
 * once. syncPassengers ties the writes together. It blocks on getPassengersByType to learn which
 * adults, children and infants are stored, deletes those missing from the new set, then writes
 * each new passenger with insertPassenger, falling back to updatePassenger when the insert is
 * ignored. The joined reads fill PassengerWithInclusions from aliased columns.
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
import io.reactivex.Single
import com.raltevo.android.vhbuildertools.model.Passenger

@Dao
abstract class PassengerDao2 {

    /**
     * Matches on both record locator and id, so the same passenger id in another booking is not
     * returned.
     */
    @Query("SELECT * FROM passenger WHERE record_locator = :recordLocator AND id = :passengerId")
    @Transaction
    abstract fun getPassenger(recordLocator: String, passengerId: String): Flowable<Passenger>

    @Query(
        "SELECT * FROM passenger WHERE record_locator = :recordLocator AND type IN(:types)"
    )
    /**
     * Used by syncPassengers to load the stored passengers of one booking whose type column equals
     * one of the given strings.
     */
    abstract fun getPassengersByType(
        recordLocator: String,
        types: List<String>,
    ): Single<List<Passenger>>

    // Removes stored passengers of this booking that are no longer present, then upserts the given ones.
    open fun syncPassengers(passengers: Collection<Passenger>) {
        // The booking is taken from the first passenger, so the collection must be non-empty
        // (first() throws otherwise), and every passenger is treated as belonging to that one
        // record locator.
        val recordLocator: String = passengers.first().recordLocator
        // Only these three types are loaded, so stored passengers of any other type are never
        // deleted here.
        val types = listOf(
            Passenger.PassengerType.ADULT.value,
            Passenger.PassengerType.CHILD.value,
            Passenger.PassengerType.INFANT.value
        )
        // blockingGet holds the calling thread until the query result arrives.
        getPassengersByType(recordLocator, types).blockingGet().let {
            val newIds = passengers.map { it.id }
            // Example: stored ids A, B, C and new ids B, C, D give oldPassengers = [A]; D is then
            // inserted in the loop below.
            val oldPassengers = it.filter { newIds.contains(it.id).not() }
            deletePassengers(oldPassengers)
        }
        // Upsert: with the IGNORE strategy a conflicting row makes the insert return -1, and the
        // existing row is then overwritten by the update.
        passengers.forEach { newPassenger ->
            if (insertPassenger(newPassenger) == -1L) updatePassenger(newPassenger)
        }
    }

    /**
     * Returns the number of rows changed; 0 means no passenger matched both the record locator and
     * the id.
     */
    @Query(
        """
        UPDATE passenger set program_id = :programId,
                membership_id = :membershipId,
                tier = :tierLongCode
                WHERE passenger.record_locator = :recordLocator
                AND passenger.id = :passengerId
                """
    )
    @Transaction
    abstract fun updateMembership(
        passengerId: String,
        recordLocator: String,
        programId: String,
        membershipId: String,
        tierLongCode: String,
    ): Int


    /**
     * Joins the passenger to its reservation only to add date_created. No infant_ or inclusion_
     * columns are selected.
     */
    @Query(
        """
        SELECT passenger.*, reservation.date_created
                FROM passenger, reservation
                WHERE passenger.record_locator = :recordLocator
                AND passenger.id = :passengerId
                AND reservation.record_locator = :recordLocator
                """
    )
    @Transaction
    abstract fun getPassengerWithReservation(
        recordLocator: String,
        passengerId: String
    ): Flowable<PassengerWithInclusions>

    @Delete
    abstract fun deletePassengers(passengers: List<Passenger>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertPassenger(passenger: Passenger): Long

    @Update
    protected abstract fun updatePassenger(passenger: Passenger): Int

    /**
     * Emits one row per non-infant passenger per inclusion on the given flight, ordered by adult
     * id. A passenger with no inclusion row for that flight is left out. The LEFT JOIN attaches an
     * infant only when the infant points back at the adult and the adult points at that infant;
     * otherwise the infant_ columns are null. The aliases must keep the infant_ and inclusion_
     * prefixes that PassengerWithInclusions reads.
     */
    @Query(
        """
            SELECT reservation.date_created,
            adult.*,
                infant.id AS infant_id, infant.record_locator AS infant_record_locator,
                infant.title AS infant_title, infant.given_name AS infant_given_name,
                infant.surname AS infant_surname,
                inclusion.id AS inclusion_id,
                inclusion.record_locator AS inclusion_record_locator,
                inclusion.flight_id AS inclusion_flight_id,
                inclusion.passenger_id AS inclusion_passenger_id, inclusion.seat AS inclusion_seat,
                inclusion.included_baggage_pieces AS inclusion_included_baggage_pieces,
                inclusion.seat_selection AS inclusion_seat_selection,
                inclusion.seat_selection_reason AS inclusion_seat_selection_reason,
                inclusion.seat_class AS inclusion_seat_class,
                inclusion.included_baggage_weight_value AS inclusion_included_baggage_weight_value,
                inclusion.included_baggage_weight_unit AS inclusion_included_baggage_weight_unit,
                inclusion.extra_baggage_pieces AS inclusion_extra_baggage_pieces,
                inclusion.extra_baggage_weight_value AS inclusion_extra_baggage_weight_value,
                inclusion.extra_baggage_weight_unit AS inclusion_extra_baggage_weight_unit
            FROM reservation, passenger adult, inclusion
            LEFT JOIN passenger infant
                ON infant.record_locator = :recordLocator
                AND infant.adultAssociationId = adult.id
                AND infant.id = adult.infantAssociationId
            WHERE reservation.record_locator = :recordLocator
            AND adult.record_locator = :recordLocator
            AND adult.type <> 'Infant'
            AND inclusion.record_locator = :recordLocator
            AND inclusion.flight_id = :flightId
            AND inclusion.passenger_id = adult.id
            ORDER BY adult.id
            """
    )
    @Transaction
    abstract fun getPassengersWithInclusions(
        recordLocator: String,
        flightId: String
    ): Flowable<List<PassengerWithInclusions>>
}
