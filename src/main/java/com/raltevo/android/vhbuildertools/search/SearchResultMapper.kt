/*
 * Builds saved-search records, matches them against stored searches and turns stored records into
 * list items for display. createSearch assembles an NFSSearchWithPassengersAndPorts from two
 * ports, optional dates and passenger counts. findMatchingSearch builds such a record from the
 * current route and dates, then looks up its id among the stored records; withSearchId stamps a
 * chosen id onto a copy. toResultItems and toResultItem go the other way: they convert stored
 * records into SearchItemData using mapPassengers, countPassengers and formatDates. The object
 * holds no state.
 */
package com.raltevo.android.vhbuildertools.search

import com.raltevo.android.vhbuildertools.L9.NFSPassenger
import com.raltevo.android.vhbuildertools.L9.NFSSearch
import com.raltevo.android.vhbuildertools.L9.NFSSearchWithPassengersAndPorts
import com.raltevo.android.vhbuildertools.L9.NFSPort
import com.raltevo.android.vhbuildertools.airportsearch.DrawableRes2
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.nfs.PassengersDisplayModel
import com.raltevo.android.vhbuildertools.nfs.Route
import com.raltevo.android.vhbuildertools.nfs.SearchDates
import com.raltevo.android.vhbuildertools.nfs.SearchItemData
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object SearchResultMapper {

    fun createSearch(
        id: Int = 0,
        origin: NFSPort?,
        destination: NFSPort?,
        departureDate: ZonedDateTime?,
        returnDate: ZonedDateTime?,
        passengers: PassengersDisplayModel
    ): NFSSearchWithPassengersAndPorts? {
        // Without both ports no record can be built. findMatchingSearch then reports id 0 and a
        // null search.
        if(origin == null || destination == null) return null
        // Each new record is typed FAVOURITE and stamped with the current time, so two otherwise
        // equal calls still differ in createdDateText. Dates are kept as ZonedDateTime.toString
        // text, and a missing date becomes an empty string.
        val search = NFSSearch(
            typeText = NFSSearch.SearchType.FAVOURITE.label,
            createdDateText = ZonedDateTime.now().toString(),
            departureDateText = departureDate?.toString() ?: "",
            returnDateText = returnDate?.toString() ?: "",
            id = id
        )
        // Adult, child and infant entries are always written in that order, even when a count is
        // zero, so a saved record always holds three passenger rows.
        val nfsPassengers = listOf(
            NFSPassenger(
                typeText = NFSPassenger.PassengerType.ADULT.label,
                count = passengers.adultsView.count
            ),
            NFSPassenger(
                typeText = NFSPassenger.PassengerType.CHILD.label,
                count = passengers.childrenView.count
            ),
            NFSPassenger(
                typeText = NFSPassenger.PassengerType.INFANT.label,
                count = passengers.infantsView.count
            )
        )

        val searchWithPassengerAndPorts = NFSSearchWithPassengersAndPorts(
            nfsSearch = search,
            passengers = nfsPassengers,
            nfsOrigin = origin,
            nfsDestination = destination
        )
        return searchWithPassengerAndPorts
    }

    fun findMatchingSearch(
        nfsRoute: Route,
        passengers: PassengersDisplayModel,
        datesState: SearchDates,
        nfsSearchWithPassengersAndPorts: List<NFSSearchWithPassengersAndPorts>
    ): Pair<Int, NFSSearchWithPassengersAndPorts?> {
        val origin = nfsRoute.origin
        val destination = nfsRoute.destination
        // Each picked date becomes midnight in the device's default zone. The text built from it
        // therefore depends on that zone, and stored searches only match when they were built the
        // same way.
        val departureDate = datesState.departureDate?.date?.atStartOfDay(ZoneId.systemDefault())
        val returnDate = datesState.returnDate?.date?.atStartOfDay(ZoneId.systemDefault())

        val latestSearch = createSearch(
            origin = origin,
            destination = destination,
            departureDate = departureDate,
            returnDate = returnDate,
            passengers = passengers
        )

        // An id of 0 means no match. This happens when no candidate could be built or when
        // findMatchingSearchId gives null.
        val searchId = latestSearch?.findMatchingSearchId(nfsSearchWithPassengersAndPorts) ?: 0

        // The pair carries the matched id (or 0) and the freshly built candidate, which may be
        // null.
        return Pair(searchId, latestSearch)
    }

    /**
     * A null input gives null. Otherwise both the outer record and its nfsSearch are replaced by
     * copies with the new id, leaving the argument unchanged.
     */
    fun withSearchId(id: Int, data: NFSSearchWithPassengersAndPorts?): NFSSearchWithPassengersAndPorts? =
        data?.copy(
            nfsSearch = data.nfsSearch.copy(id = id)
        )

    /**
     * Records missing either port are dropped, so the result can be shorter than the input list.
     */
    fun toResultItems(
        list: List<NFSSearchWithPassengersAndPorts>,
        showFavouriteIcon:Boolean = true): List<SearchItemData> =
        list.filter { it.nfsOrigin != null && it.nfsDestination != null }.map {
            toResultItem(it, showFavouriteIcon)
        }

    fun toResultItem(
        nfsSearchWithPassengersAndPorts: NFSSearchWithPassengersAndPorts,
        showFavouriteIcon:Boolean = true
    ): SearchItemData {
        val items = nfsSearchWithPassengersAndPorts.nfsSearch
        val id = items.id
        val type = items.findSearchType()
        val icon = DrawableRes2.searchIcon
        // The empty-name fallbacks matter when toResultItem is called directly. Through
        // toResultItems both ports are already known to be non-null.
        val route = SearchItemData.Route(
            origin = nfsSearchWithPassengersAndPorts.nfsOrigin?.name ?: "",
            destination = nfsSearchWithPassengersAndPorts.nfsDestination?.name ?: "",
            icon = DrawableRes2.routeIcon,
            iconDescriptionRes = StringRes2.routeIconDescription
        )
        // With no departure date the tripDate is null. A return date alone is not shown.
        val tripDate = formatDates(items.getDepartureDate(), items.getReturnDate())
        val passengers = mapPassengers(nfsSearchWithPassengersAndPorts.passengers)
        // A FAVOURITE search shows the filled icon with the remove description; any other type,
        // including an unknown one, shows the outline icon with the add description.
        val favourite = SearchItemData.Favourite(
            icon = if (items.findSearchType() == NFSSearch.SearchType.FAVOURITE) {
                DrawableRes2.favouriteFilledIcon
            } else DrawableRes2.favouriteOutlineIcon,
            iconDescriptionRes = if (items.findSearchType() == NFSSearch.SearchType.FAVOURITE) {
                StringRes2.removeFavouriteDescription
            } else StringRes2.addFavouriteDescription
        ) {
            // No action attached to the favourite icon here
        }
        // The total is the sum of every passenger count, given as text. For example, 2 adults, 1
        // child and 0 infants give "3".
        val totalPassengerCount = countPassengers(nfsSearchWithPassengersAndPorts.passengers)
        val nfsData = SearchItemData.NFSData(
            nfsOriginPort = nfsSearchWithPassengersAndPorts.nfsOrigin,
            nfsDestinationPort = nfsSearchWithPassengersAndPorts.nfsDestination,
            nfsDepartureDate = items.getDepartureDate(),
            nfsReturnDate = items.getReturnDate()
        )

        return SearchItemData(
            id = id,
            type = type,
            icon = icon,
            route = route,
            tripDate = tripDate,
            passengers = passengers,
            favourite = favourite,
            totalPassengerCount = totalPassengerCount,
            nfsData = nfsData,
            showFavouriteIcon = showFavouriteIcon
        )
    }

    fun mapPassengers(nfsPassengers: List<NFSPassenger>): List<SearchItemData.Passengers> {
        // A passenger whose type text is not recognised is shown as ADULT with its stored count.
        return nfsPassengers.map { nfsPassenger ->
            SearchItemData.Passengers(
                type = nfsPassenger.findPassengerType() ?: NFSPassenger.PassengerType.ADULT,
                icon = DrawableRes2.passengerIcon,
                count = nfsPassenger.count,
                iconDescriptionRes = StringRes2.passengerIconDescription
            )
        }
    }

    fun countPassengers(nfsPassengers: List<NFSPassenger>): String {
        return nfsPassengers.sumOf { it.count }.toString()
    }

    fun formatDates(
        departureDate: ZonedDateTime?,
        returnDate: ZonedDateTime?
    ): SearchItemData.TripDate? {
        // ofPattern without a locale uses the default locale for month names, and no year is
        // shown.
        val formatter = DateTimeFormatter.ofPattern("dd MMM") // Format date to "13 Jan"
        departureDate ?: return null
        val departure = formatter.format(departureDate)
        // A one-way search has no return date, so the onward date stays null while the departure
        // still formats.
        val onwardDate = returnDate?.let { formatter.format(it) }
        return SearchItemData.TripDate(departure, onwardDate)
    }

}
