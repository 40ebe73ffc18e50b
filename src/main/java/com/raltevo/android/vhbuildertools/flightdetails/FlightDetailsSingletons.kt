/*
 * Holds one shared composable lambda that draws the Close icon, tinted with the MDK theme's
 * iconTint colour, so callers reuse the same instance.
 */
package com.raltevo.android.vhbuildertools.flightdetails

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.Qa.MDKTheme

internal object FlightDetailsSingletons {

    val closeIcon: @Composable () -> Unit = {
        val colors = MDKTheme.colors
        Icon(Icons.Filled.Close,
            "",
            tint = colors.iconTint
        )
    }
}
