/*
 * Maps a trip's shape to one string resource id.
 */
package com.raltevo.android.vhbuildertools.triplabel

import androidx.annotation.StringRes
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.itinerary.Trip

/**
 * The label of a trip's shape that its summary's status line shows: one way or return (a
 * multi-city trip says so in its header and has no status line).
 */
object TripLabelFormatter {
    /**
     * The when is exhaustive over TripType, so adding a type fails to compile until it gets a
     * label; MULTICITY still returns an id, the multi-city title.
     */
    @StringRes
    fun format(trip: Trip): Int = when (trip.getShape()) {
        Trip.TripType.SINGLE -> StringRes2.oneWay
        Trip.TripType.RETURN -> StringRes2.returnTrip
        Trip.TripType.MULTICITY -> ResourceIds.multiCityTitle
    }
}
