/*
 * Keeps sale items in the sale table. saveSales writes each item, getAllSales reads them back
 * ordered by sale_id, and deleteAllSales clears the table.
 */
package com.raltevo.android.vhbuildertools.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.Single
import com.raltevo.android.vhbuildertools.model.SaleInfo
import com.raltevo.android.vhbuildertools.model.SaleItem

@Dao
abstract class SaleDao2 {

    @Query("SELECT * FROM sale ORDER BY sale_id")
    @Transaction
    abstract fun getAllSales(): Single<List<SaleInfo>>

    @Query("DELETE FROM sale")
    @Transaction
    abstract fun deleteAllSales()

    @Transaction
    open fun saveSales(sales: List<SaleInfo>) {
        // SaleInfo entries with a null saleItem are skipped. The others are inserted, or updated
        // when the ignored insert returns -1, all within one transaction.
        sales.forEach { salesData ->
            salesData.saleItem?.let { sale ->
                if(insertSale(sale) == -1L) {
                    updateSale(sale)
                }
            }
        }
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    protected abstract fun insertSale(sale: SaleItem): Long

    @Update
    protected abstract fun updateSale(sale: SaleItem): Int

}
