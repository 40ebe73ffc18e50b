/*
 * Groups a sale row with its travel periods, which Room loads by matching sale_id. From them it
 * derives the lowest from-price, the earliest start date, and whether the sale can be offered
 * right now.
 */
package com.raltevo.android.vhbuildertools.model

import androidx.room.Embedded
import androidx.room.Relation

data class SaleInfo(
    @Embedded val saleItem: SaleItem? = null,
    @Relation(
        parentColumn = "sale_id",
        entityColumn = "sale_id"
    )
    val travelPeriods: List<TravelPeriod> = emptyList()
) {
    /**
     * Null when there are no periods; for example, from-prices 120 and 95 give 95.
     */
    val minFromPrice: Int? get() = travelPeriods.minByOrNull { it.fromPrice }?.fromPrice

    val earliestStartDate: Long? get() =
        travelPeriods.minByOrNull { it.startDate }?.startDate

    /**
     * False when there is no sale row, when now is outside the sale window (both ends inclusive),
     * or when every period's end date has passed.
     */
    fun hasActivePeriod(): Boolean {
        val currentSaleItem = saleItem ?: return false

        if (!isSaleCurrent(currentSaleItem)) {
            return false
        }

        return travelPeriods.any { isPeriodNotExpired(it) }
    }

    private fun isSaleCurrent(saleItem: SaleItem): Boolean {
        val currentTime = System.currentTimeMillis()
        return saleItem.startTime <= currentTime && currentTime <= saleItem.endTime
    }

    private fun isPeriodNotExpired(period: TravelPeriod): Boolean {
        return System.currentTimeMillis() <= period.endDate
    }
}
