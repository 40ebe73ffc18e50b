/*
 * Builds themed Material 3 buttons whose colors, shape, height and text style come from MDKTheme.
 * Most variants pass through MDKButtonContainer, either directly or through MDKButton, so they
 * share the theme's medium shape and its semantics setup. MDKSecondaryButton builds its own
 * OutlinedButton instead. Every labelled variant tags its Text with the result of toTestTag on the
 * label plus "_button_label", so two buttons with the same text end up with the same tag. The
 * semantics helpers set testTagsAsResourceId so UI automation tools can see these tags as resource
 * IDs.
 */
package com.raltevo.android.vhbuildertools.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.extensions.toTestTag
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import kotlin.ReplaceWith

/**
 * Filled primary button that shows the label, then a gap, then a trailing icon, centred as one
 * group across the full width at the theme's button height.
 */
@Composable
fun MDKTextAndIconButton(
    text: String,
    onClick: () -> Unit,
    icon: ImageVector,
    modifier: Modifier = Modifier,
    style: TextStyle = MDKTheme.typography.button,
    enabled: Boolean = true,
    contentDescription: String? = null
) {
    // Same primary and onPrimary pairing as MDKPrimaryButton, so both variants look alike.
    val colors = ButtonDefaults.buttonColors(
        containerColor = MDKTheme.colors.primary,
        contentColor = MDKTheme.colors.onPrimary
    )
    // The caller's modifier comes first in the chain, and the fixed width and height are added
    // after it.
    MDKButtonContainer(
        colors = colors,
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(MDKTheme.spacing.buttonHeight)
            .semantics { textAndIconButtonSemantics() },
        enabled = enabled,
        content = {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label carries the same tag pattern as the plain variants, which lets tests
                // find it whether or not an icon is present.
                Text(
                    text = text,
                    modifier = Modifier.testTag(text.toTestTag() + "_button_label"),
                    style = style
                )
                Spacer(Modifier.width(MDKTheme.spacing.iconGap))
                // The icon is fixed at 20dp whatever the text style. With the default null
                // contentDescription, accessibility services treat it as decorative.
                Icon(
                    imageVector = icon,
                    contentDescription = contentDescription,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    )
}

/**
 * Shows test tags in this subtree as resource IDs. Each variant has its own copy of this helper
 * with the same body.
 */
private fun SemanticsPropertyReceiver.textAndIconButtonSemantics() {
    testTagsAsResourceId = true
}

/**
 * Single-label button whose colors are chosen by the caller. The primary and shaded tertiary
 * variants delegate to it.
 */
@Composable
fun MDKButton(
    text: String,
    colors: ButtonColors,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = MDKTheme.typography.button,
    enabled: Boolean = true
) {
    // The height here is fixed, not a minimum, so a label that wraps to a second line gets clipped
    // rather than making the button taller.
    MDKButtonContainer(
        colors = colors,
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(MDKTheme.spacing.buttonHeight)
            .semantics { buttonSemantics() },
        enabled = enabled,
        content = {
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testTag(text.toTestTag() + "_button_label"),
                style = style
            )
        }
    )
}

private fun SemanticsPropertyReceiver.buttonSemantics() {
    testTagsAsResourceId = true
}

/**
 * Shared base that every variant except the secondary one goes through. It fixes the shape to
 * MDKTheme.shapes.medium and always fills the available width. The content runs in the Button's
 * RowScope, which is what lets callers use align(Alignment.CenterVertically).
 */
@Composable
fun MDKButtonContainer(
    colors: ButtonColors,
    content: @Composable RowScope.() -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    enabled: Boolean = true
) {
    // A null border gives a borderless button, and a non-null border is drawn along the themed
    // shape.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .semantics { buttonContainerSemantics() },
        enabled = enabled,
        shape = MDKTheme.shapes.medium,
        colors = colors,
        border = border,
        content = content,
    )
}

private fun SemanticsPropertyReceiver.buttonContainerSemantics() {
    testTagsAsResourceId = true
}

/**
 * Marked deprecated with MDKPrimaryButtonV2 as its replacement. It still renders by delegating to
 * MDKButton.
 */
@Deprecated(
    message = "Replace usage with MDKPrimaryButtonV2",
    replaceWith = ReplaceWith("MDKPrimaryButtonV2", "com.telmebex.mobiledesignlibraryandroid.sharedComposables.buttons.MDKPrimaryButtonV2")
)
@Composable
fun MDKPrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = MDKTheme.typography.button,
    enabled: Boolean = true
) {
    val colors = ButtonDefaults.buttonColors(
        containerColor = MDKTheme.colors.primary,
        contentColor = MDKTheme.colors.onPrimary
    )
    MDKButton(
        text = text,
        colors = colors,
        onClick = onClick,
        modifier = modifier,
        style = style,
        enabled = enabled
    )
}


/**
 * Outlined button with a 1dp onSurface border on a surface fill. It has no enabled parameter, so
 * it always accepts clicks. Unlike the other variants it does not force full width.
 */
@Composable
fun MDKSecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = MDKTheme.typography.button,
) {
    // It passes filled buttonColors instead of outlined defaults, so the container is painted with
    // the surface color.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(MDKTheme.spacing.buttonHeight)
            .semantics { secondaryButtonSemantics() },
        shape = MDKTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            containerColor = MDKTheme.colors.surface,
            contentColor = MDKTheme.colors.onSurface
        ),
        border = BorderStroke(1.dp, MDKTheme.colors.onSurface),
        content = {
            Text(
                text = text,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testTag(text.toTestTag() + "_button_label"),
                style = style
            )
        }
    )
}

private fun SemanticsPropertyReceiver.secondaryButtonSemantics() {
    testTagsAsResourceId = true
}

/**
 * Shaded tertiary button. The caller's modifier goes on the outer Box, and the inner button only
 * gets a fixed height.
 */
@Composable
fun MDKShadedTertiaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: TextStyle = MDKTheme.typography.button,
) {
    // Paints an opaque surface layer in the same shape behind the button. Because of it, the
    // translucent container below blends with surface rather than with whatever lies behind the
    // button.
    Box(
        modifier = modifier
            .background(color = MDKTheme.colors.surface, shape = MDKTheme.shapes.medium)
    ) {
        // The container is primary at alpha 0.05, a 5% tint laid over the surface background from
        // the Box.
        MDKButton(
            text = text,
            colors = ButtonDefaults.buttonColors(
                containerColor = MDKTheme.colors.primary.copy(alpha = 0.05f),
                contentColor = MDKTheme.colors.onSurface
            ),
            onClick = onClick,
            modifier = Modifier.height(MDKTheme.spacing.buttonHeight),
            style = style,
            enabled = enabled
        )
    }
}

/**
 * Bordered tertiary button that can grow past the button height, since its height is a minimum and
 * not a fixed value.
 */
@Composable
fun MDKTertiaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = MDKTheme.typography.button,
    enabled: Boolean = true
) {
    // defaultMinSize keeps at least buttonHeight but lets a wrapped label make the button taller,
    // and TextAlign.Center keeps each wrapped line centred.
    MDKButtonContainer(
        colors = ButtonDefaults.buttonColors(
            containerColor = MDKTheme.colors.surface,
            contentColor = MDKTheme.colors.onSurface
        ),
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = MDKTheme.spacing.buttonHeight)
            .semantics { tertiaryButtonSemantics() },
        border = BorderStroke(width = 1.dp, MDKTheme.colors.onSurface),
        enabled = enabled,
        content = {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .testTag(text.toTestTag() + "_button_label"),
                text = text, style = style,
                textAlign = TextAlign.Center,
            )
        }
    )
}

/**
 * Gives the tertiary button's subtree the same resource-ID exposure as the other variants.
 */
private fun SemanticsPropertyReceiver.tertiaryButtonSemantics() {
    testTagsAsResourceId = true
}
