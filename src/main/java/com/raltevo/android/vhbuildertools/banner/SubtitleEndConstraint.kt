/*
 * Uses the same vertical rule as SubtitleBelowConstraint, spacingSmall under the anchor, but pins
 * the element to the parent's end, so the banner's second extra line shares a row with the first
 * on the opposite side.
 */
package com.raltevo.android.vhbuildertools.banner

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.raltevo.android.vhbuildertools.dimens.AppDimens

/**
 * Places the element below [anchor], aligned to the parent's end.
 */
class SubtitleEndConstraint(
    private val anchor: ConstrainedLayoutReference,
    private val dimens: AppDimens,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(anchor.bottom, margin = dimens.spacingSmall)
        scope.end.linkTo(scope.parent.end)
    }
}
