package com.raltevo.android.vhbuildertools.seatmap

import com.raltevo.android.vhbuildertools.tiers.VelocityTier

/**
 * Data class representing a single tab in the passenger selection UI.
 *
 * @param passengerId The unique identifier for the passenger.
 * @param givenName The passenger's first name.
 * @param initials The passenger's initials.
 * @param isSeatSelectionAllowed Whether the passenger is eligible for seat selection.
 * @param selectedSeat The identifier of the seat selected by this passenger, or null.
 * @param velocityTier The passenger's loyalty tier, if applicable.
 */
public data class TabItem(
    val passengerId: String,
    val givenName: String,
    val initials: String,
    val isSeatSelectionAllowed: Boolean,
    val selectedSeat: String?,
    val velocityTier: VelocityTier?
)
