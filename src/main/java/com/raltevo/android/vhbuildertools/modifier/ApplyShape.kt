package com.raltevo.android.vhbuildertools.modifier

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.modifiers.loadingPlaceholder

/** A block of a loading skeleton in the given shape (slightly rounded unless told). */
fun Modifier.applyShape(roundedCornerShape: Shape = RoundedCornerShape(4.dp)): Modifier = loadingPlaceholder(roundedCornerShape)
