/*
 * Renders a flight's boarding information as one horizontal row of three equal columns: boarding
 * time, departure terminal and departure gate. FlightBoardingDetails reads the display model once
 * and hands each column a nullable string. Each column stacks a secondary-coloured label above a
 * value, and a null value is replaced by the not-available resource. Only the time column receives
 * a colour chosen from the flight status, while the terminal and gate values keep ValueText's
 * default primary text colour.
 */
package com.raltevo.android.vhbuildertools.flightboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.flightcard4.modifierOrEmpty
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDetailsDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails3.FlightStatus
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun FlightBoardingDetails(
    flightDetailsDisplayModel: FlightDetailsDisplayModel,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so its entries are applied before the conditional
    // modifierOrEmpty step. That step is passed true for every status except CANCELLED, and the
    // full width and theme padding are appended after it.
    Row(
        modifier = modifier
            .modifierOrEmpty(flightDetailsDisplayModel.flightStatus != FlightStatus.CANCELLED)
            .fillMaxWidth()
            .padding(
                horizontal = MDKTheme.spacing.horizontalPadding,
                vertical = MDKTheme.spacing.verticalPadding
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Each column takes weight 1f, so the row width is split into thirds whatever the text
        // length. Start, CenterHorizontally and End alignment place the three columns' contents at
        // the left edge, middle and right edge.
        TimeDetailsColumn(
            value = flightDetailsDisplayModel.boardingTime,
            color = flightDetailsDisplayModel.flightStatus.getFlightBoardingTextStyle(),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        )
        TerminalDetailsColumn(
            value = flightDetailsDisplayModel.departureTerminalDetails,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.weight(1f)
        )
        GateDetailsColumn(
            value = flightDetailsDisplayModel.departureGateDetails,
            horizontalAlignment = Alignment.End,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
private fun GateDetailsColumn(
    value: String?,
    horizontalAlignment: Alignment.Horizontal,
    modifier: Modifier = Modifier,
) {
    // The gate, terminal and time columns share this Column shape and differ only in their label
    // resource and whether a colour is passed.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment,
        modifier = modifier,
    ) {
        LabelText(
            text = stringResource(id = ResourceIds.gateLabel),
        )
        // A missing value is shown as a placeholder text.
        ValueText(
            text = value ?: stringResource(
                id = ResourceIds.notAvailable
            ),
        )
    }
}

@Composable
private fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = MDKTheme.colors.textSecondary,
        style = MDKTheme.typographyV2.labelMedium,
    )
}

@Composable
private fun TerminalDetailsColumn(
    value: String?,
    horizontalAlignment: Alignment.Horizontal,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment,
        modifier = modifier,
    ) {
        LabelText(
            text = stringResource(id = ResourceIds.terminalLabel),
        )
        ValueText(
            text = value ?: stringResource(id = ResourceIds.notAvailable),
        )
    }
}

@Composable
private fun TimeDetailsColumn(
    value: String?,
    color: Color,
    horizontalAlignment: Alignment.Horizontal,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment,
        modifier = modifier,
    ) {
        LabelText(
            text = stringResource(id = ResourceIds.timeLabel),
        )
        // The status colour applies to the value only, and the label keeps textSecondary from
        // LabelText.
        ValueText(
            text = value ?: stringResource(id = ResourceIds.notAvailable),
            color = color,
        )
    }
}

@Composable
private fun ValueText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MDKTheme.colors.textPrimary,
) {
    Text(
        text = text,
        modifier = modifier.padding(top = MDKTheme.spacing.small),
        color = color,
        style = MDKTheme.typographyV2.bodyMedium,
    )
}

// Delayed flights show the boarding time in the warning colour.
@Composable
private fun FlightStatus.getFlightBoardingTextStyle(): Color =
    when (this) {
        // Any status other than DELAYED, including CANCELLED, falls back to textPrimary, the same
        // colour that ValueText uses by default.
        FlightStatus.DELAYED -> MDKTheme.colors.warning
        else -> MDKTheme.colors.textPrimary
    }
