/*
 * Renders one journey header tab as a centered row: departure time over origin code, a tinted
 * forward arrow, then arrival time over destination code. The color set comes from
 * selectJourneyTabColors using the isSelected flag, and the tab shares it across all three
 * columns, so the time text, port text and arrow all change together when selection changes.
 */
package com.raltevo.android.vhbuildertools.journeyheader2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.journey.JourneyHeaderColorSet
import com.raltevo.android.vhbuildertools.journey.JourneyHeaderItemDisplayModel
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

/**
 * Fixed arrow size, independent of the text size.
 */
private val IconSize = 22.dp

@Composable
fun JourneyTab(
    journeyHeaderItemDisplayModel: JourneyHeaderItemDisplayModel,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
) {
    // fillMaxWidth together with Arrangement.Center keeps the three columns grouped in the middle
    // instead of spread to the edges. The theme's large spacing pads the bottom.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = MDKTheme.spacing.large),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        val colorSet = selectJourneyTabColors(isSelected)

        // Each column fills the row height and stacks its content at the bottom, so columns of
        // different heights line up along their lower edges.
        Column(
            modifier = Modifier
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Bottom
        ) {
            // Times are lowercased, so a value such as "10:30 AM" shows as "10:30 am".
            Text(
                text = journeyHeaderItemDisplayModel.departureTime.lowercase(),
                color = colorSet.timeColor,
                style = MDKTheme.typography.body
            )

            Text(
                text = journeyHeaderItemDisplayModel.originCode,
                color = colorSet.portColor,
                style = MDKTheme.typography.label
            )
        }
        Spacer(modifier = Modifier.width(MDKTheme.spacing.smallSpacing))
        // The extra bottom padding lifts the arrow off the shared bottom edge by the theme's
        // medium spacing.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(bottom = MDKTheme.spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Bottom
        ) {
            // The empty content description gives accessibility services no label for the arrow.
            // The tint replaces the drawable's own color with the color set's image color.
            Image(
                painter = painterResource(R.drawable.ic_arrow_forward_right),
                contentDescription = "",
                modifier = Modifier.size(IconSize),
                colorFilter = ColorFilter.tint(colorSet.imageColor)
            )
        }
        Spacer(modifier = Modifier.width(MDKTheme.spacing.smallSpacing))
        Column(
            modifier = Modifier
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Bottom
        ) {
            // Each Text is sized to its content and centered by the column, so End alignment only
            // shows when a line wraps.
            Text(
                text = journeyHeaderItemDisplayModel.arrivalTime.lowercase(),
                color = colorSet.timeColor,
                style = MDKTheme.typography.body,
                textAlign = TextAlign.End
            )

            Text(
                text = journeyHeaderItemDisplayModel.destinationCode,
                color = colorSet.portColor,
                style = MDKTheme.typography.label,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Returns theme colors, so it must be called from composition.
 */
@Composable
fun selectJourneyTabColors(isSelected: Boolean): JourneyHeaderColorSet {
    // When selected, the set uses three distinct theme colors. When unselected, it uses
    // onSurfaceVariant twice and outlineVariant.
    return if (isSelected) {
        JourneyHeaderColorSet(
            MDKTheme.colors.textPrimary,
            MDKTheme.colors.textSecondary,
            MDKTheme.colors.primary
        )
    } else {
        // Unselected tabs share one color for time and port text
        JourneyHeaderColorSet(
            MDKTheme.colors.onSurfaceVariant,
            MDKTheme.colors.onSurfaceVariant,
            MDKTheme.colors.outlineVariant
        )
    }
}
