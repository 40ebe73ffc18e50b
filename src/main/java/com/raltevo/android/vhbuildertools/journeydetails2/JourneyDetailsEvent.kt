/*
 * Sealed set of journey-details events: boarding pass and check-in clicks carry a nullable
 * FlightCardDisplayModel.ItemClickData, FAQ and partner-airline links carry a nullable
 * DisruptionLink, and menu-item clicks carry an item type plus nullable click data.
 */
package com.raltevo.android.vhbuildertools.journeydetails2

import com.raltevo.android.vhbuildertools.flightdetails3.DisruptionLink
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemClickData
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemDisplayModel

sealed class JourneyDetailsEvent {

    data class BoardingPassClicked(val data: FlightCardDisplayModel.ItemClickData?) : JourneyDetailsEvent()

    data class CheckInClicked(val data: FlightCardDisplayModel.ItemClickData?) : JourneyDetailsEvent()

    data class CheckInRemainingGuestsClicked(val data: FlightCardDisplayModel.ItemClickData?) : JourneyDetailsEvent()

    data class OnFAQLinkClicked(val data: DisruptionLink?) : JourneyDetailsEvent()

    /**
     * itemType is non-null, so each menu click names its item type even when data is null.
     */
    data class OnFlightMenuListItemClicked(
        val itemType: FlightMenuListItemDisplayModel.ItemType,
        val data: FlightMenuListItemClickData?,
    ) : JourneyDetailsEvent()

    data class OnPartnerAirlineInfoLinkClicked(val data: DisruptionLink?) : JourneyDetailsEvent()

    data object QatarCheckInClicked : JourneyDetailsEvent()
}
