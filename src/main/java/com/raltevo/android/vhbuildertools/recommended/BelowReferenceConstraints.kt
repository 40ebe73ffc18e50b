/*
 * Constraint block for a ConstraintLayout child that puts its top at the reference's bottom and
 * links both horizontal edges to the parent, centering it.
 */
package com.raltevo.android.vhbuildertools.recommended

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowReferenceConstraints(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(reference.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
