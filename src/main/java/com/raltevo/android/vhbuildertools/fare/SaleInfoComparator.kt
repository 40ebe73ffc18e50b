/*
 * Compares sales by a selectable chain of keys. setSortColumn picks one of four key orders, and
 * compare walks that order until a key differs. Each extractor returns a Long or a String from a
 * sale, using 0 or empty text when it is missing, and compare chooses the comparison by that type.
 * A negative column uses order 2.
 */
package com.raltevo.android.vhbuildertools.fare

import com.raltevo.android.vhbuildertools.model.SaleInfo
import java.util.Comparator

class SaleInfoComparator : Comparator<SaleInfo?> {
    /**
     * Must be 0 to 3 or negative; a larger value makes the sortOrders lookup throw.
     */
    private var sortColumn = 0

    private val countKey = ItemCountKey()
    private val codeKey = ItemCodeKey()
    private val nameKey = ItemNameKey()
    private val priceKey = ItemPriceKey()

    /**
     * Extractor names differ from what they return. Row 1 starts with priceKey, which yields
     * earliestStartDate, so it sorts by start date first, then by origin, destination and
     * minFromPrice.
     */
    private val sortOrders: List<List<KeyExtractor>> = listOf(
        listOf(countKey, codeKey, nameKey, priceKey),
        listOf(priceKey, codeKey, nameKey, countKey),
        listOf(codeKey, nameKey, countKey, priceKey),
        listOf(nameKey, codeKey, countKey, priceKey)
    )

    fun interface KeyExtractor {
        fun extract(saleInfo: SaleInfo?): Any
    }

    class ItemCountKey : KeyExtractor {
        override fun extract(saleInfo: SaleInfo?): Any {
            // minFromPrice is widened to Long so compareLongField can cast it.
            return saleInfo?.minFromPrice?.toLong() ?: 0L
        }
    }

    class ItemCodeKey : KeyExtractor {
        override fun extract(saleInfo: SaleInfo?): Any {
            return saleInfo?.saleItem?.originName ?: ""
        }
    }

    class ItemNameKey : KeyExtractor {
        override fun extract(saleInfo: SaleInfo?): Any {
            return saleInfo?.saleItem?.destinationName ?: ""
        }
    }

    class ItemPriceKey : KeyExtractor {
        override fun extract(saleInfo: SaleInfo?): Any {
            return saleInfo?.earliestStartDate ?: 0L
        }
    }

    fun setSortColumn(col: Int) {
        sortColumn = col
    }

    private fun compareLongField(a: SaleInfo?, b: SaleInfo?, getter: KeyExtractor): Int {
        val av = getter.extract(a) as Long
        val bv = getter.extract(b) as Long
        return when {
            av < bv -> -1
            av > bv -> 1
            else -> 0
        }
    }

    private fun compareStringField(a: SaleInfo?, b: SaleInfo?, getter: KeyExtractor): Int {
        val av = getter.extract(a) as String
        val bv = getter.extract(b) as String
        return av.compareTo(bv)
    }

    override fun compare(a: SaleInfo?, b: SaleInfo?): Int {
        // A null a sorts first. A null b with a non-null a is compared as a sale with 0 and empty
        // text.
        if (a == null) {
            return if (b == null) 0 else -1
        }

        val effectiveColumnIndex = if (sortColumn < 0) 2 else sortColumn
        val currentOrder = sortOrders[effectiveColumnIndex]

        for (extractor in currentOrder) {
            // The type of a's value picks the comparison, and each compare helper extracts again
            // from both sides.
            val cmp = when (extractor.extract(a)) {
                is String -> compareStringField(a, b, extractor)
                is Long -> compareLongField(a, b, extractor)
                else -> 0
            }
            if (cmp != 0) {
                return cmp
            }
        }

        return 0
    }
}
