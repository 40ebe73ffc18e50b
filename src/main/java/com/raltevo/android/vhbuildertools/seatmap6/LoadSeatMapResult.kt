/*
 * Holds the outcome of a seat-map load. Both the flights and the seat map default to null when
 * absent.
 */
package com.raltevo.android.vhbuildertools.seatmap6

import com.raltevo.android.vhbuildertools.baggage.SeatMapApi
import com.raltevo.android.vhbuildertools.flightloading.LoadFlightsResult

data class LoadSeatMapResult(
    val flights: LoadFlightsResult? = null,
    val seatMap: SeatMapApi.SeatMapRoot? = null
)
