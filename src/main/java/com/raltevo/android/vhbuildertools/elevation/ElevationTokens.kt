/*
 * Three Elevation presets; each step doubles elevationDp and raises translationZ more than twofold
 * (4/1, 8/3, 16/8).
 */
package com.raltevo.android.vhbuildertools.elevation

import androidx.compose.ui.unit.dp

/**
 * Predefined elevation levels.
 */
object ElevationTokens {
    val Default = Elevation(
        elevationDp = 4.dp,
        translationZ = 1.dp,
    )
    val Raised = Elevation(
        elevationDp = 8.dp,
        translationZ = 3.dp,
    )
    val Floating = Elevation(
        elevationDp = 16.dp,
        translationZ = 8.dp,
    )
}
