package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint block that pins a child to the top-start corner of its parent.
 */
internal object TopStartAnchors : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Start rather than left, so the corner flips to top-right in right-to-left layouts.
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
