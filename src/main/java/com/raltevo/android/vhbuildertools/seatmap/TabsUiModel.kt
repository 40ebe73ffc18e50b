package com.raltevo.android.vhbuildertools.seatmap

/**
 * Data class representing the complete UI state of the passenger tabs.
 * @param items The list of passenger tab items.
 * @param selectedPassengerId The ID of the currently selected passenger.
 * @param isSeatSelectionAllowedForAllPassengers Whether seat selection is allowed for all passengers.
 */
public data class TabsUiModel(
    val items: List<TabItem>,
    val selectedPassengerId: String,
    val isSeatSelectionAllowedForAllPassengers: Boolean
)
