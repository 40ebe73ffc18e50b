package com.raltevo.android.vhbuildertools.util2

/**
 * Copy the values from the given list to a read-only [List] where the elements
 * are in the same iteration order.
 *
 * @see [toList]
 */
fun <T> List<T>.toUnmodifiableList(): List<T> {
    // Empty and single-element lists skip a full copy. Larger lists are copied so later source
    // changes don't show through.
    return when (size) {
        0 -> emptyList()
        1 -> java.util.Collections.singletonList(first())
        else -> java.util.Collections.unmodifiableList(ArrayList(this))
    }
}

/**
 * Copy the entries from the given map to a read-only [Map] where the entries
 * are in the same iteration order.
 *
 * @see [toMap]
 */
fun <K, V> Map<K, V>.toUnmodifiableMap(): Map<K, V> {
    return when (size) {
        0 -> emptyMap()
        1 -> java.util.Collections.singletonMap(entries.first().key, entries.first().value)
        else -> java.util.Collections.unmodifiableMap(LinkedHashMap(this))
    }
}
