/*
 * Renders a vertical list of flight menu items from a display model and turns a tap on any item
 * into an OnFlightMenuListItemClicked action carrying that item's type, its click data and the
 * shared context map. FlightMenuList walks the model's items, swaps in the
 * seat-selection-unavailable label where the click data calls for it, and routes each click
 * through emitItemClick.
 */
package com.raltevo.android.vhbuildertools.flightmenu2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.raltevo.android.vhbuildertools.flightdetails3.FlightDetailsAction.OnFlightMenuListItemClicked
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemDisplayModel
import com.raltevo.android.vhbuildertools.flightmenu22.FlightMenuListDisplayModel
import com.raltevo.android.vhbuildertools.flightmenu.FlightMenuListItem
import kotlinx.collections.immutable.ImmutableMap
import com.raltevo.android.vhbuildertools.injection.ResourceIds

@Composable
fun FlightMenuList(
    listDisplayModel: FlightMenuListDisplayModel,
    contextData: ImmutableMap<String, String>,
    modifier: Modifier = Modifier,
    onFlightMenuListItemClicked: (OnFlightMenuListItemClicked) -> Unit
) {
    // When the model's list is null, nothing at all is emitted, not even an empty Column. An empty
    // list gives an empty Column.
    listDisplayModel.list?.let { menuItems ->
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            menuItems.forEach {
                // Only an explicit false changes the label. A true flag, a null flag or null click
                // data all keep the item's own label. Example: seatSelectionAvailable = false
                // shows the seat-selection-unavailable string instead of itemLabel.
                val seatSelectionLabel = when (it.itemClickData?.seatSelectionAvailable) {
                    false -> stringResource(ResourceIds.seatSelectionUnavailable)
                    else -> null
                }
                FlightMenuListItem(
                    listItemDisplayModel = seatSelectionLabel?.let { label -> it.copy(itemLabel = label) } ?: it,
                    onClick = { emitItemClick(onFlightMenuListItemClicked, it, contextData) }
                )
            }
        }
    }
}

private fun emitItemClick(
    onFlightMenuListItemClicked: (OnFlightMenuListItemClicked) -> Unit,
    it: com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemDisplayModel,
    contextData: ImmutableMap<String, String>
) {
    // The click action is built from the original item, not the relabelled copy, and every item
    // passes the same contextData instance.
    onFlightMenuListItemClicked(OnFlightMenuListItemClicked(it.itemType, it.itemClickData, contextData))
}
