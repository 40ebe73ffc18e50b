package com.raltevo.android.vhbuildertools.Fa

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.typography.DefaultTextStyles

/**
 * Configuration class for the heading of the bottom sheet.
 *
 * @property text The text to be displayed as the heading.
 *
 * @property textStyle The text style to be applied to the heading. Defaults to a start-aligned headline style.
 *
 * @property maxLines The maximum number of lines for the heading. Defaults to [Int.MAX_VALUE].
 *
 * @property overflow Defines how text that exceeds the display area should be handled. Defaults to [TextOverflow.Clip].
 */

@Immutable
data class MDKBottomSheetHeadingConfig(
    val text: String,
    val textStyle: @Composable () -> TextStyle = {
        DefaultTextStyles.headlineSmall.copy(
            color = ButtonPalette.TealScale.shade5,
            textAlign = TextAlign.Start
        )
    },
    val maxLines: Int = Int.MAX_VALUE,
    val overflow: TextOverflow = TextOverflow.Clip,
)
