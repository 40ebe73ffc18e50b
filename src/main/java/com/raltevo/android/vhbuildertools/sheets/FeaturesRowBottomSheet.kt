/*
 * Lays out a horizontal row of features, each an icon stacked above a label, with all items
 * sharing the row's width equally. FeaturesRow walks the list and emits one FeatureItem per
 * Feature. It passes only iconRes and label, so every item gets the default teal tint. Fixed-width
 * spacers go only between neighbouring items.
 */
package com.raltevo.android.vhbuildertools.sheets

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.Fa.Feature
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.DefaultTextStyles

/**
 * Icon and label are left-aligned in a Column. The caller's modifier is chained before
 * fillMaxWidth, so a weight from FeaturesRow still decides the item's width.
 */
@Composable
public fun FeatureItem(
    @DrawableRes iconRes: Int,
    @ColorRes tint: Color = ButtonPalette.TealScale.shade3,
    label: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null, // Decorative
            modifier = Modifier.size(size = 24.dp),
            tint = tint,
        )
        // A medium gap separates the 24dp icon from its label. The label fills the item's width
        // and wraps inside it.
        Spacer(modifier = Modifier.height(MDKTheme.spacing.medium))
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            style = DefaultTextStyles.bodyLarge.copy(color = ButtonPalette.GreyScale.shade7),
        )
    }
}

@Composable
public fun FeaturesRow(
    features: ImmutableList<Feature>,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        // Ensures items are spread out with equal padding between them
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Items and spacers alternate. Three features give item, spacer, item, spacer, item, which
        // is two spacers. One feature gives no spacer, and an empty list leaves the Row empty.
        features.forEachIndexed { index, item ->
            FeatureItem(
                iconRes = item.iconRes,
                label = item.label,
                // Weight 1f makes every item occupy the exact same width
                modifier = Modifier.weight(weight = 1f),
            )

            // Add spacing between items but not after the last one
            if (index < features.size - 1) {
                // Spacers have a fixed width, and the weighted items split whatever width is left.
                // With n items, each one gets (row width − (n − 1) × medium spacing) / n.
                Spacer(modifier = Modifier.width(MDKTheme.spacing.medium))
            }
        }
    }
}
