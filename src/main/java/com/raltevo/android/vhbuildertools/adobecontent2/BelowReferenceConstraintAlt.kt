/*
 * A constraint block that links the scope's top edge to the bottom of its constructor's reference,
 * like BelowReferenceConstraint.
 */
package com.raltevo.android.vhbuildertools.adobecontent2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowReferenceConstraintAlt(private val other: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(other.bottom)
    }
}
