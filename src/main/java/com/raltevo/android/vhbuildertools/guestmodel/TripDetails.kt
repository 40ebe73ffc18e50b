package com.raltevo.android.vhbuildertools.guestmodel

/**
 * The guests of a trip as the guest details screen lists them, infants attached to the adult
 * they travel with.
 */
data class TripDetails(
    val guestItems: List<GuestItemDisplayModel>
)
