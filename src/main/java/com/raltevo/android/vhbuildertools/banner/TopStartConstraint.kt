/*
 * Pins an element flush to the parent's top-start corner with no margins.
 */
package com.raltevo.android.vhbuildertools.banner

import androidx.constraintlayout.compose.ConstrainScope

object TopStartConstraint : (ConstrainScope) -> Unit {
    override operator fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}
