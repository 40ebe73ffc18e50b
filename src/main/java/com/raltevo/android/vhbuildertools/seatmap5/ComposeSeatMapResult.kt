/*
 * Holds a composed seat map: span count, grid items, optional exit-row terms and whether
 * selections exist.
 */
package com.raltevo.android.vhbuildertools.seatmap5

import com.raltevo.android.vhbuildertools.seatmap2.GridItem

data class ComposeSeatMapResult(
    val spanCount: Int,
    val items: List<GridItem>,
    val exitRowTermsAndConditions: String?,
    val selectionsExist: Boolean
)
