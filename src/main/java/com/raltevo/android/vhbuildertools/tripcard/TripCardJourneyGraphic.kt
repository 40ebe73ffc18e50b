/*
 * Pairs a trip's journey parts for drawing with a nullable flag that marks it as past.
 */
package com.raltevo.android.vhbuildertools.tripcard

import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.flightdiagram.JourneyPart

internal data class TripCardJourneyGraphic(
    val graph: ImmutableList<JourneyPart>,
    val isPastTrip: Boolean?,
)
