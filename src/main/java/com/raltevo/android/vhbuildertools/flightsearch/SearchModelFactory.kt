/*
 * Stateless mappers from raw airport data to the port search's UI state; both hand the per-airport
 * mapping to RouteUiMapper.
 */
package com.raltevo.android.vhbuildertools.flightsearch

import android.location.Location
import com.raltevo.android.vhbuildertools.airport.Airport
import com.raltevo.android.vhbuildertools.airport.NFSPortGeographicalRegion
import com.raltevo.android.vhbuildertools.nfs.LocationState
import com.raltevo.android.vhbuildertools.nfs.NfsAvailablePorts
import com.raltevo.android.vhbuildertools.search.RouteUiMapper

/**
 * The flight search's airport models: the port list that the port search shows from the airport API's answer,
 * and the location state with the nearest airport's port. The component builds one (it takes nothing) and hands
 * it to the flight search's view model.
 */
class SearchModelFactory {

    /** The ports that can be chosen, region by region in the regions' order; a failed or empty answer shows the list's error. */
    fun availablePorts(regions: Result<List<NFSPortGeographicalRegion>>): NfsAvailablePorts {
        // A failure and an empty success both become an empty list; regions with order 2, 0, 1
        // come out as 0, 1, 2, and sortedBy keeps equal orders in their incoming sequence.
        val found = regions.getOrNull().orEmpty().sortedBy { it.order }
        // showError depends only on emptiness, so a failed call and a successful empty answer look
        // the same to the screen.
        return NfsAvailablePorts(RouteUiMapper.mapAirportGroups(found), showError = found.isEmpty())
    }

    /** The location answer: whether the location may be used, the nearest airport's port (if one was found) and the location. */
    fun locationState(isGranted: Boolean, nearest: Airport?, location: Location?): LocationState =
        LocationState(isGranted, nearest?.let(RouteUiMapper::mapAirport), location)
}
