package com.raltevo.android.vhbuildertools.modifiers

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** A card's drop shadow in the given colour, following the card's shape. */
fun Modifier.coloredShadow(color: Color, shape: Shape): Modifier =
    shadow(elevation = 4.dp, shape = shape, clip = false, ambientColor = color, spotColor = color)

/** A card's thin outline in the given colour, following the card's shape. */
fun Modifier.mdlCardBorder(borderColor: Color, shape: Shape): Modifier =
    border(width = 1.dp, color = borderColor, shape = shape)
