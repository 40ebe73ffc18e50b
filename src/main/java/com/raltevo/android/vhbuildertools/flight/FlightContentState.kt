/*
 * Aggregates the view data for one flight display. The number badge and status are always
 * required, and every other section is nullable. The progress bar slot holds a StatusIconStyle,
 * and the welcome message slot holds a GateInfo.
 */
package com.raltevo.android.vhbuildertools.flight

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class FlightContentState(
    val flightNumberBadgeViewData: FlightNumberBadgeViewData,
    val flightStatusViewData: FlightStatusViewData,
    val flightProgressBarViewData: StatusIconStyle?,
    val flightWelcomeMessageViewData: GateInfo?,
    val flightDepartureArrivalViewData: FlightDepartureArrivalViewData?,
    val flightBoardingDetailsViewData: FlightBoardingDetailsViewData?,
    val flightCallToActionViewData: FlightCallToActionViewData?,
    val flightCheckInMessageViewData: FlightCheckInMessageViewData?,
    val flightInformationMessageViewData: FlightInformationMessageViewData?,
)
