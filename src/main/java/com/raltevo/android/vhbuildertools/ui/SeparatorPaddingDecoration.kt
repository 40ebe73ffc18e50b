/*
 * Spaces RecyclerView items like a separated vertical list. The padding resource sets the left and
 * right insets and the outer top and bottom padding, while each item after the first gets the
 * separation resource as its top gap. Both values are cached as whole pixels after the first
 * getItemOffsets call.
 */
package com.raltevo.android.vhbuildertools.ui

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

class SeparatorPaddingDecoration(
    @DimenRes
    private val paddingRes: Int,
    @DimenRes
    private val separationPaddingRes: Int
) : RecyclerView.ItemDecoration() {

    private var separationPx: Int = -1
    private var paddingPx: Int = -1

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (separationPx == -1) separationPx =
            parent.resources.getDimension(separationPaddingRes).toInt()
        if (paddingPx == -1) paddingPx = parent.resources.getDimension(paddingRes).toInt()

        // When no adapter is attached this is null, so no position matches the last-item branch.
        val lastIndex: Int? = parent.adapter?.itemCount?.minus(1)

        outRect.right = paddingPx
        outRect.left = paddingPx

        // For example, three items with 16 px padding and 8 px separation get tops of 16, 8, 8 and
        // bottoms of 0, 0, 16. RecyclerView zeroes outRect before each call.
        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                outRect.top = paddingPx
            }

            lastIndex -> {
                outRect.top = separationPx
                outRect.bottom = paddingPx
            }

            else -> {
                outRect.top = separationPx
            }
        }
    }
}
