/*
 * Describes one chip's label, optional icon and colors as a single immutable value.
 */
package com.raltevo.android.vhbuildertools.chips

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette

/**
 * Only the text is required; the icon may be null, and each color left unset falls back to a
 * grey-scale palette shade.
 */
data class ChipData(
    val text: String,
    val icon: ImageVector? = Icons.Filled.Info,
    val iconTint: Color = ButtonPalette.GreyScale.shade7,
    val containerColor: Color = ButtonPalette.GreyScale.shade1,
    val labelColor: Color = ButtonPalette.GreyScale.shade7,
    val iconContentDescription: String? = null
)
