/*
 * Constraint lambda that places an element in a sheet layout, below either the image card or the
 * parent's top, depending on the sheet config. Horizontally it spans the parent between the given
 * margins, and its height wraps its content.
 */
package com.raltevo.android.vhbuildertools.sheets

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.raltevo.android.vhbuildertools.Fa.BottomSheetConfig
import com.raltevo.android.vhbuildertools.dimens.AppDimens

class StackedConstraint(
    private val config: BottomSheetConfig,
    private val dimens: AppDimens,
    private val bottomRef: ConstrainedLayoutReference,
    private val imageCardRef: ConstrainedLayoutReference,
    private val startMargin: Dp,
    private val endMargin: Dp,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) = applyConstraints(scope)

    fun applyConstraints(scope: ConstrainScope) {
        // Branches are checked in order, so any config with an image card takes the second branch,
        // whatever the close button's visibility.
        when {
            // A null close button config counts as not visible; in this branch the bottom is also
            // tied to bottomRef's bottom.
            config.imageCardConfig == null && config.closeButtonConfig?.isVisible == true -> {
                scope.top.linkTo(scope.parent.top, margin = dimens.stackSpacing())
                scope.bottom.linkTo(bottomRef.bottom)
            }
            config.imageCardConfig != null -> {
                scope.top.linkTo(imageCardRef.bottom, margin = dimens.stackSpacing())
            }
            else -> {
                // Otherwise the top links to the parent's top, one stack spacing below it.
                scope.top.linkTo(scope.parent.top, margin = dimens.stackSpacing())
            }
        }
        scope.start.linkTo(scope.parent.start, margin = startMargin)
        scope.end.linkTo(scope.parent.end, margin = endMargin)
        scope.width = Dimension.fillToConstraints
        // The height wraps the content but shrinks if the constraints leave less room.
        scope.height = Dimension.preferredWrapContent
    }

}
