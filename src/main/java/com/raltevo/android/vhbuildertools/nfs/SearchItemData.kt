/*
 * Holds one search entry's display data: route, optional trip date, passenger rows, a favourite
 * action, and raw ports and dates in NFSData. The two match methods test this entry against a list
 * using data-class equality of Route and TripDate and string equality of totalPassengerCount,
 * ignoring id, type, icons and passengers.
 */
package com.raltevo.android.vhbuildertools.nfs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.raltevo.android.vhbuildertools.L9.NFSPassenger
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.L9.NFSSearch
import java.time.ZonedDateTime

data class SearchItemData(
    val id: Int,
    val type: NFSSearch.SearchType?,
    val icon: Int,
    val route: Route,
    val tripDate: TripDate?,
    val passengers: List<Passengers>,
    val favourite: Favourite,
    val totalPassengerCount: String,
    val nfsData: NFSData,
    val showFavouriteIcon: Boolean
) {
    /**
     * Returns true if any item in [data] has the same route and the same total passenger count.
     */
    fun matchesRouteAndCount(data: List<SearchItemData>): Boolean {
        // Route equality also compares icon and iconDescriptionRes, so the same origin and
        // destination with a different icon does not match; an empty list gives false.
        return data.any { it.route == this.route && it.totalPassengerCount == this.totalPassengerCount }
    }

    /**
     * Returns true if any item in [data] has the same route, the same trip date and the same
     * total passenger count.
     */
    fun matchesRouteDateAndCount(data: List<SearchItemData>): Boolean {
        return data.any {
            // tripDate is nullable, so two null dates count as equal, while a null never equals a
            // non-null TripDate.
            it.route == this.route &&
                it.tripDate == this.tripDate &&
                it.totalPassengerCount == this.totalPassengerCount
        }
    }

    data class NFSData(
        val nfsOriginPort: NFSPort?,
        val nfsDestinationPort: NFSPort?,
        val nfsDepartureDate: ZonedDateTime?,
        val nfsReturnDate: ZonedDateTime?
    )

    data class Route(
        val origin: String,
        val destination: String,
        @DrawableRes val icon: Int,
        @StringRes val iconDescriptionRes: Int
    )

    data class TripDate(
        val departureDate: String? = null,
        val returnDate: String? = null
    )

    data class Passengers(
        val type: NFSPassenger.PassengerType,
        val count: Int,
        @DrawableRes val icon: Int,
        @StringRes val iconDescriptionRes: Int
    )

    data class Favourite(
        @DrawableRes val icon: Int,
        @StringRes val iconDescriptionRes: Int,
        val onClick: () -> Unit
    )
}
