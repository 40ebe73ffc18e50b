/*
 * Links a composable's top to the parent's top and its start and end to the parent's edges, as one
 * shared object.
 */
package com.raltevo.android.vhbuildertools.recommended

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentEdgesConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
