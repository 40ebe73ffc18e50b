/*
 * Renders an outage banner card from an OutageMessageUiState, taking colours from its OutageLevel.
 * The level is read once and passed to checkMessageColor for the icon tint, heading and start
 * border, and to checkMessageBackgroundColor for the fill. The enabled flag gates the card in two
 * places, the click handler and the trailing arrow, and both use the same check, so null and false
 * behave the same.
 */
package com.raltevo.android.vhbuildertools.outagemessage

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import com.raltevo.android.vhbuildertools.modifiers.visibleIf
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.outagemodel.OutageLevel
import com.raltevo.android.vhbuildertools.outagemodel.OutageMessageUiState

@Composable
fun OutageMessage(
    modifier: Modifier = Modifier,
    outageMessage: OutageMessageUiState = OutageMessageUiState(),
    onClick: () -> Unit = ::noOp,
    ) {

    val level = outageMessage.level
    // Computed once and reused for the icon tint, heading colour and border; for example, YELLOW
    // gives MDKTheme.colors.warning to all three.
    val messageColor = checkMessageColor(level)

    val borderWidth = MDKTheme.dimens.strokeWidth
    // Order matters here. Because clickable and background come before padding, the touch area and
    // fill cover the whole card including its padding. Because drawBehind follows background, the
    // border is painted over the fill rather than hidden by it.
    val finalModifier = modifier
        .clickable { invokeIfClickable(outageMessage, onClick) }
        .background(color = checkMessageBackgroundColor(level))
        .drawBehind { drawStartBorder(borderWidth, messageColor, this) }
        .padding(horizontal = MDKTheme.spacing.medium, vertical = MDKTheme.spacing.medium)
    Row(
        modifier = finalModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1f makes this row take all the width left after the arrow column is measured, so
        // long text wraps before it reaches the arrow.
        Row(
            modifier = Modifier.weight(1f),
        ) {
            Image(
                painter = painterResource(
                    id = R.drawable.ic_warning,
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(MDKTheme.spacing.medium)
                    .align(Alignment.Top),
                colorFilter = ColorFilter.tint(messageColor),
            )
            Column(
                modifier = Modifier
                    .padding(
                        start = MDKTheme.spacing.small,
                        end = MDKTheme.spacing.medium,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = outageMessage.heading,
                    color = messageColor,
                    style = MDKTheme.typographyV2.bodyMedium
                )
                // The body text keeps a fixed palette colour whatever the level; only the heading
                // follows messageColor.
                Text(
                    text = outageMessage.message,
                    modifier = Modifier.padding(
                        top = MDKTheme.spacing.small,
                    ),
                    color = ColorPalette.forestGreen,
                    style = MDKTheme.defaultTypography.bodySmall,
                )
            }
        }
        // This uses the same enabled == true test as invokeIfClickable, so a null enabled counts
        // as disabled here too.
        Column(
            modifier = Modifier
                .align(Alignment.Top)
                .visibleIf(outageMessage.enabled == true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            Image(
                painter = painterResource(
                    id = R.drawable.ic_arrow_forward_right
                ),
                contentDescription = "",
                modifier = Modifier.size(MDKTheme.spacing.iconSize),
            )
        }
    }
}

/**
 * Default click handler, so a card built without onClick ignores taps even when it is enabled.
 */
private fun noOp() { }

private fun invokeIfClickable(
    message: OutageMessageUiState,
    onClick: () -> Unit,
) {
    // Compared with == true because enabled is nullable; null and false both skip onClick.
    if (message.enabled == true) {
        onClick()
    }
}

// Draws a vertical line along the left edge of the card.
private fun drawStartBorder(width: Dp, color: Color, scope: DrawScope) {
    // The line is centred on x = 0, so half of the stroke falls outside the card's bounds. toPx
    // needs the scope's density, which is why it is called inside scope.run.
    scope.drawLine(
        color = color,
        start = Offset(0f, 0f),
        end = Offset(0f, scope.size.height),
        strokeWidth = scope.run { width.toPx() },
    )
}

/**
 * This will get the appropriate colour based on the provided [level].
 */

@Composable
fun checkMessageColor(level: OutageLevel): Color {
    // The when has no else branch, so adding an OutageLevel value stops this from compiling until
    // it is mapped here and in checkMessageBackgroundColor.
    return when (level) {
        OutageLevel.BLUE -> MDKTheme.colors.info
        OutageLevel.YELLOW -> MDKTheme.colors.warning
        OutageLevel.RED -> MDKTheme.colors.error
    }
}

/**
 * This will get the appropriate colour based on the provided [level].
 */
@Composable
fun checkMessageBackgroundColor(level: OutageLevel): Color {
    return when (level) {
        OutageLevel.BLUE -> MDKTheme.colors.infoContainer
        OutageLevel.YELLOW -> MDKTheme.colors.warningContainer
        OutageLevel.RED -> MDKTheme.colors.errorContainer
    }
}
