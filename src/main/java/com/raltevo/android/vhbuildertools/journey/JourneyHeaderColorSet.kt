/*
 * Holds three Compose colors for a journey header's times, ports and image.
 */
package com.raltevo.android.vhbuildertools.journey

import androidx.compose.ui.graphics.Color

data class JourneyHeaderColorSet(
    val timeColor: Color,
    val portColor: Color,
    val imageColor: Color,
)
