/*
 * Lays out an optional icon, a label and an underlined action text in one vertically centred row,
 * all in textColor. The caller's top and start padding are added after its modifier.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * A label followed by an underlined action text (the review's "save search" hint); the action text
 * takes taps only when isActionClickable is set. The icon shows before the label when showIcon is set.
 */
@Composable
fun ActionLabel(
    text: String,
    textStyle: TextStyle,
    textColor: Color,
    showIcon: Boolean,
    icon: ImageVector?,
    actionText: String,
    topPadding: Dp,
    startPadding: Dp,
    isActionClickable: Boolean,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(top = topPadding, start = startPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both conditions are needed: showIcon with a null icon draws no icon, and the label then
        // starts at the row's edge.
        if (showIcon && icon != null) {
            // Decorative, with no content description, and sized square to the theme's medium
            // spacing.
            Icon(imageVector = icon, contentDescription = null, tint = textColor, modifier = Modifier.size(MDKTheme.spacing.medium))
        }
        Text(text = text, style = textStyle, color = textColor)
        // Only this text can take taps. When isActionClickable is false an empty Modifier is
        // chained, so onActionClick is not attached. The underline goes on a copy of textStyle,
        // which keeps its other settings.
        Text(
            text = actionText,
            style = textStyle.copy(textDecoration = TextDecoration.Underline),
            color = textColor,
            modifier = Modifier
                .padding(start = MDKTheme.spacing.extraSmall)
                .then(if (isActionClickable) Modifier.noRippleClickable(onActionClick) else Modifier),
        )
    }
}
