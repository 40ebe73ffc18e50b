/*
 * Grid cell carrying optional text and taking spanCount columns of the grid.
 */
package com.raltevo.android.vhbuildertools.seatmap2

import android.view.View

data class ColumnItem(
    override val id: String,
    override val spanCount: Int,
    private var onClick: View.OnClickListener? = null,
    val text: String? = null
) : GridItem
