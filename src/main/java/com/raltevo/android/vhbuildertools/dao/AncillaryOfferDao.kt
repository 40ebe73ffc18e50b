/*
 * Keeps ancillary offers. Reads stream one booking's offers, sorted by passenger and then type.
 * The replace runs as one transaction that empties the whole table, for every booking, before
 * writing the new list.
 */
package com.raltevo.android.vhbuildertools.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Flowable
import com.raltevo.android.vhbuildertools.model.AncillaryOffer

@Dao
abstract class AncillaryOfferDao {
    @Query("SELECT * FROM ancillary_offer WHERE record_locator = :recordLocator ORDER BY passenger_id, type")
    @Transaction
    abstract fun getAncillaryOffers(recordLocator: String): Flowable<List<AncillaryOffer>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertAncillaryOffer(ancillaryOffer: AncillaryOffer): Long

    @Update
    protected abstract fun updateAncillaryOffer(ancillaryOffer: AncillaryOffer)

    @Query("DELETE FROM ancillary_offer")
    protected abstract fun deleteAllAncillaryOffers()

    @Transaction
    open fun replaceAncillaryOffers(ancillaryOffers: List<AncillaryOffer>) {
        deleteAllAncillaryOffers()

        ancillaryOffers.forEach { ancillaryOffer ->
            if (insertAncillaryOffer(ancillaryOffer) == -1L) updateAncillaryOffer(ancillaryOffer)
        }
    }
}
