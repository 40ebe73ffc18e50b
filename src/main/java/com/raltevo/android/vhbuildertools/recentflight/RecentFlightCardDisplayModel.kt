/*
 * Holds what one recent-flight card shows, along with the data handed on when the user acts on it.
 * The nested ClickData is the payload that both RecentFlightEvent variants carry. Click data, menu
 * items, the bag-tracking flag, analytics context and arrival port are all nullable, so a card can
 * be built without them.
 */
package com.raltevo.android.vhbuildertools.recentflight

import kotlinx.collections.immutable.ImmutableMap
import com.raltevo.android.vhbuildertools.flightdetails3.FlightStatus
import com.raltevo.android.vhbuildertools.flightheader.FlightHeaderDisplayModel
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemDisplayModel
import com.raltevo.android.vhbuildertools.itinerary.Trip.Itinerary
import com.raltevo.android.vhbuildertools.flightstatus.FlightStatusDisplayModel

/**
 * The header and status display models are required, while a null menu list is distinct from an
 * empty one.
 */
data class RecentFlightCardDisplayModel(
    val flightIdentifier: String,
    val headerDisplayModel: FlightHeaderDisplayModel,
    val clickData: ClickData?,
    val flightStatusDisplayModel: FlightStatusDisplayModel,
    val flightStatus: FlightStatus,
    val flightMenuItemList: List<FlightMenuListItemDisplayModel>?,
    val shouldShowBagTrackingItem: Boolean?,
    val analyticsContextData: ImmutableMap<String, String>?,
    val boardingPassButtonText: String,
    val arrivalPort: Itinerary.FlightInformation.Port?
) {
    /**
     * Only itinerary and reservationCreatedDate are required; the creation date stays a raw
     * string.
     */
    data class ClickData(
        val recordLocator: String?,
        val itinerary: Itinerary,
        val reservationCreatedDate: String,
        val reservationType: String?
    )
}
