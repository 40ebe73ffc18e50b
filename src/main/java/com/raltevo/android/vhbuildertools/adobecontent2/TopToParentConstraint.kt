/*
 * A single shared stateless constraint block that links the scope's top edge to its parent's top
 * edge.
 */
package com.raltevo.android.vhbuildertools.adobecontent2

import androidx.constraintlayout.compose.ConstrainScope

internal object TopToParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
    }
}
