/*
 * Generic list helpers: a greedy matcher that pairs items with container entries, plus
 * size-and-contents equality, a most-frequent lookup and an empty-to-null conversion.
 */
package com.raltevo.android.vhbuildertools.bindings

import kotlin.collections.eachCount
import kotlin.collections.maxWithOrNull

internal fun <T> rankMatches(
    toMatch: List<T>,
    container: List<T>,
    sort: Comparator<T>,
    comparatorMethod: (T, T) -> Boolean,
    getRankingMethod: (T) -> Int
): List<Pair<T, Int>> {
    var matchingValue: Int
    val rankingList = mutableListOf<Int>()
    // Both lists are walked in descending order of sort, and each matched container entry is
    // removed so it pairs only once; e.g. toMatch [1,3], container [3,5], match a <= b, rank
    // identity gives [(3,5),(1,3)].
    val sortedWcustomersCancelledFlights = toMatch.sortedWith(sort).reversed().toList()
    val containerSorted = container.sortedWith(sort).reversed().toMutableList()
    sortedWcustomersCancelledFlights.forEach { originalItem ->
        val listIndexForItem = containerSorted.indexOfFirst { toMatch ->
            comparatorMethod(originalItem, toMatch)
        }
        if (listIndexForItem >= 0) {
            val item = containerSorted.removeAt(listIndexForItem)
            matchingValue = getRankingMethod(item)
        } else {
            matchingValue = -1
        }
        rankingList += matchingValue
    }
    // Unmatched items rank -1, and pairs follow the descending order rather than toMatch's input
    // order.
    return sortedWcustomersCancelledFlights.mapIndexed { index, t -> t to rankingList[index] }
}

/**
 * Counts are not compared, so [a,a,b] and [a,b,b] count as the same.
 */
internal fun <T> ArrayList<T>.containsSameItems(compared: ArrayList<T>) = this.size == compared.size && this.containsAll(compared)

internal fun <T> Array<T>.mostFrequent(defaultValue: T, groupingByComparator: (T) -> T, maxByComparator: (Map.Entry<T, Int>, Map.Entry<T, Int>) -> Int): T {
    // Returns the winning grouping key, not an original element; an empty array yields
    // defaultValue.
    return groupingBy(groupingByComparator).eachCount().maxWithOrNull(maxByComparator)?.key ?: defaultValue
}

internal fun <T : Collection<S>, S> T.nonEmptyOrNull(): T? = takeUnless(Collection<S>::isEmpty)
