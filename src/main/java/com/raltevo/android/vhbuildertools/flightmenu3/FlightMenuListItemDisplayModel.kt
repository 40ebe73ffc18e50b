/*
 * Describes how one flight menu row is drawn: an icon, a title, an optional coloured label, an
 * optional chevron and badge list, and the click data returned when the row is tapped. Icons and
 * badges are nested value types that hold Android resource ids, and ItemType tags which kind of
 * row a model represents.
 */
package com.raltevo.android.vhbuildertools.flightmenu3

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import kotlinx.collections.immutable.ImmutableList

/**
 * itemLabelColor has no default, so it must be supplied even when itemLabel is null; showChevron
 * defaults to false.
 */
data class FlightMenuListItemDisplayModel(
    val itemType: ItemType,
    val itemIcon: ItemIcon,
    val itemTitle: String,
    val itemLabel: String? = null,
    @ColorRes val itemLabelColor: Int,
    val showChevron: Boolean = false,
    val itemBadgeList: ImmutableList<ItemBadge>? = null,
    val itemClickData: FlightMenuListItemClickData? = null
) {
    data class ItemIcon(
        @DrawableRes val drawableId: Int,
        val contentDescription: String? = null,
        @ColorRes val tint: Int? = null
    )

    /**
     * A badge may carry an ItemIcon of its own, and its two colours are both required resource
     * ids.
     */
    data class ItemBadge(
        val text: String,
        @ColorRes val textColor: Int,
        @ColorRes val backgroundColor: Int,
        val icon: ItemIcon? = null
    )

    enum class ItemType {
        SEATS_V2,
        SEATS,
        UPGRADE,
        MENU,
        ONBOARD_NETWORK,
        IN_FLIGHT_ENTERTAINMENT,
        BAGGAGE_TRACKING,
        RATE_MY_FLIGHT,
        GUESTS,
        STAFF_PRIORITY_LIST,
        FLIGHT_DETAILS,
        TRIP_DETAILS
    }
}
