/*
 * Renders a vertical banner card in Jetpack Compose: a heading row with an optional tinted icon,
 * body text, an optional subheading, a full-width outlined button and an optional footer, stacked
 * top to bottom. Spacing, colors and text styles all come from MDKTheme, so the card follows the
 * theme's scale. Whether the subheading is present decides both its row's visibility condition and
 * the button's top padding, so the two are computed from the same value.
 */
package com.raltevo.android.vhbuildertools.bannercard

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import com.raltevo.android.vhbuildertools.buttons3.outlinedRoundedButton
import com.raltevo.android.vhbuildertools.modifiers.visibleIf
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.applyMedium

/**
 * Composable function to display a banner card.
 *
 * This function creates a banner card with an optional icon, heading, body text, subheading,
 * footer, and a button with an optional click action.
 *
 * @param modifier Modifier to be applied to the layout.
 * @param heading The heading text for the banner card.
 * @param icon Resource ID for the icon to be displayed in the banner card (optional).
 * @param body The body text for the banner card.
 * @param subheading The subheading text for the banner card (optional).
 * @param footer The footer text for the banner card (optional).
 * @param onClick Callback function to be invoked when the button is clicked (optional).
 * @param buttonText The text to be displayed on the button.
 */
@Composable
fun BannerCard(
    modifier: Modifier = Modifier,
    heading: String,
    @DrawableRes icon: Int? = null,
    body: String,
    subheading: String? = null,
    footer: String? = null,
    onClick: () -> Unit = {},
    buttonText: String
) {
    // The caller's modifier is applied only to this outer column; every inner element builds its
    // own Modifier, so caller padding or sizing wraps the whole card.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top padding here spaces the heading from the card's edge; the heading text supplies
        // its own horizontal padding.
        Box(
            modifier = Modifier.padding(top = MDKTheme.spacing.medium),
            contentAlignment = Alignment.TopStart,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = heading,
                        modifier = Modifier.padding(horizontal = MDKTheme.spacing.medium),
                        color = MDKTheme.colors.onSurface,
                        style = MDKTheme.typography.heading,

                        )
                }
                // This column is always composed and passes icon != null to visibleIf. The Image
                // inside is emitted only when icon is non-null, so a null icon leaves the column
                // with no children.
                Column(
                    modifier = Modifier.visibleIf(icon != null),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    icon?.let {
                        // Height is capped at 25.dp while the width fills what the row offers;
                        // with Crop and CenterStart, a drawable wider than that space keeps its
                        // left edge. The tint replaces the drawable's own colors with
                        // ColorPalette.coralRed.
                        Image(
                            painterResource(icon),
                            contentDescription = "Image",
                            modifier = Modifier
                                .heightIn(max = 25.dp)
                                .fillMaxWidth(),
                            alignment = Alignment.CenterStart,
                            contentScale = ContentScale.Crop,
                            colorFilter = ColorFilter.tint(ColorPalette.coralRed)
                        )
                    }
                }
            }
        }
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // No color is passed, so Material3 Text takes it from the style or the local content
            // color, unlike the heading and subheading, which use onSurface explicitly.
            Text(
                text = body,
                modifier = Modifier.padding(
                    start = MDKTheme.spacing.medium,
                    top = MDKTheme.spacing.small,
                    end = MDKTheme.spacing.medium
                ),
                style = MDKTheme.typography.body,
            )
        }
        // The visibility check treats an empty string as absent. The let block below still
        // composes a Text for a non-null empty string.
        Row(
            modifier = Modifier
                .padding(
                    start = MDKTheme.spacing.medium,
                    top = MDKTheme.spacing.extraSmall,
                    end = MDKTheme.spacing.medium,
                    bottom = MDKTheme.spacing.medium,
                )
                .visibleIf(subheading?.isNotEmpty() == true),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            subheading?.let {
                Text(
                    text = subheading,
                    modifier = Modifier,
                    color = MDKTheme.colors.onSurface,
                    style = MDKTheme.typography.body.applyMedium(),
                )
            }
        }
        // Example: with subheading "Intro", the subheading row already adds medium padding below
        // it, so the button gets 0.dp on top. With null or "", the button gets medium padding on
        // all four sides.
        val buttonPadding = if (subheading.isNullOrEmpty()) {
            PaddingValues(
                horizontal = MDKTheme.spacing.medium,
                vertical = MDKTheme.spacing.medium,
            )
        } else {
            PaddingValues(
                start = MDKTheme.spacing.medium,
                top = 0.dp,
                end = MDKTheme.spacing.medium,
                bottom = MDKTheme.spacing.medium,
            )
        }
        Row(
            modifier = Modifier.padding(buttonPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // The wrapper lambda forwards to the caller's onClick, which defaults to a no-op. The
            // button therefore stays clickable even when no action is given.
            outlinedRoundedButton(
                text = buttonText,
                onClick = { onClick() },
                textStyle = MDKTheme.typography.button,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // The footer row is composed only for a non-null footer, but an empty string still
        // produces a padded Text. It has no top padding because the button row's bottom padding
        // already separates it, and onSurfaceVariant with the caption style sets it apart from the
        // body.
        footer?.let {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = footer,
                    modifier = Modifier.padding(start = MDKTheme.spacing.medium, top = 0.dp, end = MDKTheme.spacing.medium, bottom = MDKTheme.spacing.medium),
                    color = MDKTheme.colors.onSurfaceVariant,
                    style = MDKTheme.typography.caption,
                )
            }
        }
    }
}
