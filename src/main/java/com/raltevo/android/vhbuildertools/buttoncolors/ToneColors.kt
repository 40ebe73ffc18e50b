/*
 * Two constant colours, created once when the object is first used and visible only inside this
 * module.
 */
package com.raltevo.android.vhbuildertools.buttoncolors

import androidx.compose.ui.graphics.Color

/** The two tones that the colour schemes swap between light and dark (scrim and surfaceBright). */
internal object ToneColors {
    val light = Color(0xFFF4F4F6)
    val dark = Color(0xFF1C1C22)
}
