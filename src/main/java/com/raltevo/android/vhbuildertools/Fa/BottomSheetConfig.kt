package com.raltevo.android.vhbuildertools.Fa

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

/**
 * Interface defining the configuration for a bottom sheet.
 * This centralizes the configuration for all aspects of the bottom sheet.
 */

interface BottomSheetConfig {
    val heading: MDKBottomSheetHeadingConfig?
    val imageCardConfig: MDKBottomSheetImageCardConfig?
    val subtitle: BottomSheetPlaceholder?
    /**
     * Buttons are listed in display order.
     */
    val buttons: ImmutableList<MDKBottomSheetButtonConfig>
    /**
     * Controls visibility and variant of the close button.
     */
    val closeButtonConfig: MDKBottomSheetCloseButtonConfig?
    /**
     * Colors are composable lambdas, so they resolve from the current theme at composition time.
     */
    val backgroundColor: @Composable () -> Color
    val contentColor: @Composable () -> Color
}
