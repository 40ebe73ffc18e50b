/*
 * Orders entries of a code paired with a nested pair, putting those whose code is "VA" first and
 * sorting the rest by the nested pair's first string.
 */
package com.raltevo.android.vhbuildertools.config

import kotlin.comparisons.compareValues

class VaFirstComparator<T> : Comparator<T> {
    override fun compare(
        a: T,
        b: T
    ): Int {
        val p1 = a as Pair<String, Pair<String, String>>
        val p2 = b as Pair<String, Pair<String, String>>
        fun sortKey(p: Pair<String, Pair<String, String>>): String =
            if (p.first == "VA") "" else p.second.first
        return compareValues(sortKey(p1), sortKey(p2))
    }
}
