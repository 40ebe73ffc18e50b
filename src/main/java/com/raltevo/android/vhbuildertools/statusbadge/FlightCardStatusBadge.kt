/*
 * Draws a column as tall as the card, in which two line segments share the free space equally
 * around a dot of fixed size. A segment is hidden by painting it transparent rather than by
 * removing it, so the dot stays centred whichever ends are shown.
 */
package com.raltevo.android.vhbuildertools.statusbadge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.cardposition.FlightCardPosition
import kotlinx.collections.immutable.ImmutableList

/**
 * The timeline beside a journey card: a dot for the card, with the line running up to the card before it
 * unless this is the first departure, and down to the next one unless this is the last arrival.
 */
@Composable
fun FlightCardStatusBadge(
    cardStatus: ImmutableList<FlightCardPosition>,
    modifier: Modifier = Modifier,
) {
    // Read once, so both segments use the same colour.
    val lineColor = MDKTheme.colors.outlineVariant
    Column(
        modifier = modifier.width(MDKTheme.spacing.iconSize).fillMaxHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Top segment. weight(1f) on both segments gives each one half of the height left over
        // after the dot.
        Box(
            modifier = Modifier
                .width(MDKTheme.spacing.tiny)
                .weight(1f)
                .background(if (FlightCardPosition.FIRST_DEPARTURE in cardStatus) Color.Transparent else lineColor)
        )
        // The dot, filled with the primary colour and clipped to a circle by the background's
        // shape.
        Box(
            modifier = Modifier
                .size(MDKTheme.spacing.small)
                .background(MDKTheme.colors.primary, CircleShape)
        )
        // Example: a list holding both FIRST_DEPARTURE and LAST_ARRIVAL shows only the dot, and an
        // empty list shows both segments.
        Box(
            modifier = Modifier
                .width(MDKTheme.spacing.tiny)
                .weight(1f)
                .background(if (FlightCardPosition.LAST_ARRIVAL in cardStatus) Color.Transparent else lineColor)
        )
    }
}
