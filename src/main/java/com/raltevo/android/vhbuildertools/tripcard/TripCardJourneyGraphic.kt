package com.raltevo.android.vhbuildertools.tripcard

import com.raltevo.android.vhbuildertools.collections.ItemList
import com.raltevo.android.vhbuildertools.flightdiagram.JourneyPart

/**
 * isPastTrip is nullable, so null is a third state beside true and false.
 */
internal data class TripCardJourneyGraphic(
    val graph: ItemList<JourneyPart>,
    val isPastTrip: Boolean?,
)
