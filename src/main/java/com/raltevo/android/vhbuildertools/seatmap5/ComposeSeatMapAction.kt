/*
 * Bundles a seat map with passengers' seat selections into one input.
 */
package com.raltevo.android.vhbuildertools.seatmap5

import com.raltevo.android.vhbuildertools.baggage.SeatMapApi.SeatMapRoot

data class ComposeSeatMapAction(
    val seatMap: SeatMapRoot,
    val passengerSelections: List<PassengerSeatSelections>
)
