package com.raltevo.android.vhbuildertools.bindings

internal fun gcd(a: Int, b: Int): Int {
    // Euclid's algorithm; gcd(12, 18) -> gcd(18, 12) -> gcd(12, 6) -> gcd(6, 0) = 6.
    return if (b == 0) a else gcd(b, a % b)
}

/**
 * Int overflow: a * b is computed before dividing, so large inputs wrap silently; lcm(4, 6) = 24 /
 * 2 = 12.
 */
internal fun lcm(a: Int, b: Int): Int {
    return a * b / gcd(a, b)
}

/**
 * Finds the least common multiple of all items in the collection.
 *
 * @return The least common multiple, or null if the collection is empty
 */
internal fun lcmOf(integers: Collection<Int>): Int? {
    if (integers.isEmpty()) return null

    // A single item is returned unchanged; reduce would throw on empty, hence the guard above.
    return integers.reduce(::lcm)
}
