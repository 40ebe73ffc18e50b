package com.raltevo.android.vhbuildertools.tooltip

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Displays a label with a trailing icon that opens a tooltip popup when tapped.
 *
 * @param modifier Optional modifier for the root row.
 * @param text Label text shown before the icon.
 * @param textStyle Style applied to the label.
 * @param color Color applied to the label.
 * @param tooltipsTextTitle Title shown in the tooltip popup.
 * @param tooltipsTextDescription Description shown in the tooltip popup.
 * @param horizontalPadding Horizontal padding of the root row.
 * @param verticalPadding Vertical padding of the root row.
 * @param tooltipOffset Vertical offset of the tooltip popup.
 * @param icon Icon shown after the label.
 * @param horizontalArrangement Horizontal arrangement of the root row.
 * @param showTooltip Whether the tooltip popup is shown.
 * @param onTooltipClick Called when the label is tapped.
 * @param onDismiss Called when the popup is dismissed.
 * @param onPopupClick Called when the popup is tapped.
 */
@Composable
fun ShareTripTooltip(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle,
    color: Color,
    tooltipsTextTitle: String,
    tooltipsTextDescription: String,
    horizontalPadding: Dp = MDKTheme.spacing.small,
    verticalPadding: Dp = MDKTheme.spacing.medium,
    tooltipOffset: Dp = MDKTheme.spacing.large,
    icon: Painter,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    showTooltip: Boolean = false,
    onTooltipClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onPopupClick: () -> Unit = {},
) {
    // The caller's modifier comes before the padding, so any size or background it sets covers the
    // padded area too.
    Row(
        modifier = modifier
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The label and icon are passed in as content, so showTooltipPopup decides where the popup
        // anchors; the lambda must apply the modifier it receives to its outer Row, or that
        // modifier is dropped.
        showTooltipPopup(
            modifier = Modifier
                .padding(start = MDKTheme.spacing.large),
            tooltipsTextTitle,
            tooltipsTextDescription,
            requesterView = {
                Row(
                    modifier = it,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // fillMaxHeight lets this inner Row take the height of the outer one, keeping
                    // the text and icon centred together vertically.
                    Row(
                        modifier = Modifier.fillMaxHeight(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label takes its color from the color parameter, which overrides any
                        // color in textStyle, while the icon tint is fixed and does not follow it.
                        Text(
                            text = text, color = color,
                            style = textStyle
                        )
                        // contentDescription is an empty string, so accessibility services get no
                        // label for the icon; the Text before it is the only spoken description of
                        // this control.
                        Image(
                            painter = icon,
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = MDKTheme.spacing.large),
                            colorFilter = ColorFilter.tint(ButtonPalette.PinkScale.shade2)
                        )
                    }
                }
            },
            initiallyVisible = showTooltip,
            offset = tooltipOffset.value,
            onClose = onDismiss,
            onPopupOpen = onPopupClick,
            onClick = onTooltipClick
        )

    }

}
