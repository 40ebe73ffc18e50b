package com.raltevo.android.vhbuildertools.staffprioritymodel

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * What the staff priority sheet shows for a flight: the seats of each cabin and the booking's travellers on each
 * cabin's list. While the list is not loaded, or the flight has none, the flight is marked ineligible with its message.
 */
data class StaffPriorityContent(
    val seatAvailabilityList: ImmutableList<SeatAvailability> = persistentListOf(),
    val cabinSectionList: ImmutableList<StaffPrioritySection> = persistentListOf(),
    val isFlightIneligible: Boolean = false,
    val flightIneligibleMsg: String? = null,
)
