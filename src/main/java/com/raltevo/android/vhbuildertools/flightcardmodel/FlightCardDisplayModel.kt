package com.raltevo.android.vhbuildertools.flightcardmodel

import com.raltevo.android.vhbuildertools.cardposition.FlightCardPosition
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.journey2.JourneyFlightHeadingDisplayModel

/**
 * One card of a journey's list: its place on the timeline, its departure or arrival heading and, for a
 * departure card, the flight card that it expands to.
 */
data class FlightCardDisplayModel(
    val actions: ImmutableList<FlightCardPosition>,
    val heading: JourneyFlightHeadingDisplayModel,
    val flightCard: FlightCardUiModel? = null,
)
