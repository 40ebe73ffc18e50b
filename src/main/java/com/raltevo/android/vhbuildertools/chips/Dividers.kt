package com.raltevo.android.vhbuildertools.chips

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * A horizontal divider line in the color specified by [color]
 *
 * @param modifier the modifier to apply to this element
 * @param thickness the thickness of the divider
 * @param color the color of the divider
 */
@Composable
fun MDKHorizontalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = MDKTheme.colors.divider
) {
    // Only the color default comes from the app theme. A caller passing its own color or thickness
    // overrides the theme for that one divider.
    HorizontalDivider(
        modifier = modifier,
        thickness = thickness,
        color = color
    )
}
