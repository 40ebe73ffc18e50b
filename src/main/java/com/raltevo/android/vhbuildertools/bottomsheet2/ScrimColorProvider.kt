/*
 * Supplies the sheet scrim color from Material 3 BottomSheetDefaults.ScrimColor, read inside a
 * composable lambda under an ExperimentalMaterial3Api opt-in.
 */
package com.raltevo.android.vhbuildertools.bottomsheet2

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
internal val ScrimColorProvider: @Composable () -> Color = {
    BottomSheetDefaults.ScrimColor
}
