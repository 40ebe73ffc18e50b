/*
 * Draws one rounded trip card from a TripSummary: a journey header, an optional status footer,
 * then a divider and a clickable row for each journey. Colors, spacing and typography come from
 * MDKTheme, and the title and status labels are resolved from resource ids during composition. Row
 * clicks are forwarded to the optional onJourneyClick callback.
 */
package com.raltevo.android.vhbuildertools.tripscard

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.tripsummary.TripSummary
import androidx.compose.ui.draw.shadow
import com.raltevo.android.vhbuildertools.extensions.toTestTag
import com.raltevo.android.vhbuildertools.chips.MdlHorizontalDivider
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.journeyheader.TripJourneyHeaderView
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import androidx.compose.material3.Text

/**
 * A null onJourneyClick leaves the rows clickable, but their clicks then do nothing.
 */
@Composable
fun TripCardView(
    upcomingTripsDisplayModel: TripSummary,
    modifier: Modifier = Modifier,
    onJourneyClick: ((String, String, String, String, String) -> Unit)? = null
) {
    val colors = MDKTheme.colors
    val dimens = MDKTheme.spacing

    // One shape is shared by the border, shadow and background, so all three follow the same
    // corner radius.
    val shape = RoundedCornerShape(dimens.radius)
    // Modifier order matters: the horizontal padding is applied first, so the border, shadow and
    // fill are drawn inset from the card's outer edge.
    Card(
        modifier = modifier
            .padding(horizontal = dimens.medium, vertical = 0.dp)
            .border(width = 1.dp, color = colors.outlineVariant, shape = shape)
            .shadow(elevation = 2.dp, shape = shape, ambientColor = Color.Black, spotColor = Color.Black)
            .background(color = colors.surface, shape = shape)
            .semantics {
                contentDescription = ""
            }
    ) {
        val header = upcomingTripsDisplayModel.journeyHeader
        // The booking reference is pulled out for the card's test tag.
        val pnr = header.pnr
        // The test tag is built from the booking reference, so two cards get distinct tags only
        // when their references differ.
        Column(
            modifier = Modifier
                .background(colors.surface)
                .testTag("flight_card_${pnr.toTestTag()}"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TripJourneyHeaderView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimens.medium),
                title = stringResource(header.tripTypeTitle),
                // A multi-city trip has no single place, and then shows none.
                firstText = header.locationName.ifEmpty { null },
                secondText = pnr,
                imageUrl = header.imageUrl
            )
            // The status line, when the trip has one, reads its labels one after another.
            upcomingTripsDisplayModel.status?.let { status ->
                TripFooter(
                    Modifier
                        .fillMaxWidth()
                        .padding(dimens.small),
                    status.label.map { stringResource(it) }.joinToString(" · ")
                )
            }
            // Each journey row is preceded by a divider, so the first divider sits under the
            // footer.
            upcomingTripsDisplayModel.journeySummaryList.forEach { journey ->
                MdlHorizontalDivider()
                // Each row shows origin, destination, date and transit badge text. Its click sends
                // five strings in a fixed order, the fifth always empty, so callers must read them
                // by position.
                TripJourneyList(
                    destinationName = journey.arrivalLocationName,
                    originName = journey.departureLocationName,
                    departureDate = journey.flightDateText,
                    badgeText = journey.transitText,
                    onClick = {
                        // What the trips screens open journey details with: booking reference,
                        // place, image and the journey's last flight; the summary holds no surname.
                        onJourneyClick?.invoke(
                            journey.pnr,
                            journey.locationName,
                            journey.imageUrl,
                            journey.arrivalCode,
                            ""
                        )
                    }
                )
            }
        }
    }
}

/**
 * The card's footer line: the trip's booking reference.
 */
@Composable
private fun TripFooter(modifier: Modifier, text: String) {
    // Shows whatever text the caller passes. TripCardView passes the status labels joined with a
    // middle dot, so two labels reading Upcoming and Checked in become "Upcoming · Checked in".
    Text(
        text = text,
        modifier = modifier,
        color = MDKTheme.colors.onSurface,
        style = MDKTheme.typography.caption
    )
}
