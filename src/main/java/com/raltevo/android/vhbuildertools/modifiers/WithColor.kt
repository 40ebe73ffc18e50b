package com.raltevo.android.vhbuildertools.modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Paints the element's background in [color]. */
fun Modifier.withColor(color: Color): Modifier = background(color)
