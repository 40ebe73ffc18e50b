package com.raltevo.android.vhbuildertools.seatmap

import android.view.View

/**
 * UI model for flight display.
 *
 * @property title Flight title.
 * @property flightId Current flight ID.
 * @property previousFlightClickListener Click listener for the previous flight.
 * @property nextFlightClickListener Click listener for the next flight.
 */
public data class FlightUiModel(
    public val title: String? = null,
    public val flightId: String,
    public val previousFlightClickListener: View.OnClickListener? = null,
    public val nextFlightClickListener: View.OnClickListener? = null
)
