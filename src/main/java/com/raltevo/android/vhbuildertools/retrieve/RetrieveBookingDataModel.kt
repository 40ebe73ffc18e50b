/*
 * Immutable booking-retrieval screen state. Its defaults mean an empty passenger list, the
 * bag-tracking screen hidden and no Velocity prompt.
 */
package com.raltevo.android.vhbuildertools.retrieve

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class RetrieveBookingDataModel(
    val passengers: List<RETPassenger> = listOf(),
    val showBagTrackingPaxScreen: Boolean = false,
    val addVelocityNumberPromptInfo: RETVelocityPassenger? = null,
)
