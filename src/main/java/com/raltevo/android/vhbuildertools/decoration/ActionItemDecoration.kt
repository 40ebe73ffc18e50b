/*
 * Gives every item the same left and right inset. The top gap is edgeSpacing for the first
 * spanCount positions and verticalSpacing for all others. Only items in the last row get a bottom
 * gap, and that row is found from the adapter's item count and spanCount.
 */
package com.raltevo.android.vhbuildertools.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around the rows of an action list laid out in [spanCount] columns: [horizontalSpacing] at each
 * side, [verticalSpacing] between rows, and [edgeSpacing] above the first row and below the last (pixels).
 */
class ActionItemDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int,
    private val edgeSpacing: Int,
    private val spanCount: Int,
) : RecyclerView.ItemDecoration() {

    /** One list column with the same [spacing] at the sides, between rows and at both ends. */
    constructor(spacing: Int) : this(spacing, spacing, spacing, 1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items without an adapter position, such as ones being removed, get no offsets from this
        // decoration.
        if (position == RecyclerView.NO_POSITION) return
        val itemCount = parent.adapter?.itemCount ?: 0
        // Index of the first item in the last row, so spanCount must be positive. With 7 items and
        // spanCount 3: (6 / 3) * 3 = 6, so only item 6 gets the bottom edge. With no items it is
        // 0.
        val lastRowStart = ((itemCount - 1) / spanCount) * spanCount
        outRect.left = horizontalSpacing
        outRect.right = horizontalSpacing
        outRect.top = if (position < spanCount) edgeSpacing else verticalSpacing
        outRect.bottom = if (position >= lastRowStart) edgeSpacing else 0
    }
}
