package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Links a child's start to the end of [reference] and centers it
 * vertically inside the parent.
 */
internal class StartToReferenceCentered(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    /**
     * Only the start edge is linked horizontally, so the child's end stays free and its width does
     * not stretch.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // The child sits after reference in layout order, mirrored under right-to-left
            // layouts.
            start.linkTo(reference.end)
            centerVerticallyTo(parent)
        }
    }
}
