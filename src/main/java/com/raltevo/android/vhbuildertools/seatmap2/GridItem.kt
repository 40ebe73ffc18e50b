/*
 * Common contract for every seat map grid cell: a stable id and a column span.
 */
package com.raltevo.android.vhbuildertools.seatmap2

interface GridItem {
    val id: String
    val spanCount: Int
}
