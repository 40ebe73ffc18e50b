/*
 * Grid cell with a required, non-null icon that takes spanCount columns of the grid.
 */
package com.raltevo.android.vhbuildertools.seatmap2

import android.graphics.drawable.Drawable
import android.view.View

data class WindowItem(
    override val id: String,
    override val spanCount: Int,
    private var onClick: View.OnClickListener? = null,
    val icon: Drawable
) : GridItem
