/*
 * Formats integers with the default locale's digit grouping, widening Int to Long first.
 */
package com.raltevo.android.vhbuildertools.display

import java.text.NumberFormat
import java.util.Locale

fun Int.formatInt(): String {
    return toLong().formatLong()
}

fun Long.formatLong(): String {
    return NumberFormat
        .getInstance(Locale.getDefault())
        .format(this)
}
