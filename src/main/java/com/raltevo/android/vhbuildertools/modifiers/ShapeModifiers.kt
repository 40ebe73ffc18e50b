package com.raltevo.android.vhbuildertools.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics

/** Modifiers that show a control's state on its shape. */
object ShapeModifiers {

    /** A selected element is drawn in full and announced as selected; an unselected one is faded. */
    fun selectionState(modifier: Modifier, isSelected: Boolean): Modifier =
        modifier
            .semantics { selected = isSelected }
            .alpha(if (isSelected) 1f else 0.3f)
}
