package com.raltevo.android.vhbuildertools.staffprioritymodel

/**
 * The seats of one cabin of a flight for the staff priority list: how many are free of how many, and the colour pair
 * (resource ids) of the bar that shows it.
 */
data class SeatAvailability(
    val cabinCode: String,
    val seatsAvailable: Int,
    val seatsCapacity: Int,
    val colorPair: Pair<Int, Int>,
)
