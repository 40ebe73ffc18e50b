package com.raltevo.android.vhbuildertools.staffprioritymodel

import com.raltevo.android.vhbuildertools.baggage.StaffTravelApi

/**
 * The travellers of one booking on one cabin's priority list, in list order.
 */
data class StaffPrioritySection(
    val passengers: List<StaffTravelApi.Passenger>,
    val cabinCode: String,
)
