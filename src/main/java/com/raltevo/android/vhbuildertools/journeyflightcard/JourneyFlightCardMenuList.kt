/*
 * Renders a flight card's menu entries as a vertical list. It forwards each tap as a
 * JourneyDetailsEvent that carries the item's type and click data. Before drawing each row, it
 * decides the chevron and the label from the item and the list's flight display state.
 */
package com.raltevo.android.vhbuildertools.journeyflightcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDisplayState
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemDisplayModel
import com.raltevo.android.vhbuildertools.flightmenu22.FlightMenuListDisplayModel
import com.raltevo.android.vhbuildertools.flightmenu.FlightMenuListItem
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.journeydetails2.JourneyDetailsEvent

@Composable
fun JourneyFlightCardMenuList(
    listDisplayModel: FlightMenuListDisplayModel,
    showPostFlightDetails: Boolean,
    modifier: Modifier = Modifier,
    onFlightCardClickEvent: (JourneyDetailsEvent) -> Unit
) {
    // A null list renders nothing at all, not even an empty Column.
    listDisplayModel.list?.let { menuItems ->
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            menuItems.forEach { menuItem ->
                val showItemChevron = menuItem.itemType == FlightMenuListItemDisplayModel.ItemType.FLIGHT_DETAILS &&
                    (listDisplayModel.flightDisplayState == FlightDisplayState.PRE_CHECK_IN || (listDisplayModel.flightDisplayState == FlightDisplayState.POST_FLIGHT && showPostFlightDetails))
                // Only an explicit false replaces the label; null click data or an unknown
                // availability keeps the item's own label.
                val itemSubTitle = if (menuItem.itemClickData?.seatSelectionAvailable == false) {
                    stringResource(ResourceIds.flight_menu_item_no_seat_selection)
                } else {
                    null
                }
                // The copy changes only what is drawn; the click handler reads the original item,
                // so the event's type and data match the source model.
                FlightMenuListItem(
                    listItemDisplayModel = menuItem.copy(
                        showChevron = showItemChevron,
                        itemLabel = itemSubTitle ?: menuItem.itemLabel
                    ),
                    onClick = {
                        onFlightCardClickEvent(
                            JourneyDetailsEvent.OnFlightMenuListItemClicked(
                                itemType = menuItem.itemType,
                                data = menuItem.itemClickData
                            )
                        )
                    },
                )
            }
        }
    }
}
