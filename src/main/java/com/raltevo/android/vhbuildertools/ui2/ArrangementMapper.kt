/*
 * Translates a popup position into a Compose horizontal arrangement through a fixed lookup table,
 * falling back to centering for any position the table lacks.
 */
package com.raltevo.android.vhbuildertools.ui2

import androidx.compose.foundation.layout.Arrangement
import com.raltevo.android.vhbuildertools.model.Popup

/**
 * Map `Popup.Position` values to Compose arrangement values.
 */
object ArrangementMapper {
    private val horizontalArrangements = mapOf(
        Popup.Position.LEFT to Arrangement.Start,
        Popup.Position.RIGHT to Arrangement.End,
        Popup.Position.CENTER to Arrangement.Center,
    )

    private val verticalArrangements = mapOf(
        Popup.Position.TOP to Arrangement.Top,
        Popup.Position.BOTTOM to Arrangement.Bottom,
        Popup.Position.CENTER to Arrangement.Center,
    )

    fun horizontalArrangementFor(alignment: Popup.Position): Arrangement.Horizontal {
        // TOP and BOTTOM have no horizontal entry, so they come back as Arrangement.Center, the
        // same as CENTER.
        return horizontalArrangements[alignment] ?: Arrangement.Center
    }
}
