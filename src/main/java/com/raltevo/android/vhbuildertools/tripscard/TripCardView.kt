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
import com.raltevo.android.vhbuildertools.extensions.shadow
import com.raltevo.android.vhbuildertools.extensions.sanitize
import com.raltevo.android.vhbuildertools.chips.MdlHorizontalDivider
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.journeyheader.TripJourneyHeaderView
import com.raltevo.android.vhbuildertools.theme.MdkTheme

/**
 * Trip card with a journey header, footer text and a divider-separated row per journey.
 */
@Composable
fun TripCardView(
    upcomingTripsDisplayModel: Trip,
    modifier: Modifier = Modifier,
    onJourneyClick: ((String, String, String, String, String) -> Unit)? = null
) {
    val colors = MdkTheme.colors
    val dimens = MdkTheme.spacing

    val shape = RoundedCornerShape(dimens.radius)
    Card(
        modifier = modifier
            .padding(horizontal = dimens.medium, vertical = 0.dp)
            .border(width = 1.dp, color = colors.outline, shape = shape)
            .shadow(Color.Black, shape)
            .background(color = colors.surface, shape = shape)
            .semantics {
                // An empty description is set on the whole card, so screen readers rely on the
                // content inside it.
                contentDescription = ""
            }
    ) {
        val header = upcomingTripsDisplayModel.header
        // The flight number is pulled out here, which lets the check below smart-cast it to
        // non-null for the test tag.
        val flightNumber = header?.flightNumber
        // The card content is only shown when the header carries a flight number
        if (header != null && flightNumber != null) {
            Column(
                modifier = Modifier
                    .background(colors.surface)
                    .testTag("flight_card_${flightNumber.sanitize()}"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TripJourneyHeaderView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimens.medium),
                    journeyTitle = stringResource(header.titleRes, header.titleArg),
                    flightNumberLabel = stringResource(ResourceIds.flightNumberLabel),
                    flightNumber = header.flightNumber,
                    route = header.route
                )
                TripFooter(
                    Modifier
                        .fillMaxWidth()
                        .padding(dimens.small),
                    upcomingTripsDisplayModel.footerText
                )
                // A null journey list shows no rows; each row is preceded by a divider, so the
                // first divider sits under the footer.
                upcomingTripsDisplayModel.journeys?.forEach {
                    MdlHorizontalDivider()
                    TripJourneyList(
                        originCode = it.originCode,
                        flightDuration = it.flightDuration,
                        arrivalTime = it.arrivalTime,
                        aircraft = it.aircraft,
                        onClick = {
                            onJourneyClick?.invoke(
                                it.flightNumber,
                                it.date,
                                it.destinationCode,
                                it.departureTime,
                                it.status
                            )
                        }
                    )
                }
            }
        }
    }
}
