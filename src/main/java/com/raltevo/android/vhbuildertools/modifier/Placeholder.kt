package com.raltevo.android.vhbuildertools.modifier

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Marks content that is still loading: a solid grey block in the given shape stands where the
 * content will show.
 */
fun Modifier.placeholder(shape: Shape): Modifier = background(Color.LightGray, shape)
