/*
 * Pins an element to the parent's start, dimens.spacing below its top; the banner uses this for
 * the graphic when there is no title.
 */
package com.raltevo.android.vhbuildertools.banner

import androidx.constraintlayout.compose.ConstrainScope
import com.raltevo.android.vhbuildertools.dimens.AppDimens

class TopMarginConstraint(private val dimens: AppDimens) : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = dimens.spacing)
        scope.start.linkTo(scope.parent.start)
    }
}
