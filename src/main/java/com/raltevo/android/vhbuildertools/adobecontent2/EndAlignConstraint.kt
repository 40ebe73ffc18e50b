/*
 * Constrain block that places an element horizontally between topRef's end and the parent's end,
 * and vertically between the parent's top and bottom.
 */
package com.raltevo.android.vhbuildertools.adobecontent2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class EndAlignConstraint(val topRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        c.linkTo(topRef.end, c.parent.top, c.parent.end, c.parent.bottom)
        // The width wraps the content, while the height stretches across the full vertical span
        // set above.
        c.width = Dimension.wrapContent
        c.height = Dimension.fillToConstraints
    }
}
