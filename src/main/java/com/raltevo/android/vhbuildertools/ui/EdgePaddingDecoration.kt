/*
 * Adds spacing around RecyclerView items from three dimension resources, turning them into pixels
 * on the first getItemOffsets call and caching them. Because only the first item gets a top inset
 * and every item gets a bottom inset, adjacent items are separated by a single vertical gap.
 */
package com.raltevo.android.vhbuildertools.ui

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemDecoration that applies start, end and bottom padding to every RecyclerView item,
 * and top padding to the first item only.
 */
class EdgePaddingDecoration(
    @DimenRes
    private val startPaddingRes: Int,
    @DimenRes
    private val endPaddingRes: Int,
    @DimenRes
    private val verticalPaddingRes: Int
) : RecyclerView.ItemDecoration() {

    /**
     * A value of -1 marks a field not yet resolved from its resource.
     */
    private var startPx: Int = -1
    private var endPx: Int = -1
    private var verticalPx: Int = -1

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // getDimension returns a float pixel value and toInt truncates it, so 12.7 px becomes 12.
        if (startPx == -1) startPx = parent.resources.getDimension(startPaddingRes).toInt()
        if (endPx == -1) endPx = parent.resources.getDimension(endPaddingRes).toInt()
        if (verticalPx == -1) verticalPx = parent.resources.getDimension(verticalPaddingRes).toInt()

        // A view with no adapter position, such as one being removed, gets NO_POSITION (-1), so it
        // never receives the top inset.
        val index = parent.getChildAdapterPosition(view)

        if (index == 0) {
            outRect.top = verticalPx
        }

        outRect.left = startPx
        outRect.right = endPx
        outRect.bottom = verticalPx
    }
}
