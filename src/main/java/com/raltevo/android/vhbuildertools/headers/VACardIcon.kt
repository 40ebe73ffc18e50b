/*
 * Pairs an optional title icon with a tint that defaults to transparent.
 */
package com.raltevo.android.vhbuildertools.headers

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class VACardIcon(
    val titleIcon: ImageVector? = null,
    val titleIconTintColor: Color = Color.Transparent,
)
