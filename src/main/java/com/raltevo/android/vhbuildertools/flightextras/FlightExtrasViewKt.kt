/*
 * Renders the flight-extras section: a title that includes the destination, a subtitle, a 2×2 grid
 * of extra buttons (hotel, car, insurance, climate) and a footer. The composable holds no state
 * and does not navigate. Each button click takes the matching link from FlightExtrasData, wraps it
 * in the matching FlightExtraClickEvent and passes it to the caller's callback. The caller decides
 * what happens next. drawDivider adds the top line from inside the Column's modifier chain.
 */
package com.raltevo.android.vhbuildertools.flightextras

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.buttoncolors.ButtonPalette
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import com.raltevo.android.vhbuildertools.flightextras2.FlightExtraClickEvent
import com.raltevo.android.vhbuildertools.flightextras2.FlightExtrasData
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme
import com.raltevo.android.vhbuildertools.typography.DefaultTextStyles

@Composable
internal fun FlightExtras(
    modifier: Modifier = Modifier,
    data: FlightExtrasData,
    onFlightExtrasUIEvent: (FlightExtraClickEvent) -> Unit,
) {
    // Modifier order matters here. The gradient and the divider are applied before padding, so
    // both cover the full bounds, padding area included. drawBehind comes after background, so the
    // divider is painted on top of the gradient. Moving padding earlier would shrink both to the
    // inner content area.
    Column(
        modifier =
        modifier
            .fillMaxWidth()
            .background(
                brush =
                Brush.verticalGradient(
                    listOf(
                        ButtonPalette.TealScale.shade2,
                        ColorPalette.pureWhite,
                    ),
                ),
            ).drawBehind { drawDivider() }
            .padding(
                horizontal = MDKTheme.spacing.medium,
                vertical = MDKTheme.spacing.large,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The destination is passed as a format argument to the title string resource. The
        // resource must therefore contain a matching placeholder, or the destination won't appear
        // in the title.
        Text(
            text = stringResource(ResourceIds.flight_extras_title, data.destination),
            color = ButtonPalette.TealScale.shade5,
            textAlign = TextAlign.Center,
            style = DefaultTextStyles.titleLarge,
        )

        Spacer(modifier = Modifier.height(MDKTheme.spacing.small))

        Text(
            text = stringResource(ResourceIds.flight_extras_subtitle),
            color = ButtonPalette.GreyScale.shade5,
            textAlign = TextAlign.Center,
            style = DefaultTextStyles.bodyLarge,
        )

        // Large gap separating the header text from the button grid.
        Spacer(modifier = Modifier.height(MDKTheme.spacing.large))

        // ---- ROW 1 ----
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons in the row use weight(1f), so the row width is split into two equal
            // columns. This button's end padding and its sibling's start padding together leave a
            // gap of twice spacing.small between them.
            ExtraButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = MDKTheme.spacing.small),
                text = stringResource(ResourceIds.flight_extras_hotel),
                icon = ImageVector.vectorResource(IdIds.ic_hotel),
                onClick = {
                    onFlightExtrasUIEvent(FlightExtraClickEvent.OnHotelClicked(data.hotelLink))
                },
            )
            // Mirror of the left button: it uses start padding instead of end padding, so both
            // columns keep equal widths.
            ExtraButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = MDKTheme.spacing.small),
                text = stringResource(ResourceIds.flight_extras_car),
                icon = ImageVector.vectorResource(IdIds.ic_car),
                onClick = {
                    onFlightExtrasUIEvent(FlightExtraClickEvent.OnCarClicked(data.carLink))
                },
            )
        }

        // The gap between the rows uses extraLarge, wider than the small gutter between the
        // columns.
        Spacer(Modifier.height(MDKTheme.spacing.extraLarge))

        // ---- ROW 2 ----
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Same left-column pattern as the hotel button. The link is read from data when the
            // click fires, so it uses the data from the last composition.
            ExtraButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = MDKTheme.spacing.small),
                text = stringResource(ResourceIds.flight_extras_insurance),
                icon = ImageVector.vectorResource(IdIds.ic_insurance),
                onClick = {
                    onFlightExtrasUIEvent(
                        FlightExtraClickEvent.OnInsuranceClicked(data.insuranceLink),
                    )
                },
            )
            // Right column of the second row. It forwards climateLink in an OnClimateClicked
            // event.
            ExtraButton(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = MDKTheme.spacing.small),
                text = stringResource(ResourceIds.flight_extras_climate),
                icon = ImageVector.vectorResource(IdIds.ic_climate),
                onClick = {
                    onFlightExtrasUIEvent(FlightExtraClickEvent.OnClimateClicked(data.climateLink))
                },
            )
        }

        Spacer(modifier = Modifier.height(MDKTheme.spacing.large))

        // Footer in a smaller label style, centred under the grid after a large gap.
        Text(
            text = stringResource(ResourceIds.flight_extras_footer),
            color = ButtonPalette.GreyScale.shade5,
            textAlign = TextAlign.Center,
            style = DefaultTextStyles.labelSmall,
        )
    }
}

// Draws a 1dp line along the top edge.
private fun DrawScope.drawDivider() {
    // size here is the Column's full measured size. drawBehind sits before padding in the chain,
    // so the line spans edge to edge instead of stopping at the horizontal padding.
    drawLine(
        color = ButtonPalette.TealScale.shade1,
        start = Offset(0f, 0f),
        end = Offset(size.width, 0f),
        strokeWidth = 1.dp.toPx(),
    )
}
