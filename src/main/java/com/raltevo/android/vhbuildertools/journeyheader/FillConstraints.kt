/*
 * Constraint block that keeps an element vertically centred in the parent and stretches it
 * horizontally from the parent's start to the start of the given reference.
 */
package com.raltevo.android.vhbuildertools.journeyheader

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class FillConstraints(
    private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.constrainFillToParent()
    }

    private fun ConstrainScope.constrainFillToParent() {
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        end.linkTo(reference.start)
        bottom.linkTo(parent.bottom)
        // Without fillToConstraints the element would keep its own width and be centred in that
        // gap; height stays wrap-content.
        width = Dimension.fillToConstraints
    }
}
