/*
 * Constraint lambda that pins an element to its parent's top-end corner, inset by the edge padding
 * on both sides.
 */
package com.raltevo.android.vhbuildertools.sheets

import androidx.constraintlayout.compose.ConstrainScope
import com.raltevo.android.vhbuildertools.dimens.AppDimens

class EndAnchorConstraint(
    private val dimens: AppDimens,
) : (ConstrainScope) -> Unit {

    /**
     * Calling it as a function delegates to applyConstraints.
     */
    override fun invoke(scope: ConstrainScope) = applyConstraints(scope)

    fun applyConstraints(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = dimens.edgePadding())
        scope.end.linkTo(scope.parent.end, margin = dimens.edgePadding())
    }

}
