/*
 * Assembles one flight card UI model for an itinerary by calling five injected mappers and a
 * cancellation check. The status resolver runs first, and its display state feeds both the details
 * mapper and the menu builder. The flags object supplies the wet-lease status switch to the
 * details mapper and the check-in switch to both check-in mappers. The mappers' results are packed
 * into one FlightCardUiModel with no further changes.
 */
package com.raltevo.android.vhbuildertools.journeyflightcard

import android.content.Context
import android.content.res.Resources
import com.raltevo.android.vhbuildertools.adobetarget2.AdobeContentInfo
import com.raltevo.android.vhbuildertools.itinerary.Trip.Extra
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary.ItineraryStatus
import com.raltevo.android.vhbuildertools.flightcardmodel.FlightCardUiModel
import com.raltevo.android.vhbuildertools.checkin.CheckInClickMapper
import com.raltevo.android.vhbuildertools.checkin.CheckInMessageBuilder
import com.raltevo.android.vhbuildertools.checkin.FlightCardMapper
import com.raltevo.android.vhbuildertools.checkin.FlightMenuBuilder
import com.raltevo.android.vhbuildertools.checkin.FlightStatusResolver
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardFlags
import com.raltevo.android.vhbuildertools.flightmenu3.ConnectionStatus

class FlightCardFactory(
    private val flightCardDetailsTransformer: FlightCardMapper,
    private val flightCardActionTransformer: CheckInClickMapper,
    private val flightCardCheckInDisclosureTransformer: CheckInMessageBuilder,
    private val flightCardMenuListTransformer: FlightMenuBuilder,
    private val flightCardStatusTransformer: FlightStatusResolver,
) {

    fun create(
        passengerNameRecord: String,
        itinerary: Itinerary,
        onboardNetworkStatus: ConnectionStatus,
        resources: Resources,
        context: Context,
        ssrs: Set<Extra>,
        isStaffPriorityEnabled: Boolean,
        bagsItemTitle: String,
        isPartnerAirline: Boolean,
        chipForLiteFare: AdobeContentInfo?,
        chipsForPerks: AdobeContentInfo?,
        flightCardFlags: FlightCardFlags
    ): FlightCardUiModel {
        // The display state is computed once and shared by the details mapper and the menu
        // builder, so the card sections stay in step.
        val flightStatusDisplayState = flightCardStatusTransformer.getFlightDisplayState(itinerary)
        // The raw status is used only by the details mapper.
        val flightStatus = flightCardStatusTransformer.getFlightStatus(itinerary)
        val flightDetails = flightCardDetailsTransformer.createFlightCard(
            itinerary,
            resources,
            flightStatusDisplayState,
            flightStatus,
            flightCardFlags.qrWetLeaseFlightStatusEnabled,
        )
        // The check-in action and the disclosure message below get the same partner-airline value
        // and check-in flag, so the button and its explanatory text follow the same rule.
        val checkInOption = flightCardActionTransformer.buildCheckInAction(
            passengerNameRecord,
            itinerary,
            isPartnerAirline,
            flightCardFlags.qrCheckInEnabled,
        )
        val checkInDisclosureMessage = flightCardCheckInDisclosureTransformer.buildCheckInMessage(
            itinerary,
            resources,
            isPartnerAirline,
            flightCardFlags.qrCheckInEnabled,
        )
        // Arguments are positional, so their order must match createMenu's parameter list; the
        // literal true is passed unchanged for every card.
        val flightMenuListDisplayModel = flightCardMenuListTransformer.createMenu(
            passengerNameRecord,
            itinerary,
            resources,
            onboardNetworkStatus,
            flightStatusDisplayState,
            ssrs,
            true,
            isStaffPriorityEnabled,
            bagsItemTitle,
            chipForLiteFare,
            chipsForPerks,
            context,
        )
        // Only an exact CANCELLED status marks the card cancelled; every other status, including
        // any partial or disrupted one, counts as not cancelled.
        val isFlightCancelled = itinerary.status == ItineraryStatus.CANCELLED
        return FlightCardUiModel(
            flightDetailsDisplayModel = flightDetails,
            checkInOptionDisplayModel = checkInOption,
            flightMenuListDisplayModel = flightMenuListDisplayModel,
            checkInDisclosureMessage = checkInDisclosureMessage,
            isFlightCancelled = isFlightCancelled,
        )
    }
}
