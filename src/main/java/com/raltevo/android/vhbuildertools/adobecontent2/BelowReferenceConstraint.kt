/*
 * A constraint block that links the scope's top edge to the bottom of the reference given at
 * construction.
 */
package com.raltevo.android.vhbuildertools.adobecontent2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowReferenceConstraint(private val other: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(other.bottom)
    }
}
