/*
 * Constrains an element to the row beside the icon reference: its top and bottom edges match the
 * icon's, and it stretches from the icon's end plus dimens.spacing to the parent's end.
 */
package com.raltevo.android.vhbuildertools.banner

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.raltevo.android.vhbuildertools.dimens.AppDimens

class FillWidthConstraint(
    private val icon: ConstrainedLayoutReference,
    private val dimens: AppDimens,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        val top = scope.top
        val bottom = scope.bottom
        val start = scope.start
        val end = scope.end

        top.linkTo(icon.top)
        bottom.linkTo(icon.bottom)
        start.linkTo(icon.end, margin = dimens.spacing)
        end.linkTo(scope.parent.end)
        // Width comes from the start and end links, not from content.
        scope.width = Dimension.fillToConstraints
    }
}
