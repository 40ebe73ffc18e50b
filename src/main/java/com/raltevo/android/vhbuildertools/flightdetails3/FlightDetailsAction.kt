/*
 * Defines the click actions for flight details as a sealed hierarchy, so a when over
 * FlightDetailsAction can be checked for exhaustiveness. Each action carries a string-to-string
 * contextData map. All but QatarCheckInClicked also carry a nullable payload, either card click
 * data, a DisruptionLink or menu click data. Handlers must therefore cope with a null payload.
 */
package com.raltevo.android.vhbuildertools.flightdetails3

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.collections.immutable.ImmutableMap
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemClickData
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemDisplayModel

@StabilityInferred(parameters = 1)
sealed class FlightDetailsAction {
    @StabilityInferred(parameters = 0)
    data class CheckInClicked(
        val data: FlightCardDisplayModel.ItemClickData?,
        val contextData: ImmutableMap<String, String>,
    ) : FlightDetailsAction()

    @StabilityInferred(parameters = 0)
    data class CheckInRemainingGuestsClicked(
        val data: FlightCardDisplayModel.ItemClickData?,
        val contextData: ImmutableMap<String, String>,
    ) : FlightDetailsAction()

    /**
     * The payload is the same DisruptionLink type that FlightDisruptionMessageData uses for its
     * FAQ and compensation links.
     */
    @StabilityInferred(parameters = 1)
    data class OnFAQLinkClicked(
        val data: DisruptionLink?,
        val contextData: ImmutableMap<String, String>,
    ) : FlightDetailsAction()

    @StabilityInferred(parameters = 1)
    data class OnPartnerAirlineInfoLinkClicked(
        val data: DisruptionLink?,
        val contextData: ImmutableMap<String, String>,
    ) : FlightDetailsAction()

    /**
     * itemType is non-null while data may be null, so the clicked item's kind is still known when
     * there is no click data.
     */
    @StabilityInferred(parameters = 1)
    data class OnFlightMenuListItemClicked(
        val itemType: FlightMenuListItemDisplayModel.ItemType,
        val data: FlightMenuListItemClickData?,
        val contextData: ImmutableMap<String, String>,
    ) : FlightDetailsAction()

    @StabilityInferred(parameters = 0)
    data class BoardingPassClicked(
        val data: FlightCardDisplayModel.ItemClickData?,
        val contextData: ImmutableMap<String, String>,
    ) : FlightDetailsAction()

    /**
     * Unlike the other actions, this one has no payload, only the context map.
     */
    @StabilityInferred(parameters = 1)
    data class QatarCheckInClicked(
        val contextData: ImmutableMap<String, String>,
    ) : FlightDetailsAction()
}
