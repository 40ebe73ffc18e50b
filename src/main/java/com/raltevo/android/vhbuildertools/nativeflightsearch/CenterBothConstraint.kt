package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint block that centers the receiver in its parent on both axes.
 */
internal object CenterBothConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            // Linking both sides per axis centres the child, and overflow spreads evenly.
            centerHorizontallyTo(parent)
            centerVerticallyTo(parent)
        }
    }
}
