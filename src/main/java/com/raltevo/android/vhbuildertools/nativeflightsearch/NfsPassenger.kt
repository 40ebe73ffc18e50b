/*
 * Draws one passenger-count stepper from a PassengerViewDisplayModel: a type label, a minus
 * button, the current count, a plus button and an underlined link. The panel holds no state of its
 * own and only reports taps through its callbacks. The displayed count changes only when the
 * caller supplies a new display model, and the model's active flags decide which icon each button
 * shows and whether its tap is passed on.
 */
package com.raltevo.android.vhbuildertools.nativeflightsearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.raltevo.android.vhbuildertools.airportsearch.DrawableRes2
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun PassengerPanel(
    modifier: Modifier = Modifier,
    displayModel: PassengerViewDisplayModel,
    onMinusClick: () -> Unit,
    onPlusClick: () -> Unit,
    onLinkClick: () -> Unit,
) {
    // with(displayModel) brings typeString, isMinusActive, count, isPlusActive and linkTitle into
    // scope without a prefix.
    with(displayModel) {
        Column(
            modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                stringResource(typeString),
                color = MDKTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = MDKTheme.typographyV2.labelLarge
            )
            // testTagsAsResourceId exposes the child testTags (minus_button, pax_count,
            // plus_button) as resource IDs, so UI Automator tests can find them.
            Row(
                modifier = Modifier
                    .padding(vertical = MDKTheme.spacing.medium)
                    .semantics { testTagsAsResourceId = true },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = when {
                        // The active flag picks the icon here, and the tap guard below checks the
                        // same flag, so the icon and the behaviour always match.
                        isMinusActive -> painterResource(DrawableRes2.minus_active)
                        else -> painterResource(DrawableRes2.minus_inactive)
                    },
                    contentDescription = stringResource(StringRes2.minus_button_description),
                    modifier = Modifier
                        .clickable {
                            // The image stays clickable while inactive, so taps are still received
                            // but dropped; with isMinusActive false, a tap never reaches
                            // onMinusClick.
                            if (isMinusActive) onMinusClick()
                        }
                        .size(MDKTheme.spacing.large)
                        .testTag("minus_button"),
                    contentScale = ContentScale.Crop
                )
                // The count is shown with plain toString, so 2 renders as "2"; no formatting or
                // range check is applied here.
                Text(
                    text = count.toString(),
                    modifier = Modifier
                        .padding(horizontal = MDKTheme.spacing.small)
                        .testTag("pax_count"),
                    color = MDKTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = MDKTheme.typographyV2.headlineSmall
                )
                Image(
                    painter = when {
                        isPlusActive -> painterResource(DrawableRes2.plus_active)
                        else -> painterResource(DrawableRes2.plus_inactive)
                    },
                    contentDescription = stringResource(StringRes2.plus_button_description),
                    modifier = Modifier
                        .size(MDKTheme.spacing.large)
                        .clickable {
                            // This is the same guard as the minus button: onPlusClick fires only
                            // while isPlusActive is true.
                            if (isPlusActive) onPlusClick()
                        }
                        .testTag("plus_button"),
                    contentScale = ContentScale.Crop
                )
            }
            // The link has no active flag, so onLinkClick fires on every tap.
            Text(
                stringResource(linkTitle),
                modifier = Modifier.clickable { onLinkClick() },
                color = MDKTheme.colors.textPrimary,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                style = MDKTheme.typographyV2.bodyLarge
            )
        }
    }
}
