package com.raltevo.android.vhbuildertools.utils

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Draws the colour behind the content; without a colour the modifier stays as it is. */
fun Modifier.applyBackgroundColor(color: Color?): Modifier = if (color == null) this else background(color)
