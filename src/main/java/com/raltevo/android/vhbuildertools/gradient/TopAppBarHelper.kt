package com.raltevo.android.vhbuildertools.gradient

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * Calculates the height for a top app bar, excluding the system status bar inset by
 * subtracting the status bar's top padding from the provided original height.
 *
 * @param originalTopAppBarHeight The height of the top app bar, including the area occupied by the system status bar.
 * @return The calculated height of the top app bar without the system status bar inset.
 */
@Composable
fun calculateTopBarInDp(originalTopAppBarHeight: Dp): Dp {
    // Only the top padding of the system bars inset is used. It is subtracted, so the result can
    // be negative if the inset exceeds originalTopAppBarHeight.
    val systemBarPadding = WindowInsets.systemBars.asPaddingValues()
    return originalTopAppBarHeight - systemBarPadding.calculateTopPadding()
}
