/*
 * Picks what a flight card's top panel shows from the menu entry, the disruption message data and
 * the display state. When disruption data is present, a disruption message takes the place of the
 * status badge. Two MenuEntry subtypes also get partner airline info, and one of those shows
 * nothing else. No state is kept between calls.
 */
package com.raltevo.android.vhbuildertools.flighttoppanel

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.flightstatus.NewFlightStatus
import com.raltevo.android.vhbuildertools.Pe.FlightStatusBadgeDisplayModel
import com.raltevo.android.vhbuildertools.flightdetails3.DisruptionLink
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDisplayState
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDisruptionMessageData
import com.raltevo.android.vhbuildertools.flightdisruption.DisruptionMessage
import com.raltevo.android.vhbuildertools.menu.MenuEntry
import com.raltevo.android.vhbuildertools.partnerairline.PartnerAirlineInfo

@Composable
public fun FlightCardTopPanel(
    flightDisplayState: FlightDisplayState,
    menuEntry: MenuEntry?,
    flightDisruptionMessageData: FlightDisruptionMessageData?,
    flightStatusBadgeDisplayModel: FlightStatusBadgeDisplayModel,
    onPartnerAirlineInfoClick: (DisruptionLink) -> Unit,
    onDisruptionFaqClick: (DisruptionLink) -> Unit,
) {
    // The else branch also catches a null menuEntry and any MenuEntry subtype not matched above,
    // so a newly added subtype with no branch of its own ends up here.
    when (menuEntry) {
        is MenuEntry.Qatar -> {
            if (flightDisruptionMessageData == null) {
                NewFlightStatus(flightStatusBadgeDisplayModel = flightStatusBadgeDisplayModel)
            } else {
                DisruptionMessage(
                    flightDisruptionMessageData = flightDisruptionMessageData,
                    onLinkClick = onDisruptionFaqClick
                )
            }

            PartnerAirlineInfo(displayModel = menuEntry, onLinkClick = onPartnerAirlineInfoClick)
        }

        is MenuEntry.Other -> {
            // This subtype shows only partner info, so disruption data and the status badge are
            // ignored for it.
            PartnerAirlineInfo(displayModel = menuEntry, onLinkClick = onPartnerAirlineInfoClick)
        }

        else -> {
            if (flightDisruptionMessageData == null) {
                // Only this branch hides the badge before check-in; the first branch shows it in
                // every display state when there is no disruption data.
                val shouldShowBadge = flightDisplayState != FlightDisplayState.PRE_CHECK_IN
                if (shouldShowBadge) {
                    NewFlightStatus(flightStatusBadgeDisplayModel = flightStatusBadgeDisplayModel)
                }
            } else {
                DisruptionMessage(
                    flightDisruptionMessageData = flightDisruptionMessageData,
                    onLinkClick = onDisruptionFaqClick
                )
            }
        }
    }
}
