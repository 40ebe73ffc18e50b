/*
 * Constraint lambda that pins an element to its parent's top and stretches it across the parent's
 * full width.
 */
package com.raltevo.android.vhbuildertools.sheets

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FillWidthConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = applyConstraints(scope)

    fun applyConstraints(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // The width then spans between the start and end links.
        scope.width = Dimension.fillToConstraints
    }

}
