package com.raltevo.android.vhbuildertools.modifiers

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp

/**
 * Shows the element only while the condition holds; otherwise it takes no space and draws nothing.
 */
fun Modifier.visibleIf(condition: Boolean): Modifier =
    if (condition) this else this.size(0.dp).clipToBounds()
