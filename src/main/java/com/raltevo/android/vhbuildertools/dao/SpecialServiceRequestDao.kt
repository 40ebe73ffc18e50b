/*
 * Syncs a booking's special service requests. The stored list is read, requests whose id and
 * passenger pair is missing from the new list are deleted, and every new request is then inserted
 * or updated.
 */
package com.raltevo.android.vhbuildertools.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Single as z
import com.raltevo.android.vhbuildertools.model.SpecialServiceRequest

@Dao
abstract class SpecialServiceRequestDao {
    @Query("SELECT * FROM special_service_request WHERE record_locator = :recordLocator ")
    abstract fun getSpecialServiceRequests(recordLocator: String): z<List<SpecialServiceRequest>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertSpecialServiceRequest(ssr: SpecialServiceRequest): Long

    @Update
    protected abstract fun updateSpecialServiceRequest(ssr: SpecialServiceRequest): Int

    @Delete
    protected abstract fun deleteSpecialServiceRequests(ssr: List<SpecialServiceRequest>)

    open fun replaceSpecialServiceRequests(recordLocator: String, specialServiceRequests: List<SpecialServiceRequest>) {
        // This blocks the calling thread until the read ends. Only stored rows under recordLocator
        // are compared, whatever locator the new requests carry.
        val old = getSpecialServiceRequests(recordLocator).blockingGet()
        // Requests match on the pair, so the same id under another passenger is a different
        // request. Stored (1, P1) and (1, P2) against new (1, P1) deletes only (1, P2).
        val newPairs = specialServiceRequests.map { it.id to it.passengerId }
        // Stored requests that are no longer part of the new list are removed
        val toDelete = old.filter { ssr ->
            newPairs.contains(ssr.id to ssr.passengerId).not()
        }
        deleteSpecialServiceRequests(toDelete)

        // Insert ignores conflicts and returns -1, in which case the row is updated instead
        specialServiceRequests.forEach { ssr ->
            if (insertSpecialServiceRequest(ssr) == -1L) updateSpecialServiceRequest(ssr)
        }
    }
}
