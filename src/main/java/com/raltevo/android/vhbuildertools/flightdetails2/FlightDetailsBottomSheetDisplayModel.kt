/*
 * Immutable display data for one bottom-sheet row: a tinted icon with its description, a title, a
 * badge label and a masking flag.
 */
package com.raltevo.android.vhbuildertools.flightdetails2

data class FlightDetailsBottomSheetDisplayModel(
    val iconDrawableId: Int,
    val iconTint: Int,
    val iconContentDescription: String = "",
    val title: String,
    val badgeLabel: String,
    val toMask: Boolean = false
)
