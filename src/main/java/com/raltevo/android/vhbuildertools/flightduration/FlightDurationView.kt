/*
 * Draws a dashed flight arc across the full width, with the duration label on top and the
 * departure date below, all stacked in one centred Box. The display model supplies both strings
 * and a colour resource for the arc. Text styles, colours and spacing come from MDKTheme.
 */
package com.raltevo.android.vhbuildertools.flightduration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.raltevo.android.vhbuildertools.flightduration2.FlightDurationDisplayModel
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun FlightDuration(
    displayModel: FlightDurationDisplayModel,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = MDKTheme.spacing.large),
        contentAlignment = Alignment.Center
    ) {
        FlightPathGraphic(
            lineColor = colorResource(displayModel.lineColor),
            dashed = true,
            modifier = Modifier.padding(top = MDKTheme.spacing.extraSmall)
        )
        // This Text comes after the graphic in the Box, so it draws over the arc. Its theme
        // background hides the part of the line behind the label, which makes the arc look split
        // around the duration.
        Text(
            text = displayModel.duration,
            style = MDKTheme.typographyV2.labelLarge,
            color = MDKTheme.colors.text,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .background(MDKTheme.colors.background)
                .padding(
                    vertical = MDKTheme.spacing.small,
                    horizontal = MDKTheme.spacing.medium,
                )
        )
        Text(
            text = displayModel.date,
            style = MDKTheme.typographyV2.labelLarge,
            color = MDKTheme.colors.text,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = MDKTheme.spacing.small)
        )
    }
}
