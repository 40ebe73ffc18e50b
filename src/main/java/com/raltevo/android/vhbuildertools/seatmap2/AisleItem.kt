/*
 * Grid cell for an aisle in a row, carrying its row label and optional description.
 */
package com.raltevo.android.vhbuildertools.seatmap2

import android.view.View

data class AisleItem(
    override val id: String,
    override val spanCount: Int,
    private var onClick: View.OnClickListener? = null,
    val row: String,
    val description: String?
) : GridItem
