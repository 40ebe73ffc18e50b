/*
 * Renders a flight-status panel by deriving a title and a colour pair from the same display state
 * and status, then handing both to FlightTopPanel. The colour choice checks display state before
 * status, while the title looks at status alone, so the two can describe different conditions. The
 * text helper calls stringResource, which only works during composition, so these functions must
 * run inside a composable.
 */
package com.raltevo.android.vhbuildertools.flightstatus

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.Pe.FlightStatusBadgeDisplayModel
import com.raltevo.android.vhbuildertools.buttoncolors.ColorPalette
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDisplayState
import com.raltevo.android.vhbuildertools.flightdetails3.FlightStatus
import com.raltevo.android.vhbuildertools.flighttoppanel.FlightTopPanel
import com.raltevo.android.vhbuildertools.flighttoppanel2.FlightTopPanelColorSet
import com.raltevo.android.vhbuildertools.flighttoppanel2.FlightTopPanelDisplayModel
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

@Composable
fun NewFlightStatus(flightStatusBadgeDisplayModel: FlightStatusBadgeDisplayModel) {
    // The colour set is computed once and feeds both colour fields, so the text and background
    // colours always come from the same branch.
    val flightStatusColorSet =
        getFlightStatusColorSet(flightStatusBadgeDisplayModel.flightDisplayState, flightStatusBadgeDisplayModel.flightStatus)
    FlightTopPanel(
        flightTopPanelDisplayModel = FlightTopPanelDisplayModel(
            title = getFlightStatusText(flightStatusBadgeDisplayModel.flightDisplayState, flightStatusBadgeDisplayModel.flightStatus),
            titleColor = flightStatusColorSet.textColor,
            backgroundColor = flightStatusColorSet.backgroundColor
        )
    )
}

@Composable
fun getFlightStatusColorSet(
    flightDisplayState: FlightDisplayState,
    flightStatus: FlightStatus
): FlightTopPanelColorSet {
    return when {
        // Display state outranks status here: state BOARDING with status DELAYED gets
        // mossGreen/peach from this branch, not the delayed pair, even though the title still
        // reads delayed.
        listOf(FlightDisplayState.IN_FLIGHT, FlightDisplayState.ON_BOARD, FlightDisplayState.BOARDING)
            .contains(flightDisplayState) -> FlightTopPanelColorSet(ColorPalette.mossGreen, ColorPalette.peach)
        // The status branches below run only when the display state is none of the three above,
        // and each tests a distinct status value.
        flightStatus == FlightStatus.DELAYED -> FlightTopPanelColorSet(
            ColorPalette.primaryTone,
            ColorPalette.redOrange
        )
        flightStatus == FlightStatus.CANCELLED -> FlightTopPanelColorSet(
            ColorPalette.crimson,
            ColorPalette.charcoal
        )
        flightStatus == FlightStatus.LANDED -> FlightTopPanelColorSet(
            ColorPalette.forestGreen,
            ColorPalette.pureWhite
        )
        // These are the same colours as the display-state branch, so a BOARDING or GO_TO_GATE
        // status looks like a boarding display state.
        flightStatus == FlightStatus.BOARDING || flightStatus == FlightStatus.GO_TO_GATE ->
            FlightTopPanelColorSet(
                ColorPalette.mossGreen,
                ColorPalette.peach
            )
        else -> FlightTopPanelColorSet(
            ColorPalette.oliveGreen,
            ColorPalette.tertiaryTone
        )
    }
}

@Composable
fun getFlightStatusText(flightDisplayState: FlightDisplayState, flightStatus: FlightStatus): String {
    // Unlike the colour choice, the title ignores display state. DEPARTED and ON_BOARD get their
    // own text but fall to the default oliveGreen/tertiaryTone colours unless the display state
    // matches.
    return when (flightStatus) {
        FlightStatus.DELAYED -> stringResource(ResourceIds.flightStatusDelayed)
        FlightStatus.CANCELLED -> stringResource(ResourceIds.flightStatusCancelled)
        FlightStatus.LANDED -> stringResource(ResourceIds.flightStatusLanded)
        FlightStatus.DEPARTED -> stringResource(ResourceIds.flightStatusDeparted)
        FlightStatus.ON_BOARD -> stringResource(ResourceIds.flightStatusOnBoard)
        FlightStatus.BOARDING -> stringResource(ResourceIds.flightStatusBoarding)
        FlightStatus.GO_TO_GATE -> stringResource(ResourceIds.flightStatusGoToGate)
        else -> stringResource(ResourceIds.flightStatusDefault)
    }
}
