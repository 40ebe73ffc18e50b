package com.raltevo.android.vhbuildertools.chips

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/** The design system's one-pixel rule between list rows, in the theme's divider colour unless given another. */
@Composable
fun MdlHorizontalDivider(modifier: Modifier = Modifier, color: Color = MDKTheme.colors.divider) =
    HorizontalDivider(modifier = modifier, thickness = 1.dp, color = color)
