/*
 * Shows a tooltip popup anchored to a caller-supplied requester view. Tapping the requester
 * toggles visibility and hides the software keyboard, while the requester's layout position goes
 * through computeTooltipPlacement into the placement that CommonTooltipPopup uses. The popup shows
 * an optional title and subtitle beside a circular close button, and both the close button and
 * dismissal flip visibility and call onClose. An effect keyed on visibility calls onPopupOpen
 * whenever the popup becomes visible.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.applyMedium

import com.raltevo.android.vhbuildertools.resources.R
import unnamed.CommonTooltipPopup
import unnamed.TooltipPopupPosition
import unnamed.computeTooltipPlacement

/**
 * requesterView must apply the modifier it receives. If it does not, taps never toggle the popup
 * and the bounds stay at the default TooltipPopupPosition().
 */
@Composable
internal fun TooltipPopup(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String?,
    requesterView: @Composable (Modifier) -> Unit,
    initialVisible: Boolean = false,
    offset: Float,
    onClose: () -> Unit,
    onPopupOpen: () -> Unit
) {
    // initialVisible is read only on the first composition, so later changes to that argument are
    // ignored.
    var isVisible by remember { mutableStateOf(initialVisible) }
    // Holds the default position until the requester reports its first layout, so a popup shown
    // before then uses the default.
    var requesterBounds by remember { mutableStateOf(TooltipPopupPosition()) }
    // The placement callback below is remembered keyed on this root view, so it is rebuilt only
    // when the root view changes.
    val composeView = LocalView.current.rootView

    if (isVisible) {
        CommonTooltipPopup(
            isVisible = true,
            position = requesterBounds,
            horizontalPadding = offset,
            onDismiss = remember(onClose) {
                {
                    // This runs only while the popup is shown, so the toggle always sets it to
                    // false.
                    isVisible = !isVisible
                    onClose()
                }
            },
        ) {
            val showPopupOffset = MDKTheme.spacing.tooltipPadding
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(showPopupOffset),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Weight 1f gives the text all remaining width, which keeps the close button at
                // its fixed size at the row's end.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // A null title or subtitle is skipped, so with both null only the close button
                    // appears.
                    if (title != null) {
                        Text(
                            text = title,
                            modifier = Modifier.padding(bottom = MDKTheme.spacing.titleBottomPadding),
                            color = MDKTheme.colors.tooltipText,
                            style = MDKTheme.typography.tooltipBody.applyMedium()
                        )
                    }
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            color = MDKTheme.colors.tooltipText,
                            style = MDKTheme.typography.tooltipBody
                        )
                    }
                }

                // A Row centres the icon inside the clipped circle, and tapping it closes the
                // popup the same way dismissal does.
                Row(
                    modifier = Modifier
                        .size(MDKTheme.spacing.closeButtonSize)
                        .clip(CircleShape)
                        .background(MDKTheme.colors.outlineVariant)
                        .clickable(
                            onClick = remember(onClose) {
                                {
                                    isVisible = !isVisible
                                    onClose()
                                }
                            }
                        ),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = stringResource(R.string.close_button_description),
                        modifier = Modifier
                            .size(MDKTheme.spacing.closeIconSize),
                    )
                }
            }
        }
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    requesterView(
        modifier
            .noRippleClickable(
                onClick = remember(keyboardController) {
                    {
                        // A second tap on the requester closes the popup without calling onClose.
                        // If there is no keyboard controller, the hide call is skipped.
                        isVisible = !isVisible
                        keyboardController?.hide()
                    }
                }
            )
            .onGloballyPositioned(
                remember(composeView) {
                    { layoutCoordinates ->
                        requesterBounds = computeTooltipPlacement(composeView, layoutCoordinates)
                    }
                }
            )
    )

    // The effect restarts when isVisible changes and calls onPopupOpen only for true. It therefore
    // fires on first composition when initialVisible is true, and after each closed-to-open
    // change.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            onPopupOpen()
        }
    }
}

/** Clickable without any press indication. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // The interaction source is remembered for each place the modifier is used, and a null
    // indication removes the ripple.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = remember(onClick) { { onClick() } }
    )
}
