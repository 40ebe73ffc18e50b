/*
 * Supplies the sheet container color by reading sheetBackground from the current MDKTheme colors
 * at composition.
 */
package com.raltevo.android.vhbuildertools.bottomsheet2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.raltevo.android.vhbuildertools.Qa.MDKTheme

internal val ContainerColorProvider: @Composable () -> Color = {
    MDKTheme.colors.sheetBackground
}
