/*
 * Comparator that orders seat map rows by their number; elements that are not SeatMapApi.Row throw
 * ClassCastException.
 */
package com.raltevo.android.vhbuildertools.experiments

import com.raltevo.android.vhbuildertools.baggage.SeatMapApi
import kotlin.comparisons.compareValues

class HeaderComparator<T> : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int {
        return compareValues((first as SeatMapApi.Row).number, (second as SeatMapApi.Row).number)
    }
}
