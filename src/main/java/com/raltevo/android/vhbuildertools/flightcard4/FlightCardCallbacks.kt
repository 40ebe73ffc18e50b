/*
 * Declares how a flight card reports user actions and status changes: network-status events carry
 * a status string, disruption events a DisruptionLink, card taps an ItemClickData and menu actions
 * a FlightMenuListItemClickData.
 */
package com.raltevo.android.vhbuildertools.flightcard4

import com.raltevo.android.vhbuildertools.flightdetails3.DisruptionLink
import com.raltevo.android.vhbuildertools.flightdetails3.FlightCardDisplayModel
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemClickData

interface FlightCardCallbacks {
    fun onNetworkStatusChanged(onboardNetworkStatus: String)

    fun onDisruptionLinkOpened(data: DisruptionLink)

    fun onStatusDismissed(onboardNetworkStatus: String)

    fun onDisruptionLinkClicked(data: DisruptionLink)

    fun onNetworkStatusSelected(onboardNetworkStatus: String)

    fun onTripData(data: FlightMenuListItemClickData)

    fun onItemClicked(data: FlightCardDisplayModel.ItemClickData)

    fun onViewTripClicked(data: FlightMenuListItemClickData)

    fun onCheckInClicked(data: FlightMenuListItemClickData)

    fun onFlightCardsCleared()

    fun onSeatSelectClicked(data: FlightMenuListItemClickData)

    /**
     * Takes the same ItemClickData type as onItemClicked, so one model serves both tap and long
     * press.
     */
    fun onItemLongClicked(data: FlightCardDisplayModel.ItemClickData)

    fun onManageBookingClicked(data: FlightMenuListItemClickData)

    /**
     * Unlike the other network-status callbacks, this one also carries a flag for whether the
     * route runs to or from HND.
     */
    fun onHndRouteStatusChanged(
        onboardNetworkStatus: String,
        isToOrFromHND: Boolean,
    )

    fun onFlightMenuItemClicked(data: FlightMenuListItemClickData)
}
