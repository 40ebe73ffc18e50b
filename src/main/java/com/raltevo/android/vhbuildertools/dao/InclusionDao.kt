/*
 * Streams the inclusions of one booking and upserts collections of them.
 */
package com.raltevo.android.vhbuildertools.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Flowable as h
import com.raltevo.android.vhbuildertools.model.Inclusion

@Dao
abstract class InclusionDao {
    @Query("""
            SELECT *
            FROM inclusion
            WHERE record_locator = :recordLocator
            """
        )
    abstract fun getInclusions(recordLocator: String): h<List<Inclusion>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertInclusion(inclusion: Inclusion): Long

    @Update
    protected abstract fun updateInclusion(inclusion: Inclusion): Int

    /**
     * Each inclusion is inserted, or updated when the ignoring insert returns -1 on conflict.
     * Nothing is deleted, so stored inclusions absent from the collection remain, and an empty
     * collection changes nothing.
     */
    open fun replaceInclusions(inclusions: Collection<Inclusion>) {
        inclusions.forEach { inclusion -> if (insertInclusion(inclusion) == -1L) updateInclusion(inclusion) }
    }
}
