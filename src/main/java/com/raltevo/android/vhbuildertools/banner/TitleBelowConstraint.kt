/*
 * Positions the banner body, choosing its top by model.title and stretching it from the icon's end
 * plus spacing to the parent's end.
 */
package com.raltevo.android.vhbuildertools.banner

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.raltevo.android.vhbuildertools.dimens.AppDimens

class TitleBelowConstraint(
    private val model: BannerModel,
    private val above: ConstrainedLayoutReference,
    private val dimens: AppDimens,
    private val icon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        // With a title, the body sits spacing below it; without one, above is never read and the
        // body starts at the parent's top.
        if (model.title != null) {
            scope.top.linkTo(above.bottom, margin = dimens.spacing)
        } else {
            scope.top.linkTo(scope.parent.top)
        }
        scope.start.linkTo(icon.end, margin = dimens.spacing)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.fillToConstraints
    }
}
