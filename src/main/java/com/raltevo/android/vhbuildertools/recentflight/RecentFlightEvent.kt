/*
 * A closed set of actions on a recent-flight card, so a when over it needs no else branch. Each
 * action carries the card's nullable ClickData and a non-null analytics context map.
 */
package com.raltevo.android.vhbuildertools.recentflight

import kotlinx.collections.immutable.ImmutableMap
import com.raltevo.android.vhbuildertools.flightmenu3.FlightMenuListItemDisplayModel

sealed class RecentFlightEvent {

    /**
     * Tells which menu entry was tapped by its item type.
     */
    data class OnFlightMenuListItemClicked(
        val itemType: FlightMenuListItemDisplayModel.ItemType,
        val data : RecentFlightCardDisplayModel.ClickData?,
        val contextData: ImmutableMap<String,String>
    ) : RecentFlightEvent()


    /**
     * Holds no item type, since it stands for one fixed button.
     */
    data class OnBoardingPassButtonClicked(
        val data: RecentFlightCardDisplayModel.ClickData?,
        val contextData: ImmutableMap<String,String>) : RecentFlightEvent()
}
