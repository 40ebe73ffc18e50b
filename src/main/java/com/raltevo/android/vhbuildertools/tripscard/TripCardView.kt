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
import com.raltevo.android.vhbuildertools.itinerary.Trip
import androidx.compose.ui.draw.shadow
import com.raltevo.android.vhbuildertools.extensions.toTestTag
import com.raltevo.android.vhbuildertools.chips.MdlHorizontalDivider
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.journeyheader.TripJourneyHeaderView
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import androidx.compose.material3.Text
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Trip card with a journey header, footer text and a divider-separated row per journey.
 */
@Composable
fun TripCardView(
    upcomingTripsDisplayModel: Trip,
    modifier: Modifier = Modifier,
    onJourneyClick: ((String, String, String, String, String) -> Unit)? = null
) {
    val colors = MDKTheme.colors
    val dimens = MDKTheme.spacing

    val shape = RoundedCornerShape(dimens.radius)
    Card(
        modifier = modifier
            .padding(horizontal = dimens.medium, vertical = 0.dp)
            .border(width = 1.dp, color = colors.outlineVariant, shape = shape)
            .shadow(elevation = 2.dp, shape = shape, ambientColor = Color.Black, spotColor = Color.Black)
            .background(color = colors.surface, shape = shape)
            .semantics {
                // An empty description is set on the whole card, so screen readers rely on the
                // content inside it.
                contentDescription = ""
            }
    ) {
        // The header reads the first leg of the first journey and the place that journey ends at.
        val journeys = upcomingTripsDisplayModel.getItinerariesByJourney()
        val firstLeg = journeys.firstOrNull()?.firstOrNull()
        // The flight number is pulled out here, which lets the check below smart-cast it to
        // non-null for the test tag.
        val flightNumber = firstLeg?.marketingFlightNumber
        // The card content is only shown when the trip has a flight
        if (firstLeg != null && flightNumber != null) {
            val destination = journeys.first().last().arrival.port
            Column(
                modifier = Modifier
                    .background(colors.surface)
                    .testTag("flight_card_${flightNumber.toTestTag()}"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TripJourneyHeaderView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimens.medium),
                    title = destination.name,
                    firstText = "${stringResource(ResourceIds.flightNumberLabel)} $flightNumber",
                    secondText = firstLeg.journey.route
                )
                TripFooter(
                    Modifier
                        .fillMaxWidth()
                        .padding(dimens.small),
                    upcomingTripsDisplayModel.passengerNameRecord
                )
                // Each journey row is preceded by a divider, so the first divider sits under the
                // footer.
                journeys.forEach { legs ->
                    val first = legs.first()
                    val last = legs.last()
                    MdlHorizontalDivider()
                    TripJourneyList(
                        destinationName = last.arrival.port.name,
                        originName = first.departure.port.name,
                        departureDate = first.departure.schedule.scheduledDate.format(journeyDateFormat),
                        onClick = {
                            // What the journey details screen opens by: booking reference,
                            // destination, media (none here), journey and a passenger's surname.
                            onJourneyClick?.invoke(
                                upcomingTripsDisplayModel.passengerNameRecord,
                                last.arrival.port.code,
                                "",
                                first.journey.identifier,
                                first.passengers.firstOrNull()?.name?.surname.orEmpty()
                            )
                        }
                    )
                }
            }
        }
    }
}

private val journeyDateFormat = DateTimeFormatter.ofPattern("EEE d MMM yyyy", Locale.getDefault())

/**
 * The card's footer line: the trip's booking reference.
 */
@Composable
private fun TripFooter(modifier: Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        color = MDKTheme.colors.onSurface,
        style = MDKTheme.typography.caption
    )
}
