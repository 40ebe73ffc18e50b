/*
 * Constraint block that places an element in the space from the end of the given reference to the
 * parent's end, vertically centred in the parent.
 */
package com.raltevo.android.vhbuildertools.journeyheader

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class WrapContentConstraints(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.constrainWrapContent()
    }

    private fun ConstrainScope.constrainWrapContent() {
        start.linkTo(reference.end)
        top.linkTo(parent.top)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
        // Both dimensions wrap content, so with both sides of each axis linked the element keeps
        // its measured size and is centred in the gap.
        width = Dimension.wrapContent
        height = Dimension.wrapContent
    }
}
