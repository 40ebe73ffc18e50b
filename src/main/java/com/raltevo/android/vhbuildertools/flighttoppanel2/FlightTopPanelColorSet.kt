/*
 * Pairs a text colour with a background colour for a flight top panel.
 */
package com.raltevo.android.vhbuildertools.flighttoppanel2

import androidx.compose.ui.graphics.Color

data class FlightTopPanelColorSet(
    val textColor: Color,
    val backgroundColor: Color,
)
