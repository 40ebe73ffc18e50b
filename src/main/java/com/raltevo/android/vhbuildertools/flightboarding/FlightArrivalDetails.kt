/*
 * Lays out a full-width arrival strip with three sections side by side: time, terminal and gate.
 * FlightArrivalDetails builds the outer Row and spreads the sections with SpaceBetween. Each
 * section goes through SectionRow, which spaces its children by the theme's content spacing.
 * Labels use the secondary text color and values the primary one, and a null terminal or gate
 * falls back to the shared not-available string.
 */
package com.raltevo.android.vhbuildertools.flightboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import com.raltevo.android.vhbuildertools.flightcard4.modifierOrEmpty
import com.raltevo.android.vhbuildertools.flightdetails3.FlightStatus
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
public fun FlightArrivalDetails(flightStatus: FlightStatus, terminal: String?, gate: String?, modifier: Modifier = Modifier) {
    // The caller's modifier first goes through modifierOrEmpty with a flag that is false only for
    // a cancelled flight, and only then are full width and theme padding appended.
    Row(
        modifier = modifier.modifierOrEmpty(flightStatus != FlightStatus.CANCELLED)
            .fillMaxWidth()
            .padding(vertical = MDKTheme.spacing.contentSpacing, horizontal = MDKTheme.spacing.horizontalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The time section shows its label alone, with no value passed in.
        TimeDetailsRow()
        TerminalDetailsRow(terminal)
        GateDetailsRow(gate)
    }
}

@Composable
private fun TimeDetailsRow(modifier: Modifier = Modifier) {
    SectionRow(modifier) {
        LabelText(stringResource(ResourceIds.timeLabel))
    }
}

@Composable
private fun TerminalDetailsRow(terminal: String?, modifier: Modifier = Modifier) {
    SectionRow(modifier) {
        LabelText(stringResource(ResourceIds.terminalLabel))
        // Missing terminal shows a placeholder text
        ValueText(terminal ?: stringResource(ResourceIds.notAvailable))
    }
}

@Composable
private fun GateDetailsRow(gate: String?, modifier: Modifier = Modifier) {
    SectionRow(modifier) {
        LabelText(stringResource(ResourceIds.gateLabel))
        // Missing gate shows a placeholder text
        ValueText(gate ?: stringResource(ResourceIds.notAvailable))
    }
}

/**
 * This wrapper is shared by all three sections and keeps the label and value vertically centered
 * with theme spacing between them.
 */
@Composable
private fun SectionRow(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(MDKTheme.spacing.contentSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

/**
 * All three sections use this label style: medium label type in the secondary text color.
 */
@Composable
private fun LabelText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = MDKTheme.typographyV2.labelMedium,
        color = MDKTheme.colors.textSecondary,
    )
}

/**
 * Color defaults to the primary text color, and no caller here overrides it.
 */
@Composable
private fun ValueText(text: String, modifier: Modifier = Modifier, color: Color = MDKTheme.colors.textPrimary) {
    Text(
        text = AnnotatedString(text),
        modifier = modifier,
        color = color,
        style = MDKTheme.typographyV2.bodyMedium,
    )
}
