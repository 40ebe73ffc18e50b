package com.raltevo.android.vhbuildertools.staffprioritymodel

import com.raltevo.android.vhbuildertools.collections.ItemList

/**
 * What the staff priority sheet shows for a flight: the seats of each cabin and the booking's travellers on each
 * cabin's list.
 */
data class StaffPriorityContent(
    val seatAvailabilityList: ItemList<SeatAvailability>,
    val cabinSectionList: ItemList<StaffPrioritySection>,
)
