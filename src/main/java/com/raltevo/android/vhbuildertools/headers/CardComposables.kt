/*
 * Draws a Material3 card from a VACardAttributes bundle: a header row with an optional tinted icon
 * and a title, an indented body text, and a bottom row with an optional primary option at the
 * start and an optional secondary option at the end. createVACardAttributes is the Compose-side
 * factory that supplies theme-based default text styles and builds the bundle that VACard takes.
 * VACard only reads the bundle, and every tap is forwarded to the action lambdas stored in it, so
 * the caller decides what the card does.
 */
package com.raltevo.android.vhbuildertools.headers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.strings.StringIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.applySemiBold

@Composable
fun VACard(
    cardAttributes: VACardAttributes,
    modifier: Modifier = Modifier,
    shape: Shape = CardDefaults.shape,
    colors: CardColors = CardDefaults.cardColors(),
    elevation: CardElevation = CardDefaults.cardElevation(),
    stroke: BorderStroke? = null,
) {
    // Shape, colors, elevation and stroke go straight to Card, and a null stroke draws the card
    // without a border.
    Card(modifier = modifier, shape = shape, colors = colors, elevation = elevation, border = stroke) {
        // All three derived sizes depend on whether a title icon exists. With an icon, the title
        // starts spacing.medium after it; without one, the title starts spacing.small in from the
        // row's start padding.
        val roundedCornerPadding = if (cardAttributes.cardIcon.titleIcon == null) MDKTheme.spacing.small else MDKTheme.spacing.medium
        // Becomes the body text's start padding, measured from the card edge because the body sits
        // outside the header Row. It is 36.dp with a title icon and spacing.large without one,
        // while the icon itself is drawn at spacing.large either way.
        val titleIconSize = if (cardAttributes.cardIcon.titleIcon == null) MDKTheme.spacing.large else 36.dp
        // Start padding of the primary option text, following the same icon or no-icon rule as
        // titleIconSize.
        val secondaryIconSize = if (cardAttributes.cardIcon.titleIcon == null) MDKTheme.spacing.large else 36.dp
        Row(
            modifier = Modifier.padding(start = MDKTheme.spacing.large, top = MDKTheme.spacing.large).fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // When titleIcon is null, no icon is drawn and no space is reserved for it. The null
            // contentDescription marks the icon as decorative.
            cardAttributes.cardIcon.titleIcon?.let {
                Icon(
                    imageVector = it,
                    contentDescription = null,
                    modifier = Modifier.size(MDKTheme.spacing.large).align(Alignment.CenterVertically),
                    tint = cardAttributes.cardIcon.titleIconTintColor
                )
            }
            Text(
                text = cardAttributes.titleText,
                modifier = Modifier
                    .padding(start = roundedCornerPadding, end = MDKTheme.spacing.large)
                    .align(Alignment.CenterVertically),
                color = cardAttributes.titleTextTheme.textColor,
                style = cardAttributes.titleTextTheme.textStyle,
            )
        }
        Text(
            text = cardAttributes.bodyText,
            modifier = Modifier.padding(
                start = titleIconSize,
                end = MDKTheme.spacing.large,
                top = MDKTheme.spacing.extraSmall,
                bottom = MDKTheme.spacing.extraSmall
            ),
            color = cardAttributes.bodyTextTheme.textColor,
            style = cardAttributes.bodyTextTheme.textStyle
        )
        Row {
            // The primary option and its icon appear only when both the text and its theme are
            // non-null, so a null theme hides the option even if text is set.
            if (cardAttributes.primaryOptionText != null && cardAttributes.primaryOptionTextTheme != null) {
                Text(
                    text = cardAttributes.primaryOptionText,
                    modifier = Modifier
                        .padding(start = secondaryIconSize, bottom = MDKTheme.spacing.large)
                        .clickable {
                            // If no action was given, the text still receives the click modifier,
                            // but a tap does nothing.
                            cardAttributes.primaryOptionAction?.invoke()
                        },
                    color = cardAttributes.primaryOptionTextTheme.textColor,
                    style = cardAttributes.primaryOptionTextTheme.textStyle
                )
                // The icon is drawn only when the primary VACardIcon carries a titleIcon, and it
                // takes its tint from that same object. Unlike the text, it has no click handler.
                cardAttributes.primaryOptionIcon?.titleIcon?.let {
                    Icon(
                        imageVector = it,
                        contentDescription = null,
                        modifier = Modifier.padding(start = roundedCornerPadding),
                        tint = cardAttributes.primaryOptionIcon.titleIconTintColor
                    )
                }
            }
            // The weighted Spacer takes all spare width, so the secondary option stays at the end
            // of the row even when no primary option is shown.
            Spacer(modifier = Modifier.weight(1f))
            // Same rule as the primary option: the secondary text and its icon need both a
            // non-null text and a non-null theme.
            if (cardAttributes.secondaryOptionText != null && cardAttributes.secondaryOptionTextTheme != null) {
                Text(
                    text = cardAttributes.secondaryOptionText,
                    modifier = Modifier
                        .padding(end = MDKTheme.spacing.large, bottom = MDKTheme.spacing.large)
                        .clickable {
                            cardAttributes.secondaryOptionAction?.invoke()
                        },
                    color = cardAttributes.secondaryOptionTextTheme.textColor,
                    style = cardAttributes.secondaryOptionTextTheme.textStyle
                )
                // The secondary icon can only appear inside this branch and fires the same
                // secondaryOptionAction as the text, so both are tap targets for one action.
                // Because it is interactive, it gets a content description from a string resource.
                cardAttributes.secondaryOptionIcon?.let {
                    Icon(
                        imageVector = it,
                        contentDescription = stringResource(StringIds.secondaryOptionIconDescription),
                        modifier = Modifier
                            .padding(start = MDKTheme.spacing.medium, bottom = MDKTheme.spacing.large)
                            .size(MDKTheme.spacing.large)
                            .clickable {
                                cardAttributes.secondaryOptionAction?.invoke()
                            }
                    )
                }
            }
        }
    }
}

@Composable
fun createVACardAttributes(
    cardIcon: VACardIcon = VACardIcon(),
    titleText: String,
    titleTextTheme: VACardTextTheme = VACardTextTheme(MDKTheme.typographyV2.bodyLarge.applySemiBold(), Color.Black),
    bodyText: String,
    bodyTextTheme: VACardTextTheme = VACardTextTheme(MDKTheme.typographyV2.bodyLarge, Color.Black),
    primaryOptionText: String?,
    primaryOptionTextTheme: VACardTextTheme? = VACardTextTheme(MDKTheme.typographyV2.bodyLarge.applySemiBold(), Color.Black),
    primaryOptionAction: (() -> Unit)? = null,
    primaryOptionIcon: VACardIcon = VACardIcon(),
    secondaryOptionText: String?,
    secondaryOptionTextTheme: VACardTextTheme? = VACardTextTheme(MDKTheme.typographyV2.bodyLarge.applySemiBold(), Color.Black),
    secondaryOptionAction: (() -> Unit)? = null,
    secondaryOptionIcon: ImageVector? = null,
): VACardAttributes {
    // Every argument is passed by name without change; this function adds no checks beyond its
    // defaults.
    return VACardAttributes(
        cardIcon = cardIcon, titleText = titleText, titleTextTheme = titleTextTheme, bodyText = bodyText, bodyTextTheme = bodyTextTheme,
        primaryOptionText = primaryOptionText, primaryOptionTextTheme = primaryOptionTextTheme, primaryOptionAction = primaryOptionAction,
        primaryOptionIcon = primaryOptionIcon, secondaryOptionText = secondaryOptionText, secondaryOptionTextTheme = secondaryOptionTextTheme,
        secondaryOptionAction = secondaryOptionAction, secondaryOptionIcon = secondaryOptionIcon
    )
}
