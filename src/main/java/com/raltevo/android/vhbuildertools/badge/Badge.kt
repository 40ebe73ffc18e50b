/*
 * Draws a pill-shaped badge from a single BadgeData value: an optional tinted icon followed by a
 * text label, set in a row on a coloured background with the theme's small shape. Theme spacing
 * sets the padding and icon size. When BadgeData has no textStyle, the label uses bodyMedium with
 * applyMedium.
 */
package com.raltevo.android.vhbuildertools.badge

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.applyMedium

/**
 * @please avoid using this view. Use new unified BadgeTextView instead.
 * TODO: Replace usage across the app
 */
@Deprecated(message = "Replace usage with BadgeTextView()")
@Composable
fun Badge(badgeData: BadgeData, modifier: Modifier = Modifier) {
    // Background comes before padding in the chain, so the colour also fills the padded area;
    // reversing them would leave the padding uncoloured.
    Row(
        modifier = modifier
            .background(
                badgeData.backgroundColor,
                MDKTheme.shapes.smallShape
            )
            .padding(
                horizontal = MDKTheme.spacing.medium,
                vertical = MDKTheme.spacing.small
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When iconData is null nothing is emitted here, and the text becomes the first child of
        // the row.
        badgeData.iconData?.let {
            // The icon is square, iconSize on each side; a null tint gives a null colorFilter, so
            // the drawable keeps its own colours.
            Image(
                painter = painterResource(id = it.drawableId),
                contentDescription = it.contentDescription,
                modifier = Modifier.size(
                    MDKTheme.spacing.iconSize,
                    MDKTheme.spacing.iconSize
                ),
                colorFilter = it.tint?.let { tint -> ColorFilter.tint(colorResource(id = tint)) }
            )
        }
        // Every badge text carries the test tag "booking_reference_label", whatever it shows; its
        // padding adds space at the bottom but none at the top.
        Text(
            modifier = Modifier
                .padding(
                    start = MDKTheme.spacing.small,
                    end = MDKTheme.spacing.small,
                    bottom = MDKTheme.spacing.small
                )
                .testTag("booking_reference_label"),
            text = badgeData.text,
            textAlign = TextAlign.Center,
            color = badgeData.textColor,
            style = badgeData.textStyle ?: MDKTheme.typographyV2.bodyMedium.applyMedium()
        )
    }
}
