/*
 * Translates a popup position into a Compose vertical alignment through a fixed lookup table,
 * falling back to vertical centering for any position the table lacks.
 */
package com.raltevo.android.vhbuildertools.ui2

import androidx.compose.ui.Alignment
import com.raltevo.android.vhbuildertools.model.Popup

/**
 * Map `Popup.Position` values to Compose alignment values.
 */
object AlignmentMapper {
    private val verticalAlignments = mapOf(
        Popup.Position.TOP to Alignment.Top,
        Popup.Position.BOTTOM to Alignment.Bottom,
        Popup.Position.CENTER to Alignment.CenterVertically,
    )

    private val horizontalAlignments = mapOf(
        Popup.Position.LEFT to Alignment.Start,
        Popup.Position.RIGHT to Alignment.End,
        Popup.Position.CENTER to Alignment.CenterHorizontally,
    )

    fun verticalAlignmentFor(alignment: Popup.Position): Alignment.Vertical {
        // LEFT and RIGHT have no vertical entry, so they resolve to CenterVertically, the same as
        // CENTER.
        return verticalAlignments[alignment] ?: Alignment.CenterVertically
    }
}
