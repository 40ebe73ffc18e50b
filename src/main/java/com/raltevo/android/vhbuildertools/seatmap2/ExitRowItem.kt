/*
 * Grid cell for an exit row, holding only its id and width.
 */
package com.raltevo.android.vhbuildertools.seatmap2

import android.view.View

data class ExitRowItem(
    override val id: String,
    override val spanCount: Int,
    private var onClick: View.OnClickListener? = null
) : GridItem
