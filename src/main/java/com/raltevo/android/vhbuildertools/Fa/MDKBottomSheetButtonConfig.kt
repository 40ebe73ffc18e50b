package com.raltevo.android.vhbuildertools.Fa

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Configuration for a button in the bottom sheet.
 * Defines the text, icons, click behavior, and style of a button.
 */

data class MDKBottomSheetButtonConfig(
    val text: String,
    val onClick: () -> Unit,
    val startIcon: (@Composable () -> ImageVector)? = null,
    val endIcon: (@Composable () -> ImageVector)? = null,
    val type: ButtonStyle
)
