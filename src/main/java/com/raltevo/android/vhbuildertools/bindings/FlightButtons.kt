/*
 * Bundles the state behind a flight's check-in and boarding-pass buttons and derives their
 * visibility. A cancelled flight status overrides each button's own visible flag.
 */
package com.raltevo.android.vhbuildertools.bindings

import com.raltevo.android.vhbuildertools.flightcard3.FlightContextualMessage

data class FlightButtons(
    val checkInOpenCloseText: String,
    val flightStatusDisplayDetails: FlightStatusDisplayDetails,
    val flightContextualMessage: FlightContextualMessage?,
    val checkInButton: CheckInButton,
    val boardingPassButton: BoardingPassButton
) {

    /**
     * Check-in is hidden when the flight is cancelled or the open/close text is empty, even if
     * checkInButton.visible is true.
     */
    val shouldHideCheckIn: Boolean
        get() = flightStatusDisplayDetails.isFlightStatusCancelled || checkInOpenCloseText.isEmpty()

    val shouldShowBoardingPass: Boolean
        get() = flightStatusDisplayDetails.isFlightStatusCancelled.not() && boardingPassButton.visible

    val shouldShowCheckIn: Boolean
        get() = flightStatusDisplayDetails.isFlightStatusCancelled.not() && checkInButton.visible
}
