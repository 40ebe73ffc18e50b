/*
 * Groups four Compose colours, one each for heading, port, travel time and date.
 */
package com.raltevo.android.vhbuildertools.journey2

import androidx.compose.ui.graphics.Color

data class JourneyFlightHeadingColorSet(
    val headingColor: Color,
    val portColor: Color,
    val travelTimeColor: Color,
    val dateColor: Color
)
