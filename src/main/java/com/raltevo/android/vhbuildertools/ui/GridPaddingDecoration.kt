/*
 * Gives each RecyclerView item left and right insets from the shared DimenIds.horizontalPadding,
 * not from a constructor argument. Vertical spacing depends on the item's adapter position.
 * Dimensions are resolved to whole pixels on the first getItemOffsets call and cached in fields
 * that hold -1 until then.
 */
package com.raltevo.android.vhbuildertools.ui

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.injection.DimenIds

class GridPaddingDecoration(
    @DimenRes
    private val paddingRes: Int,
    @DimenRes
    private val separationPaddingRes: Int
) : RecyclerView.ItemDecoration() {

    private var separationPx: Int = -1
    private var paddingPx: Int = -1
    private var horizontalPx: Int = -1

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (separationPx == -1) separationPx =
            parent.resources.getDimension(separationPaddingRes).toInt()
        if (paddingPx == -1) paddingPx = parent.resources.getDimension(paddingRes).toInt()
        if (horizontalPx == -1) horizontalPx =
            parent.resources.getDimension(DimenIds.horizontalPadding).toInt()

        // This is null when no adapter is attached. For an empty adapter it is -1, the same value
        // getChildAdapterPosition returns for a view without a position.
        val lastIndex: Int? = parent.adapter?.itemCount?.minus(1)

        outRect.right = horizontalPx
        outRect.left = horizontalPx

        // Branches are tested in order, so a single-item list matches 0 and gets top padding but
        // no bottom padding.
        when (parent.getChildAdapterPosition(view)) {
            0 -> {
                outRect.top = paddingPx
            }

            // For example, with 5 items lastIndex is 4, so position 4 gets the separation gap
            // above and the outer padding below.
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
