/*
 * Draws a rounded pill with a horizontal gradient, holding leading, center and trailing slots in
 * one vertically centered row, with an optional click action. The gradient colors, padding and
 * corner radius default to theme and dimension values.
 */
package com.raltevo.android.vhbuildertools.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.raltevo.android.vhbuildertools.theme2.AppDimens2
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun MDKGradientChip(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    colors: ImmutableList<Color> = MDKTheme.colors.gradientColors,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = AppDimens2.small,
        vertical = AppDimens2.xSmall
    ),
    cornerRadius: Dp = AppDimens2.small,
    leadingContent: (@Composable () -> Unit)? = null,
    centerContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null
) {
    // The brush spreads the colors from the left edge to the right edge in list order.
    val gradientBrush = Brush.horizontalGradient(colors = colors)

    // Clip comes before background so the gradient fills only the rounded shape, and clickable
    // comes before padding so taps on the padding also count.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(gradientBrush)
            .clickable { onClick?.let { it() } }
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Slots render left to right in this order, and a null slot adds nothing.
        leadingContent?.invoke()
        centerContent?.invoke()
        trailingContent?.invoke()
    }
}
