package com.raltevo.android.vhbuildertools.experiments

import com.raltevo.android.vhbuildertools.baggage.SeatMapApi
import kotlin.comparisons.compareValues

/**
 * Orders SeatMapApi.Cabin items by rowDetail.startNumber; any other element type throws
 * ClassCastException.
 */
class ValueComparator<T> : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        return compareValues((first as SeatMapApi.Cabin).rowDetail.startNumber, (second as SeatMapApi.Cabin).rowDetail.startNumber)
    }
}
