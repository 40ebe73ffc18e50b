package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Anchors a child to the top-end corner of its parent.
 */
internal object TopEndAnchors : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // End follows layout direction, so this becomes top-left under right-to-left.
            top.linkTo(parent.top)
            end.linkTo(parent.end)
        }
    }
}
