/*
 * Draws a Material 3 button that shows an icon followed by an optional single-line label, with
 * size, shape and padding taken from the theme's spacing tokens and colours from a teal palette.
 * The caller supplies only the icon, the optional text and the click handler; everything else is
 * fixed inside.
 */
package com.raltevo.android.vhbuildertools.flightextras

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow

import com.raltevo.android.vhbuildertools.buttons2.ButtonDisplayModels
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun ExtraButton(
    modifier: Modifier = Modifier,
    text: String? = null,
    icon: ImageVector,
    onClick: () -> Unit,
) {
    val buttonDimensions = ButtonDisplayModels.standard.dimens()
    // The caller's modifier is applied first, and the two chained constraints only set lower
    // bounds, so the button can still grow beyond them.
    val buttonModifier = modifier
        .widthIn(min = MDKTheme.spacing.minWidth)
        .heightIn(min = buttonDimensions.firstValue)
    // Copying the default colours replaces only the container colour and keeps the other defaults,
    // including the disabled colours.
    val buttonColors = ButtonDefaults.buttonColors().copy(
        containerColor = ButtonPalette.TealScale.shade2,
    )
    val shape = RoundedCornerShape(MDKTheme.spacing.cornerRadius)
    // The same padding token is used on all four sides.
    val padding = PaddingValues(
        MDKTheme.spacing.padding,
        MDKTheme.spacing.padding,
        MDKTheme.spacing.padding,
        MDKTheme.spacing.padding
    )

    Button(
        modifier = buttonModifier,
        onClick = onClick,
        shape = shape,
        colors = buttonColors,
        contentPadding = padding
    ) {
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The content description is null, so accessibility services treat the icon as
                // decorative. The icon's size reuses the same token as the button's minimum width.
                Icon(
                    modifier = Modifier.size(MDKTheme.spacing.minWidth),
                    imageVector = icon,
                    contentDescription = null,
                    tint = ButtonPalette.TealScale.shade4,
                )
                // The spacer is added even when text is null, so an icon-only button still ends
                // with a gap one corner-radius wide.
                Spacer(modifier = Modifier.width(MDKTheme.spacing.cornerRadius))
                text?.let {
                    // A weight with fill set to false lets the label take at most the width left
                    // after the icon and spacer, without stretching a short label. A label longer
                    // than that width is cut to one line ending in an ellipsis.
                    Text(
                        modifier = Modifier.weight(1f, fill = false),
                        text = it,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        color = ButtonPalette.TealScale.shade5,
                        style = MDKTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
